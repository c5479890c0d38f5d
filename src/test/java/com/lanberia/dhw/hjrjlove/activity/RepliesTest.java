/*
 * Checks a forum post's reply screen. openReplies seeds the stub with a post and one reply by
 * another user, logs in as a second user, opens the forum tab and waits for the recommended feed
 * to load. It then clicks the reply icon of the first post and builds PinglunActivity from the
 * captured intent. Tests read reply rows by position, idling the main looper first so adapter
 * changes are laid out, and compare them with the stub's stored replies.
 */
package com.lanberia.dhw.hjrjlove.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lanberia.dhw.hjrjlove.AppTest;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.fragment.LuntanFragment;
import com.lanberia.dhw.hjrjlove.fragment.TuijianFragment;
import com.lanberia.dhw.hjrjlove.stub.BackendServer;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J23–J25: a post's replies (PinglunActivity), reached from the forum feed's reply icon. */
public class RepliesTest extends AppTest {
    /**
     * Set by openReplies, so each test must call it before using these fields.
     */
    private BackendServer.User bob;
    private BackendServer.Post post;

    /** Bob's post with one reply from him; logs in as Ann and opens the post's replies from the feed. */
    private PinglunActivity openReplies() {
        // The post's author is not the user who logs in below, so the seeded reply is someone
        // else's and shows no delete view.
        bob = server.addUser("13800000002", "pw2");
        post = server.addPost(bob, "金价今天怎么走");
        server.addReply(bob, post.id, "我看涨");
        logIn("13800000001", "pw1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // The click above selects the fourth child of the bottom bar, the forum tab. Idling
        // commits its fragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment luntan = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LuntanFragment).findFirst().get();
        // The feed is the view of a TuijianFragment nested in the forum fragment's child manager.
        View feed = luntan.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TuijianFragment).findFirst().get().getView();
        // The loading view turning GONE marks the end of the load. The extra idle lets the
        // RecyclerView lay out rows; without it, position 0 could have no view holder yet.
        waitFor(() -> feed.findViewById(R.id.loading).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = feed.findViewById(R.id.recycleview);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_pinglun).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PinglunActivity.class.getName(), next.getComponent().getClassName());
        // The intent is only recorded, so the screen is built from it by hand.
        PinglunActivity screen = Robolectric.buildActivity(PinglunActivity.class, next).setup().get();
        waitForRows(screen, 1);
        return screen;
    }

    private static ListView replies(PinglunActivity screen) {
        return screen.findViewById(R.id.comment_list);
    }

    private static void waitForRows(PinglunActivity screen, int rows) {
        // Counts adapter items, which change before rows are laid out. The idle then lays out the
        // rows.
        waitFor(() -> replies(screen).getAdapter().getCount() == rows);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(PinglunActivity screen, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Child index equals adapter position here only because the list is not scrolled.
        return replies(screen).getChildAt(position);
    }

    @Test
    public void listsRepliesAndSendsOne() {
        PinglunActivity screen = openReplies();
        // Searching from the content root finds the first view with each id, which the assertions
        // show is the post header's and not a row's.
        View header = screen.findViewById(android.R.id.content);
        assertEquals("金价今天怎么走", text(header, R.id.title));
        assertEquals("13800000002", text(header, R.id.user));
        View first = row(screen, 0);
        assertEquals("13800000002", text(first, R.id.rid));
        assertEquals("我看涨", text(first, R.id.title));
        assertEquals("0", text(first, R.id.likeCount));
        // The delete view is hidden on another user's reply; on the user's own reply it is
        // visible, as checked further down.
        assertEquals(View.GONE, first.findViewById(R.id.look).getVisibility());

        screen.findViewById(R.id.shuru).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.input_bar).getVisibility());
        // Sending with an empty input is refused with a toast.
        screen.findViewById(R.id.send_button).performClick();
        assertEquals("评论不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.input_edit)).setText("我也看涨");
        screen.findViewById(R.id.send_button).performClick();
        waitForToast("评论成功！");
        waitForRows(screen, 2);
        assertEquals("我也看涨", text(row(screen, 1), R.id.title));
        assertEquals(View.VISIBLE, row(screen, 1).findViewById(R.id.look).getVisibility());
        List<BackendServer.Reply> stored = server.replies(post.id);
        assertEquals(2, stored.size());
        // The new reply is appended after the seeded one in the stub.
        assertEquals("我也看涨", stored.get(1).content);
    }

    @Test
    public void likeOnReplyToggles() {
        PinglunActivity screen = openReplies();
        // The same button adds the like and then removes it: the count and the stub's likes list
        // go 0, 1, 0.
        row(screen, 0).findViewById(R.id.tooglelike).performClick();
        waitForToast("已点赞");
        assertEquals("1", text(row(screen, 0), R.id.likeCount));
        assertEquals(1, server.replies(post.id).get(0).likes.size());

        row(screen, 0).findViewById(R.id.tooglelike).performClick();
        waitForToast("取消点赞");
        assertEquals("0", text(row(screen, 0), R.id.likeCount));
        assertTrue(server.replies(post.id).get(0).likes.isEmpty());
    }

    @Test
    public void authorDeletesOwnReply() {
        PinglunActivity screen = openReplies();
        ((EditText) screen.findViewById(R.id.input_edit)).setText("说错了");
        screen.findViewById(R.id.send_button).performClick();
        waitForRows(screen, 2);

        // Deleting the user's own reply leaves only the seeded reply, both on screen and in the
        // stub.
        row(screen, 1).findViewById(R.id.look).performClick();
        waitForToast("删除成功");
        waitForRows(screen, 1);
        assertEquals("我看涨", text(row(screen, 0), R.id.title));
        assertEquals(1, server.replies(post.id).size());
        assertEquals("我看涨", server.replies(post.id).get(0).content);
    }
}
