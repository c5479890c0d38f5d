/*
 * Backs a ListView of reply rows with the hqlistview_layout, showing user, time, content and like
 * count, plus a look view shown only when the item's islook flag is true. Each getView call builds
 * an HfdzPresenter and an HfdzView callback for its row. Tapping the like icon reloads token, user
 * id and type from MyPrefs and asks the presenter to send a like request for the item's id. The
 * callback then swaps the icon, count text and colour according to the reply. Taps on the look
 * view go to the CallBack given to the constructor, and both the new-row and reused-row branches
 * repeat the same wiring, with the holder kept in the view's tag.
 */
package com.lanberia.dhw.hjrjlove.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.server.base.Hqhf;
import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.presenter.HfdzPresenter;
import com.lanberia.dhw.hjrjlove.server.view.HfdzView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

import java.util.List;

public class HqhfAdapter extends BaseAdapter {
    List<Hqhf.DataBean> items;
    private Context context;
    private CallBack callBack;
    /**
     * Filled by loadPrefs just before each like request, so they hold the preference values at tap
     * time rather than at construction.
     */
    String userId, token, type;

    public interface CallBack {
        void onChildClick(View view, int position);
    }

    /**
     * likeCountView and likeCountText are both looked up by R.id.likeCount, so they refer to the
     * same TextView.
     */
    static class ViewHolder {
        TextView userView;
        TextView timeView;
        TextView likeCountView;
        ImageView likeIcon;
        TextView likeCountText;
        TextView lookView;
        TextView contentView;
    }

    /**
     * Overwritten by every getView call with the row being built or reused, then returned. It only
     * ever refers to the most recent row.
     */
    private RelativeLayout rowView;


    public HqhfAdapter(Context context, List<Hqhf.DataBean> items, CallBack callBack) {
        this.context = context;
        this.items = items;
        this.callBack = callBack;
    }

    /**
     * 读取配置文件信息，用户id，身份id，密匙
     */
    public void loadPrefs() {
        // Called on each like tap; init runs before the token, userid and type keys are read.
        MyPrefs.getInstance().init();
        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        type = MyPrefs.getInstance().getString("type");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions; for example, row 4 has id 4.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means a fresh row is inflated and a new ViewHolder is stored in its
        // tag. Otherwise the holder is taken from the reused view's tag.
        if (convertView == null) {
            final ViewHolder holder = new ViewHolder();
            // 使用自定义的布局作为Layout
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = (RelativeLayout) inflater.inflate(R.layout.hqlistview_layout,
                    null);
            holder.userView = rowView.findViewById(R.id.rid);
            holder.timeView = rowView.findViewById(R.id.time);
            holder.contentView = rowView.findViewById(R.id.title);
            holder.likeCountView = rowView.findViewById(R.id.likeCount);
            holder.lookView = rowView.findViewById(R.id.look);
            holder.likeIcon = rowView.findViewById(R.id.tooglelike);
            holder.likeCountText = rowView.findViewById(R.id.likeCount);

            // A presenter and a view callback are created for each getView call, so each like
            // button sends through its own presenter, and the reply updates this call's holder and
            // position.
            final HfdzPresenter presenter = new HfdzPresenter(context);
            final HfdzView hfdzView = new HfdzView() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void showResult(Shoucang shoucang) {
                    // A code of 200 with data "0" is taken as a like having been added: the icon
                    // becomes like_hover and the count shows laud plus one. For example, laud "7"
                    // shows 8. Any other reply shows the plain like icon and the stored laud.
                    // getLaud must be a decimal string, or Integer.valueOf throws.
                    if (shoucang.getCode() == 200 && shoucang.getData().equals("0")) {
                        holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.like_hover));
                        holder.likeCountText.setText(String.valueOf(Integer.valueOf(items.get(position).getLaud()) + 1));
                        holder.likeCountText.setTextColor(context.getResources().getColor(R.color.textColorblue));
                        ToastUtil.show("已点赞");
                    } else {
                        holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.like));
                        holder.likeCountText.setText(String.valueOf(Integer.valueOf(items.get(position).getLaud())));
                        holder.likeCountText.setTextColor(context.getResources().getColor(R.color.listtextColor));
                        ToastUtil.show("取消点赞");
                    }
                }

                // Errors are ignored, and the row keeps its current icon and count.
                @Override
                public void showError(String error) {

                }
            };
            holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order is: reload preferences, initialise the presenter, attach the view,
                    // then call likeReply. The request passes the method name, the credentials and
                    // the item id parsed as an int, which throws NumberFormatException for a
                    // non-numeric id.
                    loadPrefs();
                    presenter.init();
                    presenter.attachView(hfdzView);
                    presenter.likeReply("App.Comment_ReplyCURD.New_laud", token, type, userId, Integer.parseInt(items.get(position).getId()));
                }
            });

            holder.userView.setText(items.get(position).getUser());
            holder.timeView.setText(items.get(position).getTime());
            holder.contentView.setText(items.get(position).getContent());
            holder.likeCountView.setText(items.get(position).getLaud());
            // Sends the clicked view and this row's position to the constructor's CallBack, which
            // must not be null or the tap throws.
            holder.lookView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onChildClick(v, position);
                }
            });
            // islook is read as a field of the item. Only true shows the look view.
            if (items.get(position).islook == true) {
                holder.lookView.setVisibility(View.VISIBLE);
            } else {
                holder.lookView.setVisibility(View.GONE);
            }

            // Storing the holder in the tag lets the reuse branch fetch it instead of building a
            // new one.
            rowView.setTag(holder);
        } else {
            // A reused row is rebound in full. Its listeners are replaced by ones that capture the
            // new position, since the old ones still refer to the item the row showed before.
            rowView = (RelativeLayout) convertView;
            final ViewHolder holder = (ViewHolder) rowView.getTag();

            // The views are looked up again, overwriting the holder's cached fields with the same
            // TextViews and ImageView from this row.
            holder.userView = rowView.findViewById(R.id.rid);
            holder.timeView = rowView.findViewById(R.id.time);
            holder.contentView = rowView.findViewById(R.id.title);
            holder.likeCountView = rowView.findViewById(R.id.likeCount);
            holder.lookView = rowView.findViewById(R.id.look);
            holder.likeIcon = rowView.findViewById(R.id.tooglelike);
            holder.likeCountText = rowView.findViewById(R.id.likeCount);

            final HfdzPresenter presenter = new HfdzPresenter(context);
            final HfdzView hfdzView = new HfdzView() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void showResult(Shoucang shoucang) {
                    if (shoucang.getCode() == 200 && shoucang.getData().equals("0")) {
                        holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.like_hover));
                        holder.likeCountText.setText(String.valueOf(Integer.valueOf(items.get(position).getLaud()) + 1));
                        holder.likeCountText.setTextColor(context.getResources().getColor(2131034188));
                        ToastUtil.show("已点赞");
                    } else {
                        holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.like));
                        holder.likeCountText.setText(String.valueOf(items.get(position).getLaud()));
                        holder.likeCountText.setTextColor(context.getResources().getColor(2131034271));
                        ToastUtil.show("取消点赞");
                    }
                }

                @Override
                public void showError(String error) {

                }
            };
            holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadPrefs();
                    presenter.init();
                    presenter.attachView(hfdzView);
                    presenter.likeReply("App.Comment_ReplyCURD.New_laud", token, type, userId, Integer.parseInt(items.get(position).getId()));
                }
            });

            holder.lookView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onChildClick(v, position);
                }
            });

            // Visibility is set both ways, so a reused row that showed the look view hides it when
            // the new item's islook is false.
            if (items.get(position).islook == true) {
                holder.lookView.setVisibility(View.VISIBLE);
            } else {
                holder.lookView.setVisibility(View.GONE);
            }

            holder.userView.setText(items.get(position).getUser());
            holder.timeView.setText(items.get(position).getTime());
            holder.contentView.setText(items.get(position).getContent());
            holder.likeCountView.setText(items.get(position).getLaud());
        }
        // Returns the row held in rowView, whether it was just inflated or reused.
        return rowView;
    }
}
