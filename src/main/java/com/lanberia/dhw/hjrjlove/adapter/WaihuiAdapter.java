/*
 * A RecyclerView adapter for Waihui.DataBean items, showing each one's title, source name,
 * creation time and an optional thumbnail that Glide center-crops and rounds. Row taps go to an
 * OnItemClickListener set through setOnItemClickListener. The hits and likes numbers are not taken
 * from the item; a new random number from 10 to 99 is drawn for each on every bind, so they change
 * whenever a row is rebound.
 */
package com.lanberia.dhw.hjrjlove.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.base.GlideRoundTransform;
import com.lanberia.dhw.hjrjlove.server.base.Waihui;

import java.util.List;
import java.util.Random;

public class WaihuiAdapter extends RecyclerView.Adapter{
    private List<Waihui.DataBean> items; //数据装载列表
    private OnItemClickListener itemClickListener;
    private Context context;

    public WaihuiAdapter(Context context, List<Waihui.DataBean> items) {
        this.context = context;
        this.items = items;
    }
    /**
     * Bounds for the random hit and like numbers; both ends can occur.
     */
    int min = 10,max = 99; //区间范围[10, 99]
    Random random = new Random();

    /**
     * 自定义点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    public RecyclerViewItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(2131361860, parent, false);
        return new RecyclerViewItemHolder(rowView);
    }

    /**
     * The listener is read at tap time, so setting it after rows are bound still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindItem(@NonNull RecyclerViewItemHolder holder, final int position) {
        if (!items.get(position).getTitle().isEmpty()) {
            holder.titleView.setText(items.get(position).getTitle());
        }
        if (!items.get(position).getName().isEmpty()) {
            holder.nameView.setText(items.get(position).getName());
        }
        holder.timeView.setText(items.get(position).getCreatedTime());
        // A null thumb hides the image; otherwise the image is made visible again, since a
        // recycled holder may have hidden it.
        if(items.get(position).getThumb()==null){
            holder.thumbView.setVisibility(View.GONE);
        }else{
            holder.thumbView.setVisibility(View.VISIBLE);
            // The transforms run in order: CenterCrop first, then GlideRoundTransform with
            // argument 5. Results are cached on disk with DiskCacheStrategy.ALL.
            Glide.with(context)
                    .load(items.get(position).getThumb())
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 5)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.thumbView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        //随机点击量
        holder.hitsView.setText(random.nextInt(max) % (max - min + 1) + min + "");

        //随机点赞量
        holder.likesView.setText(random.nextInt(max) % (max - min + 1) + min + "");
    }

    //item数量
    @Override
    public int getItemCount() {
        return items.size();
    }

    //填充数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewItemHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Looks up the six child views once per inflated row, so bindItem only sets content.
     */
    class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView, timeView, nameView, hitsView, likesView; //内容 时间 来源 点击量 点赞量
        public ImageView thumbView; //图片

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title); //内容
            timeView = itemView.findViewById(R.id.time); //时间
            thumbView = itemView.findViewById(R.id.thumb); //图片
            nameView = itemView.findViewById(R.id.name); //来源
            hitsView = itemView.findViewById(R.id.hits); //点击量
            likesView = itemView.findViewById(R.id.likes); //点赞量
        }
    }
}
