/*
 * Binds the back LinearLayout and the title TextView of a FensiActivity by id, casting each to its
 * field type; reset sets both fields to null. Both views must exist in the layout the activity has
 * set.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class FensiActivity$$ViewInjector<T extends FensiActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
		target.back = (LinearLayout) finder.castView(view, R.id.back, "field 'back'");
		view = (View) finder.findRequiredView(source, R.id.title_name, "field 'textView'");
		target.textView = (TextView) finder.castView(view, R.id.title_name, "field 'textView'");
    }

	@Override
	public void reset(T target) {
		target.back = null;
		target.textView = null;
	}
}
