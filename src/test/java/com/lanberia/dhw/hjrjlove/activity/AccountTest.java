/*
 * Drives the account screens end to end against the stub server: registering, logging in,
 * resetting and changing a password, logging out, and the empty-field checks of each form. The
 * static helpers type into and click views by id, open the 我的 tab of a main screen and read its
 * login label; ProfileTest reuses them. Each test chains screens by taking the next started
 * activity, then waits for a toast or for the screen to finish before checking the stub and
 * MyPrefs. Several tests also check that the stub never saw the request's method name in plain
 * text. Tests that send an SMS code must call endCountdown last, so the countdown thread cannot
 * post into later tests.
 */
package com.lanberia.dhw.hjrjlove.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.AppTest;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.fragment.WodeFragment;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J3 register, J4 log in, J5 forgot password, J6 change password, J7 log out. */
public class AccountTest extends AppTest {
    /**
     * One number serves every test. registerShowsTheServersMessage expects the stub to have no
     * user for it, so tests rely on the stub starting without this user unless the test adds it.
     */
    private static final String PHONE = "13800000001";

    /**
     * Sets the text directly rather than sending key events, so text watchers fire but no keyboard
     * input is simulated.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the click listener at once on the test thread; anything the listener posts
     * still needs the main looper to run.
     */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** The main screen with its 我的 tab shown. */
    static WodeFragment myTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4).performClick();
        // The click above selects the fifth child of the bottom bar. Idling the looper lets the
        // fragment transaction commit, so the fragment manager can list WodeFragment.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WodeFragment) {
                return (WodeFragment) f;
            }
        }
        // Throws an AssertionError, so a missing tab fails like an assertion rather than as a null
        // dereference later.
        throw new AssertionError("no 我的 tab");
    }

    /**
     * Needs the tab's view to exist, so call it after myTab. The tests expect 马上登录 when logged out
     * and the phone number when logged in.
     */
    static String label(WodeFragment tab) {
        return ((TextView) tab.getView().findViewById(R.id.login_register)).getText().toString();
    }

    /**
     * Stops a screen's SMS countdown thread and runs its last posts here: left running, it would post to
     * the main looper for a minute, into later tests.
     */
    static void endCountdown(Runnable stop) throws InterruptedException {
        // Scans the stack of every live thread for a frame of a nested class named
        // MyCountDownTimer. Any thread with such a frame is treated as a countdown.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().endsWith("$MyCountDownTimer")) {
                    // Repeats stop and a join of at most 100 ms until the thread has exited. A
                    // stop that does not take effect at first is retried rather than waiting out
                    // the whole countdown.
                    while (thread.isAlive()) {
                        stop.run();
                        thread.join(100);
                    }
                }
            }
        }
        // Runs here whatever the thread posted to the main looper before it ended, instead of in a
        // later test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithSmsCode() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.register_telephone, PHONE);
        click(register, R.id.send_yzm);
        waitForToast("验证码发送成功");
        // A label ending in the retry suffix shows the countdown thread is running, which is why
        // endCountdown is needed at the end.
        waitFor(() -> text(register, R.id.send_yzm).endsWith("秒后重试"));

        type(register, R.id.register_password, "secret1");
        // Types the code the stub issued for this number, so the test never has to know it in
        // advance.
        type(register, R.id.yzm, server.smsCode(PHONE));
        click(register, R.id.register);
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the password must reach the stub exactly as typed.
        assertEquals("secret1", server.user(PHONE).pwd);
        assertFalse(server.cameInPlainText("App.User_User.Register"));
        endCountdown(() -> register.countdown = 0);
    }

    @Test
    public void registerShowsTheServersMessage() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_telephone, PHONE);
        type(register, R.id.register_password, "secret1");
        // No code was requested, so the stub rejects this one. The screen must show the server's
        // own message and stay open without creating a user.
        type(register, R.id.yzm, "wrong");
        click(register, R.id.register);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
        assertEquals(null, server.user(PHONE));
    }

    /** A code the server did not send is not reported as sent. */
    @Test
    public void smsCodeFailuresAreShown() throws InterruptedException {
        // Because the number is already registered, asking for a registration code must show the
        // server's refusal. The reset screen below, in turn, refuses an unknown number.
        server.addUser(PHONE, "secret1");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_telephone, PHONE);
        click(register, R.id.send_yzm);
        waitForToast("该手机号已注册");
        WjmmActivity reset = Robolectric.buildActivity(WjmmActivity.class).setup().get();
        type(reset, R.id.wj_telephone, "13800000099");
        click(reset, R.id.send_yzm);
        waitForToast("该手机号未注册");
        // With the server unreachable, the same send button must show a failure toast and not a
        // success.
        serverDown();
        click(register, R.id.send_yzm);
        waitForToast("请求失败");
        // A single Runnable zeroes both screens' countdown fields, because endCountdown applies it
        // to every matching thread it finds.
        endCountdown(() -> {
            register.countdown = 0;
            reset.countdown = 0;
        });
    }

    @Test
    public void logInStoresTheSessionAndMyTabShowsTheUser() {
        server.addUser(PHONE, "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WodeFragment tab = myTab(main);
        assertEquals("马上登录", label(tab));
        // Clicking the label while logged out is what starts LoginActivity.
        tab.getView().findViewById(R.id.login_register).performClick();

        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.login_telephone, PHONE);
        type(login, R.id.login_password, "secret1");
        click(login, R.id.login);
        waitFor(login::isFinishing);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        MyPrefs prefs = MyPrefs.getInstance();
        // A successful login stores four values: isflag is "true", token and userid match the
        // stub's user, and type is fixed.
        assertEquals("true", prefs.getString("isflag"));
        assertEquals(server.user(PHONE).token, prefs.getString("token"));
        assertEquals(server.user(PHONE).id, prefs.getString("userid"));
        assertEquals("hjrjlove", prefs.getString("type"));
        assertFalse(server.cameInPlainText("App.User_User.Login"));
        // The label refreshes asynchronously after the login screen finishes, so the test waits
        // for it.
        waitFor(() -> PHONE.equals(label(tab)));
    }

    @Test
    public void forgotPasswordResetsItAndOnlyTheNewOneLogsIn() throws InterruptedException {
        server.addUser(PHONE, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.wjmm);
        WjmmActivity reset = next(login, WjmmActivity.class);
        type(reset, R.id.wj_telephone, PHONE);
        click(reset, R.id.send_yzm);
        waitForToast("验证码发送成功");
        type(reset, R.id.yzm, server.smsCode(PHONE));
        type(reset, R.id.wj_password, "secret1");
        type(reset, R.id.wj_password1, "secret1");
        // The stub refuses a new password equal to the current one, and the screen must stay open.
        click(reset, R.id.xiugai);
        waitForToast("不能与旧密码相同");
        assertFalse(reset.isFinishing());

        type(reset, R.id.wj_password, "secret2");
        type(reset, R.id.wj_password1, "secret2");
        click(reset, R.id.xiugai);
        waitFor(reset::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.cameInPlainText("App.User_User.Forget_pwd"));

        // Reuses the login screen that started the reset; it stays open behind WjmmActivity.
        type(login, R.id.login_telephone, PHONE);
        type(login, R.id.login_password, "secret1");
        click(login, R.id.login);
        waitForToast("账号或密码错误"); // J4's wrong password: nothing stored
        // Concatenating the two values checks both in one assertion: any stored isflag or token
        // makes the sum non-empty.
        assertEquals("", MyPrefs.getInstance().getString("isflag") + MyPrefs.getInstance().getString("token"));
        type(login, R.id.login_password, "secret2");
        click(login, R.id.login);
        waitFor(login::isFinishing);
        assertEquals("true", MyPrefs.getInstance().getString("isflag"));
        endCountdown(() -> reset.countdown = 0);
    }

    @Test
    public void changePasswordFromMyTab() {
        logIn(PHONE, "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        myTab(main).getView().findViewById(R.id.xgmm).performClick();
        XgmmActivity change = next(main, XgmmActivity.class);
        type(change, R.id.telephone, PHONE);
        type(change, R.id.password2, "secret2");
        click(change, R.id.xgmm);
        waitFor(change::isFinishing);
        assertEquals("密码修改成功,请重新登陆", ShadowToast.getTextOfLatestToast());
        // A successful change clears isflag, so the user has to log in again.
        assertEquals("", MyPrefs.getInstance().getString("isflag"));
        assertEquals("secret2", server.user(PHONE).pwd);
        assertFalse(server.cameInPlainText("App.User_User.Alter_pwd"));
    }

    @Test
    public void logOutFromMyTab() {
        logIn(PHONE, "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WodeFragment tab = myTab(main);
        assertEquals(PHONE, label(tab));
        tab.getView().findViewById(R.id.quit).performClick();
        // Idling shows the logout dialog, which is then found by its tag in the tab's child
        // fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("DialogLogout");
        // The dialog's confirm button shares the id quit with the tab's own button, so it is
        // looked up in the dialog's view.
        dialog.getView().findViewById(R.id.quit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("马上登录", label(tab));
        assertEquals("", MyPrefs.getInstance().getString("isflag"));

        // Once logged out, the same button only shows a toast and opens no dialog.
        tab.getView().findViewById(R.id.quit).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** Each form names its first empty field (or the differing passwords). */
    @Test
    public void formsNameTheFirstMissingField() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Trace: the first click shows the empty-phone toast, phone is then filled with "1", and
        // the second click shows the empty-password toast.
        assertToasts(login, R.id.login, "手机号码不能为空", R.id.login_telephone, "密码不能为空");

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.send_yzm);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertToasts(register, R.id.register, "手机号码不能为空", R.id.register_telephone, "密码不能为空",
                R.id.register_password, "验证码不能为空");

        WjmmActivity reset = Robolectric.buildActivity(WjmmActivity.class).setup().get();
        click(reset, R.id.send_yzm);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // The confirm field is preset to "other". Once phone and password are filled with "1", the
        // third click hits the mismatch check.
        type(reset, R.id.wj_password1, "other");
        assertToasts(reset, R.id.xiugai, "手机号不能为空", R.id.wj_telephone, "密码不能为空",
                R.id.wj_password, "两次密码输入不一致");
        type(reset, R.id.wj_password1, "");
        // Phone and password still hold "1" from the previous call, so clearing the confirm field
        // moves the first failure there, and then to the missing code.
        assertToasts(reset, R.id.xiugai, "确认密码不能为空", R.id.wj_password1, "验证码不能为空");

        XgmmActivity change = Robolectric.buildActivity(XgmmActivity.class).setup().get();
        assertToasts(change, R.id.xgmm, "手机号不能为空", R.id.telephone, "密码不能为空");
    }

    /** Clicks the button, expecting each toast in turn, filling the named field after each. */
    private static void assertToasts(Activity screen, int button, Object... toastThenField) {
        // Even indexes hold expected toasts and odd indexes hold field ids, so the list has odd
        // length and ends with a toast. For (login, "A", id1, "B"): click, expect A, fill id1 with
        // "1", click, expect B, stop. "1" is only meant to pass the empty check.
        for (int i = 0; i < toastThenField.length; i += 2) {
            click(screen, button);
            assertEquals(toastThenField[i], ShadowToast.getTextOfLatestToast());
            if (i + 1 < toastThenField.length) {
                type(screen, (Integer) toastThenField[i + 1], "1");
            }
        }
    }
}
