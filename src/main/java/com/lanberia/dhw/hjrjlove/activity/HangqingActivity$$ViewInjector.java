/*
 * Fills the five view fields of HangqingActivity from its layout and clears them again. inject
 * finds each id in the source and casts the view to the field's type. A missing id fails with a
 * message naming the field. reset sets the same five fields to null.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class HangqingActivity$$ViewInjector<T extends HangqingActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle, "field 'recycle'");
    target.recycle = finder.castView(view, R.id.recycle, "field 'recycle'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
    target.lin = finder.castView(view, R.id.lin, "field 'lin'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  @Override public void reset(T target) {
    target.recycle = null;
    target.loading = null;
    target.lin = null;
    target.textView = null;
    target.back = null;
  }
}
