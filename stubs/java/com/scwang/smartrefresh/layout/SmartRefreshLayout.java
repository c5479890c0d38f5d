/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not the real library:
 * no registry serves it, so this small version is written from the app's calls. It has no
 * animations, default headers or footers.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Holds a content view (filling it) and an optional RefreshHeader child laid out just above it.
 * Dragging down while the content cannot scroll up, and letting go past the edge (60dp), calls
 * onRefresh; dragging up while the content cannot scroll down calls onLoadMore. Letting go past
 * twice the edge with a TwoLevelHeader opens its second floor instead. No pull starts while a
 * refresh or load-more runs, until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int mEdge;
    private final int mTouchSlop;
    private View mHeader;
    private View mContent;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiPurposeListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mTwoLevel;
    private boolean mDragging;
    private boolean mPullDown;
    private float mDownY;
    private int mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEdge = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        mHeader = null;
        mContent = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null && child instanceof RefreshHeader) {
                mHeader = child;
                measureChild(child, width, height);
            } else if (mContent == null) {
                mContent = child;
                child.measure(width, height);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mContent != null) {
            mContent.layout(0, 0, r - l, b - t);
        }
        if (mHeader != null) {
            mHeader.layout(0, -mHeader.getMeasuredHeight(), r - l, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = mDragging || canStartDrag(ev.getX(), ev.getY());
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = mDragging || canStartDrag(ev.getX(), ev.getY());
                if (mDragging) {
                    float dy = ev.getY() - mDownY;
                    // The content follows the finger one to one; SmartRefreshLayout damps the pull
                    // by its drag rate (0.5 by default).
                    moveContent((int) (mPullDown ? Math.max(dy, 0) : Math.min(dy, 0)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canStartDrag(float x, float y) {
        float dy = y - mDownY;
        if (mRefreshing || mLoading || mTwoLevel || mContent == null) {
            return false;
        }
        if (dy > mTouchSlop && !canScroll(mContent, -1, x, mDownY)) {
            mPullDown = true;
            return true;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && !canScroll(mContent, 1, x, mDownY)) {
            mPullDown = false;
            return true;
        }
        return false;
    }

    /** Whether the view, or the descendant under (x, y), can still scroll in that direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()) {
                    return canScroll(child, direction, cx, cy);
                }
            }
        }
        return false;
    }

    private void moveContent(int offset, boolean isDragging) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        if (mHeader != null) {
            mHeader.setTranslationY(Math.max(offset, 0));
        }
        if (mMultiPurposeListener != null && offset >= 0) {
            mMultiPurposeListener.onHeaderMoving((RefreshHeader) mHeader, isDragging,
                    offset / (float) mEdge, offset, mEdge, getHeight());
        }
    }

    private void release() {
        int offset = mOffset;
        if (offset >= 2 * mEdge && mHeader instanceof TwoLevelHeader) {
            mTwoLevel = true;
            moveContent(getHeight(), false);
            ((TwoLevelHeader) mHeader).secondFloorShown();
            return;
        }
        // The content springs back before onRefresh or onLoadMore is called, so no header stays
        // open while the work runs; the library holds the header or footer open until
        // finishRefresh or finishLoadMore.
        moveContent(0, false);
        if (offset >= mEdge) {
            mRefreshing = true;
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onRefresh(this);
            }
        } else if (offset <= -mEdge) {
            mLoading = true;
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onLoadMore(this);
            }
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** Loading more here starts only from a pull, so there is no automatic load to switch. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> mRefreshing = false, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> mLoading = false, delayed);
        return this;
    }

    /** Pushes the header back and leaves the second floor (used by TwoLevelHeader). */
    public void closeSecondFloor() {
        mTwoLevel = false;
        moveContent(0, false);
    }
}
