/*
 * Drives the home tab's six news tabs, the article reader and the history screen against AppTest's
 * server. home builds MainActivity and returns its ShouyeFragment. tab selects a TabLayout tab and
 * waits until that page's RecyclerView shows rows. rows turns each visible row into
 * "title|source|time", so lists can be compared as strings. The main field is set by home and then
 * used by openRow and by the history test to collect started intents, so home must run first.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.AppTest;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.LsjlActivity;
import com.lanberia.dhw.hjrjlove.activity.MainActivity;
import com.lanberia.dhw.hjrjlove.activity.NeirongActivity;
import com.lanberia.dhw.hjrjlove.search.SearchResultActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J9 home news tabs, J10 reading an article, J14 the history of opened articles. */
public class NewsTest extends AppTest {
    private MainActivity main;

    private ShouyeFragment home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No bottom-bar click is made: the home fragment is already among the fragments after
        // setup.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShouyeFragment) {
                return (ShouyeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Selects a news tab and waits until its list shows rows; returns the tab's page. */
    private static View tab(ShouyeFragment home, int index) {
        TabLayout tabs = home.getView().findViewById(R.id.tablayout);
        tabs.getTabAt(index).select();
        // fragmentList holds the tab pages in tab order. The page is read only once here, so a
        // page with no view yet keeps the wait condition false.
        View page = home.fragmentList.get(index).getView();
        waitFor(() -> page != null && !rows(page).isEmpty());
        return page;
    }

    /** Title, source and time of each row the list shows. */
    private static List<String> rows(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Joining the fields with | lets a test compare a whole row, or only its title with
            // startsWith.
            rows.add(text(row, R.id.title) + "|" + text(row, R.id.name) + "|" + text(row, R.id.time));
        }
        return rows;
    }

    private NeirongActivity openRow(View page, int row) {
        ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(NeirongActivity.class, intent).setup().get();
    }

    private static String body(NeirongActivity article) {
        TextView text = article.findViewById(R.id.text);
        // An empty text means the article body has not arrived yet.
        waitFor(() -> text.length() > 0);
        return text.getText().toString();
    }

    @Test
    public void homeTabsListTheirNewsAndPullsRefreshOrLoadMore() {
        ShouyeFragment home = home();
        // Only firstRows[0] holds title, source and time. The others are titles alone, which
        // startsWith still matches against the joined row.
        String[] firstRows = {"金价早盘小幅走高|黄金日报|2019-05-10 09:30", "现货黄金午后窄幅整理", "分析师：金价中期仍有支撑", "机构上调全年金价预期",
                "白银跟随黄金小幅上涨", "央行继续增持黄金储备"};
        TabLayout tabs = home.getView().findViewById(R.id.tablayout);
        for (int i = 5; i >= 0; i--) {
            assertEquals(home.tabTitles[i], tabs.getTabAt(i).getText());
            assertTrue(rows(tab(home, i)).get(0).startsWith(firstRows[i]));
        }
        View page = tab(home, 0);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        // Scrolling to the last row and waiting until the list cannot scroll further down puts it
        // at the bottom. There a negative pull loads more, taking the count from 5 to 7.
        list.scrollToPosition(4);
        waitFor(() -> !list.canScrollVertically(1));
        pull(page.findViewById(R.id.refresh), -100);
        waitFor(() -> list.getAdapter().getItemCount() == 7);

        list.scrollToPosition(0);
        // Back at the top, a positive pull refreshes instead.
        waitFor(() -> !list.canScrollVertically(-1));
        // The server's monitor holds back the refresh reply, so the emptied list can be seen
        // before page 1 returns.
        synchronized (server) { // while page 1 is on the way the list shows no rows
            pull(page.findViewById(R.id.refresh), 100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, list.getChildCount());
        }
        // The refresh ends with page 1 alone: five rows.
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        // Page 1 came twice and page 2 once: the search cache holds each title once.
        assertEquals(1, searchResults("金价早盘小幅走高"));
        assertEquals(1, searchResults("投资者关注下周经济数据"));
    }

    /** The home tab's view made anew has its six tabs and lists each article once. */
    @Test
    public void homeViewRebuiltListsEachArticleOnce() {
        ShouyeFragment home = home();
        tab(home, 0);
        // rebuildView gives the fragment a new view; the ViewPager in it must still have all six
        // pages.
        rebuildView(home);
        assertEquals(6, ((ViewPager) home.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
        // The pager shows the pages it already had.
        RecyclerView list = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // settle lets any further loads finish. Five rows rather than ten shows page 1 was not
        // appended a second time.
        settle();
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** The second floor closes itself after three seconds, also when the user has left by then. */
    @Test
    public void secondFloorClosesAfterTheScreenIsLeft() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Fragment 0 is the home tab.
        Fragment home = controller.get().getSupportFragmentManager().getFragments().get(0);
        // A pull of 400 opens the second floor, whose header is then fully opaque.
        pull(home.getView().findViewById(R.id.refreshLayout), 400);
        assertEquals(1f, home.getView().findViewById(R.id.second_header).getAlpha(), 0f);
        controller.pause().stop().destroy();
        // Four seconds passes the three-second close after the screen is destroyed. The test
        // passes as long as that delayed work runs without throwing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static int searchResults(String word) {
        // The search word goes in the "string" extra, which SearchResultActivity is built from.
        Intent search = new Intent().putExtra("string", word);
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        return ((RecyclerView) result.findViewById(R.id.recycle)).getAdapter().getItemCount();
    }

    @Test
    public void rowOpensArticleWithItsBody() {
        NeirongActivity article = openRow(tab(home(), 4), 1);
        assertEquals("白银的工业需求较大，经济预期会影响银价走势。", body(article).trim());
    }

    @Test
    public void historyListsOpenedArticlesAndOpensOne() {
        logIn("13800000014", "secret14");
        ShouyeFragment home = home();
        // Tab 2's row 0 is opened twice and tab 0's row 1 once. History later shows two rows with
        // the repeated article first, so a repeat is listed only once.
        openRow(tab(home, 2), 0);
        openRow(tab(home, 0), 1);
        openRow(tab(home, 2), 0);

        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        // Child 4 of the bottom bar is the tab holding the lsjl button, which appears only after
        // that tab's view exists.
        bar.getChildAt(4).performClick();
        waitFor(() -> main.findViewById(R.id.lsjl) != null);
        main.findViewById(R.id.lsjl).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LsjlActivity.class.getName(), intent.getComponent().getClassName());
        LsjlActivity history = Robolectric.buildActivity(LsjlActivity.class, intent).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("分析师：金价中期仍有支撑", text(list.getChildAt(0), R.id.title));
        assertEquals("美元走弱支撑贵金属", text(list.getChildAt(1), R.id.title));

        list.getChildAt(1).performClick();
        intent = shadowOf(history).getNextStartedActivity();
        // History rows start the reader with the URL in yyqhurl, a different extra from the
        // academy's qhzl.
        assertEquals("http://gold.example/news/1002.html", intent.getStringExtra("yyqhurl"));
        NeirongActivity article = Robolectric.buildActivity(NeirongActivity.class, intent).setup().get();
        assertTrue(body(article).contains("美元指数回落"));
    }
}
