/*
 * Binds five view fields of ShoucangChscActivity to views found in a source, and clears them
 * again. inject looks up each view as required and casts it to the field's type. reset sets every
 * one of those fields back to null.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanberia.dhw.hjrjlove.view.ChscListview;

public class ShoucangChscActivity$$ViewInjector<T extends com.lanberia.dhw.hjrjlove.activity.ShoucangChscActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for all five lookups. The quoted description names the field, so a
        // missing view or a failed cast can be traced to it.
        View view;
        view = finder.findRequiredView(source, 2131230947, "field 'listview'");
        target.listview = (ChscListview) finder.castView(view, 2131230947, "field 'listview'");
        view = finder.findRequiredView(source, 2131230988, "field 'noshoucang'");
        target.noshoucang = (LinearLayout) finder.castView(view, 2131230988, "field 'noshoucang'");
        view = finder.findRequiredView(source, 2131230778, "field 'bianji'");
        target.bianji = (TextView) finder.castView(view, 2131230778, "field 'bianji'");
        view = finder.findRequiredView(source, 2131231013, "field 'quanxuan'");
        target.quanxuan = (TextView) finder.castView(view, 2131231013, "field 'quanxuan'");
        view = finder.findRequiredView(source, 2131230767, "field 'back'");
        target.back = (LinearLayout) finder.castView(view, 2131230767, "field 'back'");
    }

    @Override
    public void reset(T target) {
        target.listview = null;
        target.noshoucang = null;
        target.bianji = null;
        target.quanxuan = null;
        target.back = null;
    }
}
