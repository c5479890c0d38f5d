/*
 * Looks up the single bottom_bar view by id, casts it into the MainActivity field, and reset
 * clears that field to null.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230783, "field 'bottom_bar'");
    target.bottom_bar = finder.castView(view, 2131230783, "field 'bottom_bar'");
  }

  @Override public void reset(T target) {
    target.bottom_bar = null;
  }
}
