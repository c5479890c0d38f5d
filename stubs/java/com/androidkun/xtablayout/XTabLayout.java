/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout), not the real library: no registry serves
 * it, so this is the support library's TabLayout under the name the app uses. Its xTab* XML
 * attributes are ignored.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/** A tab bar that follows a ViewPager (setupWithViewPager, inherited). */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
