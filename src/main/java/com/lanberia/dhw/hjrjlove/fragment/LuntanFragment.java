/*
 * Builds a two-page screen: a ViewPager holding TuijianFragment and GuanzhuFragment, tied to a
 * TabLayout whose titles come from titles, plus two icons that open other activities. onCreateView
 * inflates and binds the views first, because setupPager and adjustTabMargins both read the bound
 * fields. adjustTabMargins then reaches the TabLayout's internal tab strip by reflection to give
 * every tab equal width and fixed side margins. The search icon opens SearchDemo and the other
 * icon opens XitongActivity, each with its own transition animations.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.XitongActivity;
import com.lanberia.dhw.hjrjlove.adapter.FragmentAdapter;
import com.lanberia.dhw.hjrjlove.search.SearchDemo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LuntanFragment extends Fragment {

    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;
    @InjectView(R.id.search)
    ImageView search;
    @InjectView(R.id.xx)
    ImageView settingsIcon;
    @InjectView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Page order must match titles: index 0 pairs with the first title and index 1 with the
     * second.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"推荐", "关注"};


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.luntuan_frament, container, false);

        ButterKnife.inject(this, root);
        // Runs before adjustTabMargins, because the tab views exist only after setupWithViewPager
        // has created them from the adapter.
        setupPager();

        adjustTabMargins(tabLayout, 17, 17);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchDemo.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        settingsIcon.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), XitongActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_right);
        });


        return root;
    }

    private void setupPager() {
        // A view made again for this same fragment starts from an empty list.
        fragments.clear();
        fragments.add(new TuijianFragment());
        fragments.add(new GuanzhuFragment());
        // The child fragment manager ties both pages to this fragment rather than to the activity.
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        // With two pages and a limit of 2, neither page is destroyed when the user switches tabs,
        // so GuanzhuFragment keeps its receiver registered while the other page is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    // Reaches the TabLayout's private tab strip via reflection to set tab margins in dp
    public void adjustTabMargins(TabLayout tabLayout, int left, int right) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at fields declared on the runtime class itself, not on
            // its superclasses.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTabStrip = null;
        try {
            llTabStrip = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to px using the system display metrics; for example, 17 dp at density 2.0
        // gives 34 px, and the int cast drops any fraction.
        int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().getDisplayMetrics());
        int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTabStrip.getChildCount(); i++) {
            View child = llTabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 shares the strip evenly, so with two tabs each gets half the
            // width, less its 17 dp margin on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftPx;
            params.rightMargin = rightPx;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


}
