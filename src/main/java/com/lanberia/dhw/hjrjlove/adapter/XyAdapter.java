/*
 * Backs a RecyclerView of Hjxy items, showing each one's thumbnail, title and time and passing row
 * taps to an optional listener by position. Thumbnails are loaded with Glide, center-cropped and
 * then rounded through GlideRoundTransform. A null field is skipped rather than cleared, so the
 * view keeps whatever it held before.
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
import com.lanberia.dhw.hjrjlove.server.base.Hjxy;

import java.util.List;

public class XyAdapter extends RecyclerView.Adapter{
    List<Hjxy.DataBeanX.DataBean> items;
    /**
     * Stores the list reference itself, so the row count follows later changes to the caller's
     * list.
     */
    public XyAdapter(Context context, List<Hjxy.DataBeanX.DataBean> items) {

        this.context = context;
        this.items = items ;
    }
    /**
     * Static, so holders keep no reference to the adapter; they only cache the three views looked
     * up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView thumbView;
        private TextView titleView;
        private TextView timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbView =itemView.findViewById(R.id.image);
            titleView =itemView.findViewById(R.id.title);
            timeView =itemView.findViewById(R.id.time);

        }

    }
    Context context;
    public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131361866, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
    /**
     * Optional: while null, row taps do nothing.
     */
    private OnItemClickListener itemClickListener;
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * onBindViewHolder()、onCreateViewHolder() 分别交由 bindItem()、createItemHolder() 处理
     */
    public void bindItem(@NonNull final ViewHolder holder, final int position) {
        // Center-crop runs before the rounding transform so corners are rounded on the cropped
        // image; a null thumb leaves the previous image in a recycled row.
        if (items.get(position).getThumb() !=null){
            Glide.with(context).load(items.get(position).getThumb()).transform(
                    new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context,4)}
            ).diskCacheStrategy(DiskCacheStrategy.ALL).into((holder.thumbView));
        }

        // A null title or time leaves the previous text in place instead of clearing it.
        if (items.get(position).getTitle()!=null){
            holder.titleView.setText(items.get(position).getTitle());

        }
        if(items.get(position).getTime()!=null){
            holder.timeView.setText(items.get(position).getTime());
        }
        // Passes the bind-time position, so the list must be rebound if items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size() ;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
