/*
 * Backs a RecyclerView of Whsp items, each with a title, an optional Glide-loaded thumbnail, a
 * collect icon and a share icon. Each bind sets the collect icon and writes collect_id back into
 * the item from the login flag and the item's isflag. A collect tap goes to CallBack only for
 * logged-in users and otherwise opens LoginActivity. A share tap sends the title and link as plain
 * text through the system chooser.
 */
package com.lanberia.dhw.hjrjlove.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.LoginActivity;
import com.lanberia.dhw.hjrjlove.server.base.Whsp;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;

import java.util.List;

public class WhspAdapter extends RecyclerView.Adapter {

    private List<Whsp.DataBeanX.DataBean> items;
    private Context context;
    private CallBack callBack;
    private OnItemClickListener itemClickListener;
    /**
     * Keeps the list it is given, so collect_id changes made while binding are visible to the
     * caller through the same items.
     */
    public WhspAdapter(Context context,List<Whsp.DataBeanX.DataBean> items,CallBack callBack) {
        this.callBack = callBack;
        this.context=context;
        this.items = items ;
    }
    class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TextView titleView;
        ImageView collectIcon;
        ImageView shareIcon;
        @SuppressLint("WrongViewCast")
        public RecyclerViewItemHolder(View view) {
            super(view);
            thumbView = view.findViewById(R.id.image);
            titleView = view.findViewById(R.id.title);
            collectIcon = view.findViewById(2131231072);
            shareIcon = view.findViewById(2131230888);
        }
    }
    @NonNull
    public RecyclerViewItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131361865, parent, false);
        return new RecyclerViewItemHolder(view);
    }
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        // Optional: row taps are ignored while no listener is set.
        this.itemClickListener = itemClickListener;
    }
    public void bindItem(@NonNull final RecyclerViewItemHolder holder, final int position) {
        // An empty title leaves the text view untouched, so a recycled row keeps the title it
        // showed before.
        if (!items.get(position).getTitle().isEmpty()){
            holder.titleView.setText(items.get(position).getTitle());
        }
        // A null thumbnail hides the image view, and a non-null one makes it visible again, so
        // recycled rows do not keep the wrong visibility.
        if (items.get(position).getThumb()==null){
            holder.thumbView.setVisibility(View.GONE);
        }else {
            holder.thumbView.setVisibility(View.VISIBLE);
            Glide.with(context).load(items.get(position).getThumb()).diskCacheStrategy(DiskCacheStrategy.ALL).into((holder.thumbView));

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        //收藏
        holder.collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPrefs.getInstance().load();
                // Login is re-checked on each tap; only logged-in taps reach the callback, with
                // the bind-time position.
                if (MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    callBack.onChildClick(v, position);
                }

            }
        });
        //设置收藏按钮
        MyPrefs.getInstance().load();
        // Collect state comes from login first: a logged-out user always sees the empty icon and
        // collect_id 0, even if the item's isflag is true.
        if (MyPrefs.getInstance().getString("isflag").isEmpty()) {
            holder.collectIcon.setImageDrawable(context.getResources().getDrawable(2131165495));
            items.get(position).setCollect_id(0);
        } else if (items.get(position).isIsflag()) {
            holder.collectIcon.setImageDrawable(context.getResources().getDrawable(2131165497));
            // collect_id is set to 1 only for a logged-in user on an item whose isflag is true;
            // every other case stores 0.
            items.get(position).setCollect_id(1);
        } else {
            holder.collectIcon.setImageDrawable(context.getResources().getDrawable(2131165495));
            items.get(position).setCollect_id(0);
        }
        //分享
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Title and href are joined with no separator into a single text extra.
                sendIntent.putExtra(Intent.EXTRA_TEXT, items.get(position).getTitle()+items.get(position).getHref());
                // Wrapping in a chooser shows the share picker with the given title on each tap.
                context.startActivity(Intent.createChooser(sendIntent, "分享"));
            }
        });

    }


    @Override
    public int getItemCount() {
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
