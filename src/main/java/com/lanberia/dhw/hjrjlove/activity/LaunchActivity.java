/*
 * Shows a five-second skip countdown while it fetches launch settings, then decides which screen
 * follows. onCreate starts the countdown and, when a network is present, a thread that asks
 * PhonePresenter for settings. phoneInforView receives the reply; a null result, a non-200 code,
 * missing data or an error makes it fall back to loadConfigFromCloud. Either source fills the same
 * four manage fields and sets dataLoaded, which gates the automatic jump when the countdown ends.
 * openNextPage reads those fields to start MainActivity or a web page.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.server.base.PhoneInfor;
import com.lanberia.dhw.hjrjlove.server.presenter.PhonePresenter;
import com.lanberia.dhw.hjrjlove.server.view.PhoneInforView;
import com.lanberia.dhw.hjrjlove.util.AppUtils;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchActivity extends Activity {
    private Button skipButton;
    /**
     * Seconds left on the skip button; each handler tick lowers it by one until it reaches zero.
     */
    private int countdown = 5;
    String bmobChannel;
    String servicesChannel;
    Thread loadThread;

    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    static boolean urlReachable = true;

    /**
     * Sends a HEAD request and counts the address as reachable only on a 200 answer without
     * following redirects, so a 301 and a 404 both give false. An IOException gives false, while
     * any other exception only prints its trace and leaves the result at true.
     */
    static boolean checkUrlReachable(String address) {
        urlReachable = true;
        try {
            // setFollowRedirects is static, so this turns redirects off for HttpURLConnection
            // instances the process opens later, not just this one.
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection con = (HttpURLConnection) new URL(address).openConnection();
            con.setRequestMethod("HEAD");
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                urlReachable = true;
            } else {
                urlReachable = false;
            }
        } catch (IOException e) {
            // No answer at all, e.g. a refused connection or an unknown host.
            e.printStackTrace();
            urlReachable = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlReachable;
    }

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //在这里做了一个循环一秒的动作，因为Hnadler自带计时机制
                    countdown--;
                    skipButton.setText("跳过 " + countdown + "s");
                    if (countdown > 0) {
                        Message message = countdownHandler.obtainMessage(1);//消息
                        countdownHandler.sendMessageDelayed(message, 1000);
                    } else {
                        // If settings have not arrived when the count hits zero, nothing happens
                        // here; leaving the screen then depends on the skip listener that a later
                        // successful load installs.
                        if (dataLoaded) {
                            openNextPage();
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    // 加载配置信息。
    private PhonePresenter phonePresenter = new PhonePresenter(this);
    private PhoneInforView phoneInforView = new PhoneInforView() {
        @Override
        public void showResult(PhoneInfor result) {
            try {
                // Settings are accepted only when data is present and the code is 200; every other
                // outcome, including a null result, calls loadConfigFromCloud instead.
                if (result == null) {
                    loadConfigFromCloud();
                    return;
                }
                PhoneInfor.DataBean screen = result.getData();
                if (screen != null)
                {
                    if (result.getCode() == 200) {
                        dataLoaded = true;
                        manageState = screen.getManage_app_state();
                        manageUrl1 = screen.getManage_app_url1();
                        manageUrl2 = screen.getManage_app_url2();
                        manageShare = screen.getManage_app_share();
                        // The skip button does nothing until this point; only after the settings
                        // are stored does a tap call openNextPage.
                        skipButton.setOnClickListener(view -> {
                            openNextPage();
                        });
                    } else {
                        loadConfigFromCloud();
                    }
                } else {
                    loadConfigFromCloud();
                }
            } catch (Error e) {

            }
        }

        @Override
        public void showError(String message) {
            Log.d("-------------sss", message);
            loadConfigFromCloud();
        }
    };

    /**
     * State "1" opens MainActivity. Otherwise the first URL that answers 200 to a HEAD probe opens
     * WebOpenActivity with that URL and the share value. If neither URL qualifies, no screen is
     * started and the activity just finishes.
     */
    private void openNextPage() {
        if (countdownHandler != null) {
            // Removing pending ticks stops a countdown that is still running from calling this
            // method again after a tap.
            countdownHandler.removeMessages(1);
        }
        if (!TextUtils.isEmpty(manageState) && manageState.equals("1")) {
            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
            finish();
        } else if (!TextUtils.isEmpty(manageUrl1) && checkUrlReachable(manageUrl1)) {
            Intent intent = new Intent(LaunchActivity.this, WebOpenActivity.class);
            intent.putExtra("url", manageUrl1);
            intent.putExtra("share", manageShare);
            startActivity(intent);
        } else if (!TextUtils.isEmpty(manageUrl2) && checkUrlReachable(manageUrl2)) {
            Intent intent = new Intent(LaunchActivity.this, WebOpenActivity.class);
            intent.putExtra("url", manageUrl2);
            intent.putExtra("share", manageShare);
            startActivity(intent);
        }
        finish();
    }

    // 加载配置信息，是否加载视图。
    void loadConfigFromCloud() {
        // The cloud code name comes from BMOB_CHANNEL. A null result or unparsable JSON leaves
        // dataLoaded false and tells the user the request failed.
        new AsyncCustomEndpoints().callEndpoint(bmobChannel, new CloudCodeListener() {
            @Override
            public void done(Object o, BmobException e) {
                if (o != null) {
                    String userInfor = new String(o.toString());
                    try {
                        JSONObject obj = new JSONObject(userInfor);
                        dataLoaded = true;
                        // optInt gives 0 for a missing state, so a reply without state yields "0"
                        // and falls through to the URL checks, while {"state":1} yields "1" and
                        // opens MainActivity.
                        manageState = obj.optInt("state") + "";
                        manageUrl1 = obj.optString("url1");
                        manageUrl2 = obj.optString("url2");
                        manageShare = obj.optString("share");
                        skipButton.setOnClickListener(view -> {
                            openNextPage();
                        });
                    } catch (JSONException err) {
                        err.printStackTrace();
                        ToastUtil.show("请求失败");
                    }
                } else {
                    ToastUtil.show("请求失败");
                }
            }
        });
    }

    String manageState;
    String manageUrl1;
    String manageUrl2;
    String manageShare;
    boolean dataLoaded = false;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        skipButton = findViewById(R.id.btn_skip);

        bmobChannel = AppUtils.getMetaData(LaunchActivity.this, "BMOB_CHANNEL");
        servicesChannel = AppUtils.getMetaData(LaunchActivity.this, "SERVICES_CHANNEL");
        skipButton.setText("跳过 " + countdown + "s");//跳过 5s..4s...3s...
        Message msg = countdownHandler.obtainMessage(1);//消息
        countdownHandler.sendMessageDelayed(msg, 1000);
        loadThread = new Thread(() -> {
            phonePresenter.initialize();
            phonePresenter.attachView(phoneInforView);
            phonePresenter.loadPhoneInfo(servicesChannel);
        });
        // Offline, only a toast appears and no settings load starts, so the countdown ends without
        // opening anything and the skip button never gets a listener.
        if (!isNetworkAvailable(this)) {
            ToastUtil.show("请连接网络");
        } else {
            loadThread.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadThread.interrupt();
        phonePresenter.unsubscribe();
        // A tick still pending would open the next screen after the user has left.
        countdownHandler.removeMessages(1);
    }
}
