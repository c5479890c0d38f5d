/*
 * A ListView adapter that shows each Kuaixun.DataBean item as a row with its time and title. New
 * rows are inflated and given a ViewHolder stored as their tag, and recycled rows take the holder
 * back from that tag before the text is rebound.
 */
package com.lanberia.dhw.hjrjlove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.server.base.Kuaixun;

import java.util.List;

public class ShishizixunAdapter extends BaseAdapter{
    private Context context;
    private List<Kuaixun.DataBean> items;
    /**
     * Overwritten on every getView call and returned; it is only valid during that call.
     */
    private LinearLayout rowView;

    public ShishizixunAdapter(Context context, List<Kuaixun.DataBean> items) {
        this.context = context;
        this.items = items;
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
        // Positions double as item ids, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout's root layout parameters are not applied.
            rowView = (LinearLayout) LayoutInflater.from(context).inflate(2131361863, null);
            holder.timeView = rowView.findViewById(R.id.time);
            holder.titleView = rowView.findViewById(2131230981);
            holder.timeView.setText(items.get(position).getTime());
            holder.titleView.setText(items.get(position).getTitle());
            rowView.setTag(holder);
        } else {
            // A recycled row is reused: the views are looked up again and both texts are rebound
            // for the new position.
            rowView = (LinearLayout) convertView;
            holder = (ViewHolder)rowView.getTag();
            holder.timeView = rowView.findViewById(R.id.time);
            holder.titleView = rowView.findViewById(2131230981);
            holder.timeView.setText(items.get(position).getTime());
            holder.titleView.setText(items.get(position).getTitle());
        }
        return rowView;
    }

    /**
     * 存放列表项控件句柄
     */
    static class ViewHolder {
        TextView timeView, titleView;
    }
}
