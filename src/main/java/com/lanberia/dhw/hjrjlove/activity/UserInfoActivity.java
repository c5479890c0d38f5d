/*
 * This is the profile-editing screen: it shows the stored introduction, sex, birth date and
 * avatar, and lets the user change each of them. onCreate binds the views and calls initData,
 * which reads the session values and local preferences into the views and builds the avatar file
 * and Uri. onCreate then loads the avatar and asks the presenter for user data, whose reply fills
 * in the name. The camera (request 1) and gallery (request 2) results both go to a crop activity
 * (request 3), and its return reloads the avatar from avatarFile. A name change is sent through
 * the presenter, while the introduction and sex are only stored in MyPrefs.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.adapter.CheckedAdapter;
import com.lanberia.dhw.hjrjlove.application.NewsApplication;
import com.lanberia.dhw.hjrjlove.base.DatePickerEvent;
import com.lanberia.dhw.hjrjlove.base.GlideCircleTransform;
import com.lanberia.dhw.hjrjlove.bottompopfragmentmenu.BottomMenuFragment;
import com.lanberia.dhw.hjrjlove.bottompopfragmentmenu.MenuItem;
import com.lanberia.dhw.hjrjlove.bottompopfragmentmenu.MenuItemOnClickListener;
import com.lanberia.dhw.hjrjlove.dialog.DatePickerDialog;
import com.lanberia.dhw.hjrjlove.server.base.UserInfo;
import com.lanberia.dhw.hjrjlove.server.presenter.UserInfoPresenter;
import com.lanberia.dhw.hjrjlove.server.view.UserInfoView;
import com.lanberia.dhw.hjrjlove.util.CropUtils;
import com.lanberia.dhw.hjrjlove.util.FileUtil;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.PermissionUtil;
import com.lanberia.dhw.hjrjlove.util.SharedPrefUtil;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserInfoActivity extends AppCompatActivity implements View.OnClickListener {

    @InjectView(R.id.touxiang)
    RelativeLayout touxiang;
    @InjectView(R.id.yonghuming)
    RelativeLayout yonghuming;
    @InjectView(R.id.jieshao)
    RelativeLayout jieshao;
    @InjectView(R.id.xingbie)
    RelativeLayout xingbie;
    @InjectView(R.id.shengri)
    RelativeLayout shengri;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.gender)
    TextView gender;
    @InjectView(R.id.birthday)
    TextView birthday;
    @InjectView(R.id.tx)
    ImageView tx;
    @InjectView(R.id.back)
    RelativeLayout back;
    private DialogFragment dialog;
    private DatePickerDialog datePickerDialog;
    /**
     * This is a fixed file that the camera and the crop both write to, and that refreshAvatar
     * reads back.
     */
    File avatarFile;
    /**
     * This is the Uri form of avatarFile: the camera writes here, and it is cropped after a
     * successful camera result.
     */
    Uri avatarUri;
    /**
     * These are filled from SharedPrefUtil; a year of -1 is treated as no stored birth date.
     */
    int birthYear, birthMonth, birthDay;
    String token, userId,userType;
    String introduction;
    String genderText;

    /**
     * One presenter serves both the Get_data request in onCreate and the Alter_data request from
     * the name dialog.
     */
    UserInfoPresenter presenter = new UserInfoPresenter(this);
    UserInfoView userInfoView = new UserInfoView() {

        @Override
        public void showError(String error) {

        }

        @Override
        public void showResult(UserInfo userInfo) {
            // The name changes only for a response code of 200 with non-null data; any other reply
            // leaves the name text as it was.
            if (userInfo.getCode()==200) {
                if (userInfo.getData() != null) {
                    name.setText(userInfo.getData().getUser_user());
                }
            }

        }
    };



    /**
     * This must run after ButterKnife.inject, because it sets listeners and text on the bound
     * views. It also sets token, userId, userType, avatarFile and avatarUri, which the requests
     * and refreshAvatar rely on.
     */
    public void initData() {

        // The check matters because EventBus rejects a second registration of the same subscriber.
        // Registering here is what lets onEventMainThread receive DatePickerEvent.
        if (!EventBus.getDefault().isRegistered(this)) {//只有注册了才会接收通知
            EventBus.getDefault().register(this);
        }

        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        userType = MyPrefs.getInstance().getString("type");

        back.setOnClickListener(this);
        yonghuming.setOnClickListener(this);
        jieshao.setOnClickListener(this);
        xingbie.setOnClickListener(this);
        shengri.setOnClickListener(this);
        touxiang.setOnClickListener(this);

        // Reloading first picks up values written since the store was last read. An empty
        // introduction leaves the row with its default text and colour.
        MyPrefs.getInstance().reload();
        introduction = MyPrefs.getInstance().getString("jieshao");
        if (!introduction.isEmpty()) {
            content.setText(introduction);
            // This colour resource marks every filled-in value on this screen; the same id is used
            // for the sex, birthday and introduction updates.
            content.setTextColor(getResources().getColor(2131034265));
        }

        genderText = MyPrefs.getInstance().getString("xingbie");
        if (!genderText.isEmpty()) {
            gender.setText(genderText);
            gender.setTextColor(getResources().getColor(2131034265));
        }

        // The birth date is kept as three ints and joined without zero padding. For example, 1990,
        // 5 and 7 display as "1990-5-7".
        birthYear = SharedPrefUtil.getInstance(UserInfoActivity.this).getInt("birth_year");
        birthMonth = SharedPrefUtil.getInstance(UserInfoActivity.this).getInt("birth_month");
        birthDay = SharedPrefUtil.getInstance(UserInfoActivity.this).getInt("birth_day");
        if (birthYear!=-1) {
            birthday.setText(birthYear + "-" + birthMonth + "-" + birthDay);
            birthday.setTextColor(getResources().getColor(2131034265));
        }

        // Because the file name is fixed, each new avatar overwrites the previous file.
        avatarFile = new File(FileUtil.getImageDir(UserInfoActivity.this),"user-avatar.jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            avatarUri = Uri.fromFile(avatarFile);
        } else {
            avatarUri = FileProvider.getUriForFile(NewsApplication.getAppContext(), "com.lanberia.dhw.hjrjlove.fileprovider", avatarFile);
        }
    }


    /**
     * 裁剪图片
     */
    public void cropImage(Uri uri) {
        // The crop intent asks for a 1:1 aspect and returns under request code 3, which
        // onActivityResult turns into refreshAvatar.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The read grant lets the crop app open content Uris that come from the gallery or from
        // FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        //宽高比
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // The cropped output goes to avatarFile, the same file that refreshAvatar loads
        // afterwards.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));//输出路径
        intent.putExtra("outputFormat", "JPG");
        startActivityForResult(intent, 3);
    }



    /**
     * Shows the image at filePath as a centre-cropped circle in tx, then announces the change. A
     * null path does nothing at all.
     */
    private void loadAvatar(String filePath) {
        if (filePath != null) {
            File file = FileUtil.getFileByPath(this, filePath);
            // If the path does not resolve to a file, the image is not reloaded, but the broadcast
            // below is still sent.
            if (file != null) {
                Uri uri = Uri.fromFile(file);
                Glide.with(this).load(uri).centerCrop().transform(new BitmapTransformation[]{new GlideCircleTransform(this)}).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tx);
            }

            // The same intent, carrying "touxiang", goes out twice. LocalBroadcastManager reaches
            // receivers inside the app process, and sendBroadcast reaches receivers registered
            // through a Context.
            Intent intent = new Intent("android.intent.action.CART_BROADCAST");
            intent.putExtra("data","touxiang");
            LocalBroadcastManager.getInstance(UserInfoActivity.this).sendBroadcast(intent);

            sendBroadcast(intent);
        }
    }

    /**
     * The camera writes the photo to avatarUri. onActivityResult crops it only when request 1
     * comes back with RESULT_OK.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePictureIntent.putExtra("orientation", 0);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, avatarUri);
        startActivityForResult(takePictureIntent, 1);
    }

    /**
     * For request 2, the picked image comes back as the data Uri of the result intent.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,2);
    }

    /**
     * Called once at start and again after the crop returns; it always loads from the fixed
     * avatarFile path.
     */
    private void refreshAvatar() {
        loadAvatar(avatarFile.getPath());
    }

    //显示头像弹框
    public void showAvatarMenu() {
        // Builds a two-item bottom menu. The camera item opens only when
        // PermissionUtil.checkPermission returns true, while the gallery item opens without that
        // check.
        BottomMenuFragment mBottomMenuFragment = new BottomMenuFragment();
        List<MenuItem> menuItemList = new ArrayList<MenuItem>();
        MenuItem cameraItem = new MenuItem();
        cameraItem.setTitle("手机拍照");
        cameraItem.setStyle(MenuItem.MenuItemStyle.STRESS);
        MenuItem galleryItem = new MenuItem();
        galleryItem.setTitle("手机相册");
        galleryItem.setStyle(MenuItem.MenuItemStyle.STRESS);
        cameraItem.setListener(new MenuItemOnClickListener(mBottomMenuFragment, cameraItem) {
            @Override
            public void onItemClick(View view, MenuItem menuItem) {
                if (PermissionUtil.checkPermission(UserInfoActivity.this)) {
                    openCamera();
                }
            }
        });
        galleryItem.setListener(new MenuItemOnClickListener(mBottomMenuFragment, cameraItem) {
            @Override
            public void onItemClick(View view, MenuItem menuItem) {
                openGallery();
            }
        });
        menuItemList.add(cameraItem);
        menuItemList.add(galleryItem);
        mBottomMenuFragment.setMenuItems(menuItemList);
        mBottomMenuFragment.show(getFragmentManager(), "BottomMenuFragment");
    }


    /**
     * The typed name is not shown directly. It is sent as an Alter_data request, and the name text
     * changes only when showResult gets a 200 reply with data.
     */
    public void showNameDialog(){
        dialog = new CircleDialog.Builder().setCanceledOnTouchOutside(false).setCancelable(true)
                .setTitle("").setSubTitle("请输入用户名")
                .setInputHint("用户名不能超过10个字...").setInputText("")
                .setInputHeight(100).setInputShowKeyboard(true).setInputEmoji(true).setInputCounter(60)
                .configInput((InputParams params) -> {
                })
                .setNegative("取消", null)
                .setPositiveInput("确定", (String text, View v) -> {
                    // Empty input shows a toast and returns false. Otherwise the request is sent
                    // and the callback returns true.
                    if (TextUtils.isEmpty(text)) {
                        Toast.makeText(UserInfoActivity.this,"请输入内容",Toast.LENGTH_SHORT).show();
                        return false;
                    }else {
                        // init and attachView are repeated before this request, just as in
                        // onCreate. The new name goes in the fifth argument, and the last two are
                        // left empty.
                        presenter.init();
                        presenter.attachView(userInfoView);
                        presenter.request("App.User_User.Alter_data",token,userId,userType,text,"","");
                        return true;
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Unlike the name, the introduction is only saved locally under "jieshao" and shown at once;
     * no server request is made.
     */
    public void showIntroDialog(){
        dialog = new CircleDialog.Builder().setCanceledOnTouchOutside(false).setCancelable(true)
                .setTitle("").setSubTitle("请输入介绍")
                .setInputHint("介绍不能超过30个字...").setInputText("")
                .setInputHeight(300).setInputShowKeyboard(true).setInputEmoji(true).setInputCounter(60)
                .configInput((InputParams params) -> {
                    params.styleText = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL;
                })
                .setNegative("取消", null)
                .setPositiveInput("确定", (String text, View v) -> {
                    boolean handled = false;
                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.show("请输入内容");
                    }else {
                        handled = true;
                        MyPrefs.getInstance().reload();
                        MyPrefs.getInstance().putString("jieshao", text);
                        // The view shows the value read back from MyPrefs, under the same key that
                        // initData reads on the next start.
                        content.setText(MyPrefs.getInstance().getString("jieshao"));
                        content.setTextColor(getResources().getColor(2131034265));
                    }
                    return handled;
                }).show(getSupportFragmentManager());
    }

    public void showGenderDialog(){
        // The positions in this array decide which character the checked-items map holds after
        // toggleItem.
        String[] items ={"男","女"};
        final CheckedAdapter itemsAdapter = new CheckedAdapter(UserInfoActivity.this,items,true);
        new CircleDialog.Builder()
                .setMaxHeight(0.5f)
                .configDialog((DialogParams params) -> {
                    params.backgroundColorPress = Color.CYAN;
                })
                .setTitle("请选择性别")

                .setSubTitle("")
                .configItems((ItemsParams params) -> {
                    params.bottomMargin = 30;

                })

                .setItems(itemsAdapter, (view, v, position, id) -> {
                    itemsAdapter.toggleItem(position, items[position]);

                    return false;
                })
                .setPositive("确定", (View v) -> {
                    // This takes the single character at index 3 of the checked items' string
                    // form, e.g. "{1=女}". With nothing checked the sex stays as it was.
                    if (itemsAdapter.getCheckedItems().size() == 0) {
                        return;
                    }
                    String sex = itemsAdapter.getCheckedItems().toString().substring(3,4);
                    // The stored value is that single character, which initData shows unchanged on
                    // the next start.
                    MyPrefs.getInstance().putString("xingbie", sex);
                    gender.setText(sex);
                    gender.setTextColor(getResources().getColor(2131034265));
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Every close path runs through here, including the back row, so each one gets the slide-out
     * animation with no enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        UserInfoActivity.this.overridePendingTransition(0, R.anim.slide_out_right);
    }

    /**
     * Requests 2 (gallery) and 1 (camera) lead to cropImage, and request 3 (crop) reloads the
     * avatar. Only the camera case checks RESULT_OK. The gallery case needs non-null data, and the
     * crop case reloads whatever avatarFile holds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {

            Uri uri = null;

            // Below Android N, the picked Uri is turned into a path by CropUtils and rebuilt as a
            // file Uri. From N on, the content Uri is passed on unchanged.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                final String path = CropUtils.getPath(UserInfoActivity.this, data.getData());

                uri = Uri.parse("file:///" + path);

            } else {

                uri = data.getData();

            }

            // A null Uri shows a toast and skips the crop.
            if (uri != null) {

                cropImage(uri);

            } else {

                Toast.makeText(this, "没有得到相册图片", Toast.LENGTH_LONG).show();

            }

        }else if (requestCode == 3){

            refreshAvatar();

        }else if (requestCode == 1 && resultCode == RESULT_OK){

            cropImage(avatarUri);

        }
    }

    @Override
    public void onClick(View v) {
        // Each bound row listens through this method, so a row added in initData needs a case here
        // to do anything.
        switch (v.getId()){
            //头像
            case R.id.touxiang:
                showAvatarMenu();
                break;
            //返回
            case R.id.back:
                finish();
                break;
            //用户名
            case R.id.yonghuming:
                showNameDialog();
                break;
            //介绍
            case R.id.jieshao:
                showIntroDialog();
                break;
            //性别
            case R.id.xingbie:
                showGenderDialog();
                break;
            //生日
            case R.id.shengri:
                // The date picker is created on the first tap and reused on later taps.
                if (datePickerDialog == null) {
                    datePickerDialog = new DatePickerDialog(UserInfoActivity.this);
                }
                datePickerDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: inject must bind the views before initData uses them. initData must set
     * avatarFile and the session values before refreshAvatar and the request use them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131361821);
        ButterKnife.inject(this);

        initData();

        refreshAvatar();

        presenter.init();
        presenter.attachView(userInfoView);
        // The last three arguments are empty for Get_data; the reply reaches userInfoView, which
        // updates the name.
        presenter.request("App.User_User.Get_data",token,userId,userType,"","","");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops DatePickerEvent delivery, and unsubscribe stops presenter results
        // from reaching views of a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {//只有注册了才需要取消注册
            EventBus.getDefault().unregister(this);
        }
        presenter.unsubscribe();
    }

    /**
     * The date text is stored as one string under "birth". That key is separate from the
     * birth_year, birth_month and birth_day ints that initData reads.
     */
    @Subscribe
    public void onEventMainThread(DatePickerEvent event) {
        if (event != null) {
            birthday.setText(event.getDate());
            birthday.setTextColor(getResources().getColor(2131034265));
            SharedPrefUtil.getInstance(UserInfoActivity.this).putString("birth", event.getDate());
        }
    }
}
