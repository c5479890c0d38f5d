/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not the real library:
 * written from the app's calls, with the library's member names. See SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/** The refresh layout as its listeners and headers see it. */
public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);

    /** Pushes the header back and leaves the second floor (used by TwoLevelHeader). */
    RefreshLayout closeHeaderOrFooter();
}
