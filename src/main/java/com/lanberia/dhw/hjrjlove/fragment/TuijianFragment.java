/*
 * Shows a list of comments fetched through HqplPresenter, lets the user delete a row through
 * ScplPresenter, and opens either a login or a posting screen from the fabu button. dataList and
 * commentIds are filled side by side in showResult, so one adapter position indexes both.
 * onCreateView reads the stored token, userid and type, loads the list, then listens on the local
 * broadcast action "zachary", where a refreshInfo of "yes" rebuilds and reloads the list.
 * Pull-to-refresh and load-more both clear the lists and request page 1 with 12 items.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.FbplActivity;
import com.lanberia.dhw.hjrjlove.activity.LoginActivity;
import com.lanberia.dhw.hjrjlove.adapter.HqplAdapter;
import com.lanberia.dhw.hjrjlove.server.base.Hqpl;
import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.presenter.HqplPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.ScplPresenter;
import com.lanberia.dhw.hjrjlove.server.view.HqplView;
import com.lanberia.dhw.hjrjlove.server.view.ScplView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TuijianFragment extends Fragment {
    @InjectView(R.id.recycleview)
    RecyclerView recycleview;
    //列表适配器
    HqplAdapter adapter;
    @InjectView(R.id.fabu)
    ImageView fabu;
    LocalBroadcastManager broadcastManager;
    @InjectView(R.id.loading)
    LinearLayout loading;
    String type;
    String token;
    @InjectView(R.id.refresh)
    SmartRefreshLayout refresh;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are bound first because setupListeners and loadComments use them, and
        // setupListeners must come before loadComments because it reads type from prefs, which the
        // list request sends.
        View view = inflater.inflate(2131361918, container, false);
        ButterKnife.inject(this, view);
        setupListeners();
        loadComments();
        registerReceiver();
        return view;
    }

    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Only intents with this action reach the receiver, which then also checks the refreshInfo
        // extra.
        intentFilter.addAction("zachary");
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    //获得用户评论列表
    List<String> commentIds = new ArrayList<>();
    /**
     * Rows shown by the adapter, kept in the same length and order as commentIds so that a click
     * position maps to a comment id.
     */
    List<Hqpl.DataBean> dataList = new ArrayList<>();
    HqplPresenter hqplPresenter = new HqplPresenter(getActivity());
    HqplView hqplView = new HqplView() {
        @Override
        public void showResult(Hqpl hqpl) {
            dataList.addAll(hqpl.getData());
            MyPrefs.getInstance().load();
            // userid is read again here, so the flags below match whoever is logged in when the
            // reply arrives.
            userId = MyPrefs.getInstance().getString("userid");
            //设置评论id
            for (int x = 0; x < hqpl.getData().size(); x++) {
                commentIds.add(hqpl.getData().get(x).getId());
                if (!hqpl.getData().get(x).getUser_id().equals(userId.toString())) {
                    hqpl.getData().get(x).islook = false;
                } else {
                    hqpl.getData().get(x).islook = true;
                }
            }
            adapter.notifyDataSetChanged();
            loading.setVisibility(View.GONE);
        }

        @Override
        public void showError(String msg) {
            // The loading view is hidden on failure too, so it does not stay on screen.
            loading.setVisibility(View.GONE);
            ToastUtil.show(msg);
        }
    };

    //删除评论
    ScplPresenter scplPresenter = new ScplPresenter(getActivity());
    ScplView scplView = new ScplView() {
        @Override
        public void showResult(Shoucang shoucang) {
            // Success needs code 200 and data "1". Any other reply shows the failure toast and
            // loads the list again.
            if (shoucang.getCode() == 200&&shoucang.getData().equals("1")) {
                ToastUtil.show("评论删除成功！");
                // The row was already removed from dataList on click, so this notify takes it off
                // the list.
                adapter.notifyDataSetChanged();
                // Tells listeners on "zachary" that a comment was deleted. Its refreshInfo is "2",
                // so this fragment's own receiver, which waits for "yes", does not reload.
                Intent intent = new Intent("zachary");
                intent.putExtra("refreshInfo", "2");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            } else {
                ToastUtil.show("评论删除失败！");
                // The row was taken off when the delete was sent; the list is loaded again.
                loadComments();
            }
        }

        @Override
        public void showError(String msg) {
            ToastUtil.show("请求失败！");
            loadComments();
        }
    };
    //接口回调进行界面与点击事件处理
    HqplAdapter.CallBack callBack = new HqplAdapter.CallBack() {
        @Override
        public void onLookClick(View view, int position) {
            // Reads token, userid and type from prefs again before the delete request uses them.
            // It also sets the fabu and refresh listeners again.
            setupListeners();
            //点击后执行的view操作
            scplPresenter.initialize();
            scplPresenter.attachView(scplView);
            // The comment id is read at position before either list is trimmed, since removing
            // first would send the id of the next row. parseInt throws when an id is not a decimal
            // integer.
            scplPresenter.deleteComment("App.Comment_CURD.Delete", token, userId, type, Integer.parseInt(commentIds.get(position)));
            // Because position is an int, remove(int) removes by index here, not by value.
            commentIds.remove(position);
            dataList.remove(position);
        }
    };
    //控件初始化
    String userId;
    String loginFlag;
    /**
     * Copies token, userid and type from MyPrefs into the fields that later requests send, then
     * wires the fabu button and the refresh layout.
     */
    private void setupListeners() {
        MyPrefs.getInstance().load();
        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        type = MyPrefs.getInstance().getString("type");
        recycleview.setFocusable(false);
        fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证是否登录
                MyPrefs.getInstance().load();
                // An empty isflag opens the login screen, and any other value opens the posting
                // screen. Both use the same slide animation.
                loginFlag = MyPrefs.getInstance().getString("isflag");
                if (loginFlag.isEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                } else {
                    startActivity(new Intent(getActivity(), FbplActivity.class));
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                }

            }
        });
        //刷新加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more clears the list and fetches page 1 again rather than a next page, so
                // it acts like refresh.
                dataList.clear();
                commentIds.clear();
                hqplPresenter.init();
                hqplPresenter.attachView(hqplView);
                hqplPresenter.loadComments("App.Comment_CURD.Get_list", type, 1, 12);
                refresh.finishLoadMore();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                dataList.clear();
                commentIds.clear();
                hqplPresenter.init();
                hqplPresenter.attachView(hqplView);
                hqplPresenter.loadComments("App.Comment_CURD.Get_list", type, 1, 12);
                // The refresh indicator stays for 2000 ms whenever the reply comes, and load-more
                // above ends its indicator at once.
                refresh.finishRefresh(2000);
            }
        });
    }
    //获取评论列表
    public void loadComments() {
        // The adapter wraps dataList itself, so later clears and appends show up after
        // notifyDataSetChanged. Both lists are cleared first, because showResult appends.
        dataList.clear();
        commentIds.clear();
        recycleview.setFocusable(false);
        adapter = new HqplAdapter(dataList, getActivity(), callBack);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.setAdapter(adapter);
        recycleview.setHasFixedSize(true);
        recycleview.setNestedScrollingEnabled(false);
        // The presenter is set up and given hqplView before each request. Refresh, load-more and
        // the receiver use the same three calls.
        hqplPresenter.init();
        hqplPresenter.attachView(hqplView);
        hqplPresenter.loadComments("App.Comment_CURD.Get_list", type, 1, 12);
    }

    //收到刷新通知后重新加载评论列表
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a refreshInfo of "yes" triggers a reload, so other values such as the "2" sent
            // after a delete are ignored. Putting the constant first makes a missing extra give
            // false instead of throwing.
            if ("yes".equals(intent.getStringExtra("refreshInfo"))) {
                // The rebuild is posted through a Handler on this thread, so it runs after
                // onReceive has returned.
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setupListeners();
                        recycleview.setFocusable(false);
                        dataList.clear();
                        commentIds.clear();
                        adapter = new HqplAdapter(dataList, getActivity(), callBack);
                        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recycleview.setAdapter(adapter);
                        recycleview.setHasFixedSize(true);
                        recycleview.setNestedScrollingEnabled(false);
                        hqplPresenter.init();
                        hqplPresenter.attachView(hqplView);
                        hqplPresenter.loadComments("App.Comment_CURD.Get_list", type, 1, 12);
                    }
                });
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView and unsubscribes both presenters.
        broadcastManager.unregisterReceiver(receiver);
        hqplPresenter.unsubscribe();
        scplPresenter.unsubscribe();
    }
}
