/*
 * Binds the five views HjjsActivity uses and clears them in reset. Each lookup fails with the
 * quoted field name if its id is missing from the source.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class HjjsActivity$$ViewInjector<T extends HjjsActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Here the field name and the id differ: field tv_title takes the view with id textView, and
    // the message names the field.
    view = finder.findRequiredView(source, R.id.textView, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.textView, "field 'tv_title'");
  }

  @Override public void reset(T target) {
    target.content = null;
    target.title = null;
    target.loading = null;
    target.back = null;
    target.tv_title = null;
  }
}
