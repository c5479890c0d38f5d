/*
 * Fills four view fields of an LsjlActivity by id in inject and nulls the same four in reset. Each
 * lookup is required, so ButterKnife throws if the layout lacks one of the ids.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;

import butterknife.ButterKnife;

public class LsjlActivity$$ViewInjector<T extends LsjlActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230767, "field 'back'");
    target.back = finder.castView(view, 2131230767, "field 'back'");
    view = finder.findRequiredView(source, 2131231019, "field 'recycle'");
    target.recycle = finder.castView(view, 2131231019, "field 'recycle'");
    view = finder.findRequiredView(source, 2131230939, "field 'lin'");
    target.lin = finder.castView(view, 2131230939, "field 'lin'");
    view = finder.findRequiredView(source, 2131231137, "field 'title'");
    target.title = finder.castView(view, 2131231137, "field 'title'");
  }

  /**
   * Reset touches only the fields, not the views, so it just drops the activity's references.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.recycle = null;
    target.lin = null;
    target.title = null;
  }
}
