/*
 * Shows an array of strings in a RecyclerView, one TextView row per entry, and marks as selected
 * the row whose index equals selectedPosition. RecyclerView's create and bind callbacks hand off
 * to the public inflateViewHolder and bindItem, which do the inflating and the filling.
 */
package com.lanberia.dhw.hjrjlove.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.R;

public class ArraysAdapter extends RecyclerView.Adapter {
    /**
     * Row texts: getItemCount reads the length, so this must hold the array before RecyclerView
     * asks for a count.
     */
    String[] items;
    /**
     * Index of the highlighted row. It defaults to 0, so the first row shows as selected until
     * this is changed.
     */
    int selectedPosition;

    // 创建viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    // 填充View
    public Viewholder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arrays, null);
        return new Viewholder(view);
    }

    // 绑定viewholder
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((Viewholder) holder, position);
    }

    // 绑定view
    public void bindItem(@NonNull Viewholder holder, int position) {
        // Both branches set the state because a recycled holder may still carry the selection of
        // an earlier row. With selectedPosition 2, row 2 becomes selected and every other row is
        // cleared.
        if (selectedPosition == position) {
            holder.label.setSelected(true);
        } else {
            holder.label.setSelected(false);
        }
        holder.label.setText(items[position]);
    }

    // 条目个数
    @Override
    public int getItemCount() {
        return items.length;
    }

    // 条目的viewholder
    class Viewholder extends RecyclerView.ViewHolder {
        TextView label;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text);
        }
    }
}
