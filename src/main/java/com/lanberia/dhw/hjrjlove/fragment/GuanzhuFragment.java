/*
 * Shows the followed entries stored through GuanzhuDao in a RecyclerView, with a fallback layout
 * made visible when the store has no entries. onCreateView binds the views, sets the fallback's
 * visibility, loads the list and attaches an adapter, then registers a local broadcast receiver.
 * That receiver handles intents with action "guanzhu" whose "refreshInfo" extra is "gz" by
 * reloading the shared guanzhuList and rebuilding the adapter. onDestroyView unregisters the
 * receiver, so each created view registers it once and removes it once.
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
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.adapter.GuanzhuAdapter;
import com.lanberia.dhw.hjrjlove.database.base.Guanzhu;
import com.lanberia.dhw.hjrjlove.database.dao.GuanzhuDao;

import java.util.ArrayList;
import java.util.List;

public class GuanzhuFragment extends Fragment {
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.gz)
    LinearLayout emptyLayout;

    GuanzhuAdapter adapter;
    GuanzhuDao guanzhuDao;
    LocalBroadcastManager localBroadcastManager;

    /**
     * This one list object is handed to every adapter built here, and both onCreateView and the
     * receiver clear and refill it.
     */
    List<Guanzhu> guanzhuList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.guanzhu_frament, container, false);

        ButterKnife.inject(this, root);

        guanzhuDao = new GuanzhuDao(getActivity());

        // If the store is empty, the RecyclerView gets no layout manager or adapter here; only a
        // later refresh broadcast attaches them.
        if (!guanzhuDao.hasEntries()) {

            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        if (guanzhuDao.hasEntries()) {
            // The list outlives the view, so a new view starts it afresh.
            guanzhuList.clear();
            guanzhuList.addAll(guanzhuDao.queryAll());

            adapter = new GuanzhuAdapter(getActivity(), guanzhuList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }

        registerRefreshReceiver();
        return root;
    }

    private void registerRefreshReceiver() {
        // The manager is kept in a field because onDestroyView must unregister from this same
        // instance.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("guanzhu");
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    // Reloads the followed list when a "gz" refresh broadcast arrives
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("refreshInfo");
            if ("gz".equals(message)) {

                // LocalBroadcastManager calls receivers on the main thread, so this Handler binds
                // to the main looper and the reload runs after the current dispatch ends.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first stops entries from being added twice; if the store has
                        // since become empty, the list stays empty and the new adapter shows no
                        // rows.
                        if (guanzhuList.size() != 0) {
                            guanzhuList.clear();
                        }

                        if (!guanzhuDao.hasEntries()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }

                        if (guanzhuDao.hasEntries()) {

                            guanzhuList.addAll(guanzhuDao.queryAll());
                        }

                        // A new adapter and layout manager are set on every refresh, which also
                        // covers a view whose onCreateView found no entries and attached none.
                        adapter = new GuanzhuAdapter(getActivity(), guanzhuList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                });

            }

        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the manager would keep calling refreshReceiver, which would then touch
        // views from a layout that has been torn down.
        localBroadcastManager.unregisterReceiver(refreshReceiver);
    }
}
