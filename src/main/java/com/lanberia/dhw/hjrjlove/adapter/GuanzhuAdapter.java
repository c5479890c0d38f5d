/*
 * Lists Guanzhu records in a RecyclerView using the shoucang_list row layout, showing content,
 * time and name for each. RecyclerView's create and bind callbacks delegate to inflateViewHolder
 * and bindItem. bindItem also attaches a click handler that passes the row position to
 * itemClickListener when one is set. The caller's list is held directly, and its size drives
 * getItemCount.
 */
package com.lanberia.dhw.hjrjlove.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.database.base.Guanzhu;

import java.util.List;

public class GuanzhuAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Guanzhu> items;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Checked for null on every click, so taps do nothing while this holds no listener.
     */
    private OnItemClickListener itemClickListener;

    public GuanzhuAdapter(Context context, List<Guanzhu> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public RecyclerViewItemHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it. RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoucang_list, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewItemHolder) holder, position);
    }

    public void bindItem(@NonNull RecyclerViewItemHolder holder, final int position) {
        // The title is set only when the name is non-empty, so a recycled holder keeps its earlier
        // title for a row with an empty name. Note the crossover: titleView shows the content,
        // while contentView shows the name.
        if (!items.get(position).getName().isEmpty()) {
            holder.titleView.setText(items.get(position).getContent());
        }
        holder.timeView.setText(items.get(position).getTime());
        holder.contentView.setText(items.get(position).getName());

        // position is captured as a final value at bind time, so the listener reports the index
        // the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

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
        return items.size();
    }

    /**
     * Caches the row's three TextViews so that binding skips repeated findViewById lookups.
     */
    class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView contentView;

        public RecyclerViewItemHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            timeView = view.findViewById(R.id.time);
            contentView = view.findViewById(R.id.content);
        }
    }
}
