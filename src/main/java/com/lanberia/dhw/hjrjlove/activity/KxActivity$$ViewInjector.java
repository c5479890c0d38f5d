/*
 * Fills the five view fields of KxActivity, including its SmartRefreshLayout and ListView, and
 * nulls them in reset. Each required lookup fails with the named field when its id is absent.
 * castView then converts the view to the field's type.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanberia.dhw.hjrjlove.R;

public class KxActivity$$ViewInjector<T extends KxActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_huanqiu, "field 'list_huanqiu'");
    target.list_huanqiu = finder.castView(view, R.id.list_huanqiu, "field 'list_huanqiu'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  @Override public void reset(T target) {
    target.list_huanqiu = null;
    target.loading = null;
    target.refresh = null;
    target.textView = null;
    target.back = null;
  }
}
