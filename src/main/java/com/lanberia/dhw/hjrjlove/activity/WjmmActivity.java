/*
 * Lets a user reset a forgotten password. The phone number, the new password typed twice and an
 * SMS code are checked locally, then sent through one presenter, while a second presenter requests
 * the code. On each click a presenter gets init, then attachView with its callback, then request.
 * Sending a code also starts a background countdown that locks the send button and updates its
 * label through a main-thread Handler.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.base.StatusBarCompat;
import com.lanberia.dhw.hjrjlove.server.base.Wjmm;
import com.lanberia.dhw.hjrjlove.server.base.Yzm;
import com.lanberia.dhw.hjrjlove.server.presenter.XinWjmmPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.XinyzmPresenter;
import com.lanberia.dhw.hjrjlove.server.view.XinWjmmView;
import com.lanberia.dhw.hjrjlove.server.view.XinyzmView;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;
import com.youngfeng.snake.annotations.EnableDragToClose;

@EnableDragToClose
public class WjmmActivity extends Activity {
    @InjectView(R.id.wj_telephone)
    EditText wj_telephone;
    @InjectView(R.id.wj_password)
    EditText wj_password;
    @InjectView(R.id.wj_password1)
    EditText wj_password1;
    @InjectView(R.id.yzm)
    EditText yzm;
    @InjectView(R.id.send_yzm)
    TextView send_yzm;
    @InjectView(R.id.xiugai)
    Button xiugai;
    @InjectView(R.id.back)
    ImageView back;
    /**
     * Seconds left before send_yzm works again. The countdown thread reads and decrements it, then
     * sets it back to 60 when it ends.
     */
    public int countdown = 60;
    XinWjmmPresenter wjmmPresenter = new XinWjmmPresenter(this);
    /**
     * Only code 200 shows anything. Data 0 means the new password equals the old one, and the
     * screen stays open. Data 1 means success, and the screen closes. Any other data value gives
     * no feedback.
     */
    XinWjmmView wjmmView = new XinWjmmView() {
        @Override
        public void showResult(Wjmm wjmm) {
            if (wjmm.getCode() == 200) {
                if (wjmm.getData()==0){
                    ToastUtil.show("不能与旧密码相同");
                }
                if (wjmm.getData()==1){
                    ToastUtil.show("修改密码成功");
                    finish();
                }
            }
        }
        @Override
        public void showError(String msg) {
            ToastUtil.show(msg);
        }
    };
    private Handler handler=new Handler();
    private XinyzmPresenter yzmPresenter = new XinyzmPresenter(this);
    /**
     * A code other than 200 shows the server's own message instead of the success toast.
     */
    private XinyzmView yzmView = new XinyzmView() {
        @Override
        public void showResult(Yzm yzm) {
            if (yzm.getCode() == 200) {
                ToastUtil.show("验证码发送成功");
            } else {
                ToastUtil.show(yzm.getMsg());
            }
        }

        @Override
        public void showError(String msg) {
            ToastUtil.show(msg);
        }
    };

    /**
     * Applies the pull_in_top exit animation on every close, including the back button and a
     * successful change.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.pull_in_top);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xgmm_wj);
        ButterKnife.inject(this);
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.title));
        xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure, so only one toast shows.
                // The code field is checked last, after both passwords match.
                if (wj_telephone.getText().toString().isEmpty()) {
                    ToastUtil.show("手机号不能为空");
                }else if (wj_password.getText().toString().isEmpty()) {
                    ToastUtil.show("密码不能为空");
                }else if (wj_password1.getText().toString().isEmpty()) {
                    ToastUtil.show("确认密码不能为空");
                }else if (!wj_password.getText().toString().equals(wj_password1.getText().toString())) {
                    ToastUtil.show("两次密码输入不一致");
                }else if (yzm.getText().toString().isEmpty()) {
                    ToastUtil.show("验证码不能为空");
                }else {
                    // init and attachView come before request so the reply is delivered to
                    // wjmmView.
                    wjmmPresenter.init();
                    wjmmPresenter.attachView(wjmmView);
                    wjmmPresenter.request("App.User_User.Forget_pwd", wj_telephone.getText().toString(),wj_password.getText().toString(),"YOUR_APP_ID",yzm.getText().toString());
                }
            }
        });
        send_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(wj_telephone.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                }else {
                    // The timer starts before the request is made, so the button locks whether or
                    // not the code is sent.
                    new Thread(new MyCountDownTimer()).start();
                    yzmPresenter.init();
                    yzmPresenter.attachView(yzmView);
                    yzmPresenter.request("App.User_User.Sms", wj_telephone.getText().toString(), "YOUR_APP_ID", "1");
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Counts countdown down to zero off the main thread, sleeping one second per step. Each step
     * posts the label and the disabled state to handler, because views may only be changed on the
     * main thread. Starting from 60, the labels 60 through 1 show over about 60 seconds, then the
     * button is enabled and relabelled.
     */
    class MyCountDownTimer implements Runnable {
        @Override
        public void run() {
            while (countdown > 0 ) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        send_yzm.setClickable(false);
                        send_yzm.setText(countdown+"秒后重试");
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                countdown--;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    send_yzm.setClickable(true);
                    send_yzm.setText("获取验证码");
                }
            });
            // Restores the start value so the next press counts a full 60 again.
            countdown =60;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both presenters' subscriptions when the screen is destroyed.
        wjmmPresenter.unsubscribe();
        yzmPresenter.unsubscribe();
    }
}
