/*
 * Robolectric tests for the 我的 tab's local entries: cache clearing behind a confirm dialog, the
 * update check's timed loader, feedback submission, the static screens, login gating and the likes
 * dialog. openMine builds a fresh main screen, switches to tab 4 and returns the visible tab
 * fragment's view, and next pops that screen's next started activity. Dialogs are read through
 * ShadowDialog's latest dialog. Timed steps are driven by idling the main looper for exact
 * durations.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lanberia.dhw.hjrjlove.AppTest;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.AdviseActivity;
import com.lanberia.dhw.hjrjlove.activity.FensiActivity;
import com.lanberia.dhw.hjrjlove.activity.GuanyuActivity;
import com.lanberia.dhw.hjrjlove.activity.LoginActivity;
import com.lanberia.dhw.hjrjlove.activity.MainActivity;
import com.lanberia.dhw.hjrjlove.activity.XitongActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J31–J37: the 我的 tab's local entries (cache, update check, feedback, static screens, likes). */
public class MineTest extends AppTest {
    /**
     * Replaced on every openMine call; next() reads from whichever main screen was built last.
     */
    private MainActivity main;

    /** Opens the main screen and its 我的 tab; returns the tab's view. */
    private View openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        bar.getChildAt(4).performClick();
        // The tab switch is posted, so the looper is idled before looking for the visible
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WodeFragment && f.isVisible()) {
                return f.getView();
            }
        }
        // Fails the test outright instead of returning null when the tab is not shown.
        throw new AssertionError("我的 tab not shown");
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first Button whose text equals the label; returns null when none
     * matches, so a missing button fails the caller with a NullPointerException.
     */
    private static View button(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void writeMegabyte(File dir) throws Exception {
        try (RandomAccessFile f = new RandomAccessFile(new File(dir, "blob"), "rw")) {
            // setLength gives a file of exactly 1024 × 1024 bytes, so each folder adds 1.0MB to
            // the shown size.
            f.setLength(1024 * 1024);
        }
    }

    @Test
    public void clearCacheEmptiesCacheFoldersAfterConfirm() throws Exception {
        // External storage must count as mounted, or getExternalCacheDir may return null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        File[] dirs = {app.getCacheDir(), app.getExternalCacheDir()};
        for (File dir : dirs) {
            writeMegabyte(dir);
        }
        View mine = openMine();
        // Two folders of 1048576 bytes each add up to 2097152 bytes, shown as 2.0MB.
        assertEquals("2.0MB", text(mine, R.id.mCacheSize));

        mine.findViewById(R.id.qchc).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认删除所有缓存？"));
        confirm.findViewById(R.id.bt_right).performClick(); // 取消 keeps everything
        assertFalse(confirm.isShowing());
        // After cancel the blob is still in the internal cache folder.
        assertEquals(1, dirs[0].list().length);

        mine.findViewById(R.id.qchc).performClick();
        confirm = ShadowDialog.getLatestDialog();
        // bt_left is the confirm button, opposite the cancel button on bt_right.
        assertEquals("确定", text(confirm.getWindow().getDecorView(), R.id.bt_left));
        confirm.findViewById(R.id.bt_left).performClick();
        for (File dir : dirs) {
            // Both folders end up completely empty, not just without the blob.
            assertArrayEquals(new String[0], dir.list());
        }
        assertEquals(app.getString(R.string.clean_complete), ShadowToast.getTextOfLatestToast());
        // The size label is recomputed after clearing.
        assertEquals("0.0MB", text(mine, R.id.mCacheSize));
        assertFalse(confirm.isShowing());
    }

    @Test
    public void updateCheckShowsLoaderThenLatestVersion() {
        View mine = openMine();
        mine.findViewById(R.id.banben).performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertEquals("正在检查更新...", text(loader.getWindow().getDecorView(), R.id.tv_message));
        // The loader is still up at 1.4 s and gone by 1.6 s, so it closes between the two; the
        // toast appears only then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(loader.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(loader.isShowing());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsThankedAndScreenCloses() {
        // Logged in, so the feedback row opens the feedback screen and not login.
        logIn("13800000031", "pw3131");
        View mine = openMine();
        mine.findViewById(R.id.yjfk).performClick();
        AdviseActivity advise = Robolectric.buildActivity(AdviseActivity.class, next()).setup().get();
        assertEquals("意见反馈", text(advise, R.id.title_name));

        ((EditText) advise.findViewById(R.id.feedback_input)).setText("页面很好用");
        advise.findViewById(R.id.submit_btn).performClick();
        // Submit shows loading and keeps the screen open; after two simulated seconds it shows the
        // toast and finishes.
        assertEquals(View.VISIBLE, advise.findViewById(R.id.loading).getVisibility());
        assertFalse(advise.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(advise.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyTextAndNoNetwork() {
        // Built directly with no login; the empty-input check fires before any network check.
        AdviseActivity advise = Robolectric.buildActivity(AdviseActivity.class).setup().get();
        advise.findViewById(R.id.submit_btn).performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) advise.findViewById(R.id.feedback_input)).setText("页面很好用");
        ConnectivityManager cm = (ConnectivityManager) advise.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a non-empty submit is refused with a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        advise.findViewById(R.id.submit_btn).performClick();
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());

        // Three seconds is past the two-second success delay, which shows that no submit was
        // scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, advise.findViewById(R.id.loading).getVisibility());
        assertFalse(advise.isFinishing());
    }

    /** J34–J36: each row opens its screen, which shows its title. */
    @Test
    public void aboutMessagesAndFansOpenWithTheirTitles() {
        logIn("13800000034", "pw3434");
        View mine = openMine();
        mine.findViewById(R.id.guanyu).performClick();
        Activity about = Robolectric.buildActivity(GuanyuActivity.class, next()).setup().get();
        assertEquals("关于我们", text(about, R.id.title_name));

        mine.findViewById(R.id.xiaoxi).performClick();
        Activity messages = Robolectric.buildActivity(XitongActivity.class, next()).setup().get();
        // The messages screen shows its title in tv_title, unlike the other two screens.
        assertEquals("系统消息", text(messages, R.id.tv_title));

        mine.findViewById(R.id.fensi).performClick();
        Activity fans = Robolectric.buildActivity(FensiActivity.class, next()).setup().get();
        assertEquals("粉丝", text(fans, R.id.title_name));
        // The fans screen's back view finishes it.
        fans.findViewById(R.id.back).performClick();
        assertTrue(fans.isFinishing());
    }

    @Test
    public void loggedOutGatedRowsOpenLogin() {
        View mine = openMine();
        // Without logIn each of these rows starts login; next() consumes each intent in turn.
        for (int row : new int[]{R.id.yjfk, R.id.guanyu, R.id.xiaoxi, R.id.fensi}) {
            mine.findViewById(row).performClick();
            assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void likesReceivedShowsEncouragement() {
        View mine = openMine();
        mine.findViewById(R.id.hz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("还没有获得赞，加油哦！"));
        // The likes row opens a dialog and starts no screen.
        assertNull(next());
        // Found by its label, since no id is used for the dialog's button.
        button(dialog.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
