/*
 * Binds the eighteen views of the fragment's layout to WodeFragment's fields by id, and clears
 * them again. inject resolves each id against source, which is the inflated view that
 * WodeFragment.onCreateView passes through ButterKnife.inject. reset sets every one of those
 * fields back to null so the fragment no longer holds the views.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class WodeFragment$$ViewInjector<T extends WodeFragment> implements ButterKnife.Injector<T> {
    /**
     * Each id is looked up with findRequiredView, which fails with an error quoting the
     * description string when the layout lacks that id. castView then converts the view to the
     * field's declared type (TextView, ImageView or LinearLayout), and a type that does not match
     * fails there too. The single view local is reused for every lookup, so the first failure
     * stops all the bindings after it.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_register, "field 'login_register'");
        target.login_register = finder.castView(view, R.id.login_register, "field 'login_register'");
        view = finder.findRequiredView(source, R.id.quit, "field 'quit'");
        target.quit = finder.castView(view, R.id.quit, "field 'quit'");
        view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi'");
        target.xiaoxi = finder.castView(view, R.id.xiaoxi, "field 'xiaoxi'");
        view = finder.findRequiredView(source, R.id.shoucang, "field 'shoucang'");
        target.shoucang = finder.castView(view, R.id.shoucang, "field 'shoucang'");
        view = finder.findRequiredView(source, R.id.fb, "field 'fb'");
        target.fb = finder.castView(view, R.id.fb, "field 'fb'");
        view = finder.findRequiredView(source, R.id.hz, "field 'hz'");
        target.hz = finder.castView(view, R.id.hz, "field 'hz'");
        view = finder.findRequiredView(source, R.id.qchc, "field 'qchc'");
        target.qchc = finder.castView(view, R.id.qchc, "field 'qchc'");
        view = finder.findRequiredView(source, R.id.banben, "field 'banben'");
        target.banben = finder.castView(view, R.id.banben, "field 'banben'");
        view = finder.findRequiredView(source, R.id.yjfk, "field 'yjfk'");
        target.yjfk = finder.castView(view, R.id.yjfk, "field 'yjfk'");
        view = finder.findRequiredView(source, R.id.guanyu, "field 'guanyu'");
        target.guanyu = finder.castView(view, R.id.guanyu, "field 'guanyu'");
        view = finder.findRequiredView(source, R.id.xgmm, "field 'xgmm'");
        target.xgmm = finder.castView(view, R.id.xgmm, "field 'xgmm'");
        view = finder.findRequiredView(source, R.id.lsjl, "field 'lsjl'");
        target.lsjl = finder.castView(view, R.id.lsjl, "field 'lsjl'");
        view = finder.findRequiredView(source, R.id.guanzhu, "field 'guanzhu'");
        target.guanzhu = finder.castView(view, R.id.guanzhu, "field 'guanzhu'");
        view = finder.findRequiredView(source, R.id.fensi, "field 'fensi'");
        target.fensi = finder.castView(view, R.id.fensi, "field 'fensi'");
        view = finder.findRequiredView(source, R.id.mCacheSize, "field 'mCacheSize'");
        target.mCacheSize = finder.castView(view, R.id.mCacheSize, "field 'mCacheSize'");
        view = finder.findRequiredView(source, R.id.tx, "field 'tx'");
        target.tx = finder.castView(view, R.id.tx, "field 'tx'");
        view = finder.findRequiredView(source, R.id.fbs, "field 'fbs'");
        target.fbs = finder.castView(view, R.id.fbs, "field 'fbs'");
        view = finder.findRequiredView(source, R.id.userinfo, "field 'userinfo'");
        target.userinfo = finder.castView(view, R.id.userinfo, "field 'userinfo'");
    }

    /**
     * Nulls the same eighteen fields that inject sets. A field added to inject needs a matching
     * line here, or a view would stay referenced after the view hierarchy is gone.
     */
    @Override public void reset(T target) {
        target.login_register = null;
        target.quit = null;
        target.xiaoxi = null;
        target.shoucang = null;
        target.fb = null;
        target.hz = null;
        target.qchc = null;
        target.banben = null;
        target.yjfk = null;
        target.guanyu = null;
        target.xgmm = null;
        target.lsjl = null;
        target.guanzhu = null;
        target.fensi = null;
        target.mCacheSize = null;
        target.tx = null;
        target.fbs = null;
        target.userinfo = null;
    }
}
