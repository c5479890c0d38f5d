/*
 * Shows the news items whose titles match a keyword received in the "string" extra, in a list
 * built with SearchAdapter from NewsDao.searchByTitle. Tapping a row opens NeirongActivity with
 * that item's url and title. When the query returns null, the list is not set up and the lin view
 * is shown instead. The back button calls finish, which plays the same exit animation as any other
 * finish.
 */
package com.lanberia.dhw.hjrjlove.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.NeirongActivity;
import com.lanberia.dhw.hjrjlove.database.base.Newsinfo;
import com.lanberia.dhw.hjrjlove.database.dao.NewsDao;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

@EnableDragToClose
public class SearchResultActivity extends AppCompatActivity {


	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.lin)
	LinearLayout lin;
	@InjectView(R.id.recycle)
	RecyclerView recycle;
	@InjectView(R.id.search_back)
	ImageView search_back;
	SearchAdapter adapter;
	NewsDao newsDao;
	List<Newsinfo> results = new ArrayList<>();
	String keyword;
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.activity_animation);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result);
		// inject must follow setContentView because it looks the views up in the inflated layout.
		ButterKnife.inject(this);
		newsDao = new NewsDao(SearchResultActivity.this);
		keyword = getIntent().getStringExtra("string");
		title.setText(keyword);
		results = newsDao.searchByTitle(keyword);
		// Only a null result takes the else branch; an empty list still installs the adapter and
		// shows zero rows.
		if (results != null) {
			adapter = new SearchAdapter(this, results);
			recycle.setLayoutManager(new LinearLayoutManager(this));
			recycle.setAdapter(adapter);

			adapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					Intent intent = new Intent(SearchResultActivity.this, NeirongActivity.class);
					// results is the same list the adapter shows, so position indexes the tapped
					// item.
					intent.putExtra("yyqhurl", results.get(position).getUrl());
					intent.putExtra("title", results.get(position).getTitle());
					startActivity(intent);
					overridePendingTransition(R.anim.in_right, R.anim.out_left);
				}
			});

		}else {
			lin.setVisibility(View.VISIBLE);
		}

		search_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

}
