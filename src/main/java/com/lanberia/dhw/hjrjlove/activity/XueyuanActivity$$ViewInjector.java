/*
 * Binds XueyuanActivity's list, loading, refresh, title and back fields to their layout views by
 * id and clears them again.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class XueyuanActivity$$ViewInjector<T extends XueyuanActivity> implements ButterKnife.Injector<T> {
  /**
   * Every view is required, so a missing id fails with the quoted field name. castView fits each
   * view to its field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  /**
   * Nulls all five fields set by inject.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.loading = null;
    target.refresh = null;
    target.textView = null;
    target.back = null;
  }
}
