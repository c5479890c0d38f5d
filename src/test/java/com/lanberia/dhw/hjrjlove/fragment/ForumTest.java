/*
 * Robolectric tests for the forum tab's recommended feed and followed page, and for the 我的 tab's
 * own-posts and follow screens. One main screen per test is built lazily by openTab and shared by
 * the helpers. forumPage finds the forum fragment's child pages, openFeed waits for the
 * recommended page's first load, and opened pops and checks the next activity the main screen
 * started. Tests seed users, posts, replies and likes on the stub server, act through real clicks
 * and pull gestures, then compare the rendered rows with the server's lists. Asynchronous replies
 * are awaited with waitFor and waitForToast, not fixed looper idling.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.AppTest;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.FbplActivity;
import com.lanberia.dhw.hjrjlove.activity.GuanzhuActivity;
import com.lanberia.dhw.hjrjlove.activity.LoginActivity;
import com.lanberia.dhw.hjrjlove.activity.MainActivity;
import com.lanberia.dhw.hjrjlove.activity.WdfbActivity;
import com.lanberia.dhw.hjrjlove.stub.BackendServer;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J18–J22 and J26: the forum tab (推荐 / 关注) and 我的 → 我的发布 / 关注. */
public class ForumTest extends AppTest {
    /**
     * Built on the first openTab and then reused, so tab switches and opened() within one test all
     * refer to the same activity.
     */
    private MainActivity main;

    private void openTab(int index) {
        // Later calls only click another tab, keeping fragments and their loaded lists alive.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(index).performClick();
        // The tab switch is posted, so the looper is idled before any fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment forumPage(Class<? extends Fragment> type) {
        // get() throws when the forum fragment does not exist yet, so callers open tab 3 first.
        Fragment forum = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LuntanFragment).findFirst().get();
        // The recommended and followed pages are children of the forum fragment; the first child
        // of the given type is returned.
        return forum.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /** 论坛 → 推荐, once its first load has come back. */
    private RecyclerView openFeed() {
        openTab(3);
        View page = forumPage(TuijianFragment.class).getView();
        // The loading view going GONE marks that the first request has returned; this also happens
        // on failure, as the load-failure test relies on.
        waitFor(() -> page.findViewById(R.id.loading).getVisibility() == View.GONE);
        return page.findViewById(R.id.recycleview);
    }

    /** Pulls the feed down past the refresh edge and waits for the reloaded list. */
    private static void pullToRefresh(RecyclerView list, int rows) {
        // rows is the count expected after the reload, and reaching it is how the end of the
        // refresh is detected.
        pull((View) list.getParent(), 390);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    /** The screen the main screen opened last, checked to be of this class. */
    private Intent opened(Class<?> screen) {
        // getNextStartedActivity consumes the intent, so repeated calls check successive launches
        // in order; a missing launch fails on the null intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void feedListsPostsAndRefreshReloads() {
        BackendServer.User ann = server.addUser("13800000001", "pw1");
        BackendServer.User bob = server.addUser("13800000002", "pw2");
        BackendServer.Post post = server.addPost(bob, "金价今天怎么走");
        server.addReply(ann, post.id, "看涨");
        RecyclerView list = openFeed();
        // One post with one reply gives exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("13800000002", text(row, R.id.tv_user));
        // Titles are shown with two full-width spaces in front of the content.
        assertEquals("　　金价今天怎么走", text(row, R.id.title));
        assertEquals(post.time, text(row, R.id.time));
        // With no likes the count shows a placeholder label, while the one reply shows as 1.
        assertEquals("点赞", text(row, R.id.dianzan_num));
        assertEquals("1", text(row, R.id.pinglun_num));

        server.addPost(ann, "白银也涨了");
        pullToRefresh(list, 2);
        // After the refresh the newer post comes first, and with zero replies its count shows the
        // placeholder label instead of 0.
        assertEquals("　　白银也涨了", text(row(list, 0), R.id.title));
        assertEquals("评论", text(row(list, 0), R.id.pinglun_num));
    }

    @Test
    public void publishedPostShowsInFeedAndMyCount() {
        // Logged in before the main screen is built, so the 我的 tab shows this user's post count.
        logIn("13800000001", "pw1");
        openTab(4);
        // The count view is captured before switching to the forum tab and is checked again after
        // publishing.
        TextView count = main.findViewById(R.id.fbs);
        RecyclerView list = openFeed();
        forumPage(TuijianFragment.class).getView().findViewById(R.id.fabu).performClick();
        FbplActivity publish = Robolectric.buildActivity(FbplActivity.class, opened(FbplActivity.class)).setup().get();
        publish.findViewById(R.id.post_btn).performClick();
        // An empty post is refused with a toast before anything is sent, so the screen stays open.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.content_comment)).setText("今天买入黄金");
        publish.findViewById(R.id.post_btn).performClick();
        // The publish screen finishes only after the server has taken the post.
        waitFor(publish::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("今天买入黄金", server.posts().get(0).content);

        // The open feed and the post count update without any pull, so publishing alone must
        // trigger both reloads.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("　　今天买入黄金", text(row(list, 0), R.id.title));
        waitFor(() -> count.getText().toString().equals("1"));
    }

    /** Liking the newest post after a refresh: the like goes to that post and the server keeps it. */
    @Test
    public void likeTogglesAndServerKeepsCount() {
        BackendServer.User bob = server.addUser("13800000002", "pw2");
        server.addPost(bob, "看涨");
        logIn("13800000001", "pw1");
        RecyclerView list = openFeed();
        // The second post arrives after the first load and is pulled in, so the newest post moves
        // to row 0 and the row order differs from the first load.
        server.addPost(bob, "看跌");
        pullToRefresh(list, 2);
        row(list, 0).findViewById(R.id.img_dianzan).performClick();
        waitForToast("已点赞");
        assertEquals("1", text(row(list, 0), R.id.dianzan_num));
        // The server lists newest first: the like landed on the newer post and the older one
        // stayed unliked, so a like follows the row's post and not its earlier position.
        assertEquals("看跌", server.posts().get(0).content);
        assertEquals(1, server.posts().get(0).likes.size());
        assertTrue(server.posts().get(1).likes.isEmpty());

        pullToRefresh(list, 2);
        // After another refresh the server's like is shown, and clicking the count, not only the
        // icon, takes it back.
        assertEquals("1", text(row(list, 0), R.id.dianzan_num));
        row(list, 0).findViewById(R.id.dianzan_num).performClick();
        waitForToast("取消点赞");
        assertTrue(server.posts().get(0).likes.isEmpty());
    }

    @Test
    public void authorDeletesOwnPostOnly() {
        BackendServer.User bob = server.addUser("13800000002", "pw2");
        server.addPost(bob, "别人的帖子");
        BackendServer.User ann = logIn("13800000001", "pw1");
        server.addPost(ann, "我的帖子");
        RecyclerView list = openFeed();
        // Only the logged-in author's own row, the newest at index 0, shows the delete control.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_next).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_next).getVisibility());

        // A delete the server refuses leaves the post listed.
        String token = ann.token;
        // A wrong token makes the server refuse the delete; the real token is put back before the
        // delete that succeeds.
        ann.token = "stale";
        row(list, 0).findViewById(R.id.tv_next).performClick();
        waitForToast("评论删除失败！");
        // The list reloads after the refusal and still holds both posts, own post first.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("　　我的帖子", text(row(list, 0), R.id.title));
        ann.token = token;

        row(list, 0).findViewById(R.id.tv_next).performClick();
        waitForToast("评论删除成功！");
        // A successful delete removes both the row and the server's post, leaving only the other
        // user's.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("　　别人的帖子", text(row(list, 0), R.id.title));
        assertEquals(1, server.posts().size());
        assertEquals("别人的帖子", server.posts().get(0).content);
    }

    @Test
    public void followAddsAuthorToBothFollowListsAndUnfollowRemoves() {
        BackendServer.User author = server.addUser("13800000002", "pw2");
        server.addPost(author, "看跌");
        server.addPost(author, "看涨");
        logIn("13800000001", "pw1");
        RecyclerView list = openFeed();
        // The same follow view is kept and clicked again at the end to unfollow.
        View follow = row(list, 0).findViewById(R.id.layout_followstate);
        follow.performClick();
        // The toast is read straight after the click, with no wait.
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", text(row(list, 0), R.id.layout_followstate_tv));
        // The second row, a post by the same author, keeps the unfollowed label.
        assertEquals("关注", text(reused(list, 0, 1), R.id.layout_followstate_tv));
        View followed = forumPage(GuanzhuFragment.class).getView();
        RecyclerView followedList = followed.findViewById(R.id.recyclerView);
        // The followed page's adapter may not be set yet, hence the null check before counting.
        waitFor(() -> followedList.getAdapter() != null && followedList.getAdapter().getItemCount() == 1);
        // gz is hidden while the followed list has entries and shown again once it is empty, as
        // the end of the test checks.
        assertEquals(View.GONE, followed.findViewById(R.id.gz).getVisibility());

        openTab(4);
        main.findViewById(R.id.guanzhu).performClick();
        GuanzhuActivity screen = Robolectric.buildActivity(GuanzhuActivity.class, opened(GuanzhuActivity.class)).setup().get();
        RecyclerView mine = screen.findViewById(R.id.recyclerView);
        assertEquals(1, mine.getAdapter().getItemCount());
        // The follow screen lists the author once, with the newest post as its title.
        assertEquals("13800000002", text(row(mine, 0), R.id.content));
        assertEquals("看涨", text(row(mine, 0), R.id.title));
        assertEquals(View.GONE, screen.findViewById(R.id.gz).getVisibility());

        follow.performClick();
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        // Unfollowing empties the followed page asynchronously, so the test waits for the count to
        // reach zero.
        waitFor(() -> followedList.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, followed.findViewById(R.id.gz).getVisibility());
    }

    @Test
    public void myPostsListedAndCounted() {
        BackendServer.User ann = logIn("13800000001", "pw1");
        server.addPost(ann, "第一帖");
        server.addPost(server.addUser("13800000002", "pw2"), "别人的帖子");
        server.addPost(ann, "第二帖");
        openTab(4);
        TextView count = main.findViewById(R.id.fbs);
        // Only the user's own two posts count; the other user's post between them does not.
        waitFor(() -> count.getText().toString().equals("2"));

        main.findViewById(R.id.fb).performClick();
        // The screen is only created here so a listener can be added before its rows appear.
        ActivityController<WdfbActivity> opening = Robolectric.buildActivity(WdfbActivity.class, opened(WdfbActivity.class)).create();
        WdfbActivity screen = opening.get();
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // Liked the moment the first row shows (rows show once the screen is visible), before any
        // reply to its bind can come in.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                // Removed on the first attach, so only the first row is clicked and only once.
                list.removeOnChildAttachStateChangeListener(this);
                row.findViewById(R.id.img_dianzan).performClick();
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
        // Driving the rest of the lifecycle makes the screen visible, which attaches the rows and
        // fires the click.
        opening.start().postCreate(null).resume().visible();
        waitForToast("已点赞");
        // The like reached the newest own post on the server even though it was sent before the
        // row's bind reply came in.
        assertEquals(1, server.posts().get(0).likes.size());
        assertEquals(2, list.getAdapter().getItemCount());
        // Own posts are listed newest first, and with posts present the no-posts view stays
        // hidden.
        assertEquals("　　第二帖", text(row(list, 0), R.id.title));
        assertEquals("　　第一帖", text(row(list, 1), R.id.title));
        assertEquals(View.GONE, screen.findViewById(R.id.nofabu).getVisibility());
    }

    @Test
    public void postsThatCannotBeLoadedAreReported() {
        logIn("13800000001", "pw1");
        serverDown();
        openFeed();
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        // Reset so the next wait cannot match the feed's earlier failure toast.
        ShadowToast.reset();
        // Built without an intent while the server is down; its loading view must still be hidden
        // after the failure.
        WdfbActivity screen = Robolectric.buildActivity(WdfbActivity.class).setup().get();
        waitForToast("请求失败");
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
    }

    /** The forum tab's view made anew lists each post and follow once, and reloads once on a new post. */
    @Test
    public void forumViewRebuiltListsEachPostOnce() {
        server.addPost(server.addUser("13800000002", "pw2"), "看涨");
        logIn("13800000001", "pw1");
        row(openFeed(), 0).findViewById(R.id.layout_followstate).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the follow list takes it in
        // The forum fragment is found as the recommended page's parent.
        Fragment forum = forumPage(TuijianFragment.class).getParentFragment();
        rebuildView(forum);
        // After the rebuild the pager still has exactly two pages.
        assertEquals(2, ((ViewPager) forum.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
        RecyclerView list = openFeed();
        // settle lets any extra loads finish, so one row and one followed author show that the
        // rebuilt view added no copies.
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) forumPage(GuanzhuFragment.class).getView().findViewById(R.id.recyclerView))
                .getAdapter().getItemCount());

        RecyclerView.Adapter<?> before = list.getAdapter();
        // The broadcast action and extra here are what the forum reloads on; a reload swaps in a
        // new adapter, which is how the wait knows it has happened.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("zachary").putExtra("refreshInfo", "yes"));
        waitFor(() -> list.getAdapter() != before && list.getAdapter().getItemCount() > 0); // reloaded
        settle();
        // One row after settling means a single reload, not one per registration.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Logged out (J7 clears only isflag): own rows offer no delete, and every forum action asks for a login. */
    @Test
    public void loggedOutUserIsSentToLogin() {
        server.addPost(logIn("13800000001", "pw1"), "我的帖子");
        // Only isflag is cleared, so the stored user data stays while the app treats itself as
        // logged out.
        MyPrefs.getInstance().putString("isflag", "");
        RecyclerView list = openFeed();
        View row = row(list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.tv_next).getVisibility());

        // Both the icon and the count of like and of reply each lead to login.
        int[] gated = {R.id.img_dianzan, R.id.dianzan_num, R.id.img_pinglun, R.id.pinglun_num};
        for (int id : gated) {
            row.findViewById(id).performClick();
            // Each click must start exactly one login screen; opened consumes it before the next
            // click.
            opened(LoginActivity.class);
        }
        forumPage(TuijianFragment.class).getView().findViewById(R.id.fabu).performClick();
        opened(LoginActivity.class);
        openTab(4);
        main.findViewById(R.id.fb).performClick();
        opened(LoginActivity.class);
        main.findViewById(R.id.guanzhu).performClick();
        opened(LoginActivity.class);
        // None of the gated clicks sent a like to the server.
        assertTrue(server.posts().get(0).likes.isEmpty());
    }
}
