/*
 * A ListView that measures its height to fit all of its rows, so it shows every item when placed
 * inside another scrolling container.
 */
package com.lanberia.dhw.hjrjlove.search.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class SearchListView extends ListView {
    public SearchListView(Context context) {
        super(context);
    }

    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure at full content height so the list can sit inside a scrolling parent
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE / 4, MeasureSpec.AT_MOST);
        // The size fits within the 30 bits a MeasureSpec keeps beside its two mode bits, while
        // staying large enough to impose no real limit.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
