/*
 * Shows a feedback screen. onCreate binds the title through ButterKnife and the other views with
 * findViewById, then wires two click handlers. Submitting first checks connectivity with
 * isNetworkAvailable and then rejects empty input. Otherwise it shows the loader and, 2000 ms
 * later, shows a toast and closes the screen. Every close, from the back button or from the
 * delayed task, goes through the overridden finish, which adds the fade-out exit animation.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.base.StatusBarCompat;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;
import com.tuyenmonkey.mkloader.MKLoader;
import com.youngfeng.snake.annotations.EnableDragToClose;

@EnableDragToClose
public class AdviseActivity extends Activity {

    @InjectView(R.id.title_name)
    TextView textView;
    EditText feedbackInput;
    Button submitButton;
    MKLoader loadingView;
    private LinearLayout back;
    /**
     * Returns true only when the connectivity service exists and reports an active network that is
     * available. A missing service, no active network or an unavailable one all give false. The
     * service is fetched through the application context.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_out);

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise);
        // Must follow setContentView, because the injector looks up R.id.title_name in the layout
        // just set; textView stays null until this runs.
        ButterKnife.inject(this);
        submitButton = findViewById(R.id.submit_btn);
        loadingView = findViewById(R.id.loading);
        back = findViewById(R.id.back);
        feedbackInput = findViewById(R.id.feedback_input);
        textView.setText("意见反馈");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable(AdviseActivity.this)) {
                    ToastUtil.show("请连接网络");
                } else {
                    // Only a zero-length string is rejected, so input made only of spaces, such as
                    // "   ", passes this check.
                    if (feedbackInput.getText().toString().isEmpty()) {
                        ToastUtil.show("输入不能为空");
                    } else {
                        loadingView.setVisibility(View.VISIBLE);
                        // The Handler is created on the UI thread inside onClick, so the toast and
                        // finish run there after the 2000 ms delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show("反馈成功");
                                finish();
                            }
                        }, 2000);
                    }
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //状态栏
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.top));
    }
}
