/*
 * Binds five views from a WdfbActivity layout, namely the list, the loading panel, the back row,
 * the empty-state panel and the title, to the activity's fields. reset sets those same five fields
 * back to null.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WdfbActivity$$ViewInjector<T extends WdfbActivity> implements ButterKnife.Injector<T> {
    
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup must find its view, failing with the quoted field description if it is
        // missing. The view is then cast to the target field's type.
        view = finder.findRequiredView(source, 2131231020, "field 'recycleview'");
        target.recycleview = finder.castView(view, 2131231020, "field 'recycleview'");
        view = finder.findRequiredView(source, 2131230953, "field 'loading'");
        target.loading = finder.castView(view, 2131230953, "field 'loading'");
        view = finder.findRequiredView(source, 2131230767, "field 'back'");
        target.back = finder.castView(view, 2131230767, "field 'back'");
        view = finder.findRequiredView(source, 2131230985, "field 'nofabu'");
        target.nofabu = finder.castView(view, 2131230985, "field 'nofabu'");
        view = finder.findRequiredView(source, 2131231137, "field 'title'");
        target.title = finder.castView(view, 2131231137, "field 'title'");
    }

    @Override
    public void reset(T target) {
        // These nulls must mirror the fields set in inject.
        target.recycleview = null;
        target.loading = null;
        target.back = null;
        target.nofabu = null;
        target.title = null;
    }
}
