/*
 * Builds the home screen: a tab bar over a pager of six WaihuiFragment pages, a search bar that
 * opens SearchDemo, an image that opens ShoucangChscActivity, and a pull-down header with a second
 * floor. onCreateView binds the views first, because initViewPager and initRefresh read them.
 * Dragging the header fades the search bar and slides the floor image with it. Opening the second
 * floor fades second_header in and closes the floor again three seconds later. Refreshes load
 * nothing and just end after two seconds.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.ShoucangChscActivity;
import com.lanberia.dhw.hjrjlove.adapter.FragmentAllAdapter;
import com.lanberia.dhw.hjrjlove.base.BaseLjzFragment;
import com.lanberia.dhw.hjrjlove.search.SearchDemo;

import java.util.ArrayList;
import java.util.List;

public class ShouyeFragment extends Fragment {

    @InjectView(R.id.tablayout)
    XTabLayout tablayout;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    List<BaseLjzFragment> fragmentList =new ArrayList<>();
    /**
     * One title per page, in the order in which initViewPager adds the six pages.
     */
    String[] tabTitles=new String[]{"推荐","金市","名家","机构","白银","要闻"};
    @InjectView(R.id.search)
    LinearLayout search;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.floor)
    ImageView floor;
    @InjectView(R.id.sc)
    ImageView sc;
    @InjectView(R.id.sousuo)
    LinearLayout sousuo;
    @InjectView(R.id.header)
    TwoLevelHeader header;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(2131361912,container,false);
        ButterKnife.inject(this,view);
        // Both set-up calls use the bound fields, so they come after inject.
        initViewPager();
        initRefresh();
        // Hidden until the header first moves, when onHeaderMoving shows it.
        floor.setVisibility(View.INVISIBLE);
        refreshLayout.setEnableLoadMore(false);

        // The sc image opens ShoucangChscActivity with a slide-in-from-right transition.
        sc.setOnClickListener(v->{
            startActivity(new Intent(getActivity(), ShoucangChscActivity.class));
            getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
        });
        return view;
    }


    private void initRefresh(){
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int bottomHeight, int extendHeight) {
                // fade out the search bar and move the second-floor image with the header
                sousuo.setAlpha(1-Math.min(percent,1));
                floor.setVisibility(View.VISIBLE);
                // Puts the image's bottom edge sousuo's height below the header offset, capped at
                // the layout height minus the image height. With floor 600, sousuo 100 and offset
                // 200 it moves to -300, and in an 1800-tall layout it stops at 1200.
                floor.setTranslationY(Math.min(offset-floor.getHeight()+sousuo.getHeight(),refreshLayout.getLayout().getHeight()-floor.getHeight() ));
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Neither callback loads anything; each just ends the animation after 2000 ms.
                refreshLayout.finishLoadMore(2000);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(2000);
            }
        });
        header.setOnTwoLevelListener(new OnTwoLevelListener() {
            @Override
            public boolean onTwoLevel(@NonNull RefreshLayout refreshLayout) {
                //两级刷新事件触发
                getActivity().findViewById(R.id.second_header).animate().alpha(1f).setDuration(2000);
                //延时3s关闭二楼
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The second floor closes after the 3000 ms delay even if the activity is
                        // gone; only the fade-out needs the activity.
                        header.finishTwoLevel();
                        // The user may have left the screen within the three seconds.
                        if (getActivity() != null) {
                            getActivity().findViewById(R.id.second_header).animate().alpha(0f).setDuration(1000);
                        }
                    }
                }, 3000);
                return true;
            }
        });
    }

    private void initViewPager(){
        // Insertion order sets tab order. Pages differ only by the argument passed to newInstance.
        // A view made again for this same fragment starts from an empty list.
        fragmentList.clear();
        fragmentList.add(WaihuiFragment.newInstance("tj"));
        fragmentList.add(WaihuiFragment.newInstance("1710"));
        fragmentList.add(WaihuiFragment.newInstance("1712"));
        fragmentList.add(WaihuiFragment.newInstance("1711"));
        fragmentList.add(WaihuiFragment.newInstance("2013"));
        fragmentList.add(WaihuiFragment.newInstance("1987"));
        // The adapter gets both the page list and tabTitles, and setupWithViewPager then builds
        // the tabs from the pager.
        viewpager.setAdapter(new FragmentAllAdapter(getChildFragmentManager(), fragmentList,tabTitles));
        tablayout.setupWithViewPager(viewpager );
        // A limit of 6 covers the other five pages, so every page stays created while tabs are
        // switched.
        viewpager.setOffscreenPageLimit(6);
        search.setOnClickListener(v->{
            startActivity(new Intent(getActivity(), SearchDemo.class));
            getActivity().overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_slide_out_bottom);
        });
    }

}
