/*
 * Backs a RecyclerView of posts from a list of Wdfb.DataBean: each row shows the author, indented
 * content, time, laud count and reply count, and wires four taps. A laud tap sends a request
 * through PldzPresenter, and its PldzView callback rewrites that row's count and colour. A comment
 * tap opens PinglunActivity with the post's fields, and a look-tag tap is passed to the CallBack.
 * Login state is an "isflag" value in MyPrefs, reloaded before each check, and an empty value
 * sends the user to LoginActivity instead.
 */
package com.lanberia.dhw.hjrjlove.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.LoginActivity;
import com.lanberia.dhw.hjrjlove.activity.PinglunActivity;
import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.base.Wdfb;
import com.lanberia.dhw.hjrjlove.server.presenter.PldzPresenter;
import com.lanberia.dhw.hjrjlove.server.view.PldzView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

import java.util.List;

public class WdfbAdapter extends RecyclerView.Adapter {

    /**
     * Row count, every shown field and the laud tap's id come from items.
     */
    private List<Wdfb.DataBean> items;
    /**
     * Filled by loadUserPrefs on every bind and read when a laud is tapped, so a tap sends the
     * values from the most recent bind of any row.
     */
    String token;
    String userId;
    String type;
    /**
     * Shared by the laud callback, the comment tap and the bind; each reloads it from prefs before
     * use, so the value never carries a stale login state between them.
     */
    String loginFlag;
    class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView userView;
        public TextView laudView;
        public TextView replyNumView;
        public ImageView laudIcon;
        public ImageView commentIcon;
        public TextView lookTag;
        public RecyclerViewItemHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            timeView = view.findViewById(R.id.time);
            userView = view.findViewById(2131231145);
            laudView = view.findViewById(2131230851);
            replyNumView = view.findViewById(2131230902);
            laudIcon = view.findViewById(2131230839);
            commentIcon = view.findViewById(2131231002);
            lookTag = view.findViewById(2131231069);
        }
    }
    /**
     * Used to start activities and to resolve drawables and colours, so it must stay valid for as
     * long as rows can be tapped.
     */
    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * Receives look-tag taps; it is called without a null check, so the constructor must be given
     * one.
     */
    private CallBack callBack;
    /**
     * Overwritten by each comment tap with the tapped post's id before it goes into the
     * PinglunActivity extras.
     */
    String commentId;
    /**
     * Reloads the prefs before reading, so values written since the last bind are picked up.
     * token, userId and type are sent with the laud request.
     */
    public void loadUserPrefs() {
        // 读取缓存
        MyPrefs.getInstance().load();
        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        type = MyPrefs.getInstance().getString("type");

    }
    /**
     * The list is stored as given, so getItemCount and every bind read the caller's current list
     * contents.
     */
    public WdfbAdapter(List<Wdfb.DataBean> items, Context context,CallBack callBack) {
        this.items = items ;
        this.context=context;
        this.callBack = callBack;

    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView attaches the row itself.
     */
    @NonNull
    public RecyclerViewItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131361864, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    /**
     * position is fixed when the row is bound, and every listener below reads items at that index
     * when tapped, so the list must be rebound after it changes.
     */
    public void bindItem(@NonNull final RecyclerViewItemHolder holder, final int position) {
        holder.userView.setText(items.get(position).getUser());
        // Two ideographic spaces (U+3000) act as a first-line indent for the content.
        holder.titleView.setText("\u3000\u3000"+items.get(position).getContent());
        holder.timeView.setText(items.get(position).getTime());
        holder.laudView.setText(items.get(position).getLaud()+"");
        holder.replyNumView.setText(items.get(position).getReply_num());
        //点赞
        loadUserPrefs();
        // A fresh presenter and view are made on each bind, so each row's callback writes only
        // into its own holder.
        final PldzPresenter pldzPresenter = new PldzPresenter(context);
        final PldzView pldzView = new PldzView() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @SuppressLint("ResourceAsColor")
            @Override
            public void showResult(Shoucang shoucang) {
                MyPrefs.getInstance().load();
                loginFlag = MyPrefs.getInstance().getString("isflag");
                // An empty flag means logged out: the result is dropped and the login screen opens
                // instead.
                if (loginFlag.isEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {


                    // A "0" in the response's data is handled as a new laud; anything else is
                    // handled as a removed laud.
                    if (shoucang.getData().equals("0")) {
                        //点赞
                        holder.laudIcon.setImageDrawable(context.getResources().getDrawable(2131165402));
                        // The shown count is derived from the list value, which is not updated: a
                        // stored laud of 5 shows 6 here and 5 in the other branch.
                        int laudNum = Integer.valueOf(items.get(position).getLaud())+1;
                        holder.laudView.setText(String.valueOf(laudNum));
                        holder.laudView.setTextColor(ContextCompat.getColor(context, 2131034188));
                        ToastUtil.show("已点赞");
                    } else {
                        //取消点赞
                        holder.laudIcon.setImageDrawable(context.getResources().getDrawable(2131165402));
                        // Restores the count held in the list, undoing the +1 shown by the other
                        // branch.
                        holder.laudView.setText(String.valueOf(items.get(position).getLaud()));
                        holder.laudView.setTextColor(ContextCompat.getColor(context, 2131034271));
                        ToastUtil.show("取消点赞");
                    }
                }
            }

            @Override
            public void showError(String error) {
                // The error text is not shown; each failure gives the same toast.
                ToastUtil.show("请求失败");
            }
        };

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        //点击点赞事件
        holder.laudIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Initializes the presenter and attaches the view on every tap before submitting.
                // The id is read from items at this adapter position, and parseInt throws if it
                // is not numeric.
                pldzPresenter.initialize();
                pldzPresenter.attachView(pldzView);
                pldzPresenter.likeComment("App.Comment_CURD.New_laud", token, type, userId, Integer.parseInt(items.get(position).getId()));

            }
        });
        //点击评论事件
        holder.commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPrefs.getInstance().load();
                loginFlag = MyPrefs.getInstance().getString("isflag");
                // Logged-out users go to login; otherwise the post's content, author, time and id
                // are passed as the "title", "name", "time" and "id" extras.
                if (loginFlag.isEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    final String title = items.get(position).getContent();
                    final String name = items.get(position).getUser();
                    final String time = items.get(position).getTime();
                    commentId = items.get(position).getId();
                    context.startActivity(new Intent(context, PinglunActivity.class).putExtra("title", title)
                            .putExtra("time", time).putExtra("name", name).putExtra("id", commentId));

                }
            }
        });
        //已登录且 islook 为真时显示查看按钮
        Wdfb.DataBean dataBean = items.get(position);
        MyPrefs.getInstance().load();
        loginFlag = MyPrefs.getInstance().getString("isflag");
        // The look tag shows only when the post's islook is set and the user is logged in; GONE in
        // the else branch resets a recycled row.
        if (dataBean.islook && !loginFlag.isEmpty())
            holder.lookTag.setVisibility(View.VISIBLE);
        else
            holder.lookTag.setVisibility(View.GONE);
        holder.lookTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onChildClick(view, position);
            }
        });
        // Stores the bind-time position on the row view, so code holding only the view can find
        // its index.
        holder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        // Row count is the current size of the shared list.
        return items.size() ;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public interface CallBack {
        void onChildClick(View v,int position);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds a RecyclerViewItemHolder.
        bindItem((RecyclerViewItemHolder) holder,position);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

}
