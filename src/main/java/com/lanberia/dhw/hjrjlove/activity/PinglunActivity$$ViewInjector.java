/*
 * Binds the ten view fields of PinglunActivity to views in its layout through ButterKnife.
 * ButterKnife calls inject when the activity calls ButterKnife.inject, and calls reset when those
 * bindings are cleared. Each field is found by its id in the source and then cast to the field's
 * declared type.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class PinglunActivity$$ViewInjector<T extends PinglunActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string if the id is absent from
    // the layout. Every one of these ids must therefore exist in the inflated layout for injection
    // to succeed.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.user, "field 'user'");
    target.user = finder.castView(view, R.id.user, "field 'user'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.shuru, "field 'shuru'");
    target.shuru = finder.castView(view, R.id.shuru, "field 'shuru'");
    view = finder.findRequiredView(source, R.id.comment_list, "field 'comment_list'");
    target.comment_list = finder.castView(view, R.id.comment_list, "field 'comment_list'");
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.wupl, "field 'wupl'");
    target.wupl = finder.castView(view, R.id.wupl, "field 'wupl'");
    view = finder.findRequiredView(source, R.id.quanbu, "field 'quanbu'");
    target.quanbu = finder.castView(view, R.id.quanbu, "field 'quanbu'");
  }

  /**
   * Nulls every field that inject set, so the activity holds no view references after reset.
   */
  @Override public void reset(T target) {
    target.textView = null;
    target.title = null;
    target.user = null;
    target.time = null;
    target.shuru = null;
    target.comment_list = null;
    target.imageview = null;
    target.back = null;
    target.wupl = null;
    target.quanbu = null;
  }
}
