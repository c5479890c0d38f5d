/*
 * Binds the six view fields of RegisterActivity by id when ButterKnife.inject is called, and
 * clears them in reset. Each lookup fails with an error naming the field if the id is missing from
 * the layout. Each cast matches the field's declared type, such as the ImageView back or the
 * EditText yzm.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.register_password, "field 'register_password'");
    target.register_password = finder.castView(view, R.id.register_password, "field 'register_password'");
    view = finder.findRequiredView(source, R.id.register_telephone, "field 'register_telephone'");
    target.register_telephone = finder.castView(view, R.id.register_telephone, "field 'register_telephone'");
    view = finder.findRequiredView(source, R.id.register, "field 'register'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.send_yzm, "field 'send_yzm'");
    target.send_yzm = finder.castView(view, R.id.send_yzm, "field 'send_yzm'");
  }

  /**
   * Drops every view reference that inject set, so the activity no longer holds them.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.register_password = null;
    target.register_telephone = null;
    target.register = null;
    target.yzm = null;
    target.send_yzm = null;
  }
}
