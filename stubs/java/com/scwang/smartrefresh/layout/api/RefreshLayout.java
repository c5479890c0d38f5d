/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not the real library:
 * written from the app's calls. See SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/** The refresh layout as its listeners and headers see it. */
public interface RefreshLayout {
    /**
     * The library's interface declares many more methods.
     */
    ViewGroup getLayout();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
