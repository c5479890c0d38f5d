/*
 * Robolectric tests for app start-up: the splash screen's countdown, skip button, launch-switch
 * routing and failure cases, then the main screen's tabs, double-back exit and accelerometer
 * listener. Each test builds activities through Robolectric controllers against the stub server
 * held by AppTest. Where start-up routed is read by popping the next started intent from the
 * splash's shadow. Time moves only when the main looper is idled for a set duration, so countdown
 * checks depend on the simulated clock, not wall time.
 */
package com.lanberia.dhw.hjrjlove.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.lanberia.dhw.hjrjlove.AppTest;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.fragment.LuntanFragment;
import com.lanberia.dhw.hjrjlove.fragment.ShouyeFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** J1 splash and J2 main screen: the app as it starts. */
public class StartTest extends AppTest {

    /**
     * Pops the next intent the splash started, so a second call sees the launch after it; null
     * when nothing was started, which the back and failure tests rely on.
     */
    private static Intent startedAfter(LaunchActivity splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The README's start command: the launcher screen, then the main screen it opens. */
    @Test
    public void splashLoadsConfigThenOpensMainScreen() {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Button skip = splash.findViewById(R.id.btn_skip);
        // The label is read before any looper time passes, so it still shows the starting count of
        // five.
        assertEquals("跳过 5s", skip.getText().toString());
        // Clicking or advancing time only makes sense once the skip button has a listener, so
        // every splash test waits for one first.
        waitFor(skip::hasOnClickListeners);
        // Five one-second ticks; each redraw of the label adds a frame to the simulated clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six seconds leaves room for the extra frames on top of the five ticks, so the last tick
        // has surely run and the label shows zero.
        assertEquals("跳过 0s", skip.getText().toString());

        // Reaching zero starts the main screen without any click, and the splash finishes itself.
        Intent next = startedAfter(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The started intent is reused to build the main screen, so it opens exactly as the splash
        // launched it; the tab titles are only printed here and are asserted in the tab test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Main screen opened with tabs " + tabTitles(main));
    }

    @Test
    public void skipOpensMainScreenAtOnce() {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Button skip = splash.findViewById(R.id.btn_skip);
        waitFor(skip::hasOnClickListeners);
        // The click starts the main screen at once, with no looper time advanced.
        skip.performClick();
        assertEquals(MainActivity.class.getName(), startedAfter(splash).getComponent().getClassName());
    }

    /** Launch switch off: url1 does not answer 200, so url2 opens in the web screen with the share value. */
    @Test
    public void switchOffOpensTheFirstUrlThatAnswers() {
        // The same page is the second URL in both runs: first with a refused first URL, then with
        // a first URL that connects but does not answer 200.
        String page = "http://backend.example/page.html";
        server.launch("0", "http://127.0.0.1:1/", page, "share-me"); // refused: nothing listens there
        LaunchActivity refused = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(((Button) refused.findViewById(R.id.btn_skip))::hasOnClickListeners);
        refused.findViewById(R.id.btn_skip).performClick();
        // Even a refused connection falls through to the second URL, which travels in the url
        // extra.
        assertEquals(page, startedAfter(refused).getStringExtra("url"));

        server.launch("0", "http://backend.example/gone.html", page, "share-me");
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Button skip = splash.findViewById(R.id.btn_skip);
        waitFor(skip::hasOnClickListeners);
        skip.performClick();
        Intent next = startedAfter(splash);
        // The web screen gets both the page, in the url extra, and the share value as extras.
        assertEquals(WebOpenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("share-me", next.getStringExtra("share"));
        assertTrue(splash.isFinishing());

        WebOpenActivity web = Robolectric.buildActivity(WebOpenActivity.class, next).setup().get();
        // Building the web screen from that intent loads exactly the second URL into its WebView.
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void backDuringCountdownOpensNothing() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity splash = controller.get();
        waitFor(((Button) splash.findViewById(R.id.btn_skip))::hasOnClickListeners);
        // Back is pressed and the activity torn down before any time passes, so the remaining
        // ticks must not start anything; six seconds covers the whole countdown.
        splash.onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(startedAfter(splash));
    }

    /** Neither the backend nor the cloud answers: the splash says so and stays. */
    @Test
    public void settingsThatCannotBeLoadedAreReported() {
        // With settings unreachable, the countdown must neither route nor finish the splash.
        serverDown();
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitForToast("请求失败");
        // Idling past the full countdown shows that failure also stops the automatic move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(startedAfter(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void withoutNetworkSplashAsksForItAndStays() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash treat itself as offline; the toast is read right
        // after setup, with no wait, so it is already shown during start.
        shadowOf(cm).setActiveNetworkInfo(null);
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(startedAfter(splash));
        assertFalse(splash.isFinishing());
    }

    /**
     * Gathers every text under the bottom bar, so the list is the tab labels in bar order.
     */
    private static List<String> tabTitles(MainActivity main) {
        return texts(main.findViewById(R.id.bottom_bar));
    }

    /**
     * Returns the first visible fragment of the activity's manager, or null when none is visible;
     * this relies on only one tab being visible at a time.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void mainScreenSwitchesTabsAndExitsOnDoubleBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Five tabs in bar order; index 3 is the forum tab clicked below, and the first tab is
        // shown at start.
        assertEquals(List.of("首页", "视频", "更多", "论坛", "我的"), tabTitles(main));
        assertTrue(shown(main) instanceof ShouyeFragment);

        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        bar.getChildAt(3).performClick();
        // The tab switch is posted, so the looper is idled before checking which fragment is
        // visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof LuntanFragment);

        // One ACTION_DOWN event is sent twice: the first only shows the toast, the second, sent
        // straight after, finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    /** The accelerometer listener for the video player's auto full screen is off while paused. */
    @Test
    public void mainScreenListensToTheAccelerometerOnlyWhileResumed() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // Added before the main screen is built, so the count after setup reflects the screen's
        // own registration.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // One listener after setup, none after pause and one again after resume: registration
        // follows the pause/resume pair.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        controller.pause();
        assertEquals(0, shadowOf(sensors).getListeners().size());
        controller.resume();
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }
}
