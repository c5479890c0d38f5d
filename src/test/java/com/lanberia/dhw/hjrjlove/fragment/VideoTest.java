/*
 * Drives the 视频 tab of the main screen and the favourites screen against AppTest's server, using
 * the Jzvd player library. videoTab clicks the second bottom-bar button, finds the
 * ShipinFragment's list and waits for a first page. onWifi makes a row click start playback
 * straight away. icon reports which drawable resource a row's favourite button shows. closePlayer
 * resets the player state that Jzvd and JzvdMgr keep statically, so one test's player is not seen
 * as current in the next.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.lanberia.dhw.hjrjlove.AppTest;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.LoginActivity;
import com.lanberia.dhw.hjrjlove.activity.MainActivity;
import com.lanberia.dhw.hjrjlove.activity.ShoucangChscActivity;

import java.time.Duration;


import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J15 video list, J16 playing a video, J17 favouriting one: the 视频 tab of the main screen. */
public class VideoTest extends AppTest {
    private static final String MP4 = "http://backend.example/video/8001.mp4";

    @After
    public void closePlayer() {
        Jzvd.releaseAllVideos();
        JzvdMgr.setFirstFloor(null);
        JzvdMgr.setSecondFloor(null);
    }

    /** Opens the main screen on its 视频 tab and waits for the first page of videos. */
    private static RecyclerView videoTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If several ShipinFragments were present, the last one found would win.
        RecyclerView list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShipinFragment) {
                list = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // A copy is needed because the lambda may only capture an effectively final variable.
        RecyclerView shown = list;
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0);
        return shown;
    }

    /**
     * The device is on wifi, so the player starts at once instead of asking about mobile data. It then
     * waits in PREPARING for a surface, which Robolectric never gives, so no media is opened.
     */
    private static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets a wifi connection that is both connected and available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static int icon(RecyclerView list, int position) {
        ImageView collect = row(list, position).findViewById(R.id.img_shoucang);
        // getCreatedFromResId gives the resource the drawable was loaded from, so tests compare
        // resource ids rather than images.
        return shadowOf(collect.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void videoListRefreshesLoadsMoreAndGatesFavouritesLoggedOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = videoTab(main);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("黄金投资入门讲解", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());

        View refresh = (View) list.getParent();
        // A negative pull on the refresh parent loads one more video, from 5 to 6.
        pull(refresh, -300);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("每周金市回顾", ((TextView) row(list, 5).findViewById(R.id.title)).getText().toString());
        // The last video has no picture; a row reused from it shows the next one's.
        assertEquals(View.GONE, row(list, 5).findViewById(R.id.image).getVisibility());
        // reused binds position 0 into the view made for position 5; the image hidden for the last
        // video must be shown again.
        assertEquals(View.VISIBLE, reused(list, 5, 0).findViewById(R.id.image).getVisibility());

        synchronized (server) { // while page 1 is on the way the list shows no rows
            pull(refresh, 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, list.getChildCount());
        }
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The count returning to 6 shows the page counter was reset by the refresh.
        pull(refresh, -300); // after a refresh, load-more asks for page 2 again
        waitFor(() -> list.getAdapter().getItemCount() == 6);

        // Logged out, the favourite icon leads to the login screen.
        row(list, 0).findViewById(R.id.img_shoucang).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The 视频 tab's view made anew lists each video once. */
    @Test
    public void videoViewRebuiltListsEachVideoOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        videoTab(main);
        Fragment videos = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShipinFragment).findFirst().get();
        rebuildView(videos);
        RecyclerView list = videos.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        settle();
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void rowPlaysItsVideoFullScreen() {
        onWifi();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = videoTab(main);
        row(list, 0).performClick();
        // The player is created when the click is handled, so the test waits until JzvdMgr reports
        // one.
        waitFor(() -> JzvdMgr.getCurrentJzvd() != null);
        Jzvd player = JzvdMgr.getCurrentJzvd();
        assertEquals(MP4, player.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.SCREEN_WINDOW_FULLSCREEN, player.currentScreen);
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);
    }

    @Test
    public void favouriteVideoIsListedAndPlaysThenRemoved() {
        onWifi();
        logIn("13800000001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = videoTab(main);
        // Logged in but not yet favourited, row 0 shows the unfilled icon.
        assertEquals(R.drawable.video_collect, icon(list, 0));

        row(list, 0).findViewById(R.id.img_shoucang).performClick();
        waitForToast("收藏成功");
        assertEquals(R.drawable.video_collected, icon(list, 0));
        String userId = server.user("13800000001").id;
        // The server stored the row's video URL as this user's first favourite.
        assertEquals(MP4, server.favourites(userId).get(0).url);

        // Pressed again with a session the server no longer knows: it says so and the dialog closes.
        String token = server.user("13800000001").token;
        // Replacing the stored token makes the server reject the next request. The real token is
        // put back right after, so the later calls are accepted.
        server.user("13800000001").token = "stale";
        row(list, 0).findViewById(R.id.img_shoucang).performClick();
        waitForToast("取消收藏失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.user("13800000001").token = token;

        // The favourites screen (the home tab's star) lists it; opening it plays it.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.sc).performClick();
        ShoucangChscActivity favourites = Robolectric.buildActivity(ShoucangChscActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        ListView rows = favourites.findViewById(R.id.listview);
        waitFor(() -> rows.getCount() == 1);
        // performItemClick with the adapter's own row for position 0 fires the list's item
        // listener, which starts the player with the stored URL.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals(MP4, JzvdMgr.getCurrentJzvd().jzDataSource.getCurrentUrl());

        // A fresh video list shows it as favourited; pressing again removes it.
        RecyclerView list2 = videoTab(again);
        assertEquals(R.drawable.video_collected, icon(list2, 0));
        row(list2, 0).findViewById(R.id.img_shoucang).performClick();
        waitForToast("取消收藏成功");
        assertEquals(R.drawable.video_collect, icon(list2, 0));
        // The removal reached the server, not just the icon.
        assertTrue(server.favourites(userId).isEmpty());
    }
}
