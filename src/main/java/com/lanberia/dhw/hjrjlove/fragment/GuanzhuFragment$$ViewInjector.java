/*
 * Binds GuanzhuFragment's recyclerView and emptyLayout fields to required views found under a
 * source by resource id, casting each to its field's type, and sets both back to null in reset.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class GuanzhuFragment$$ViewInjector<T extends GuanzhuFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131231019, "field 'recyclerView'"), 2131231019, "field 'recyclerView'");
        target.emptyLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131230896, "field 'gz'"), 2131230896, "field 'gz'");
    }

    @Override
    public void reset(T target) {
        // After reset the fragment no longer refers to its old views, so inject must run again
        // before either field is used.
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
