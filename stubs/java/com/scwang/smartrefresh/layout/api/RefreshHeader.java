/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not the real library.
 */
package com.scwang.smartrefresh.layout.api;

/** Marks the child view of a SmartRefreshLayout that sits above its content and shows on a pull. */
public interface RefreshHeader {
}
