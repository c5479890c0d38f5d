/*
 * Checks starring an article and the favourites screen against the stub server, which holds the
 * favourites each test compares with. Article screens are built straight from an intent carrying
 * the page address and title. The star's drawable resource shows whether the article is starred.
 * pressStar clears old toasts before each press, so a wait cannot match an earlier toast. The list
 * test then exercises row reuse, opening a row, deleting one row by swipe and deleting the rest in
 * bulk.
 */
package com.lanberia.dhw.hjrjlove.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.AppTest;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.fragment.ShouyeFragment;
import com.lanberia.dhw.hjrjlove.stub.BackendServer;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J11 starring an article, J12 the favourites list. */
public class FavouritesTest extends AppTest {
    /**
     * Base of the article pages; an id and ".html" are appended.
     */
    private static final String NEWS = "http://gold.example/news/";

    /** The article screen as a search or history row opens it (J13, J14). */
    private static NeirongActivity article(int id, String title) {
        Intent intent = new Intent().putExtra("yyqhurl", NEWS + id + ".html").putExtra("title", title);
        return Robolectric.buildActivity(NeirongActivity.class, intent).setup().get();
    }

    private static void pressStar(NeirongActivity article, String toast) {
        // Clearing first stops a toast left from an earlier press from satisfying the wait.
        ShadowToast.reset();
        article.findViewById(R.id.imageview).performClick();
        waitForToast(toast);
    }

    private static int star(NeirongActivity article) {
        // Robolectric's shadow reports which resource the drawable was created from, to compare
        // with shoucang (not starred) or shoucang_h (starred).
        return shadowOf(((ImageView) article.findViewById(R.id.imageview)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void starAddsThenRemovesFavourite() {
        BackendServer.User me = logIn("13800000011", "secret11");
        NeirongActivity article = article(1001, "金价早盘小幅走高");
        pressStar(article, "收藏成功");
        assertEquals(R.drawable.shoucang_h, star(article));
        // The favourite is stored as the page address wrapped in a query to the article service,
        // not as the page address itself.
        assertEquals("http://news-api.example/api?service=App.Mixed_Cnfol.Article&url=" + NEWS + "1001.html",
                server.favourites(me.id).get(0).url);

        NeirongActivity again = article(1001, "金价早盘小幅走高");
        // A fresh screen for the same article learns the starred state from the server
        // asynchronously, so the test waits before pressing.
        waitFor(() -> star(again) == R.drawable.shoucang_h);
        pressStar(again, "取消收藏成功");
        assertEquals(R.drawable.shoucang, star(again));
        assertTrue(server.favourites(me.id).isEmpty());
    }

    @Test
    public void loggedOutStarAsksToLogInAndSendsNothing() {
        BackendServer.User me = logIn("13800000012", "secret12");
        // Logging out (J7) clears only isflag; the token stays stored.
        MyPrefs.getInstance().put("isflag", "");
        NeirongActivity article = article(1002, "美元走弱支撑贵金属");
        pressStar(article, "请先登录");
        // Runs before the checks so that any request the press did send would have reached the
        // stub.
        settle();
        assertEquals(R.drawable.shoucang, star(article));
        assertTrue(server.favourites(me.id).isEmpty());
    }

    @Test
    public void favouritesThatCannotBeLoadedAreReportedNotShownAsNone() {
        logIn("13800000014", "secret14");
        serverDown();
        ShoucangChscActivity screen = Robolectric.buildActivity(ShoucangChscActivity.class).setup().get();
        waitForToast("请求失败");
        // The empty-state view stays GONE, so a failed load is not shown as an empty list.
        assertEquals(View.GONE, screen.findViewById(R.id.noshoucang).getVisibility());
    }

    private static String title(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    private static void swipe(ListView list, int row) {
        View child = list.getChildAt(row);
        // Touches the middle of the row and drags from x=10 through x=60 to 10 short of the list's
        // right edge over 30 ms. For a 480-pixel list that is a drag from 10 to 470.
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, list.getWidth() - 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, list.getWidth() - 10, y, 0));
    }

    @Test
    public void favouritesListOpensAndDeletesBySwipeAndInBulk() {
        BackendServer.User me = logIn("13800000013", "secret13");
        pressStar(article(1001, "金价早盘小幅走高"), "收藏成功");
        pressStar(article(1002, "美元走弱支撑贵金属"), "收藏成功");
        // Starred from the news list, which passes the time and picture along.
        Intent fromList = new Intent().putExtra("yyqhurl", NEWS + "1004.html").putExtra("title", "避险需求升温金价企稳")
                .putExtra("time", "2019-05-09 14:20").putExtra("image", "http://backend.example/img/1004.png");
        pressStar(Robolectric.buildActivity(NeirongActivity.class, fromList).setup().get(), "收藏成功");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShouyeFragment) {
                f.getView().findViewById(R.id.sc).performClick();
            }
        }
        // The favourites shortcut on the home fragment only records a started intent, which is
        // then used to build the screen by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ShoucangChscActivity screen = Robolectric.buildActivity(ShoucangChscActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 3);
        // The last article starred comes first, so rows run newest first.
        assertEquals("避险需求升温金价企稳", title(list, 0));
        // A row reused from one without time and picture shows both for this one.
        View reused = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.time).getVisibility());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.thumb).getVisibility());

        // Row 1 is the second article starred, so its body should load the matching text.
        list.performItemClick(list.getChildAt(1), 1, 1);
        intent = shadowOf(screen).getNextStartedActivity();
        NeirongActivity opened = Robolectric.buildActivity(NeirongActivity.class, intent).setup().get();
        TextView body = opened.findViewById(R.id.text);
        waitFor(() -> body.length() > 0);
        assertTrue(body.getText().toString().contains("美元指数回落"));

        // Swiping the top row deletes the newest favourite, leaving two with the middle one on
        // top.
        swipe(list, 0);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("美元走弱支撑贵金属", title(list, 0));
        assertEquals(2, server.favourites(me.id).size());

        ShadowToast.reset();
        TextView edit = screen.findViewById(R.id.bianji);
        // The first edit click enters selection mode; after select-all, the second edit click
        // deletes everything selected.
        edit.performClick();
        screen.findViewById(R.id.quanxuan).performClick();
        edit.performClick();
        waitForToast("删除成功");
        waitFor(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noshoucang).getVisibility());
        assertTrue(server.favourites(me.id).isEmpty());
    }
}
