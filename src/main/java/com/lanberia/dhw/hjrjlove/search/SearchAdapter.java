/*
 * Shows search results as RecyclerView rows, each bound from a Newsinfo to a title, a time and an
 * optional image loaded with Glide. The RecyclerView callbacks onCreateViewHolder and
 * onBindViewHolder only delegate to inflateItemHolder and bindItem, casting the generic holder
 * back to RecyclerViewItemHolder. A row tap reports its position to the listener set through
 * setOnItemClickListener. The adapter keeps a reference to the list it was given and reads it on
 * every bind, so that list's size and order decide what is shown.
 */
package com.lanberia.dhw.hjrjlove.search;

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
import com.lanberia.dhw.hjrjlove.database.base.Newsinfo;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {

    /**
     * Receives the position in items of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener itemClickListener;
    private List<Newsinfo> items;
    private Context context;

    public SearchAdapter(Context context, List<Newsinfo> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    public RecyclerViewItemHolder inflateItemHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout's root layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        return new RecyclerViewItemHolder(view);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public void bindItem(@NonNull RecyclerViewItemHolder holder, int position) {
        // An empty title clears the one a recycled row showed; getTitle must not return null.
        if (!items.get(position).getTitle().isEmpty())
            holder.titleView.setText(items.get(position).getTitle());
        else
            holder.titleView.setText("");
        holder.timeView.setText(items.get(position).getTime());
        // A null image hides the view with GONE so the row collapses; the other branch sets
        // VISIBLE again because a recycled holder may arrive hidden.
        if (items.get(position).getImage() == null) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            // Center-crops the image before applying GlideRoundTransform with 4, and
            // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
            Glide.with(context)
                    .load(items.get(position).getImage())
                    .transform(new BitmapTransformation[]{new CenterCrop(context),
                            new GlideRoundTransform(context, 4)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView);
        }
        // The click handler captures the position bound here and does nothing while no listener is
        // set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewItemHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateItemHolder(parent,viewType);
    }

    class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView, timeView;
        public ImageView imageView;

        public RecyclerViewItemHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            timeView = view.findViewById(R.id.time);
            imageView = view.findViewById(R.id.image);
        }
    }
}
