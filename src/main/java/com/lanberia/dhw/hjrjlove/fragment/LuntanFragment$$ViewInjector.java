/*
 * Binds LuntanFragment's tabLayout, search, settingsIcon and viewPager fields to required views
 * found from a source by resource id, casting each to its field's type, and sets all four back to
 * null in reset. findRequiredView fails when a view is absent, so every one of these ids must
 * exist in the inflated layout.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class LuntanFragment$$ViewInjector<T extends LuntanFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, 2131231098, "field 'tabLayout'"), 2131231098, "field 'tabLayout'");
        target.search = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131231050, "field 'search'"), 2131231050, "field 'search'");
        // The description passed here names 'xx' rather than settingsIcon, so any error about this
        // view will report that name.
        target.settingsIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131231170, "field 'xx'"), 2131231170, "field 'xx'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, 2131231151, "field 'viewPager'"), 2131231151, "field 'viewPager'");
    }

    @Override
    public void reset(T target) {
        target.tabLayout = null;
        target.search = null;
        target.settingsIcon = null;
        target.viewPager = null;
    }
}
