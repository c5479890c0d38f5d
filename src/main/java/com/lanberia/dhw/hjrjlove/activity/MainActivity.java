/*
 * Hosts a five-tab bottom bar that places fragments in fl_container, and ties the Jzvd video
 * player to the activity's lifecycle and keys. onResume registers an accelerometer listener for
 * automatic fullscreen, and onPause removes it and releases all videos. The back key goes first to
 * Jzvd; otherwise a second press within two seconds is needed to close the activity.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.app.Service;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.Jzvd;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.base.StatusBarCompat;
import com.lanberia.dhw.hjrjlove.fragment.LuntanFragment;
import com.lanberia.dhw.hjrjlove.fragment.MoreFragment;
import com.lanberia.dhw.hjrjlove.fragment.ShipinFragment;
import com.lanberia.dhw.hjrjlove.fragment.ShouyeFragment;
import com.lanberia.dhw.hjrjlove.fragment.WodeFragment;
import com.lanberia.dhw.hjrjlove.view.BottomBar;

public class MainActivity extends AppCompatActivity {
    @InjectView(R.id.bottom_bar)
    BottomBar bottom_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        // These two assignments are replaced in onResume before anything registers them.
        sensorManager = (SensorManager) getSystemService(Service.SENSOR_SERVICE);
        fullscreenListener = new Jzvd.JZAutoFullscreenListener();
        // Each addItem supplies a fragment class, a title and two drawables, and build is called
        // only after all five are added.
        bottom_bar.setContainer(R.id.fl_container)
                .setTitleColors("#005DB2", "#FFCE09")
                .addItem(ShouyeFragment.class, "首页", R.drawable.shouye1, R.drawable.shouye2)
                .addItem(ShipinFragment.class, "视频", R.drawable.dynamic, R.drawable.video)
                .addItem(MoreFragment.class, "更多", R.drawable.more_g, R.drawable.more_h)
                .addItem(LuntanFragment.class, "论坛", R.drawable.forums, R.drawable.forume)
                .addItem(WodeFragment.class, "我的", R.drawable.my, R.drawable.mye)
                .build();

        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.maincolor));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item closes the activity but still returns whatever the superclass reports.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    SensorManager sensorManager;
    Jzvd.JZAutoFullscreenListener fullscreenListener;

    /**
     * Zero means the first press always shows the toast, since the current time is far more than
     * 2000 ms past zero.
     */
    private long lastBackPressTime = 0; // 用来存储上一次返回键被按下的时间

    /**
     * Example: a press at t=10000 ms toasts and stores 10000; one at 11500 is 1500 ms later and
     * finishes; one at 12500 is 2500 ms later and toasts again. A gap of exactly 2000 ms also
     * finishes.
     */
    private void handleBackPress() {
        // 如果在两次按下返回键的间隔时间小于2000毫秒（2秒），则退出程序
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish(); // 退出程序
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is always consumed and never reaches super. handleBackPress runs only when
        // Jzvd.backPress() is false, and only on the first ACTION_DOWN of a press, not on repeats.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!Jzvd.backPress()) {
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getRepeatCount() == 0) {
                    handleBackPress(); // 处理返回键事件
                }
            }
            return true; // 消费该事件，不再向上传递
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume creates and registers a new listener object on the accelerometer, and
        // onPause unregisters it.
        sensorManager = (SensorManager) getSystemService(Service.SENSOR_SERVICE);
        fullscreenListener = new Jzvd.JZAutoFullscreenListener();
        //注册重力感应监听
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(fullscreenListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the listener object created in the latest onResume, which is the one currently
        // registered.
        sensorManager.unregisterListener(fullscreenListener);
        Jzvd.releaseAllVideos();
    }
}
