/*
 * Binds the seven view fields of WjmmActivity to their layout views by id and clears them again;
 * it works for any subclass of WjmmActivity.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class WjmmActivity$$ViewInjector<T extends WjmmActivity> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up in source with findRequiredView, which fails with the quoted field name
   * if the view is absent. castView then converts the view to the field's declared type before it
   * is assigned to target.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wj_telephone, "field 'wj_telephone'");
    target.wj_telephone = finder.castView(view, R.id.wj_telephone, "field 'wj_telephone'");
    view = finder.findRequiredView(source, R.id.wj_password, "field 'wj_password'");
    target.wj_password = finder.castView(view, R.id.wj_password, "field 'wj_password'");
    view = finder.findRequiredView(source, R.id.wj_password1, "field 'wj_password1'");
    target.wj_password1 = finder.castView(view, R.id.wj_password1, "field 'wj_password1'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.send_yzm, "field 'send_yzm'");
    target.send_yzm = finder.castView(view, R.id.send_yzm, "field 'send_yzm'");
    view = finder.findRequiredView(source, R.id.xiugai, "field 'xiugai'");
    target.xiugai = finder.castView(view, R.id.xiugai, "field 'xiugai'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  /**
   * Nulls every field that inject set, so the activity keeps no references to its views after
   * reset.
   */
  @Override public void reset(T target) {
    target.wj_telephone = null;
    target.wj_password = null;
    target.wj_password1 = null;
    target.yzm = null;
    target.send_yzm = null;
    target.xiugai = null;
    target.back = null;
  }
}
