/*
 * Binds the four views GuanzhuActivity uses to its fields and clears them again. inject looks up
 * each id in the source and casts the view to the field's type. Each lookup passes a field
 * description, so a missing view fails with a message that names the field. reset sets the same
 * four fields back to null.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class GuanzhuActivity$$ViewInjector<T extends GuanzhuActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.gz, "field 'gz'");
    target.gz = finder.castView(view, R.id.gz, "field 'gz'");
  }

  /**
   * Nulls every field that inject set, so the target stops holding the views after the binding is
   * reset.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.textView = null;
    target.recyclerView = null;
    target.gz = null;
  }
}
