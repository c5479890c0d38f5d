/*
 * One call builds everything: it asks the listener whether to show, creates a horizontal row of
 * TextViews, measures the row to learn its size and shows a focusable PopupWindow placed so the
 * row sits centred above the touch. Each item's click handler captures its own index, the popup
 * and the listener, so nothing but the context is kept on the object between calls.
 */
package com.lanberia.dhw.hjrjlove.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Long-press popup: a dark row of text items shown just above the touch point. Tapping an item
 * closes the popup and reports the item's index.
 */
public class PopupList {
    private Context context;

    public PopupList(Context context) {
        this.context = context;
    }

    /**
     * rawX and rawY are screen coordinates; the popup is centred on rawX with its bottom at rawY.
     * Nothing is shown when the listener's showPopupList returns false.
     */
    public void showPopupListWindow(final View anchorView, final int contextPosition, float rawX, float rawY,
                                    List<String> popupItemList, final PopupListListener popupListListener) {
        // The listener gets the anchor's parent, e.g. the list holding a row, when that parent is
        // a View, otherwise the anchor itself.
        View adapterView = anchorView.getParent() instanceof View ? (View) anchorView.getParent() : anchorView;
        // A null listener means the popup always shows and clicks are reported to no one.
        if (popupListListener != null && !popupListListener.showPopupList(adapterView, anchorView, contextPosition)) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int padding = dp(12);
        for (int i = 0; i < popupItemList.size(); i++) {
            TextView item = new TextView(context);
            item.setText(popupItemList.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding(padding, dp(8), padding, dp(8));
            // Copied into a final local so each click handler keeps its own index rather than the
            // changing loop counter.
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (popupListListener != null) {
                        popupListListener.onPopupListClick(anchorView, contextPosition, position);
                    }
                }
            });
            layout.addView(item);
        }
        // A non-null background lets the outside-touchable popup close when tapped outside.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Measured before showing because the position needs the row's size; e.g. a 240×90 row for
        // a touch at (500, 800) is placed at (380, 710).
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                (int) rawX - layout.getMeasuredWidth() / 2, (int) rawY - layout.getMeasuredHeight());
    }

    private int dp(int value) {
        // Rounds dp to pixels; e.g. 12 dp at density 2.75 gives 33.5, truncated to 33.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
