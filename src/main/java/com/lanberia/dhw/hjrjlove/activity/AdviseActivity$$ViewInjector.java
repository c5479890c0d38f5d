/*
 * Binds the title TextView of an AdviseActivity to its field and clears it again: inject looks the
 * view up by R.id.title_name and casts it to TextView, and reset sets the field back to null.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class AdviseActivity$$ViewInjector<T extends AdviseActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_name, "field 'textView'");
        target.textView = (TextView) finder.castView(view, R.id.title_name, "field 'textView'");
    }


    @Override
    public void reset(T target) {
        target.textView = null;
    }
}
