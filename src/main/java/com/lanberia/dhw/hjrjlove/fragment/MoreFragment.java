/*
 * Shows a two-pane browser: a left list of section titles and a right two-column grid of section
 * headers and their items, plus four rows that open other screens. onCreateView binds the views,
 * builds the titles and the flat bean list, sets up the left list and then the grid, and finally
 * attaches the row click listeners. The two lists share state through currentPosition,
 * headerPositions and the floating rightTitle. Scrolling the grid updates that title and the left
 * selection, and tapping a left title scrolls the grid to its section's header. Tapping a grid
 * item opens one screen, with a channel extra chosen by the item's position.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.HangqingActivity;
import com.lanberia.dhw.hjrjlove.activity.HjjsActivity;
import com.lanberia.dhw.hjrjlove.activity.KxActivity;
import com.lanberia.dhw.hjrjlove.activity.XueyuanActivity;
import com.lanberia.dhw.hjrjlove.search.SearchDemo;
import com.lanberia.dhw.hjrjlove.tworecycle.ScrollBean;
import com.lanberia.dhw.hjrjlove.tworecycle.ScrollLeftAdapter;
import com.lanberia.dhw.hjrjlove.tworecycle.ScrollRightAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends Fragment {
    @InjectView(R.id.rec_tab_layout)
    RecyclerView recLeft;
    @InjectView(R.id.rec_tab_content)
    RecyclerView recRight;
    @InjectView(R.id.rightTitle)
    TextView rightTitle;
    @InjectView(R.id.hq)
    LinearLayout hq;
    @InjectView(R.id.xy)
    LinearLayout xy;
    @InjectView(R.id.kx)
    LinearLayout kx;
    @InjectView(R.id.search)
    LinearLayout search;

    /**
     * Flat list for the grid: each section is one header bean followed by its item beans, with
     * sections in the same order as titles.
     */
    private List<ScrollBean> scrollBeans;
    private ScrollLeftAdapter leftAdapter;
    private ScrollRightAdapter rightAdapter;
    /**
     * Section names; index i names the i-th header in scrollBeans and matches
     * headerPositions.get(i).
     */
    private List<String> titles;
    private Context context;
    private GridLayoutManager rightLayoutManager;
    /**
     * Bean index of each header, filled by initData; with the data built there it holds 0, 4, 7,
     * 10, 13, 17, 23.
     */
    private List<Integer> headerPositions = new ArrayList<>();
    /**
     * Grid position of the row the floating title currently describes; it starts at 0, the first
     * header.
     */
    private int currentPosition = 0;


    /**
     * Measured height of rightTitle, read on scroll-state changes; it stays 0 until the first such
     * change, so earlier onScrolled calls compare header tops with 0.
     */
    private int rightTitleHeight;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Views must be bound before the init methods below touch recLeft, recRight and the
        // clickable rows.
        ButterKnife.inject(this, view);
        context = getActivity();
        // Data comes first because both list setups read titles and scrollBeans; the left-title
        // tap handler also uses rightLayoutManager, which initRightList creates.
        initData();
        initLeftList();
        initRightList();
        initClickListeners();
        return view;
    }

    /**
     * Each row starts its screen and then sets the transition; overridePendingTransition applies
     * to the startActivity just before it, so the two calls must stay in this order. The search
     * row slides in from the bottom, the others from the right.
     */
    private void initClickListeners() {
        hq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HangqingActivity.class));
                getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
        });
        kx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), KxActivity.class));
                getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
        });
        xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), XueyuanActivity.class));
                getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchDemo.class));
                getActivity().overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_slide_out_bottom);
            }
        });
    }

    /**
     * Builds the grid and its spacing on the first call, refreshes it on later calls, loads
     * scrollBeans, seeds the floating title, then attaches the scroll and item-click listeners.
     */
    private void initRightList() {
        rightLayoutManager = new GridLayoutManager(context, 2);
        if (rightAdapter == null) {
            rightAdapter = new ScrollRightAdapter(R.layout.item_scroll_right, R.layout.item_scroll_right_head, null);
            recRight.setLayoutManager(rightLayoutManager);
            recRight.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Gives every cell half_dp of space on the left, right and bottom. The
                    // resource is read in pixels, converted to dp and back to rounded pixels; for
                    // example, 1.5 px at density 3 gives 0.5 dp, then 0.5 × 3 + 0.5 = 2.0, so 2
                    // px.
                    outRect.set(dpToPx(context, getDimensionDp(context, R.dimen.half_dp)), 0, dpToPx(context, getDimensionDp(context, R.dimen.half_dp)), dpToPx(context, getDimensionDp(context, R.dimen.half_dp)));
                }
            });
            recRight.setAdapter(rightAdapter);
        } else {
            rightAdapter.notifyDataSetChanged();
        }
        // Hands scrollBeans to the adapter as its whole data set.
        rightAdapter.setNewData(scrollBeans);
        // With currentPosition 0 the first bean is the first header, so the title starts as
        // titles.get(0).
        if (scrollBeans.get(currentPosition).isHeader) {
            rightTitle.setText(scrollBeans.get(currentPosition).header);
        }
        recRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getHeight returns 0 before layout, so the height is taken here, once scrolling
                // has begun and the title has been measured.
                rightTitleHeight = rightTitle.getHeight();
            }

            // Moves the floating section title with the next header and keeps the left list in sync
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the tracked row is a header still on screen, the title sits just above it;
                // with a title height of 40, a header top of 100 puts the title at y 60, and a top
                // of 30 puts it at 0.
                if (scrollBeans.get(currentPosition).isHeader) {
                    View view = rightLayoutManager.findViewByPosition(currentPosition);
                    if (view != null) {
                        if (view.getTop() >= rightTitleHeight) {
                            rightTitle.setY(view.getTop() - rightTitleHeight);
                        } else {
                            rightTitle.setY(0);
                        }
                    }
                }

                // When the first visible row changes, the title snaps back to the top and shows
                // that row's section: the header text for a header, or the item's category
                // otherwise. A position of -1, returned when no row is visible, is skipped.
                int firstVisiblePos = rightLayoutManager.findFirstVisibleItemPosition();
                if (currentPosition != firstVisiblePos && firstVisiblePos >= 0) {
                    currentPosition = firstVisiblePos;
                    rightTitle.setY(0);
                    if (scrollBeans.get(currentPosition).isHeader) {
                        rightTitle.setText(scrollBeans.get(currentPosition).header);
                    } else {
                        rightTitle.setText(scrollBeans.get(currentPosition).t.getCategory());
                    }
                }
                // Selects the left entry whose text equals the title; the titles are all distinct,
                // so at most one entry matches.
                for (int i = 0; i < titles.size(); i++) {
                    if (titles.get(i).equals(rightTitle.getText().toString())) {
                        leftAdapter.selectItem(i);
                    }
                }
                // Once the last bean is fully visible the last section is selected, even when the
                // title still names an earlier section.
                if (rightLayoutManager.findLastCompletelyVisibleItemPosition() == scrollBeans.size() - 1) {
                    leftAdapter.selectItem(titles.size() - 1);
                }
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions are bean indices in scrollBeans. The cases cover every item bean, and
                // the header positions 0, 4, 7, 10, 13, 17 and 23 have no case, so tapping a
                // header does nothing. Each matching case opens HjjsActivity with its own channel
                // extra; for example, position 5 is the first item of the second section.
                switch (position) {
                    case 1:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500001"));
                        break;
                    case 2:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500005"));
                        break;
                    case 3:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500009"));
                        break;
                    case 5:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500010"));
                        break;
                    case 6:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500013"));
                        break;
                    case 8:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500014"));
                        break;
                    case 9:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500017"));
                        break;
                    case 11:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500020"));
                        break;
                    case 12:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500021"));
                        break;
                    case 14:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500022"));
                        break;
                    case 15:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500023"));
                        break;
                    case 16:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500025"));
                        break;
                    case 18:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500033"));
                        break;
                    case 19:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500034"));
                        break;
                    case 20:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500035"));
                        break;
                    case 21:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500037"));
                        break;
                    case 22:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500038"));
                        break;
                    case 24:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500046"));
                        break;
                    case 25:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500047"));
                        break;
                    case 26:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500048"));
                        break;
                    case 27:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500049"));
                        break;
                    case 28:
                        startActivity(new Intent(context, HjjsActivity.class).putExtra("channel", "500050"));
                        break;
                }
            }
        });
    }

    /**
     * Vertical list of titles with divider lines, built on the first call and refreshed on later
     * ones; the highlight is driven through leftAdapter.selectItem.
     */
    private void initLeftList() {
        if (leftAdapter == null) {
            leftAdapter = new ScrollLeftAdapter(R.layout.item_scroll_left, null);
            recLeft.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recLeft.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            recLeft.setAdapter(leftAdapter);
        } else {
            leftAdapter.notifyDataSetChanged();
        }
        leftAdapter.setNewData(titles);
        // Reacts only to taps on the tv_left_title child. It highlights that title and scrolls the
        // grid so the section's header is at the top; for example, tapping position 2 scrolls to
        // bean 7.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_left_title:
                        leftAdapter.selectItem(position);
                        rightLayoutManager.scrollToPositionWithOffset(headerPositions.get(position),0);
                        break;
                }
            }
        });
    }

    private void initData() {
        // This order sets both the left list order and the section order below, and
        // headerPositions relies on the two staying aligned.
        titles = new ArrayList<>();
        titles.add("基础知识");
        titles.add("投资全知道");
        titles.add("实用技术分析");
        titles.add("风险管理秘诀");
        titles.add("投资技巧");
        titles.add("基本面分析");
        titles.add("穿越牛熊的历史");

        scrollBeans = new ArrayList<>();
        // Header beans carry a section title. Item beans carry a name plus that section's title as
        // their second argument, which onScrolled reads back through getCategory to label item
        // rows.
        scrollBeans.add(new ScrollBean(true, titles.get(0)));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("黄金概述", titles.get(0))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("国际黄金市场介绍", titles.get(0))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("中国的黄金市场", titles.get(0))));
        scrollBeans.add(new ScrollBean(true, titles.get(1)));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("品种介绍", titles.get(1))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("交易时间表", titles.get(1))));
        scrollBeans.add(new ScrollBean(true, titles.get(2)));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("技术分析的基本理论", titles.get(2))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("图形分析", titles.get(2))));

        scrollBeans.add(new ScrollBean(true, titles.get(3)));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("风险管理", titles.get(3))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("投资者常见心理误区", titles.get(3))));

        scrollBeans.add(new ScrollBean(true, titles.get(4)));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("实物黄金投资", titles.get(4))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("纸黄金投资", titles.get(4))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("黄金期权投资", titles.get(4))));

        scrollBeans.add(new ScrollBean(true, titles.get(5)));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("供给分析", titles.get(5))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("需求分析", titles.get(5))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("美元与黄金", titles.get(5))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("通货膨胀与利率", titles.get(5))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("原油与大宗商品市场", titles.get(5))));

        scrollBeans.add(new ScrollBean(true, titles.get(6)));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("一战后小牛市", titles.get(6))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("布雷顿森林体系下的黄金", titles.get(6))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("二战后布雷顿森林体系崩溃", titles.get(6))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("七十年代大牛市", titles.get(6))));
        scrollBeans.add(new ScrollBean(new ScrollBean.ScrollItemBean("大牛市后的20年熊市调整", titles.get(6))));

        // Runs after the list is complete, so headerPositions.get(i) is the bean index of
        // titles.get(i).
        for (int i = 0; i < scrollBeans.size(); i++) {
            if (scrollBeans.get(i).isHeader) {
                headerPositions.add(i);
            }
        }
    }

    /**
     * Reads a dimension resource, which comes back in pixels, and divides it by the density to get
     * dp; for example, 3 px at density 2 gives 1.5 dp.
     */
    public float getDimensionDp(Context context, int dimenId) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dimension = context.getResources().getDimension(dimenId);
        return dimension / displayMetrics.density;
    }


    /**
     * Multiplies by the density and adds 0.5 before the int cast, which rounds to the nearest
     * pixel; for example, 0.75 dp at density 2 gives 1.5 + 0.5 = 2.0, so 2 px.
     */
    public int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5F);
    }

    /**
     * With the adapters set to null, the next onCreateView makes initLeftList and initRightList
     * take their first-time branch and attach new adapters.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapters belong to this view's lists; a new view builds and attaches its own.
        leftAdapter = null;
        rightAdapter = null;
    }
}
