/*
 * Base class for the app's Robolectric tests. Each test gets a freshly started BackendServer and
 * freshly bound preferences, and subclasses drive screens through the helpers here. Replies land
 * on the paused main looper, so the helpers advance it by hand. waitFor polls a condition while
 * idling the looper, settle waits a fixed half-second the same way, and row, rebuildView and pull
 * idle it after acting. logIn and next build activities, while text, texts, reused and row read
 * what the views display.
 */
package com.lanberia.dhw.hjrjlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.activity.LoginActivity;

import com.lanberia.dhw.hjrjlove.stub.BackendServer;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the backend stand-in for each test; the app reaches it through the JVM proxy setting. TLS runs on the
 * JVM's own provider, whose trust store the stand-in sets, rather than on Conscrypt.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // The server is started first, so it is up before any screen is built.
        server = BackendServer.start();
        // MyPrefs is a process-wide singleton. init rebinds it to this test's application context.
        MyPrefs.getInstance().init();
        // FileProvider keeps the roots it read in a static map; each test has a new data dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so it is reached through reflection.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
        // Runs after stop, so each test ends with the main looper drained.
        settle(); // requests still on the way fail now, and their replies land in this test, not the next
    }

    /** The backend stops answering: the app's requests fail as when the network is down. */
    protected void serverDown() {
        // The ports are read before stop. Setting the proxy properties again afterwards keeps the
        // app's requests aimed at the same, now closed, ports.
        String port = System.getProperty("http.proxyPort"), tlsPort = System.getProperty("https.proxyPort");
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", tlsPort);
    }

    /** Registers a user on the server, then logs in through the app's login screen. */
    protected BackendServer.User logIn(String phone, String pwd) {
        BackendServer.User user = server.addUser(phone, pwd);
        // setup drives the activity through creation to resumed, so its views exist.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_telephone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(pwd);
        login.findViewById(R.id.login).performClick();
        // Login counts as done once the screen finishes itself.
        waitFor(login::isFinishing);
        return user;
    }

    /** Runs the main looper (where the app's replies land) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // A ten-second budget; the failing assert reports the timeout.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // idle runs every task posted to the main looper so far, including replies delivered
            // since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives network threads time to post their replies.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        // Compares against the most recent toast only, so it waits until exactly this text is the
        // latest.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the screen the activity started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity also consumes the intent, so a second call sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when the activity started some other screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Every text shown in the view and the views inside it, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // TextView subclasses such as EditText and Button count too; a view that is neither adds
        // nothing. Example: a group holding a title and an inner group with two labels yields
        // three strings, title first.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Scrolls the row into view and lets the screen lay itself out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // 100 ms of looper time lets the scroll and the layout pass run before the holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The lookup returns null if the row is still not laid out, and then this line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Destroys the fragment's view and makes a new one, as the system may while it keeps the fragment. */
    protected static void rebuildView(Fragment fragment) {
        FragmentManager manager = fragment.getFragmentManager();
        // commitNow applies each step at once: detach destroys the view, and attach creates a new
        // one.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies still on the way come in. */
    protected static void settle() {
        // A fixed 500 ms, driving the looper in the meantime.
        long later = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > later);
    }

    /** A row first shown for one position and then reused for another, as scrolling reuses rows. */
    @SuppressWarnings("unchecked")
    protected static View reused(RecyclerView list, int first, int then) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The holder is built straight from the adapter, outside the list, so it is bound twice
        // with no recycling in between.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        // The second bind must overwrite everything the first one set; anything left over from the
        // first row shows up here.
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /** Drags the pull-to-refresh layout by dy pixels (down: refresh, up: load more) and lets go. */
    protected static void pull(View layout, int dy) {
        // First to the end the pull starts from, as a fling would take it.
        View content = ((ViewGroup) layout).getChildAt(0);
        // ListViews scroll through scrollListBy, other views through scrollBy. The factor 1000
        // overshoots any content: a pull down (dy > 0) lands at the top, a pull up at the bottom.
        if (content instanceof AbsListView) {
            ((AbsListView) content).scrollListBy(-dy * 1000);
        } else {
            content.scrollBy(0, -dy * 1000);
        }
        // Lets the scroll settle before the drag begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // All events share one timestamp; only their positions change.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves split the drag. Example: dy 200 moves 50, 100, 150 and 200 px below the
        // centre.
        for (int step = 1; step <= 4; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy * step / 4f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs the refresh or load-more work triggered by the release.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
