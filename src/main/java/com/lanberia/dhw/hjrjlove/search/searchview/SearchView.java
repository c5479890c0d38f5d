/*
 * A compound search bar: it inflates activity_search, styles the edit field and bar from XML
 * attributes, fills a flow layout with fixed hot words, and lists past searches stored in the
 * records table. refreshHistory rebuilds the history list whenever the text changes or a record is
 * saved, deleted or cleared, and the typed text filters the list by substring. Only the Enter key
 * goes through the ICallBack set with setOnClickSearch; hot words and history rows start
 * SearchResultActivity themselves, and the back button forwards to the bCallBack. The host context
 * must be an Activity, since the click handlers cast it to apply transitions.
 */
package com.lanberia.dhw.hjrjlove.search.searchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.base.PopupList;
import com.lanberia.dhw.hjrjlove.flowlayout.FlowLayout;
import com.lanberia.dhw.hjrjlove.search.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchView extends LinearLayout{
	private RecordSQLiteOpenHelper dbHelper;
	private SQLiteDatabase database;
	private SearchListView historyList;
	private BaseAdapter historyAdapter;
	/**
	 * Set by refreshHistory to the name of the last row read; with newest-first order this is the
	 * oldest matching record, and it stays unchanged when no row matches.
	 */
	String lastRecord;
	private EditText searchEdit;
	public SearchView(Context context) {
		super(context);
		// context is stored before readAttributes and init because initViews and initHotWords
		// inflate through this field.
		this.context=context;
		// No attributes: every value takes its default.
		readAttributes(context, null);
		init();
	}
	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;

		readAttributes(context, attrs);
		init();
	}
	
	public SearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		readAttributes(context, attrs);
		init();
	}

	/**
	 * Each hot word becomes a TextView inflated from history_flow and added to the flow container.
	 * Tapping one opens the results for that word, saves it to history unless an identical record
	 * exists, and reloads the full history.
	 */
	private void initHotWords() {
		inflater = LayoutInflater.from(context);
		flowLayout = findViewById (R.id.history_flow);


		for (int i = 0; i < hotWords.length; i++) {
			final TextView item = (TextView) inflater.inflate(
					R.layout.history_flow, flowLayout, false);

			item.setText(hotWords[i]);
					item.setOnClickListener (new OnClickListener () {

				@Override
						public void onClick(View v) {
							String keyword = item.getText().toString();
							Intent intent = new Intent(context, SearchResultActivity.class);
							intent.putExtra("string", keyword);
							context.startActivity(intent);
							if (!recordExists(keyword)) {
								saveRecord(keyword);
							}
							refreshHistory("");
							((Activity)context).overridePendingTransition(R.anim.translate_up,R.anim.translate_down);
						}
					});
			flowLayout.addView(item);
				}
			}

	private void readAttributes(Context context, AttributeSet attrs) {
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.Search_View);
		// Defaults when an attribute is absent: a text size of 20 pixels, gray text, a null hint,
		// a height of 150 and a white bar; initViews applies the height to the search bar.
		textSize = typedArray.getDimension(
				R.styleable.Search_View_searchEdittextSize, 20);
		textColor = typedArray.getColor(
				R.styleable.Search_View_searchEdittextColor, context
						.getResources().getColor(R.color.colorGray2));
		hint = typedArray.getString(R.styleable.Search_View_searchEdittextHint);
		listHeight = typedArray.getInteger(
				R.styleable.Search_View_searchListHeight, 150);
		barColor = typedArray.getColor(
				R.styleable.Search_View_searchTitleBarColor, context
				.getResources().getColor(R.color.colorWhite));
		
		// recycle returns the TypedArray to the framework's pool, so no value may be read from it
		// afterwards.
		typedArray.recycle();
	}
	private ImageView backButton;
	private LinearLayout searchBar;
	private Float textSize;
	private int textColor;
	private String hint;
	private int listHeight;
	private int barColor;
	private Context context;
	private TextView clearHistoryButton;
	private ICallBack searchCallBack;
	private bCallBack backCallBack;
	private FlowLayout flowLayout;
	private LayoutInflater inflater;
	private String[] hotWords = {
			"黄金", "白银", "贵金属", "技术分析", "走势分析",
			"危机加重", "GDP", "最新消息", "经济", "银行",
			"市场", "日报", "全球市场"
	};

	/**
	 * keyword is matched as a substring through LIKE with % on both sides, so an empty keyword
	 * lists every record, newest first by id.
	 */
	private void refreshHistory(String keyword) {
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		Cursor cursor = database
				.rawQuery(
						"select id as _id,name from records where name like ? order by id desc ",
						new String[] { "%" + keyword + "%" });
		// SimpleCursorAdapter needs an _id column, which the query supplies by aliasing id. The
		// adapter keeps reading the cursor as rows scroll, so the cursor stays open here.
		historyAdapter = new SimpleCursorAdapter(context, R.layout.record,
				cursor, new String[] { "name" }, new int[] { R.id.record_item },
				CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
		historyList.setAdapter(historyAdapter);
		historyAdapter.notifyDataSetChanged();
		// historyItems is rebuilt in the same order as the list rows, so a list position indexes
		// the matching name.
		historyItems.clear();
		// Reading the cursor to its end does not disturb the adapter, which moves the cursor to
		// each row's position itself. setAdapter has already moved it to row 0 (getItemId), so
		// start again before the first row.
		cursor.moveToPosition(-1);
		while (cursor.moveToNext()){
			lastRecord = cursor.getString(cursor.getColumnIndex("name"));
			historyItems.add(lastRecord);
		}
		historyList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				int[] pos = new int[2];
				view.getLocationOnScreen(pos);
				new PopupList(view.getContext())
						.showPopupListWindow(
								view, position,
								pos[0] + view.getWidth() / 2,
								pos[1], popupItems, new PopupList.PopupListListener() {
									@Override
									public boolean showPopupList (
											View adapterView,
											View contextView,
											int contextPosition) {
										return true;
									}

									@Override
									public void onPopupListClick(
											View contextView,
											int contextPosition, int popupItemPosition) {
										// Uses the position captured when the row was
										// long-pressed. The delete removes every record with that
										// name, and the refresh afterwards shows the unfiltered
										// history whatever the field holds.
										deleteRecord(historyItems.get(position));
										historyItems.remove(position);
										refreshHistory("");
									}
								});

				return true;
			}
		});
		System.out.println(cursor.getCount());
		// The clear-all button shows only for the unfiltered list with at least one record; while
		// text filters the list, it stays hidden.
		if (keyword.equals("") && cursor.getCount() != 0) {
			clearHistoryButton.setVisibility(View.VISIBLE);
		}
		else {
			clearHistoryButton.setVisibility(View.INVISIBLE);
		}		
	}
	List<String> historyItems = new ArrayList<>();
	private List<String> popupItems = new ArrayList<> ();
	/**
	 * initViews must run before anything that touches historyList or clearHistoryButton, and
	 * dbHelper must exist before the first refreshHistory.
	 */
	private void init() {
		initViews();
		initHotWords();
		dbHelper	= new RecordSQLiteOpenHelper(context);
		refreshHistory("");
		
		clearHistoryButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearHistory();
				refreshHistory("");
			}
		});
		
		searchEdit.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Reacting only to ACTION_DOWN makes this act once per Enter press. The callback
				// gets the raw text, while history stores the trimmed text. Returning false leaves
				// the key to the field's default handling.
				if ((keyCode == KeyEvent.KEYCODE_ENTER)
						&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
					if (searchCallBack != null) {
						searchCallBack.onSearch(searchEdit.getText().toString());
					}
					if (!recordExists(searchEdit.getText().toString().trim())) {
						saveRecord(searchEdit.getText().toString().trim());
						refreshHistory("");
					}
				}
				return false;
			}
		});
		searchEdit.addTextChangedListener(new TextWatcher() {
			
			
		
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Every edit refilters the history, including the clear icon emptying the field;
				// an empty field brings the clear-all button back when records exist.
				String keyword = searchEdit.getText().toString();
				refreshHistory(keyword);

			}
		});
		
		historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
					// The keyword is read from the row's own view, and choosing a history entry
					// does not save it again.
					TextView textView = view.findViewById(R.id.record_item);
				String keyword = textView.getText().toString();
				Intent intent = new Intent(context, SearchResultActivity.class);
				intent.putExtra("string", keyword);
				context.startActivity(intent);
				((Activity)context).overridePendingTransition(R.anim.translate_up,R.anim.translate_down);
			}
		});

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (backCallBack != null) {
					backCallBack.onCallback();
				}
			}
		});

	}

	private void deleteRecord(String name) {		
		database = dbHelper.getWritableDatabase();
		database.execSQL("delete from records where name=?", new Object[] {name });
		database.close();
		// Hiding the button is provisional, since the refreshHistory that follows each delete
		// shows it again while records remain.
		clearHistoryButton.setVisibility(View.INVISIBLE);
	}

	private void initViews() {
		LayoutInflater.from(context).inflate(R.layout.activity_search, this);
		searchEdit = findViewById(R.id.search);
		searchEdit.setTextSize(textSize);
		searchEdit.setTextColor(textColor);
		searchEdit.setHint(hint);
		
		searchBar = findViewById(R.id.search_bar);
		// The cast requires search_bar to sit inside a LinearLayout in activity_search.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchBar.getLayoutParams();
		params.height = listHeight;
		searchBar.setBackgroundColor(barColor);
		searchBar.setLayoutParams(params);
		historyList = findViewById(R.id.record_list);
		clearHistoryButton = findViewById(R.id.delete_history);
		clearHistoryButton.setVisibility(View.INVISIBLE);
		backButton = findViewById(R.id.search_back);
		// Adds the only popup entry; any popup click deletes the pressed record, since the clicked
		// entry's position is not checked.
		popupItems.add("删除");
		
	}

	/**
	 * Matches name exactly, and the cursor is closed on both paths. Under SQLite's default binary
	 * collation, the comparison is case-sensitive.
	 */
	private boolean recordExists(String name) {		
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		Cursor cursor = database.rawQuery("select id as _id,name from records where name =?",
				new String[] {name });
		if (cursor.moveToNext()) {
			cursor.close();
			return true;
		}
		else {
			cursor.close();
			return false;
		}		
	}

	/**
	 * Deletes all rows; AUTOINCREMENT keeps new ids above any used before, so newest-first order
	 * still holds.
	 */
	private void clearHistory() {		
		database = dbHelper.getWritableDatabase();
		database.execSQL("delete from records");
		database.close();
		clearHistoryButton.setVisibility(View.INVISIBLE);
	}

	private void saveRecord(String name) {		
		database = dbHelper.getWritableDatabase();
		database.execSQL("insert into records(name) values(?)", new Object[] {name });
		database.close();
		
	}

	/**
	 * Without a back callback, the back button does nothing.
	 */
	public void setOnClickBack(bCallBack callback) {		
		this.backCallBack = callback;
	}

	/**
	 * Used only on the Enter key path; without a callback, Enter still saves the keyword to
	 * history.
	 */
	public void setOnClickSearch(ICallBack callback) {
		this.searchCallBack = callback;
	}

}
