/*
 * Backs a ListView of strings with the platform's multiple-choice row layout and keeps its own
 * record of which positions are ticked. toggleItem updates that record and then asks for a redraw.
 * In single-choice mode it replaces the record; in multi-choice mode it flips one entry. getView
 * reads the record to set each row's check mark.
 */
package com.lanberia.dhw.hjrjlove.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

public class CheckedAdapter extends ArrayAdapter<String> {
    /**
     * Fixed at construction; decides whether toggleItem keeps at most one entry.
     */
    private boolean singleChoice;
    // 选中项的装载数组
    private SparseArray<String> checkedItems = new SparseArray<>();

    public CheckedAdapter(@NonNull Context context, String[] objects, boolean singleChoice) {
        super(context, android.R.layout.simple_list_item_multiple_choice, android.R.id.text1, objects);
        this.singleChoice = singleChoice;
    }

    /**
     * Returns the field itself rather than a copy, so changes made through it show on the next
     * redraw.
     */
    public SparseArray<String> getCheckedItems() {
        return checkedItems;
    }

    /**
     * In single-choice mode a tap on a row that is already checked keeps it checked, because the
     * map is cleared and the same position is put back. In multi-choice mode a second tap on
     * position 3 removes key 3.
     */
    public void toggleItem(int position, String item) {
        // 如果是单选
        if (singleChoice) {
            checkedItems.clear();
            checkedItems.put(position, item);
        } else {
            // 多选情况下如果没有选过，那就加进来，否则就删掉
            if (checkedItems.get(position) == null) {
                checkedItems.put(position, item);
            } else {
                checkedItems.remove(position);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The superclass fills text1 with the string. The check state is set afterwards so a
        // recycled view does not keep the tick of the row it showed last.
        View view = super.getView(position, convertView, parent);
        CheckedTextView textview = view.findViewById(android.R.id.text1);
        // 控制打钩
        boolean isChecked = checkedItems.get(position) != null;
        textview.setChecked(isChecked);
        return view;
    }
}
