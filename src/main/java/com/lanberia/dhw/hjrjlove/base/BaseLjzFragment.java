/*
 * Subclasses supply the view and the load steps; the base keeps two flags and routes
 * onViewCreated, setUserVisibleHint and onHiddenChanged into lazyLoad, which loads only when every
 * condition holds at once. The visibility callbacks can arrive before or after the view exists, so
 * each of them retries the load and whichever comes last succeeds. After onDestroyView both flags
 * reset, so a rebuilt view loads again.
 */
package com.lanberia.dhw.hjrjlove.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lazy-loading base. initView builds the view; initPrepare and initData run once per view, the
 * first time the view exists while the page is visible: a ViewPager page when it gets
 * setUserVisibleHint(true), a plain tab when it is added shown or onHiddenChanged(false).
 * onInvisible runs each time the page is hidden again.
 */
public abstract class BaseLjzFragment extends Fragment {
    /** True between onViewCreated and onDestroyView. */
    private boolean viewReady;
    /** True once initPrepare and initData have run for the current view. */
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else if (viewReady) {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        } else if (viewReady) {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view needs its data again.
        viewReady = false;
        loaded = false;
    }

    private void lazyLoad() {
        // All four checks must hold; e.g. a page created off-screen in a ViewPager has viewReady
        // true but a false hint, so it waits for setUserVisibleHint(true).
        if (viewReady && !loaded && getUserVisibleHint() && !isHidden()) {
            // Set before the calls so a visibility change fired during initPrepare or initData
            // cannot start a second load.
            loaded = true;
            initPrepare();
            initData();
        }
    }

    protected abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initPrepare();

    protected abstract void onInvisible();

    public abstract void loadData();

    public abstract void referData();
}
