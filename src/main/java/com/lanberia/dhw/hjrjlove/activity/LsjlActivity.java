/*
 * Lists the history records from LsjuDao in a RecyclerView through SearchAdapter and opens a
 * tapped record in NeirongActivity. A null query result shows the lin view instead of wiring up
 * the list.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.content.Intent;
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
import com.lanberia.dhw.hjrjlove.database.base.Newsinfo;
import com.lanberia.dhw.hjrjlove.database.dao.LsjuDao;
import com.lanberia.dhw.hjrjlove.search.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class LsjlActivity extends AppCompatActivity {

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.recyclerView)
    RecyclerView recycle;
    @InjectView(R.id.lin)
    LinearLayout lin;
    @InjectView(R.id.title)
    TextView title;

    SearchAdapter adapter;
    LsjuDao historyDao;

    // 添加当前activity的过渡动画
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.close_exit);// 定义自己的动画
    }

    List<Newsinfo> historyList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lishijilu);
        ButterKnife.inject(this);
        title.setText("历史记录");
        historyDao = new LsjuDao(this);
        // The field is replaced by the query result, and the click listener reads positions from
        // this same list that the adapter was given.
        historyList = historyDao.queryAll();
        // Only null shows lin; an empty list still builds the adapter and leaves lin untouched.
        if (historyList != null) {
            adapter = new SearchAdapter(this, historyList);
            recycle.setLayoutManager(new LinearLayoutManager(this));
            recycle.setAdapter(adapter);
            adapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(LsjlActivity.this, NeirongActivity.class);
                    // The record's URL travels under the key yyqhurl and its title under title.
                    intent.putExtra("yyqhurl", historyList.get(position).getUrl());
                    intent.putExtra("title", historyList.get(position).getTitle());
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
                }
            });
        } else {
            lin.setVisibility(View.VISIBLE);
        }

        // The back view only calls finish, which plays close_exit through the overridden finish.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
