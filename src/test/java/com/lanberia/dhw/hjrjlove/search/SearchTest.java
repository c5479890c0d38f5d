/*
 * Drives the search flow from the home tab. The search button opens SearchDemo, and typing a word
 * and pressing enter opens SearchResultActivity over the news the home tab has loaded. SearchDemo
 * also keeps a history list and hot words. texts reads one TextView from each visible row, search
 * enters a word and returns the started results screen, and longPress holds a touch past the
 * long-press timeout to open a history row's popup.
 */
package com.lanberia.dhw.hjrjlove.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.AppTest;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.MainActivity;
import com.lanberia.dhw.hjrjlove.fragment.ShouyeFragment;
import com.lanberia.dhw.hjrjlove.search.searchview.SearchView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J13: searching the news the home tab has cached, with the search history and hot words. */
public class SearchTest extends AppTest {

    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static SearchResultActivity search(SearchDemo demo, String word) {
        EditText box = demo.findViewById(R.id.search);
        box.setText(word);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return next(demo, SearchResultActivity.class);
    }

    /** Holds a finger on a row of the list until the long press fires. */
    private static void longPress(ListView list, int row) {
        View child = list.getChildAt(row);
        // The touch point is the row's centre in list coordinates: half its width across, and its
        // top plus half its height down.
        float x = child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the looper past the long-press timeout lets the pending long-press callback
        // fire before the finger lifts; the extra 200 ms is margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The up event shares down time t, so it ends the same gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Built in code, without attributes, the search box takes its defaults. */
    @Test
    public void searchViewBuiltInCodeUsesDefaults() {
        SearchView view = new SearchView(Robolectric.buildActivity(SearchDemo.class).setup().get());
        assertEquals(20f, ((EditText) view.findViewById(R.id.search)).getTextSize(), 0f);
    }

    @Test
    public void searchFindsCachedNewsKeepsHistoryAndOpensResult() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView news = main.findViewById(R.id.recyclerView);
        // The search covers only news already loaded, so the test waits for the home list's five
        // rows first.
        waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 5);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShouyeFragment) {
                f.getView().findViewById(R.id.search).performClick();
            }
        }
        SearchDemo demo = next(main, SearchDemo.class);

        // Part of a title finds the cached items that hold it.
        SearchResultActivity result = search(demo, "金价");
        RecyclerView rows = result.findViewById(R.id.recycle);
        // Two of the five loaded titles contain 金价.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals(List.of("金价早盘小幅走高", "避险需求升温金价企稳"), texts(rows, R.id.title));
        rows.getChildAt(1).performClick();
        assertEquals("http://gold.example/news/1004.html", shadowOf(result).getNextStartedActivity().getStringExtra("yyqhurl"));

        // No cached title holds the word: the empty view.
        SearchResultActivity none = search(demo, "原油");
        assertEquals(View.VISIBLE, none.findViewById(R.id.lin).getVisibility());
        // With no match, the results list is given no adapter and the lin view is shown.
        assertNull(((RecyclerView) none.findViewById(R.id.recycle)).getAdapter());

        ViewGroup hotWords = demo.findViewById(R.id.history_flow);
        hotWords.getChildAt(0).performClick();
        // Child 0 of history_flow is the hot word 黄金, and clicking it searches for that word.
        assertEquals("黄金", next(demo, SearchResultActivity.class).getIntent().getStringExtra("string"));

        ListView history = demo.findViewById(R.id.record_list);
        waitFor(() -> history.getChildCount() == 3);
        // The history shows the newest word first: 金价, 原油 and 黄金 were searched in that order and
        // appear reversed.
        assertEquals(List.of("黄金", "原油", "金价"), texts(history, R.id.record_item));

        // Row 1 is 原油; the popup's first entry deletes it.
        longPress(history, 1);
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("删除", ((TextView) popup.getChildAt(0)).getText().toString());
        popup.getChildAt(0).performClick();
        waitFor(() -> history.getChildCount() == 2);
        assertEquals(List.of("黄金", "金价"), texts(history, R.id.record_item));

        View clear = demo.findViewById(R.id.delete_history);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        waitFor(() -> history.getChildCount() == 0);
        // With the history empty, the clear button is INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        assertEquals(View.INVISIBLE, clear.getVisibility());
    }
}
