/*
 * Lists the Guanzhu records stored through GuanzhuDao. onCreate binds the views and opens the DAO.
 * It shows the gz placeholder only when there are no entries; otherwise it fills a vertical
 * RecyclerView through GuanzhuAdapter. The back view and finish share one exit path, which ends
 * with a slide-out-right animation.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.adapter.GuanzhuAdapter;
import com.lanberia.dhw.hjrjlove.database.base.Guanzhu;
import com.lanberia.dhw.hjrjlove.database.dao.GuanzhuDao;

import java.util.ArrayList;
import java.util.List;

public class GuanzhuActivity extends AppCompatActivity{
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    GuanzhuDao dao;
    @InjectView(R.id.gz)
    LinearLayout gz;
    GuanzhuAdapter adapter;

    List<Guanzhu> guanzhuList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanbu);
        // Must follow setContentView, because the views are looked up in the layout that call just
        // set.
        ButterKnife.inject(this);
        textView.setText("关注");
        dao = new GuanzhuDao(this);

        // The gz placeholder is visible only while the table is empty; when there are entries it
        // is GONE, so it takes no space in the layout.
        if (!dao.hasEntries()){
            gz.setVisibility(View.VISIBLE);
        }else {
            gz.setVisibility(View.GONE);
        }
        // hasEntries is asked a second time. When there are no entries, no layout manager or
        // adapter is set, so the RecyclerView shows nothing and adapter stays null.
        if (dao.hasEntries()){
            guanzhuList.addAll(dao.queryAll());
            adapter = new GuanzhuAdapter(this,guanzhuList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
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
        // Enter animation 0 means none, and the closing screen slides out to the right. This runs
        // after super.finish, so every path that calls finish gets it, including the back view.
        this.overridePendingTransition(0,R.anim.slide_out_right);
    }
}
