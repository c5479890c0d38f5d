/*
 * Binds three views of an FbplActivity to its fields: the comment EditText, the post Button and
 * the back ImageView. Each is found by id and cast to its field's type. reset sets all three
 * fields back to null.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class FbplActivity$$ViewInjector<T extends FbplActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.content_comment, "field 'content'");
		target.content = (EditText) finder.castView(view, R.id.content_comment, "field 'content'");
		view = (View) finder.findRequiredView(source, R.id.post_btn, "field 'send'");
		target.send = (Button) finder.castView(view, R.id.post_btn, "field 'send'");
		view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
		target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
	}

	@Override
	public void reset(T target) {
		target.content = null;
		target.send = null;
		target.back = null;
	}
}
