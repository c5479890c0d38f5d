/*
 * Checks the profile screen reached from the 我的 tab. The name and birthday go to the stub's user
 * record, while sex and intro are kept only in MyPrefs; the tests also cover empty input and the
 * avatar flow from gallery pick through crop to a circular image. Every test starts logged in
 * through the @Before method. The dialogs have no ids known to the test, so helpers locate them by
 * fragment tag and find views inside by type or text, after idling the looper so the dialog views
 * exist.
 */
package com.lanberia.dhw.hjrjlove.activity;

import static com.lanberia.dhw.hjrjlove.activity.AccountTest.click;
import static com.lanberia.dhw.hjrjlove.activity.AccountTest.myTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lanberia.dhw.hjrjlove.AppTest;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.stub.BackendServer;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J8 profile: name from the server, nickname, birthday, sex, intro, avatar. */
public class ProfileTest extends AppTest {
    private static final String PHONE = "13800000003";
    /**
     * The stub's record of the logged-in user. Tests set it to change what the server answers and
     * read it to see what was saved.
     */
    private BackendServer.User user;

    @Before
    public void logIn() {
        // The two-argument call is the inherited helper, not this method.
        user = logIn(PHONE, "secret1");
    }

    private UserInfoActivity openProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The userinfo row of the 我的 tab starts UserInfoActivity.
        myTab(main).getView().findViewById(R.id.userinfo).performClick();
        return next(main, UserInfoActivity.class);
    }

    private static View circleDialog(UserInfoActivity profile) {
        // Idling commits the dialog fragment; before that, getView would still be null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("circleDialog")).getView();
    }

    /** The first view under root that matches. */
    private static View find(View root, Predicate<View> match) {
        // Depth-first and root first, with children in layout order, so the match nearest the top
        // of the layout wins. Returns null when nothing matches.
        if (match.test(root)) {
            return root;
        }
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        // Compares the whole text exactly, so a label that merely contains the text does not
        // match.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static void enter(UserInfoActivity profile, int row, String text) {
        click(profile, row);
        View dialog = circleDialog(profile);
        ((EditText) find(dialog, v -> v instanceof EditText)).setText(text);
        withText(dialog, "确定").performClick();
    }

    private static void pickBirthday(UserInfoActivity profile, int year, int month, int day) {
        click(profile, R.id.shengri);
        // The birthday picker is a plain Dialog rather than a fragment, so it is taken as the
        // latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
        dialog.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void profileShowsTheServersNameAndSavesANewNickname() {
        // Set before opening, so the name shown has to come from the server.
        user.name = "老金";
        UserInfoActivity profile = openProfile();
        waitFor(() -> "老金".equals(text(profile, R.id.name)));
        enter(profile, R.id.yonghuming, "金友");
        waitFor(() -> "金友".equals(text(profile, R.id.name)));
        assertEquals("金友", user.name);
    }

    @Test
    public void birthdayIsSavedOnTheServerOnlyWhenPast() {
        UserInfoActivity profile = openProfile();
        // January 1 of next year lies in the future, so the screen must refuse it.
        pickBirthday(profile, Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 1);
        assertEquals("日期选择有误，请重新选择", ShadowToast.getTextOfLatestToast());
        pickBirthday(profile, 1990, 2, 7);
        assertEquals("1990年3月7日", text(profile, R.id.birthday));
        // The server receives the date without zero padding, and the save is asynchronous.
        waitFor(() -> "1990-3-7".equals(user.birthday));
    }

    @Test
    public void sexAndIntroAreKeptOnThePhone() {
        UserInfoActivity profile = openProfile();
        // Records whatever the unset label is, so the check below does not depend on its wording.
        String unset = text(profile, R.id.gender);
        click(profile, R.id.xingbie);
        withText(circleDialog(profile), "确定").performClick(); // nothing chosen: nothing changes
        assertEquals(unset, text(profile, R.id.gender));
        click(profile, R.id.xingbie);
        View dialog = circleDialog(profile);
        ((ListView) find(dialog, v -> v instanceof ListView)).performItemClick(null, 1, 1);
        withText(dialog, "确定").performClick();
        enter(profile, R.id.jieshao, "爱好黄金");
        assertEquals("女", MyPrefs.getInstance().getString("xingbie"));
        assertEquals("爱好黄金", MyPrefs.getInstance().getString("jieshao"));

        // A new profile screen must read both values back from MyPrefs.
        UserInfoActivity again = openProfile();
        assertEquals("女", text(again, R.id.gender));
        assertEquals("爱好黄金", text(again, R.id.content));
    }

    /** Empty nickname or intro: the dialog stays and asks for text. */
    @Test
    public void emptyNicknameOrIntroAsksForText() {
        UserInfoActivity profile = openProfile();
        enter(profile, R.id.yonghuming, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNotNull(profile.getSupportFragmentManager().findFragmentByTag("circleDialog"));
        enter(profile, R.id.jieshao, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The name stays at its default, the phone number, and the intro preference stays empty.
        assertEquals(PHONE, user.name);
        assertEquals("", MyPrefs.getInstance().getString("jieshao"));
    }

    /** 头像 → 手机相册: the gallery request the screen starts. */
    private static Intent openGallery(UserInfoActivity profile) {
        click(profile, R.id.touxiang);
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom menu is a framework fragment, so it is found through getFragmentManager, not
        // the support manager.
        withText(profile.getFragmentManager().findFragmentByTag("BottomMenuFragment").getView(), "手机相册")
                .performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        return pick;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, to see the circle
    public void avatarFromTheGalleryIsCroppedAndShownInACircle() throws IOException {
        UserInfoActivity profile = openProfile();
        // A result with no data must show a toast and start no crop.
        shadowOf(profile).receiveResult(openGallery(profile), Activity.RESULT_OK, new Intent());
        assertEquals("没有得到相册图片", ShadowToast.getTextOfLatestToast());

        Uri picked = Uri.fromFile(new File(profile.getCacheDir(), "photo.jpg"));
        shadowOf(profile).receiveResult(openGallery(profile), Activity.RESULT_OK, new Intent().setData(picked));
        // The picked address is passed on unchanged as the crop request's data.
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());
        // The crop app writes a square picture where the screen asked.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 40×40 opaque red PNG to the crop output, standing in for the crop app.
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data, so the screen has to read the picture from the output file
        // it named.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);

        ImageView avatar = profile.findViewById(R.id.tx);
        // Glide loads asynchronously. getCurrent looks through any wrapping drawable to the bitmap
        // drawable itself.
        waitFor(() -> avatar.getDrawable() != null && avatar.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
        Bitmap shown = ((GlideBitmapDrawable) avatar.getDrawable().getCurrent()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // A red centre and a fully transparent corner show the picture was masked to a circle,
        // since the corner of a square lies outside its inscribed circle.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
    }
}
