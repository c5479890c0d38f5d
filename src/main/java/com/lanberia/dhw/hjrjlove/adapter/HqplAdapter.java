/*
 * Binds a list of Hqpl.DataBean entries into RecyclerView rows that show user, content, time, like
 * count and reply count, plus like, comment, follow and share actions. Each bind reloads MyPrefs
 * to refresh the shared token, userId, type and loginFlag fields, and every action except follow
 * and share checks the "isflag" value first, sending users without it to LoginActivity. Like taps
 * attach an anonymous PldzView to a per-row PldzPresenter and send the request; the view's
 * callback then updates the icon and count. Follow taps toggle a MyPrefs entry keyed by the row
 * position, add or remove a GuanzhuDao record, and send a local "guanzhu" broadcast.
 */
package com.lanberia.dhw.hjrjlove.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.LoginActivity;
import com.lanberia.dhw.hjrjlove.activity.PinglunActivity;
import com.lanberia.dhw.hjrjlove.database.base.Guanzhu;
import com.lanberia.dhw.hjrjlove.database.dao.GuanzhuDao;
import com.lanberia.dhw.hjrjlove.server.base.Hqpl;
import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.presenter.PldzPresenter;
import com.lanberia.dhw.hjrjlove.server.view.PldzView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

import java.util.List;

public class HqplAdapter extends RecyclerView.Adapter{
    /**
     * Held by reference, not copied; every listener reads the entry by its captured position, so
     * the list must still hold that index when a tap arrives.
     */
    private List<Hqpl.DataBean> dataList; //动态数据装载列表
    private Context context; //上下文

    private OnItemClickListener itemClickListener; //点击事件
    /**
     * token, userId and type are shared by all rows and overwritten by loadPrefs on every bind;
     * like requests read them when the tap happens.
     */
    String token; //token
    String userId; //用户id
    String type;
    /**
     * Overwritten with the tapped entry's id just before PinglunActivity is started.
     */
    String selected; //当前动态选择的id
    private CallBack callBack;
    /**
     * Re-read from "isflag" on each bind and tap; an empty string is treated as "not logged in"
     * throughout this adapter.
     */
    String loginFlag; //登录状态

    /**
     * One Guanzhu instance is reused for every follow insert; its name, content and time are
     * overwritten just before each insert.
     */
    Guanzhu guanzhu = new Guanzhu(); //关注实体类

    GuanzhuDao guanzhuDao; //关注数据库

    /**
     * The context is later cast to Activity for transition animations, so an Activity has to be
     * passed here; the DAO is built once from it.
     */
    public HqplAdapter(List<Hqpl.DataBean> dataList, Context context, CallBack callBack) {
        this.dataList = dataList;
        this.context = context;
        this.callBack = callBack;
        guanzhuDao = new GuanzhuDao(this.context);
    }

    /**
     * 自定义点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives taps on a row's lookLabel, together with the view and that row's position.
     */
    public interface CallBack{
        void onLookClick(View view, int position);
    }

    @NonNull
    public RecyclerViewItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(2131361858, parent, false);
        return new RecyclerViewItemHolder(rowView);
    }

    public void loadPrefs() {
        // reload comes before the reads so values written elsewhere since the last read are picked
        // up.
        MyPrefs.getInstance().reload();
        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        type = MyPrefs.getInstance().getString("type");
    }

    /**
     * Runs for every (re)bind; all listeners are set again here, so a recycled holder always acts
     * on the position it was last bound to.
     */
    public void bindItem(@NonNull final RecyclerViewItemHolder holder, final int position) {
        holder.userView.setText(dataList.get(position).getUser());
        holder.titleView.setText("　　" + dataList.get(position).getContent());
        holder.timeView.setText(dataList.get(position).getTime());

        // A laud value of 0 shows the word label instead of a number; for example a laud of 0
        // shows "点赞" and a laud of 7 shows "7".
        if(String.valueOf(dataList.get(position).getLaud()).equals("0")){
            holder.laudCountView.setText("点赞");
        }else {
            holder.laudCountView.setText(String.valueOf(dataList.get(position).getLaud()));
        }

        // reply_num is a string and compared as text, so only exactly "0" shows the label.
        if(dataList.get(position).getReply_num().equals("0")){
            holder.replyCountView.setText("评论");
        }else {
            holder.replyCountView.setText(dataList.get(position).getReply_num());
        }

        //加载token
        loadPrefs();

        // A fresh presenter and result view are made per bind; the view is attached only when the
        // user taps like.
        final PldzPresenter pldzPresenter = new PldzPresenter(context); //点赞presenter
        final PldzView pldzView = new PldzView() {
            @SuppressLint("ResourceAsColor")
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void showResult(Shoucang result) {
                // Login is checked again when the result arrives, since the flag may have changed
                // while the request was in flight.
                MyPrefs.getInstance().reload();
                loginFlag = MyPrefs.getInstance().getString("isflag");
                if (loginFlag.isEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ((Activity)context).overridePendingTransition(R.anim.in_right, R.anim.out_left);
                } else {
                    // Data "0" means the like was added: the count shown is the stored laud plus
                    // one (stored 4 shows 5). Any other value shows the stored count. The list
                    // entry itself is not changed, so a later rebind shows the stored value again.
                    if(result.getData().equals("0")){ //点赞成功
                        holder.laudIcon.setImageDrawable(context.getResources().getDrawable(2131165322));
                        holder.laudCountView.setText(String.valueOf(dataList.get(position).getLaud()+1));
                        ToastUtil.showToast("已点赞");
                    }else {
                        holder.laudIcon.setImageDrawable(context.getResources().getDrawable(2131165321));
                        holder.laudCountView.setText(String.valueOf(dataList.get(position).getLaud()));
                        ToastUtil.showToast("取消点赞");
                    }
                }
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.showToast("请求失败");
            }
        };

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        holder.laudIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPrefs.getInstance().reload();
                loginFlag = MyPrefs.getInstance().getString("isflag");

                // Login gate: with no flag the user is sent to LoginActivity instead of sending
                // the request.
                if (loginFlag.isEmpty()) {
                    ((Activity)context).overridePendingTransition(R.anim.in_right, R.anim.out_left);
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // initialize and attachView come before likeComment so the result is delivered
                    // to pldzView; parseInt throws NumberFormatException if the entry id is not
                    // numeric.
                    pldzPresenter.initialize();
                    pldzPresenter.attachView(pldzView);
                    pldzPresenter.likeComment("App.Comment_CURD.New_laud",token,type,userId,Integer.parseInt(dataList.get(position).getId()));
                }
            }
        });

        // Tapping the count text does exactly what tapping the like icon does.
        holder.laudCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPrefs.getInstance().reload();
                loginFlag = MyPrefs.getInstance().getString("isflag");

                if (loginFlag.isEmpty()) {
                    ((Activity)context).overridePendingTransition(R.anim.in_right, R.anim.out_left);
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    pldzPresenter.initialize();
                    pldzPresenter.attachView(pldzView);
                    pldzPresenter.likeComment("App.Comment_CURD.New_laud",token,type,userId,Integer.parseInt(dataList.get(position).getId()));
                }
            }
        });

        // Opens PinglunActivity with the entry's content, time, user and id as extras "title",
        // "time", "name" and "id".
        holder.commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyPrefs.getInstance().reload();
                loginFlag = MyPrefs.getInstance().getString("isflag");

                if (loginFlag.isEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    String title = dataList.get(position).getContent();
                    String name = dataList.get(position).getUser();
                    String time = dataList.get(position).getTime();

                    selected = dataList.get(position).getId();

                    context.startActivity(new Intent(context, PinglunActivity.class).putExtra("title",title).putExtra("time",time).putExtra("name",name).putExtra("id",selected));
                    ((Activity)context).overridePendingTransition(R.anim.in_right, R.anim.out_left);
                }
            }
        });

        // Tapping the reply count text behaves like tapping the comment icon.
        holder.replyCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyPrefs.getInstance().reload();
                loginFlag = MyPrefs.getInstance().getString("isflag");

                if (loginFlag.isEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    String title = dataList.get(position).getContent();
                    String name = dataList.get(position).getUser();
                    String time = dataList.get(position).getTime();

                    selected = dataList.get(position).getId();

                    context.startActivity(new Intent(context, PinglunActivity.class).putExtra("title",title).putExtra("time",time).putExtra("name",name).putExtra("id",selected));
                    ((Activity)context).overridePendingTransition(R.anim.in_right, R.anim.out_left);
                }
            }
        });

        Hqpl.DataBean dataBean = dataList.get(position);
        MyPrefs.getInstance().reload();
        loginFlag = MyPrefs.getInstance().getString("isflag");
        // The label is shown only when the entry's islook is true and the user is logged in;
        // otherwise it is GONE, which also resets recycled rows.
        if(dataBean.islook == true && !loginFlag.isEmpty()){
            holder.lookLabel.setVisibility(View.VISIBLE);
        }else{
            holder.lookLabel.setVisibility(View.GONE);
        }

        holder.lookLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onLookClick(v,position);
            }
        });

        //关注
        MyPrefs.getInstance().reload();
        // The follow state is stored in MyPrefs under the position as key, with the same text as
        // value; row 3 counts as followed when key "3" holds "3". Because the key is the position
        // and not the entry, the state follows the row index.
        if(("" + position).equals(MyPrefs.getInstance().getString("" + position))){
            holder.followText.setText("已关注");
            holder.followIcon.setImageDrawable(context.getResources().getDrawable(2131165411));
        }else{
            holder.followText.setText("关注");
            holder.followIcon.setImageDrawable(context.getResources().getDrawable(2131165335));
        }

        holder.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the prefs at tap time, so the toggle works from the current stored state
                // and not from what was shown at bind time.
                if(("" + position).equals(MyPrefs.getInstance().getString("" + position))){
                    //如果是已关注的点击之后进行取消
                    MyPrefs.getInstance().putString("" + position,"");
                    holder.followText.setText("关注");
                    ToastUtil.showToast("已取消关注");
                    // Removes the followed record by user name, so every record stored with that
                    // name is matched.
                    guanzhuDao.deleteByName(dataList.get(position).getUser());
                    holder.followIcon.setImageDrawable(context.getResources().getDrawable(2131165335));

                    // The local broadcast on action "guanzhu" with refreshInfo "gz" lets receivers
                    // registered for that action refresh after the change.
                    Intent intent = new Intent("guanzhu");
                    intent.putExtra("refreshInfo", "gz");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }else {
                    //此时为关注
                    MyPrefs.getInstance().putString("" + position,"" + position);
                    // Fills the shared Guanzhu from this entry before inserting it.
                    guanzhu.setName(dataList.get(position).getUser());
                    guanzhu.setContent(dataList.get(position).getContent());
                    guanzhu.setTime(dataList.get(position).getTime());
                    guanzhuDao.insert(guanzhu);
                    holder.followText.setText("已关注");
                    ToastUtil.showToast("已关注");
                    holder.followIcon.setImageDrawable(context.getResources().getDrawable(2131165411));

                    Intent intent = new Intent("guanzhu");
                    intent.putExtra("refreshInfo", "gz");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        });

        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the entry content as plain text through a system chooser titled "分享".
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, dataList.get(position).getContent());
                context.startActivity(Intent.createChooser(shareIntent, "分享"));
            }
        });
    }

    //item数量
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    //填充数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns RecyclerViewItemHolder.
        bindItem((RecyclerViewItemHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Looks up each child view once per inflated row, so bindItem only sets content and listeners.
     */
    class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView,userView,timeView,laudCountView,replyCountView; //内容 用户 时间 点赞数 评论数
        public ImageView laudIcon,commentIcon; //点赞图标 评论图标
        LinearLayout followLayout,shareLayout; //关注布局 分享布局
        public TextView followText,lookLabel; //关注文字 翻页标题
        public ImageView followIcon; //关注图标

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title); //内容
            timeView = itemView.findViewById(R.id.time); //时间
            userView = itemView.findViewById(R.id.tv_user); //用户
            laudCountView = itemView.findViewById(R.id.dianzan_num); //点赞数
            replyCountView = itemView.findViewById(R.id.pinglun_num); //评论数
            laudIcon = itemView.findViewById(R.id.img_dianzan); //点赞图标
            commentIcon = itemView.findViewById(R.id.img_pinglun); //评论图标
            lookLabel = itemView.findViewById(R.id.tv_next); //翻页标题
            followLayout = itemView.findViewById(R.id.layout_followstate); //关注布局
            followText = itemView.findViewById(R.id.layout_followstate_tv); //关注文字
            followIcon = itemView.findViewById(R.id.followstate); //关注图标
            shareLayout = itemView.findViewById(R.id.layout_share); //分享布局
        }
    }
}
