/*
 * Shows a paged article list. Page 1 loads on create, pull-to-refresh clears the list and reloads
 * page 1, and load-more requests the next page. Every reply is appended to one list that backs the
 * adapter. Tapping an item opens NeirongActivity with that item's link, time, image and title.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.adapter.XyAdapter;
import com.lanberia.dhw.hjrjlove.base.StatusBarCompat;
import com.lanberia.dhw.hjrjlove.server.base.Hjxy;
import com.lanberia.dhw.hjrjlove.server.presenter.HjxyPresenter;
import com.lanberia.dhw.hjrjlove.server.view.HjxyView;

import java.util.ArrayList;
import java.util.List;

public class XueyuanActivity extends AppCompatActivity {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.loading)
    LinearLayout loading;
    @InjectView(R.id.refresh)
    SmartRefreshLayout refresh;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.back)
    LinearLayout back;
    /**
     * Next page for load-more. It starts at 2 because page 1 is fetched on create and on refresh.
     */
    int page = 2;
    /**
     * This is the same list the adapter holds, so adding or clearing here and then calling
     * notifyDataSetChanged updates the screen.
     */
    List<Hjxy.DataBeanX.DataBean> items = new ArrayList<>();
    XyAdapter adapter;
    HjxyPresenter presenter=new HjxyPresenter(this);
    HjxyView view=new HjxyView() {
        @Override
        public void showResult(Hjxy hjxy) {
            // Items are appended only when the code is 200 and the inner list is non-null. The
            // loading view hides only in that case, and showError does nothing, so a failed first
            // load leaves it showing.
            if(hjxy.getCode()==200&&hjxy.getData().getData()!=null){
                items.addAll(hjxy.getData().getData());
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(String msg) {

        }
    };
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.pull_in_top);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xueyuan);
        ButterKnife.inject(this);
        textView.setText("学院");
        adapter = new XyAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter.init();
        presenter.attachView(view);
        presenter.loadAgreement("App.Mixed_Cnfol.Xy",1);

       adapter.setItemClickListener(new XyAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(int position) {
               Intent intent=new Intent(XueyuanActivity.this,NeirongActivity.class);
               intent.putExtra("qhzl",items.get(position).getHref());
               intent.putExtra("time",items.get(position).getTime());
               intent.putExtra("image",items.get(position).getThumb());
               intent.putExtra("title",items.get(position).getTitle());
               startActivity(intent);
           }
       });
        refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared and page reset before page 1 is fetched again, so later
                // load-more calls continue from page 2. finishRefresh runs right away instead of
                // waiting for the reply.
                items.clear();
                adapter.notifyDataSetChanged();
                page = 2;
                presenter.init();
                presenter.attachView(view);
                presenter.loadAgreement("App.Mixed_Cnfol.Xy",1);
                refresh.finishRefresh();
            }

        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.init();
                presenter.attachView(view);
                // Requests the current page, then advances it. The first load-more asks for page 2
                // and leaves page at 3.
                presenter.loadAgreement("App.Mixed_Cnfol.Xy", page);
                page++;
                refresh.finishLoadMore();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //状态栏颜色
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscription when the screen is destroyed.
        presenter.unsubscribe();
    }
}
