/*
 * Runs the user's profile screen: a sign-in label, the avatar, a published-post count, the cache
 * size and a set of entries that open other screens. onCreateView binds the views, then initViews
 * reads the token, user id and type from MyPrefs and loads the avatar. When the user is signed in,
 * it also asks the favorites and published-posts presenters for data, whose results reach
 * collectView and publishView. Two local broadcast receivers keep the screen current: one on
 * action "zachary" reruns either request, and the other reloads prefs, reloads the avatar or signs
 * out. The avatar flow runs camera or gallery, then a crop into avatarFile, tied together by
 * request codes 1, 2 and 3 in onActivityResult.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bmob.v3.Bmob;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mylhyl.circledialog.CircleDialog;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.activity.AdviseActivity;
import com.lanberia.dhw.hjrjlove.activity.FensiActivity;
import com.lanberia.dhw.hjrjlove.activity.GuanyuActivity;
import com.lanberia.dhw.hjrjlove.activity.GuanzhuActivity;
import com.lanberia.dhw.hjrjlove.activity.LoginActivity;
import com.lanberia.dhw.hjrjlove.activity.LsjlActivity;
import com.lanberia.dhw.hjrjlove.activity.RegisterActivity;
import com.lanberia.dhw.hjrjlove.activity.ShoucangChscActivity;
import com.lanberia.dhw.hjrjlove.activity.UserInfoActivity;
import com.lanberia.dhw.hjrjlove.activity.WdfbActivity;
import com.lanberia.dhw.hjrjlove.activity.XgmmActivity;
import com.lanberia.dhw.hjrjlove.activity.XitongActivity;
import com.lanberia.dhw.hjrjlove.application.NewsApplication;
import com.lanberia.dhw.hjrjlove.base.DataCleanManager;
import com.lanberia.dhw.hjrjlove.base.GlideCircleTransform;
import com.lanberia.dhw.hjrjlove.base.LoadingDialog;
import com.lanberia.dhw.hjrjlove.bottompopfragmentmenu.BottomMenuFragment;
import com.lanberia.dhw.hjrjlove.bottompopfragmentmenu.MenuItem;
import com.lanberia.dhw.hjrjlove.bottompopfragmentmenu.MenuItemOnClickListener;
import com.lanberia.dhw.hjrjlove.dialog.AlertDialogzdy;
import com.lanberia.dhw.hjrjlove.dialog.DialogLogout;
import com.lanberia.dhw.hjrjlove.server.base.Hqsc;
import com.lanberia.dhw.hjrjlove.server.base.Wdfb;
import com.lanberia.dhw.hjrjlove.server.presenter.HqscPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.WdfbPresenter;
import com.lanberia.dhw.hjrjlove.server.view.HqscView;
import com.lanberia.dhw.hjrjlove.server.view.WdfbView;
import com.lanberia.dhw.hjrjlove.util.CropUtils;
import com.lanberia.dhw.hjrjlove.util.FileUtil;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.PermissionUtil;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for every bound view; onClick dispatches on the view id.
 */
public class WodeFragment extends Fragment implements View.OnClickListener {


    @InjectView(R.id.login_register)
    TextView login_register;
    @InjectView(R.id.quit)
    ImageView quit;
    @InjectView(R.id.xiaoxi)
    LinearLayout xiaoxi;
    @InjectView(R.id.shoucang)
    LinearLayout shoucang;
    @InjectView(R.id.fb)
    LinearLayout fb;
    @InjectView(R.id.hz)
    LinearLayout hz;
    @InjectView(R.id.qchc)
    LinearLayout qchc;
    @InjectView(R.id.banben)
    LinearLayout banben;
    @InjectView(R.id.yjfk)
    LinearLayout yjfk;
    @InjectView(R.id.guanyu)
    LinearLayout guanyu;
    @InjectView(R.id.xgmm)
    LinearLayout xgmm;
    @InjectView(R.id.lsjl)
    LinearLayout lsjl;
    @InjectView(R.id.guanzhu)
    LinearLayout guanzhu;
    @InjectView(R.id.fensi)
    LinearLayout fensi;
    @InjectView(R.id.mCacheSize)
    TextView mCacheSize;
    @InjectView(R.id.tx)
    ImageView tx;//头像
    @InjectView(R.id.fbs)
    TextView fbs;
    @InjectView(R.id.userinfo)
    TextView userinfo;
    /**
     * Session values copied from MyPrefs in initViews and reloadUserPrefs. Every presenter request
     * below sends these three, so they must be read before a request is made.
     */
    String token, userId, userType;
    /**
     * Fetches the user's favorites. init and attachView are called before each loadFavorites, and
     * onDestroyView unsubscribes it.
     */
    HqscPresenter collectPresenter = new HqscPresenter(getActivity());

    /**
     * Result callback for collectPresenter. It checks for code 200 and a non-empty list but
     * updates no view.
     */
    HqscView collectView = new HqscView() {
        @Override
        public void showResult(Hqsc result) {
            if (result.getCode() == 200) {
                if (result.getData() != null && result.getData().size() != 0) {
                } else {

                }
            }
        }

        @Override
        public void showError(String errorMsg) {

        }
    };

    /**
     * Fetches the posts the user has published; its result fills the count in fbs.
     */
    WdfbPresenter publishPresenter = new WdfbPresenter(getActivity());

    WdfbView publishView = new WdfbView() {
        @Override
        public void showResult(Wdfb result) {
            // Shows the list size as the count: three posts give "3", and an empty list gives "0".
            // getData() is used without a null check, so the presenter has to deliver a list.
            if (result.getData().size() != 0) {
                fbs.setText(result.getData().size() + "");
            } else {
                fbs.setText("0");
            }
        }

        @Override
        public void showError(String errorMsg) {

        }
    };

    /**
     * Single target file used both for the camera photo and for the cropped avatar, and set in
     * initViews. avatarUri is the form of this file handed to the camera intent.
     */
    private File avatarFile;
    private Uri avatarUri;
    AlertDialogzdy clearCacheDialog;
    // 这是在你的Fragment的生命周期函数onCreateView中初始化
    private LocalBroadcastManager localBroadcastManager;

    /**
     * 调用系统拍照程序拍照，并且将图片保存到avatarUri地址中
     */
    private void takePhoto() {
        // The result comes back to onActivityResult with request code 1. The camera writes to
        // avatarUri, which initViews must already have set.
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //这里加入flag
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePhotoIntent.putExtra("orientation", 0);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, avatarUri);
        startActivityForResult(takePhotoIntent, 1);
    }

    /**
     * 调用系统相册程序选择照片
     */
    private void pickPhoto() {
        // The result comes back with request code 2, carrying the chosen image's URI in getData().
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK);
        pickImageIntent.setType("image/*");
        startActivityForResult(pickImageIntent, 2);
    }

    /**
     * 将图片显示到视图中
     */
    private void refreshAvatar() {
        // Needs avatarFile, which initViews sets, so it works only after onCreateView has run.
        loadAvatar(avatarFile.getPath());
    }

    /**
     * 通过图片文件的路径，将图片显示到视图中
     *
     * @param imagePath 图片文件存储的路径
     */
    private void loadAvatar(String imagePath) {
        // A null path, or a null result from FileUtil.getFile, leaves the current image untouched.
        // Otherwise Glide loads the file centre-cropped and clipped by GlideCircleTransform.
        // DiskCacheStrategy.SOURCE caches the original file data rather than the transformed
        // result.
        if (imagePath != null) {
            File file = FileUtil.getFile(getActivity(), imagePath);
            if (file != null) {
                Uri imageUri = Uri.fromFile(file);
                Glide.with(getActivity()).load(imageUri).centerCrop().transform(new GlideCircleTransform(getActivity())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tx);
            }
        }
    }

    /**
     * Handles the "refresh" broadcast: it reloads prefs, shows the stored phone number in the
     * label and re-reads the three session values. It does not reissue the presenter requests, and
     * it leaves the label clickable, whereas initViews disables it when signed in.
     */
    private void reloadUserPrefs() {
        MyPrefs.getInstance().reload();
        login_register.setText(MyPrefs.getInstance().getString("dl_phone").toString());
        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        userType = MyPrefs.getInstance().getString("type");
        login_register.setClickable(true);
    }

    /**
     * Handles "quit". Clearing "isflag" marks the user as signed out for every later check in
     * onClick and initViews, and then the label and the post count are reset. The "zachary"
     * broadcast carries refreshInfo "yes", which matches neither case in refreshReceiver, so it
     * reloads nothing in this fragment.
     */
    private void logout() {
        MyPrefs.getInstance().reload();
        MyPrefs.getInstance().putString("isflag", "");
        login_register.setText("马上登录");
        login_register.setClickable(true);
        fbs.setText("0");
        Intent i = new Intent("zachary");
        i.putExtra("refreshInfo", "yes");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
    }

    /**
     * Registered in onCreateView for action "zachary". refreshInfo "1" reruns the favorites
     * request and "2" reruns the published-posts request, each with the session values last read.
     * Any other value is ignored.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String refreshExtra = intent.getStringExtra("refreshInfo");
            if ("1".equals(refreshExtra)) {
                // A new Handler binds to the main looper here, so the request starts on a later
                // turn of the main thread's message loop, after onReceive has returned.
                new Handler().post(() -> {
                    collectPresenter.init();
                    collectPresenter.attachView(collectView);
                    collectPresenter.loadFavorites("App.Comment_CollectCURD.Get_list", token, userId, userType, 1, 100);
                });
            }

            if ("2".equals(refreshExtra)) {
                new Handler().post(() -> {
                    publishPresenter.init();
                    publishPresenter.attachView(publishView);
                    publishPresenter.request("App.Comment_CURD.User_list", token, userId, userType, 1, 100);
                });
            }
        }
    };

    /**
     * 动态注册刷新接收器
     */
    private void registerRefreshReceiver() {
        // Stores the manager in the field because onDestroyView unregisters both refreshReceiver
        // and dataReceiver through it, and it assumes this method has run.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("zachary");
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * Shown when the avatar is tapped. The camera item calls takePhoto only when
     * PermissionUtil.checkPermissions returns true; otherwise that tap does nothing here. The
     * gallery item calls pickPhoto with no check.
     */
    public void showAvatarMenu() {
        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
        List<MenuItem> menuItemList = new ArrayList<>();
        MenuItem menuItem1 = new MenuItem();
        menuItem1.setTitle("手机拍照");
        menuItem1.setStyle(MenuItem.MenuItemStyle.STRESS);
        final MenuItem menuItem2 = new MenuItem();
        menuItem2.setTitle("手机相册");
        menuItem2.setStyle(MenuItem.MenuItemStyle.STRESS);
        menuItem1.setListener(new MenuItemOnClickListener(bottomMenuFragment, menuItem1) {
            @Override
            public void onItemClick(View v, MenuItem menuItem) {
                if (PermissionUtil.checkPermissions(getActivity())) {
                    takePhoto();
                }
            }
        });
        menuItem2.setListener(new MenuItemOnClickListener(bottomMenuFragment, menuItem1) {
            @Override
            public void onItemClick(View v, MenuItem menuItem) {
                pickPhoto();
            }
        });
        menuItemList.add(menuItem1);
        menuItemList.add(menuItem2);
        bottomMenuFragment.setMenuItems(menuItemList);
        // Shown through the activity's framework FragmentManager, not the support one that the
        // other dialogs in this class use.
        bottomMenuFragment.show(getActivity().getFragmentManager(), "BottomMenuFragment");
    }

    /**
     * 调用系统方法裁剪图片
     */
    public void cropAvatar(Uri uri) {
        // Asks a crop activity for a 1:1 crop of uri, written to avatarFile. The input is
        // avatarUri after the camera, or the picked image after the gallery. The result returns as
        // request code 3, after which onActivityResult reloads the avatar from that file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
        intent.putExtra("outputFormat", "JPG");
        startActivityForResult(intent, 3);
    }

    /**
     * Must run after ButterKnife.inject, because every listener is set on a bound view.
     */
    private void initViews() {
        quit.setOnClickListener(this);
        xiaoxi.setOnClickListener(this);
        shoucang.setOnClickListener(this);
        fb.setOnClickListener(this);
        banben.setOnClickListener(this);
        guanyu.setOnClickListener(this);
        qchc.setOnClickListener(this);
        tx.setOnClickListener(this);
        yjfk.setOnClickListener(this);
        xgmm.setOnClickListener(this);
        userinfo.setOnClickListener(this);
        login_register.setOnClickListener(this);
        lsjl.setOnClickListener(this);
        hz.setOnClickListener(this);
        guanzhu.setOnClickListener(this);
        fensi.setOnClickListener(this);
        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        userType = MyPrefs.getInstance().getString("type");
        MyPrefs.getInstance().reload();
        // A non-empty "isflag" is treated as signed in. In that case the label shows the stored
        // phone number and stops accepting clicks, and both presenters fetch data. When signed
        // out, the label keeps its layout text and fbs is not filled here.
        if (!MyPrefs.getInstance().getString("isflag").isEmpty()) {
            MyPrefs.getInstance().reload();
            login_register.setText(MyPrefs.getInstance().getString("dl_phone").toString());
            login_register.setClickable(false);
        }
        if (!MyPrefs.getInstance().getString("isflag").isEmpty()) {
            collectPresenter.init();
            collectPresenter.attachView(collectView);
            collectPresenter.loadFavorites("App.Comment_CollectCURD.Get_list", token, userId, userType, 1, 100);
            publishPresenter.init();
            publishPresenter.attachView(publishView);
            publishPresenter.request("App.Comment_CURD.User_list", token, userId, userType, 1, 100);
        }
        //头像
        avatarFile = new File(FileUtil.getStorageDir(getActivity()), "user-avatar.jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            avatarUri = Uri.fromFile(avatarFile);
        } else {
            avatarUri = FileProvider.getUriForFile(NewsApplication.getAppContext(), "com.lanberia.dhw.hjrjlove.fileprovider", avatarFile);
        }
        // Shows any avatar already saved in avatarFile, so a chosen picture appears again on the
        // next launch.
        refreshAvatar();
        // Any exception while sizing the cache is only logged, and the label keeps its previous
        // text.
        try {
            mCacheSize.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered with each new view and unregistered when the view goes.
     */
    private BroadcastReceiver dataReceiver;

    /**
     * Registers dataReceiver for the local action "android.intent.action.CART_BROADCAST". The
     * "data" extra selects reloading prefs ("refresh"), reloading the avatar ("touxiang") or
     * signing out ("quit"), and any other value is ignored. The receiver is kept in the field so
     * onDestroyView can unregister it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        localBroadcastManager.registerReceiver(dataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("data");
                if ("refresh".equals(action))
                    reloadUserPrefs();
                if ("touxiang".equals(action))
                    refreshAvatar();
                if ("quit".equals(action))
                    logout();
            }
        }, intentFilter);
    }

    /**
     * Routes the three request codes. Code 2 (gallery) resolves the picked image to a URI and
     * crops it. Code 1 (camera) crops avatarUri only on RESULT_OK. Code 3 (crop) reloads the
     * avatar whatever the result code, so a cancelled crop simply shows the file as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {
            Uri pickedImage;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String pickedImagePath = CropUtils.getPath(getActivity(), data.getData());
                pickedImage = Uri.parse("file:///" + pickedImagePath);
            } else {
                pickedImage = data.getData();
            }
            if (pickedImage != null) {
                cropAvatar(pickedImage);
            } else {
                Toast.makeText(getActivity(), "没有得到相册图片", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 3) {
            refreshAvatar();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            cropAvatar(avatarUri);
        }
    }

    /**
     * Most entries reload prefs and send a signed-out user to LoginActivity instead of the target
     * screen. xgmm, login_register and register open their screens directly, while hz, qchc,
     * banben and tx act in place. Every screen change uses the same in_right/out_left transition.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.quit:
                MyPrefs.getInstance().reload();
                // When signed out this shows a toast; when signed in it opens the DialogLogout
                // dialog through the child fragment manager.
                if (MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    ToastUtil.showText("请先登录");
                } else {
                    DialogLogout dialog = DialogLogout.newInstance();
                    dialog.show(getChildFragmentManager(), "DialogLogout");
                }
                break;
            case R.id.userinfo:
                MyPrefs.getInstance().reload();
                if (MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                } else {
                    intent = new Intent(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                }
                break;
            case R.id.xiaoxi:
                MyPrefs.getInstance().reload();
                if (MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                } else {
                    intent = new Intent(getActivity(), XitongActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                }
                break;
            case R.id.shoucang:
                MyPrefs.getInstance().reload();
                if (MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                } else {
                    intent = new Intent(getActivity(), ShoucangChscActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                }
                break;
            case R.id.fb:
                MyPrefs.getInstance().reload();
                if (MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                } else {
                    intent = new Intent(getActivity(), WdfbActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                }
                break;
            case R.id.hz:
                // Shows a fixed message whose single button has no action.
                new CircleDialog.Builder()
                        .setTitle("还没有获得赞，加油哦！")
                        .setWidth(0.5f)
                        .setPositive("确定", null)
                        .show(getChildFragmentManager());
                break;
            case R.id.qchc:
                // The confirm button clears the caches through DataCleanManager, using Bmob's
                // application context. It then writes "0.0MB" into the label directly rather than
                // measuring the cache again. The cancel button has no listener, so it does nothing
                // beyond what AlertDialogzdy does itself.
                clearCacheDialog = new AlertDialogzdy(getActivity()).create();
                clearCacheDialog.reset().setMessage("确认删除所有缓存？").setRightButton("取消",
                        R.color.red, null)
                        .setLeftButton("确定", R.color.red,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DataCleanManager.clearAllCache(Bmob.getApplicationContext());
                                        ToastUtil.showTextRes(R.string.clean_complete);
                                        mCacheSize.setText("0.0MB");
                                    }
                                }).show();
                break;
            case R.id.banben:
                // Shows the loading dialog for a fixed 1500 ms, then always reports the same
                // message; this code makes no request.
                final LoadingDialog loadDialog = new LoadingDialog(getActivity(), "正在检查更新...", R.style.ColorDialogStyle);
                loadDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                        ToastUtil.showText("已是最新版本");
                    }
                }, 1500);
                break;
            case R.id.yjfk:
                MyPrefs.getInstance().reload();
                if (MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                } else {
                    intent = new Intent(getActivity(), AdviseActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                }
                break;
            case R.id.guanyu:
                MyPrefs.getInstance().reload();
                if (MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                } else {
                    intent = new Intent(getActivity(), GuanyuActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                }
                break;
            case R.id.xgmm:
                intent = new Intent(getActivity(), XgmmActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                break;
            case R.id.lsjl:
                MyPrefs.getInstance().reload();
                if (MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                } else {
                    intent = new Intent(getActivity(), LsjlActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                }
                break;
            case R.id.guanzhu:
                MyPrefs.getInstance().reload();
                if (MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                } else {
                    intent = new Intent(getActivity(), GuanzhuActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                }
                break;
            case R.id.fensi:
                MyPrefs.getInstance().reload();
                if (MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                } else {
                    intent = new Intent(getActivity(), FensiActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                }
                break;
            // Reached only while the label is clickable. initViews disables it when signed in,
            // while reloadUserPrefs and logout enable it again.
            case R.id.login_register:
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                break;
            case R.id.register:
                intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
                break;
            case R.id.tx:
                showAvatarMenu();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: views must be bound before initViews uses them, and refreshReceiver
        // is registered after the session values it sends have been read.
        View view = inflater.inflate(R.layout.fragment_wode, container, false);
        ButterKnife.inject(this, view);
        initViews();
        registerRefreshReceiver();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters both receivers through the manager stored by registerRefreshReceiver, and
        // unsubscribes both presenters, so no broadcast or result reaches views that are gone.
        localBroadcastManager.unregisterReceiver(refreshReceiver);
        localBroadcastManager.unregisterReceiver(dataReceiver);
        collectPresenter.unsubscribe();
        publishPresenter.unsubscribe();
    }
}
