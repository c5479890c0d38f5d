/*
 * A ListView adapter for Hqsc.DataBean favorites. Each row shows a title, an optional time, an
 * optional thumbnail loaded by Glide and a checkbox. Checkboxes appear only while editMode is
 * true, and each tap flips the item's flag field, so the caller can find the selected items by
 * reading the flags. New rows get a ViewHolder stored as their tag, recycled rows take it back,
 * and both paths rebind every view for the current position.
 */
package com.lanberia.dhw.hjrjlove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.server.base.Hqsc;

import java.util.List;

public class ShoucangAdapter extends BaseAdapter{
    List<Hqsc.DataBean> items;
    List<Hqsc> favorites;
    private Context context;
    private RelativeLayout rowView;
    /**
     * Public and read on each getView; a change shows only on rows drawn afterwards, so the list
     * has to be redrawn for it to take effect.
     */
    public boolean editMode = false; //定义是否选择

    public ShoucangAdapter(Context context, List<Hqsc.DataBean> items, List<Hqsc> favorites) {
        this.context = context;
        this.items = items;
        this.favorites = favorites;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = (RelativeLayout) LayoutInflater.from(context).inflate(2131361861, null);
            holder.titleView = rowView.findViewById(R.id.title);
            holder.timeView = rowView.findViewById(R.id.time);
            holder.thumbView = rowView.findViewById(R.id.thumb);
            holder.checkBox = rowView.findViewById(R.id.cb_item);
            holder.titleView.setText(items.get(position).getTitle());
            // An empty time hides the view; in this new-row path the view starts visible, so there
            // is no else branch to show it again.
            if(items.get(position).getTime().isEmpty()){
                holder.timeView.setVisibility(View.GONE);
            }else {
                holder.timeView.setText(items.get(position).getTime());
            }
            final Hqsc.DataBean dataBean = items.get(position);
            if(editMode==true){
                holder.checkBox.setVisibility(View.VISIBLE);
            }else{
                holder.checkBox.setVisibility(View.GONE);
            }
            // The checkbox starts from the item's flag, and the listener flips that flag on each
            // tap so it keeps matching the box; flag false plus one tap gives true.
            holder.checkBox.setChecked(dataBean.flag);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dataBean.flag==true)
                        dataBean.flag = false;
                    else
                        dataBean.flag = true;
                }
            });
            // An empty "other" value hides the thumbnail; otherwise it is loaded as an image
            // source with a placeholder and no disk cache.
            if(items.get(position).getOther().isEmpty()){
                holder.thumbView.setVisibility(View.GONE);
            }else{
                Glide.with(context)
                        .load(items.get(position).getOther())
                        .placeholder(2131492884)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//避免使用glide缓存
                        .into(holder.thumbView);
            }
            rowView.setTag(holder);
        } else {
            // Recycled row: the holder comes from the tag and every view is rebound, because the
            // row may still show a previous item.
            rowView = (RelativeLayout) convertView;
            holder = (ViewHolder)rowView.getTag();
            holder.titleView = rowView.findViewById(R.id.title);
            holder.timeView = rowView.findViewById(R.id.time);
            holder.thumbView = rowView.findViewById(R.id.thumb);
            holder.checkBox = rowView.findViewById(R.id.cb_item);
            holder.titleView.setText(items.get(position).getTitle());

            if(items.get(position).getTime().isEmpty()){
                holder.timeView.setVisibility(View.GONE);
            }else {
                // Shown again explicitly because a recycled row may have hidden this view for an
                // item with no time.
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(items.get(position).getTime());
            }
            final Hqsc.DataBean dataBean = items.get(position);
            if(editMode==true){
                holder.checkBox.setVisibility(View.VISIBLE);
            }else{
                holder.checkBox.setVisibility(View.GONE);
            }
            holder.checkBox.setChecked(dataBean.flag);
            // Replaces the listener left from the row's previous item, so taps flip the flag of
            // the item now shown.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dataBean.flag==true)
                        dataBean.flag = false;
                    else
                        dataBean.flag = true;
                }
            });
        }
        // Runs for both paths: the thumbnail is hidden when "other" is empty, and otherwise made
        // visible again and loaded, which resets a recycled row that had been hidden.
        if(items.get(position).getOther().isEmpty()){
            holder.thumbView.setVisibility(View.GONE);
        }else{
            holder.thumbView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(items.get(position).getOther())
                    .placeholder(2131492884)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//避免使用glide缓存
                    .into(holder.thumbView);
        }
        return rowView;
    }

    /**
     * 存放列表项控件句柄
     */
    static class ViewHolder {
        TextView titleView, timeView;
        ImageView thumbView;
        CheckBox checkBox;
    }
}
