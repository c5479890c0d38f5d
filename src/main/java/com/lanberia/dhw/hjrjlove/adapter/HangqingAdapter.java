/*
 * Shows market quote rows in a RecyclerView with the hangqing_list layout: name, trade price,
 * range percent, low and high. bindItem sets each text only when its source string is non-empty.
 * It colours the four numeric fields by whether the range text holds a minus sign. Row taps go to
 * an optional OnItemClickListener with the bound position, which is also stored as the row view's
 * tag. The Context is needed to look up colour resources during binding.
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
import com.lanberia.dhw.hjrjlove.server.base.Hangqing;

import java.util.List;

public class HangqingAdapter extends RecyclerView.Adapter {
    /**
     * Used only to resolve colour resources in bindItem.
     */
    private Context context;
    private List<Hangqing.DataBean> items;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Null until assigned. Each click checks it, so taps are ignored while it is unset.
     */
    private OnItemClickListener itemClickListener;

    public HangqingAdapter(Context context, List<Hangqing.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public RecyclerViewItemHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; passing parent
        // still applies its layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hangqing_list, parent, false);
        return new RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewItemHolder) holder, position);
    }

    public void bindItem(@NonNull RecyclerViewItemHolder holder, final int position) {
        // Each text is written only when its getter returns a non-empty string. For an empty
        // field, a reused holder keeps whatever that view showed for its previous item; for
        // example, an empty trade price leaves the earlier price text in place.
        if (!items.get(position).getName().isEmpty()) {
            holder.nameView.setText(items.get(position).getName());
        }
        if (!items.get(position).getTradePrice().isEmpty()) {
            holder.priceView.setText(items.get(position).getTradePrice());
        }
        // Any "-" in the raw range text, e.g. "-1.25%", paints range, price, low and high in
        // R.color.price; other rows get the layout's app_black back.
        if (items.get(position).getRangePercent().contains("-") == true) {
            holder.rangeView.setTextColor(context.getResources().getColor(R.color.price));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.price));
            holder.lowPriceView.setTextColor(context.getResources().getColor(R.color.price));
            holder.highPriceView.setTextColor(context.getResources().getColor(R.color.price));
        } else {
            holder.rangeView.setTextColor(context.getResources().getColor(R.color.app_black));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.app_black));
            holder.lowPriceView.setTextColor(context.getResources().getColor(R.color.app_black));
            holder.highPriceView.setTextColor(context.getResources().getColor(R.color.app_black));
        }
        if (!items.get(position).getRangePercent().isEmpty()) {
            holder.rangeView.setText(items.get(position).getRangePercent());
        }
        if (!items.get(position).getLowPrice().isEmpty()) {
            holder.lowPriceView.setText(items.get(position).getLowPrice());
        }
        if (!items.get(position).getHighPrice().isEmpty()) {
            holder.highPriceView.setText(items.get(position).getHighPrice());
        }

        // Reports the position captured when this row was bound, not the holder's current adapter
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        // The tag holds the same position as a boxed Integer, so code that has only the view can
        // tell which row it is.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Five TextViews per row. The name goes into R.id.content, and the range into R.id.pdrange.
     */
    class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView priceView;
        public TextView rangeView;
        public TextView lowPriceView;
        public TextView highPriceView;

        public RecyclerViewItemHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.content);
            priceView = view.findViewById(R.id.tradeprice);
            rangeView = view.findViewById(R.id.pdrange);
            lowPriceView = view.findViewById(R.id.lowprice);
            highPriceView = view.findViewById(R.id.highprice);
        }
    }
}
