/*
 * Hosts a SearchView and wires its two callbacks: a submitted keyword opens SearchResultActivity
 * with the keyword under the extra "string" and a slide-up transition, and the view's back button
 * finishes this activity. finish is overridden so that closing through it plays activity_animation
 * as the exit, with no enter animation.
 */
package com.lanberia.dhw.hjrjlove.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.search.searchview.ICallBack;
import com.lanberia.dhw.hjrjlove.search.searchview.SearchView;
import com.lanberia.dhw.hjrjlove.search.searchview.bCallBack;
import com.youngfeng.snake.annotations.EnableDragToClose;

@EnableDragToClose
public class SearchDemo extends AppCompatActivity{

	private SearchView searchView;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.activity_animation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zd);

		searchView = findViewById(R.id.search_view);
		searchView.setOnClickSearch (new ICallBack () {

			@Override
			public void onSearch(String keyword) {
				Intent intent = new Intent(SearchDemo.this, SearchResultActivity.class);
				intent.putExtra("string", keyword);
				startActivity(intent);
				overridePendingTransition(R.anim.translate_up,R.anim.translate_down);
			}
		});

		searchView.setOnClickBack(new bCallBack() {

			@Override
			public void onCallback() {
				finish();
			}

		});

	}

}
