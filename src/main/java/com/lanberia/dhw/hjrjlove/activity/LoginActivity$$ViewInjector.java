/*
 * Binds six views of a LoginActivity to its fields and clears them again. inject looks up each
 * required view by id and casts it to the field's declared type. reset sets the same six fields to
 * null, so the activity no longer holds those views.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;

import butterknife.ButterKnife;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is ButterKnife's required lookup and throws when the view is absent, so a
    // layout lacking any of these ids fails at inject rather than later.
    view = finder.findRequiredView(source, 2131231024, "field 'register'");
    target.register = finder.castView(view, 2131231024, "field 'register'");
    view = finder.findRequiredView(source, 2131231161, "field 'wjmm'");
    target.wjmm = finder.castView(view, 2131231161, "field 'wjmm'");
    view = finder.findRequiredView(source, 2131230767, "field 'back'");
    target.back = finder.castView(view, 2131230767, "field 'back'");
    view = finder.findRequiredView(source, 2131230956, "field 'login_password'");
    target.login_password = finder.castView(view, 2131230956, "field 'login_password'");
    view = finder.findRequiredView(source, 2131230958, "field 'login_telephone'");
    target.login_telephone = finder.castView(view, 2131230958, "field 'login_telephone'");
    view = finder.findRequiredView(source, 2131230788, "field 'login'");
    target.login = finder.castView(view, 2131230788, "field 'login'");
  }

  @Override public void reset(T target) {
    target.register = null;
    target.wjmm = null;
    target.back = null;
    target.login_password = null;
    target.login_telephone = null;
    target.login = null;
  }
}
