/*
 * Turns a list of menu items into list rows, one text view per item. The adapter styles each row
 * by where it sits in the list and by the item's style, and hands the row's clicks to the item's
 * own listener. Position and row count together decide the background shape, so a menu of one
 * looks different from the ends and middle of a longer menu.
 */
package com.lanberia.dhw.hjrjlove.bottompopfragmentmenu;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.R;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter {
    private List<MenuItem> items;
    private Context context;

    private LayoutInflater inflater;

    public MenuItemAdapter(Context context, List<MenuItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing. getView does no such check and
        // indexes the list directly.
        if (position < items.size() && position >= 0) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows arrive with a previous item's settings, so background, colour and text are
        // set again on every call below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.menu_item, null);
        }
        MenuItem item = items.get(position);

        TextView textview = convertView.findViewById(R.id.tvTitle);
        textview.setText(item.getTitle());

        // A single item is rounded all round. With three items, position 0 gets the round-top
        // shape, position 1 the square one and position 2 the round-bottom one.
        if (items.size() == 1) {
            textview.setBackgroundResource(R.drawable.selector_button_corner_round);
        } else {
            if (position == 0) {
                textview.setBackgroundResource(R.drawable.selector_button_corner_round_top);
            } else if (position < (items.size() - 1)) {
                textview.setBackgroundResource(R.drawable.selector_button_corner);
            } else {
                textview.setBackgroundResource(R.drawable.selector_button_corner_round_bottom);
            }
        }

        if (item.getStyle() == MenuItem.MenuItemStyle.COMMON) {
            textview.setTextColor(ContextCompat.getColor(context, R.color.menu_item_common));
        } else {
            textview.setTextColor(ContextCompat.getColor(context, R.color.menu_item_stress));
        }


        MenuItemOnClickListener onClickListener = item.getListener();
        // The listener goes on the text view rather than the row, so the click area is the text
        // view.
        if (onClickListener != null) {
            textview.setOnClickListener(onClickListener);
        }
        return convertView;
    }

}
