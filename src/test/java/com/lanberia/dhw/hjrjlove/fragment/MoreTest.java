/*
 * Drives the 更多 tab of the main screen through Robolectric against the server kept by AppTest.
 * moreTab builds MainActivity, clicks the third bottom-bar button and returns the MoreFragment's
 * view. open clicks a button, checks which activity the click started and builds that activity
 * from the same intent. The tests wait for server replies with waitFor and pull a list's parent to
 * load more or to refresh. They hold the server's monitor to see the list while a refresh reply is
 * held back. The main field is set by moreTab and read by open and by the link check, so moreTab
 * must run first in any test that uses them.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.AppTest;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.HangqingActivity;
import com.lanberia.dhw.hjrjlove.activity.HjjsActivity;
import com.lanberia.dhw.hjrjlove.activity.KxActivity;
import com.lanberia.dhw.hjrjlove.activity.MainActivity;
import com.lanberia.dhw.hjrjlove.activity.NeirongActivity;
import com.lanberia.dhw.hjrjlove.activity.XueyuanActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The 更多 tab: J27 academy, J28 glossary, J29 quotes, J30 flash news. */
public class MoreTest extends AppTest {
    /**
     * Set by moreTab and null before it runs; open and assertMxgsaLinkOpensMainScreen read started
     * intents through it.
     */
    private MainActivity main;

    /** Opens the main screen on its 更多 tab. */
    private View moreTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) {
                return f.getView();
            }
        }
        // Reached only when no added fragment is a MoreFragment, so the test fails here instead of
        // going on with a null view.
        throw new AssertionError("no 更多 tab");
    }

    /** Taps a view of the 更多 tab and opens the screen it starts. */
    private <T extends Activity> T open(View button, Class<T> screen) {
        button.performClick();
        // getNextStartedActivity also removes the intent it returns, so each click is checked
        // against its own intent. If the click started nothing, this is null and the next line
        // throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building the target from the captured intent gives it the extras the app sent, and setup
        // runs it up to resumed.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void academyRefreshesLoadsMoreAndOpensArticle() {
        XueyuanActivity academy = open(moreTab().findViewById(R.id.xy), XueyuanActivity.class);
        RecyclerView list = academy.findViewById(R.id.recyclerView);
        // The first page of the academy list holds five rows.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("黄金投资入门", text(row(list, 0), R.id.title));

        // A negative pull on the list's parent loads the next page, which adds one row and takes
        // the count from 5 to 6.
        pull((View) list.getParent(), -300);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // Holding the server's monitor keeps the refresh reply back until the block ends, so the
        // check inside sees the list already emptied.
        synchronized (server) { // while page 1 is on the way the list shows no rows
            pull((View) list.getParent(), 300);
            // 100 ms of looper time lets the refresh start and clear the rows; the reply cannot
            // arrive while the monitor is held.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, list.getChildCount());
        }
        // Once the refresh ends, only page 1 remains: the count goes from six back to five, so the
        // loaded-more row is dropped and not kept.
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        row(list, 1).performClick();
        Intent article = shadowOf(academy).getNextStartedActivity();
        // The article URL travels in the qhzl extra, and the reader is built from this same
        // intent.
        assertEquals("http://gold.example/xy/7002.html", article.getStringExtra("qhzl"));
        NeirongActivity reader = Robolectric.buildActivity(NeirongActivity.class, article).setup().get();
        TextView body = reader.findViewById(R.id.text);
        waitFor(() -> body.getText().toString().contains("K线图记录了"));
        assertMxgsaLinkOpensMainScreen(body);
    }

    /** The article's <mxgsa> text is a link to the main screen. */
    private void assertMxgsaLinkOpensMainScreen(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        // Collects every ClickableSpan over the whole text. Only the first is checked, so a text
        // without any span fails on the array index.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals("回到首页", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        links[0].onClick(text);
        // The intent is read through main's shadow even though the span sits in another screen's
        // text view.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void glossaryTitleScrollsToItsSectionAndItemOpensItsArticle() {
        View more = moreTab();
        RecyclerView left = more.findViewById(R.id.rec_tab_layout);
        RecyclerView right = more.findViewById(R.id.rec_tab_content);
        // Taps the title of the fourth section in the left list.
        row(left, 3).findViewById(R.id.tv_left_title).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Position 10 is the fourth section's header. Row 11 comes right after it, and its channel
        // 500020 is the eighth in the catalogue, so positions 0 to 10 hold seven items and four
        // headers.
        assertEquals(10, ((LinearLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition());
        // rightTitle follows the scroll and names the section now at the top.
        assertEquals("风险管理秘诀", text(more, R.id.rightTitle));

        HjjsActivity entry = open(row(right, 11), HjjsActivity.class);
        assertEquals("500020", entry.getIntent().getStringExtra("channel"));
        TextView title = entry.findViewById(R.id.title);
        // The title comes from the server, so the test waits for it before reading the content.
        waitFor(() -> title.getText().toString().equals("风险管理"));
        assertTrue(text(entry, R.id.content).contains("控制仓位"));
        assertMxgsaLinkOpensMainScreen(entry.findViewById(R.id.content));
    }

    /** The 更多 tab's view made anew keeps its section titles scrolling the glossary. */
    @Test
    public void glossaryViewRebuiltStillScrollsToASection() {
        moreTab();
        Fragment more = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoreFragment).findFirst().get();
        // After rebuildView the lists are looked up from the fragment's new view rather than kept
        // from before.
        rebuildView(more);
        RecyclerView right = more.getView().findViewById(R.id.rec_tab_content);
        row(more.getView().findViewById(R.id.rec_tab_layout), 3).findViewById(R.id.tv_left_title).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(10, ((LinearLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** Each of the 22 items opens its own channel, in catalogue order; the 7 section headers open nothing. */
    @Test
    public void glossaryItemsOpenChannelsInOrderAndHeadersNothing() {
        View more = moreTab();
        RecyclerView right = more.findViewById(R.id.rec_tab_content);
        List<String> channels = new ArrayList<>();
        // Each click is followed by exactly one getNextStartedActivity, so a header's null cannot
        // be hidden by an item's intent still waiting in the queue.
        for (int position = 0; position < right.getAdapter().getItemCount(); position++) {
            View row = row(right, position);
            row.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            // A row with a tv_right_head view is a header. Here that gives 7 headers and 22 items.
            if (row.findViewById(R.id.tv_right_head) != null) {
                assertNull("header " + position, next);
            } else {
                assertTrue("item " + position, next != null);
                channels.add(next.getStringExtra("channel"));
            }
        }
        // The channels are expected in list order, which also fixes the order of the sections.
        assertEquals(List.of("500001", "500005", "500009", "500010", "500013", "500014", "500017", "500020",
                "500021", "500022", "500023", "500025", "500033", "500034", "500035", "500037", "500038",
                "500046", "500047", "500048", "500049", "500050"), channels);
    }

    /** Rows show name, price, change, low and high; a falling change paints the row's figures red. */
    @Test
    public void quotesShowFallingChangesInRed() {
        HangqingActivity quotes = open(moreTab().findViewById(R.id.hq), HangqingActivity.class);
        RecyclerView list = quotes.findViewById(R.id.recycle);
        // The quote list holds four rows once the reply has been applied.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // R.color.price resolved to an int, so it can be compared directly with each view's
        // current text colour.
        int red = ContextCompat.getColor(quotes, R.color.price);

        View rising = row(list, 0);
        assertEquals(List.of("现货黄金", "1285.60", "0.32%", "1280.10", "1288.40"), quoteTexts(rising));
        for (int id : new int[] {R.id.tradeprice, R.id.pdrange, R.id.lowprice, R.id.highprice}) {
            // On a rising change, none of the four figures uses the price colour.
            assertTrue(((TextView) rising.findViewById(id)).getCurrentTextColor() != red);
        }
        View falling = row(list, 1);
        assertEquals(List.of("现货白银", "14.82", "-0.45%", "14.75", "14.95"), quoteTexts(falling));
        for (int id : new int[] {R.id.tradeprice, R.id.pdrange, R.id.lowprice, R.id.highprice}) {
            assertEquals(red, ((TextView) falling.findViewById(id)).getCurrentTextColor());
        }
        // The name column keeps its own colour even on a falling row.
        assertTrue(((TextView) falling.findViewById(R.id.content)).getCurrentTextColor() != red);
        // A row reused from a falling quote for a rising one is not red.
        View reused = reused(list, 1, 0);
        for (int id : new int[] {R.id.tradeprice, R.id.pdrange, R.id.lowprice, R.id.highprice}) {
            assertEquals(((TextView) rising.findViewById(id)).getCurrentTextColor(),
                    ((TextView) reused.findViewById(id)).getCurrentTextColor());
        }
    }

    /**
     * Collects the texts in column order (name, price, change, low, high) to match the expected
     * lists above.
     */
    private static List<String> quoteTexts(View row) {
        List<String> out = new ArrayList<>();
        for (int id : new int[] {R.id.content, R.id.tradeprice, R.id.pdrange, R.id.lowprice, R.id.highprice}) {
            out.add(text(row, id));
        }
        return out;
    }

    @Test
    public void flashNewsRefreshesAndLoadsMore() {
        KxActivity flash = open(moreTab().findViewById(R.id.kx), KxActivity.class);
        ListView list = flash.findViewById(R.id.list_huanqiu);
        waitFor(() -> list.getCount() == 5);
        // The adapter builds a fresh row for position 0 that is not attached to the list, so its
        // texts can be read even if the row is not on screen.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("10:21", text(first, R.id.time));
        assertEquals("现货黄金短线上涨，日内涨幅扩大", text(first, R.id.news_title));

        // Load-more on the flash list adds two rows, from 5 to 7.
        pull((View) list.getParent(), -300);
        waitFor(() -> list.getCount() == 7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the footer closes after 2 s
        synchronized (server) { // while page 1 is on the way the list shows no rows
            pull((View) list.getParent(), 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, list.getChildCount());
        }
        waitFor(() -> list.getCount() == 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pull((View) list.getParent(), -300); // after a refresh, load-more asks for page 2 again
        waitFor(() -> list.getCount() == 7);
    }

    /** Closing the screen while its first page is on the way drops the reply. */
    @Test
    public void flashNewsClosedWhileLoadingDropsTheReply() {
        // Declared outside the synchronized block so the screen can still be reached after the
        // server is released.
        ActivityController<KxActivity> flash;
        synchronized (server) { // the server answers once the screen is gone
            flash = Robolectric.buildActivity(KxActivity.class).setup();
            // The screen is destroyed while its first reply is still held by the server.
            flash.pause().stop().destroy();
        }
        ListView list = flash.get().findViewById(R.id.list_huanqiu);
        // Once the monitor is free the server answers. settle waits that reply out, and the
        // adapter staying empty shows the reply was not applied to the destroyed screen.
        settle();
        assertEquals(0, list.getAdapter().getCount());
    }
}
