/*
 * A builder-style tab bar. setContainer, setTitleColors and addItem each return the bar for
 * chaining, and all must come before build. build sizes the fragment array from the items added so
 * far, and select reads the colours and the container id. Four parallel lists, indexed by tab
 * position, hold each tab's class, title and both icons; build appends each tab's views to two
 * more. currentIndex starts at -1, so the first select has nothing to hide.
 */
package com.lanberia.dhw.hjrjlove.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. Each addItem adds a tab (icon over title) and the fragment class it shows.
 * build() draws the tabs and selects the first. A tab's fragment is created the first time the
 * tab is selected and then only shown and hidden in the container, through the host activity's
 * support FragmentManager.
 */
public class BottomBar extends LinearLayout {
    /**
     * Id of the view the fragments are added to; 0 until setContainer is called.
     */
    private int containerId;
    /**
     * Both colours are 0, fully transparent, until setTitleColors runs.
     */
    private int titleColorNormal;
    private int titleColorSelected;
    private List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> iconsNormal = new ArrayList<>();
    private List<Integer> iconsSelected = new ArrayList<>();
    private List<ImageView> iconViews = new ArrayList<>();
    private List<TextView> titleViews = new ArrayList<>();
    /**
     * Created in build with one slot per tab. The slots fill as tabs are first selected.
     */
    private Fragment[] fragments;
    /**
     * -1 means no tab is selected yet. After build it always names the visible tab.
     */
    private int currentIndex = -1;

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBar setContainer(@IdRes int containerId) {
        this.containerId = containerId;
        return this;
    }

    public BottomBar setTitleColors(String normalColor, String selectedColor) {
        // parseColor throws IllegalArgumentException on a colour string it cannot read.
        this.titleColorNormal = Color.parseColor(normalColor);
        this.titleColorSelected = Color.parseColor(selectedColor);
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title,
                             @DrawableRes int iconNormal, @DrawableRes int iconSelected) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        iconsNormal.add(iconNormal);
        iconsSelected.add(iconSelected);
        return this;
    }

    public void build() {
        setOrientation(HORIZONTAL);
        // The array length is fixed here, so every addItem has to come before build.
        fragments = new Fragment[fragmentClasses.size()];
        // Example: at density 2.0, dp(24) gives a 48 px icon square.
        int iconSize = dp(24);
        for (int i = 0; i < fragmentClasses.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(4), 0, dp(4));
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            iconViews.add(icon);
            titleViews.add(title);
            // index is final so that each listener captures its own tab's position.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            // Width 0 with weight 1 splits the bar evenly; with three tabs, each gets a third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Selecting the first tab adds its fragment and paints its icon and title as selected.
        select(0);
    }

    private void select(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == currentIndex) {
            return;
        }
        // Every tab is repainted, so exactly one shows the selected icon and colour.
        for (int i = 0; i < iconViews.size(); i++) {
            iconViews.get(i).setImageResource(i == index ? iconsSelected.get(i) : iconsNormal.get(i));
            titleViews.get(i).setTextColor(i == index ? titleColorSelected : titleColorNormal);
        }
        // The bar must sit in a FragmentActivity; any other context throws ClassCastException.
        FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentIndex >= 0) {
            // Hidden rather than removed, so the previous fragment keeps its state and view.
            transaction.hide(fragments[currentIndex]);
        }
        if (fragments[index] == null) {
            // The class name doubles as the tag, which ties each fragment to its tab across
            // recreation.
            String tag = fragmentClasses.get(index).getName();
            // After the activity is recreated the manager already holds the tab's fragment.
            fragments[index] = manager.findFragmentByTag(tag);
            if (fragments[index] == null) {
                try {
                    // newInstance needs a public no-argument constructor, and any failure is
                    // rethrown unchecked.
                    fragments[index] = fragmentClasses.get(index).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                transaction.add(containerId, fragments[index], tag);
            }
        }
        // show also reverses an earlier hide when the user returns to a tab.
        transaction.show(fragments[index]);
        // commit is asynchronous; the change is applied on a later pass of the main loop.
        transaction.commit();
        currentIndex = index;
    }

    private int dp(int value) {
        // Adding 0.5 rounds instead of truncating. Example: 4 dp at density 2.625 is 10.5, plus
        // 0.5 gives 11 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
