/*
 * Shows a paged news list for the tag given to newInstance, fetched through WaihuiPresenter, and
 * opens a row in NeirongActivity on click. Each successful reply is appended to dataList, and its
 * rows are saved through NewsDao unless an entry with the same title exists. A clicked row is
 * saved the same way through LsjuDao. Page 1 is requested in initData and on refresh, and
 * load-more counts up from page 2.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.NeirongActivity;
import com.lanberia.dhw.hjrjlove.adapter.WaihuiAdapter;
import com.lanberia.dhw.hjrjlove.base.BaseLjzFragment;
import com.lanberia.dhw.hjrjlove.database.base.Newsinfo;
import com.lanberia.dhw.hjrjlove.database.dao.LsjuDao;
import com.lanberia.dhw.hjrjlove.database.dao.NewsDao;
import com.lanberia.dhw.hjrjlove.server.base.Waihui;
import com.lanberia.dhw.hjrjlove.server.presenter.WaihuiPresenter;
import com.lanberia.dhw.hjrjlove.server.view.WaihuiView;

import java.util.ArrayList;
import java.util.List;

public class WaihuiFragment extends BaseLjzFragment {
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.loading)
    LinearLayout loading;
    /**
     * Next page for load-more, starting at 2 because the first request takes page 1. For example,
     * two load-mores ask for pages 2 and 3 and leave page at 4.
     */
    int page = 2;
    List<Waihui.DataBean> dataList = new ArrayList<>();
    WaihuiAdapter adapter;
    NewsDao newsDao;
    LsjuDao lsjuDao;
    Newsinfo newsInfo = new Newsinfo();
    Newsinfo selectedNewsInfo = new Newsinfo();
    WaihuiPresenter presenter = new WaihuiPresenter(getActivity());
    @InjectView(R.id.refresh)
    SmartRefreshLayout refresh;
    WaihuiView waihuiView = new WaihuiView() {
        @Override
        public void showResult(Waihui waihui) {
            // A reply counts only when its code is 200 and its data is non-null, and anything else
            // leaves the list and the loading view unchanged.
            if (waihui.getCode() == 200 && waihui.getData() != null) {
                //获取数据
                dataList.addAll(waihui.getData());
                // The loop runs over the whole list, not just the new rows, so earlier rows are
                // checked again, and existsByTitle keeps a title from being stored twice.
                for (int i = 0; i < dataList.size(); i++) {
                    newsInfo.setUrl(dataList.get(i).getUrl());
                    newsInfo.setTitle(dataList.get(i).getTitle());
                    newsInfo.setTime(dataList.get(i).getCreatedTime());
                    newsInfo.setImage(dataList.get(i).getThumb());
                    if (!newsDao.existsByTitle(newsInfo.getTitle())) {
                        newsDao.insert(newsInfo);
                    }
                }
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(String msg) {
        }
    };
    String tag;
    /**
     * initData reads "tag" from these arguments, and getArguments returns null for a fragment
     * whose arguments were never set.
     */
    public static WaihuiFragment newInstance(String tag) {
        WaihuiFragment fragment = new WaihuiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131361853, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // With auto load-more off, the next page is fetched only when the user pulls up.
        refresh.setEnableAutoLoadMore(false);
        newsDao = new NewsDao(getActivity());
        lsjuDao = new LsjuDao(getActivity());
        tag = getArguments().getString("tag");
        // The list outlives the view, so a new view starts it afresh.
        dataList.clear();
        adapter = new WaihuiAdapter(getActivity(), dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The presenter gets waihuiView before the first request for page 1 of this tag.
        presenter.init();
        presenter.attachView(waihuiView);
        presenter.request("App.Mixed_Cnfol.Hjzx", tag, 1);
        adapter.setOnItemClickListener(new WaihuiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), NeirongActivity.class);
                // The extras come from the row at the clicked position. The same four values are
                // then copied into selectedNewsInfo and stored through lsjuDao unless that title
                // is already there.
                intent.putExtra("yyqhurl", dataList.get(position).getUrl());
                intent.putExtra("title", dataList.get(position).getTitle());
                intent.putExtra("time", dataList.get(position).getCreatedTime());
                intent.putExtra("image", dataList.get(position).getThumb());
                selectedNewsInfo.setUrl(dataList.get(position).getUrl());
                selectedNewsInfo.setTitle(dataList.get(position).getTitle());
                selectedNewsInfo.setTime(dataList.get(position).getCreatedTime());
                selectedNewsInfo.setImage(dataList.get(position).getThumb());
                if (!lsjuDao.existsByTitle(selectedNewsInfo.getTitle())) {
                    lsjuDao.insert(selectedNewsInfo);
                }
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.init();
                presenter.attachView(waihuiView);
                presenter.request("App.Mixed_Cnfol.Hjzx", tag, page);
                // page goes up after the request is sent, and finishLoadMore runs without waiting
                // for the reply.
                page++;
                refresh.finishLoadMore();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying first empties the screen, and page goes back to 2 because
                // this request takes page 1 again.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 2;
                presenter.init();
                presenter.attachView(waihuiView);
                presenter.request("App.Mixed_Cnfol.Hjzx", tag, 1);
                refresh.finishRefresh();
            }
        });
    }

    /**
     * These hooks are left empty, since loading happens in initData and in the refresh listeners.
     */
    @Override
    protected void initPrepare() {

    }

    @Override
    public void loadData() {
    }

    @Override
    public void referData() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
    }
}
