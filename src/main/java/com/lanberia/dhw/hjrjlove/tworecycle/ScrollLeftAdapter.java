/*
 * Binds section titles into a list and colours one row as selected, tracked by selectedPosition.
 * convert compares each row's layout position with selectedPosition to pick the selected or plain
 * text and background colours. It also registers the title view as a child click target.
 * selectItem moves the index and redraws every row.
 */
package com.lanberia.dhw.hjrjlove.tworecycle;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanberia.dhw.hjrjlove.R;

import java.util.List;

/**
 * Section titles on the left of MoreFragment. One row is highlighted, the first until
 * selectItem says otherwise. Title taps reach the fragment as item-child clicks.
 */
public class ScrollLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = 0;

    public ScrollLeftAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Example: with selectedPosition 2, only the row at layout position 2 gets the selected
        // colours; every other row gets the plain ones.
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        helper.setText(R.id.tv_left_title, item)
                .setTextColor(R.id.tv_left_title, Color.parseColor(selected ? "#005DB2" : "#333333"))
                .setBackgroundColor(R.id.tv_left_title, Color.parseColor(selected ? "#FFFFFF" : "#F5F5F5"))
                .addOnClickListener(R.id.tv_left_title);
    }

    public void selectItem(int position) {
        // A repeat of the current position is ignored, which avoids a full redraw.
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
}
