/*
 * Binds the four annotated views of SearchResultActivity from the given source, and reset nulls
 * them again. Each lookup uses findRequiredView, so a layout missing any of the ids title, lin,
 * recycle or search_back fails during inject instead of leaving a null field. The target fields
 * must stay non-private for these direct assignments to compile.
 */
package com.lanberia.dhw.hjrjlove.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.R;

public class SearchResultActivity$$ViewInjector<T extends SearchResultActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.lin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin, "field 'lin'"), R.id.lin, "field 'lin'");
        target.recycle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle, "field 'recycle'"), R.id.recycle, "field 'recycle'");
        target.search_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.search_back, "field 'search_back'"), R.id.search_back, "field 'search_back'");
    }

    @Override
    public void reset(T target) {
        target.title = null;
        target.lin = null;
        target.recycle = null;
        target.search_back = null;
    }
}
