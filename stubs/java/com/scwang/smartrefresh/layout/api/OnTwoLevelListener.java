/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not the real library.
 */
package com.scwang.smartrefresh.layout.api;

/** Called when a pull goes past the second floor edge; true keeps the second floor open. */
public interface OnTwoLevelListener {
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
