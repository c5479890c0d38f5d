/*
 * Binds NeirongActivity's four annotated view fields from a source view hierarchy, and reset nulls
 * them again so the activity stops holding those views. inject must run before any code reads the
 * fields.
 */
package com.lanberia.dhw.hjrjlove.activity;

import com.lanberia.dhw.hjrjlove.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NeirongActivity$$ViewInjector<T extends NeirongActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Uses the app's text id, matching the @InjectView on the field.
    target.text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
    // The view local is reused for each lookup; ButterKnife's finder raises an error naming the
    // quoted field when the id is missing or the view has the wrong type.
    view = (View) finder.findRequiredView(source, 2131230767, "field 'back'");
    target.back = (LinearLayout) finder.castView(view, 2131230767, "field 'back'");
    view = (View) finder.findRequiredView(source, 2131230953, "field 'loading'");
    target.loading = (LinearLayout) finder.castView(view, 2131230953, "field 'loading'");
    view = (View) finder.findRequiredView(source, 2131230915, "field 'imageview'");
    target.imageview = (ImageView) finder.castView(view, 2131230915, "field 'imageview'");
  }

  @Override
  public void reset(T target) {
    target.text = null;
    target.back = null;
    target.loading = null;
    target.imageview = null;
  }
}
