/*
 * Binds the title TextView and the back LinearLayout of a GuanyuActivity to its fields, looking
 * each up by id and casting it to its field type. The title field here is named title rather than
 * textView. reset clears both fields.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class GuanyuActivity$$ViewInjector<T extends GuanyuActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_name, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title_name, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (LinearLayout) finder.castView(view, R.id.back, "field 'back'");
    }


    @Override
    public void reset(T target) {
        target.title = null;
        target.back = null;
    }
}
