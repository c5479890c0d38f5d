/*
 * Shows a quote list fetched by HangqingPresenter. onCreate binds the views, and initList then
 * creates the adapter over dataList, starts the presenter and asks it for quotes. The anonymous
 * HangqingView receives the result, appends it to dataList, refreshes the adapter and swaps the
 * loading view for lin. onDestroy calls the presenter's unsubscribe.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.os.Bundle;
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

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.adapter.HangqingAdapter;
import com.lanberia.dhw.hjrjlove.base.StatusBarCompat;
import com.lanberia.dhw.hjrjlove.server.base.Hangqing;
import com.lanberia.dhw.hjrjlove.server.presenter.HangqingPresenter;
import com.lanberia.dhw.hjrjlove.server.view.HangqingView;

import java.util.ArrayList;
import java.util.List;

public class HangqingActivity extends AppCompatActivity {
    @InjectView(R.id.recycle)
    RecyclerView recycle;
    @InjectView(R.id.loading)
    LinearLayout loading;
    @InjectView(R.id.lin)
    LinearLayout lin;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.back)
    LinearLayout back;
    HangqingAdapter adapter;

    List<Hangqing.DataBean> dataList = new ArrayList<>();
    /**
     * Built at field initialization with the activity as its argument, so it exists before
     * onCreate runs.
     */
    HangqingPresenter presenter = new HangqingPresenter(this);
    HangqingView view = new HangqingView() {
        @Override
        public void showResult(Hangqing data) {
            // Appends rather than replaces, so each result adds rows to those already shown.
            // adapter must already exist; initList creates it before the load is requested.
            dataList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            loading.setVisibility(View.GONE);
            lin.setVisibility(View.VISIBLE);
        }

        // Nothing happens on error, so the loading view stays visible and lin keeps its layout
        // state.
        @Override
        public void showError(String errorMsg) {

        }
    };

    private void initList(){
        adapter = new HangqingAdapter(this,dataList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        // Called in this order: init, then attachView with the listener above, then loadQuote with
        // two string arguments.
        presenter.init();
        presenter.attachView(view);
        presenter.loadQuote("App.Mixed_Fx168.Hq","gjs");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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
        setContentView(R.layout.activity_hangqing);
        ButterKnife.inject(this);
        // initList uses the injected views, so it must come after ButterKnife.inject.
        initList();
        textView.setText("行情");

        StatusBarCompat.compat(this, ContextCompat.getColor(this,R.color.huangse));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the init call in initList and made once, when the activity is destroyed.
        presenter.unsubscribe();
    }
}
