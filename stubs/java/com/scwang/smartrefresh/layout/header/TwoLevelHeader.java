/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not the real library.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A header with a second floor: its SmartRefreshLayout opens it when a pull is released past
 * twice the refresh edge, and it stays open until finishTwoLevel (or the listener says false).
 */
public class TwoLevelHeader extends RelativeLayout implements RefreshHeader {
    private OnTwoLevelListener mTwoLevelListener;

    public TwoLevelHeader(Context context) {
        super(context);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        mTwoLevelListener = listener;
        return this;
    }

    /** Called by the layout once the second floor is shown. */
    public void secondFloorShown() {
        // Here false closes a floor already shown; the library's header asks the listener on
        // release and, on false, never opens the floor.
        if (mTwoLevelListener != null && !mTwoLevelListener.onTwoLevel((RefreshLayout) getParent())) {
            finishTwoLevel();
        }
    }

    public TwoLevelHeader finishTwoLevel() {
        ((SmartRefreshLayout) getParent()).closeSecondFloor();
        return this;
    }
}
