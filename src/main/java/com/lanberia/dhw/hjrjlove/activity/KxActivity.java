/*
 * Shows a paged list of Kuaixun items in a ListView inside a SmartRefreshLayout. onCreate loads
 * page 1 through KuaixunPresenter. Pull to refresh clears the list and reloads page 1. Load-more
 * requests the page held in the counter and then advances it. Every result arrives in the
 * anonymous KuaixunView, which appends to dataList and notifies ShishizixunAdapter.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.adapter.ShishizixunAdapter;
import com.lanberia.dhw.hjrjlove.base.StatusBarCompat;
import com.lanberia.dhw.hjrjlove.server.base.Kuaixun;
import com.lanberia.dhw.hjrjlove.server.presenter.KuaixunPresenter;
import com.lanberia.dhw.hjrjlove.server.view.KuaixunView;

import java.util.ArrayList;
import java.util.List;

public class KxActivity extends AppCompatActivity {
    @InjectView(R.id.loading)
    LinearLayout loading;
    @InjectView(R.id.refresh)
    SmartRefreshLayout refresh;
    @InjectView(R.id.list_huanqiu)
    ListView list_huanqiu;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.back)
    LinearLayout back;

    List<Kuaixun.DataBean> dataList = new ArrayList<>();
    ShishizixunAdapter adapter;
    /**
     * The next page for load-more. It starts at 2 because both onCreate and refresh load page 1.
     * Example: after the first load, the first load-more asks for page 2 and leaves the counter at
     * 3.
     */
    int page = 2;
    private KuaixunPresenter presenter = new KuaixunPresenter(this);
    private KuaixunView view = new KuaixunView() {

        @Override
        public void showResult(Kuaixun data) {
            // Appends, so pages pile up in the order their results arrive.
            dataList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            loading.setVisibility(View.GONE);
        }

        @Override
        public void showError(String errorMsg) {

        }
    };

    public void initRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first keeps the refreshed page 1 from landing after the old rows. page
                // goes back to 2 to match.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 2;
                // init and attachView run again before each load, as they do in onCreate.
                presenter.init();
                presenter.attachView(view);
                presenter.loadNewsFlash(1);
                // finishRefresh(2000) ends the refresh animation after a 2000 ms delay, whether or
                // not the data has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.init();
                presenter.attachView(view);
                presenter.loadNewsFlash(page);
                // page advances when the request is made, not when it succeeds. The next load-more
                // therefore moves on even if this page failed.
                page++;
                refreshlayout.finishLoadMore(2000);

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0,R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuaixun);
        ButterKnife.inject(this);
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.huangse));
        textView.setText("快讯");
        // The adapter is set before the first load, so showResult always has an adapter to notify.
        adapter = new ShishizixunAdapter(this,dataList);
        list_huanqiu.setAdapter(adapter);
        presenter.init();
        presenter.attachView(view);
        presenter.loadNewsFlash(1);
        // The refresh listeners are attached after the first load is requested, and they reuse the
        // same presenter and view.
        initRefresh();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }
}
