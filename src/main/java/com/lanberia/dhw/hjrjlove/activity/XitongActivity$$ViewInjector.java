/*
 * Binds XitongActivity's tv_title field to its view by id, failing with the quoted field name if
 * the view is missing, and nulls it on reset.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class XitongActivity$$ViewInjector<T extends XitongActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void reset(T target) {
    target.tv_title = null;
  }
}
