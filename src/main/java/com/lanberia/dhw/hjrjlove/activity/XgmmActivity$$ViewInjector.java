/*
 * Binds XgmmActivity's telephone, password2, xgmm and back fields to their layout views by id and
 * clears them again.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class XgmmActivity$$ViewInjector<T extends XgmmActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is required, so a missing id fails with the quoted field name. castView fits each
   * view to its field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.telephone, "field 'telephone'");
    target.telephone = finder.castView(view, R.id.telephone, "field 'telephone'");
    view = finder.findRequiredView(source, R.id.password2, "field 'password2'");
    target.password2 = finder.castView(view, R.id.password2, "field 'password2'");
    view = finder.findRequiredView(source, R.id.xgmm, "field 'xgmm'");
    target.xgmm = finder.castView(view, R.id.xgmm, "field 'xgmm'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  /**
   * Nulls the four fields set by inject.
   */
  @Override public void reset(T target) {
    target.telephone = null;
    target.password2 = null;
    target.xgmm = null;
    target.back = null;
  }
}
