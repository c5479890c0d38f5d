/*
 * Registers a new account from a phone number, a password and an SMS code. The send_yzm view
 * requests a code through smsPresenter. At the same time, a background countdown thread disables
 * that view for 60 seconds and updates its label through a Handler on the main thread. The
 * register button checks the three fields and submits them through registerPresenter, and the
 * screen finishes on a 200 result. Each presenter attaches its callback view before its request
 * and is unsubscribed in onDestroy.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.server.base.XinZhuce;
import com.lanberia.dhw.hjrjlove.server.base.Yzm;
import com.lanberia.dhw.hjrjlove.server.presenter.XinyzmPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.XinzhucePresenter;
import com.lanberia.dhw.hjrjlove.server.view.XinyzmView;
import com.lanberia.dhw.hjrjlove.server.view.XinzhuceView;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    @InjectView(R.id.register_telephone)
    EditText register_telephone;
    @InjectView(R.id.register_password)
    EditText register_password;
    @InjectView(R.id.register)
    Button register;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.yzm)
    EditText yzm;
    @InjectView(R.id.send_yzm)
    TextView send_yzm;
    /**
     * Seconds left before another code can be requested. The countdown thread decrements it and
     * resets it to 60, and the Handler posts read it to build the label.
     */
    public int countdown = 60;
    XinzhucePresenter registerPresenter = new XinzhucePresenter(this);
    XinzhuceView registerView = new XinzhuceView() {
        @Override
        public void showResult(XinZhuce result) {
            // Only code 200 counts as success and closes the screen. Any other code shows the
            // server's msg and keeps the form open for correction.
            if (result.getCode()==200) {
                ToastUtil.show("注册成功");
                finish();
            } else {
                ToastUtil.show(result.getMsg());
            }
        }

        @Override
        public void showError(String error) {
            ToastUtil.show(error);
        }
    };
    /**
     * Created while the activity is constructed on the main thread, so anything posted to it runs
     * there and may touch views.
     */
    private Handler handler = new Handler();
    private XinyzmPresenter smsPresenter = new XinyzmPresenter(this);
    private XinyzmView smsView = new XinyzmView() {
        @Override
        public void showResult(Yzm result) {

            // Code 200 means the code was sent. Any other code shows the server's message instead.
            if (result.getCode() == 200) {
                Toast.makeText(RegisterActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
            } else {
                ToastUtil.show(result.getMsg());
            }
        }

        @Override
        public void showError(String error) {
            ToastUtil.show(error);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        bindClickListeners();
    }

    private void bindClickListeners() {
        back.setOnClickListener(this);
        register.setOnClickListener(this);
        send_yzm.setOnClickListener(this);
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.register:
                // The fields are checked in the order phone, password, code, and checking stops at
                // the first empty one, so each tap shows at most one toast.
                if (TextUtils.isEmpty(register_telephone.getText().toString())) {
                    ToastUtil.show("手机号码不能为空");
                }else if (TextUtils.isEmpty(register_password.getText().toString())) {
                    ToastUtil.show("密码不能为空");
                }else if (TextUtils.isEmpty(yzm.getText().toString())) {
                    ToastUtil.show("验证码不能为空");
                }else {
                    registerPresenter.init();
                    registerPresenter.attachView(registerView);
                    registerPresenter.request("App.User_User.Register", register_telephone.getText().toString(), register_password.getText().toString(), "YOUR_APP_ID",yzm.getText().toString());
                }
                break;
            case R.id.send_yzm:
                if (TextUtils.isEmpty(register_telephone.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                }else {
                    // The countdown starts as soon as a phone number is present, before the result
                    // of the code request is known. It runs for the full period even if the send
                    // later fails.
                    new Thread(new MyCountDownTimer()).start();
                    smsPresenter.init();
                    smsPresenter.attachView(smsView);
                    smsPresenter.request("App.User_User.Sms", register_telephone.getText().toString(), "YOUR_APP_ID","");
                }
            default:
                break;
        }
    }
    /**
     * Runs off the main thread. Each second it posts a label update, sleeps 1000 ms and decrements
     * countdown. Starting from 60, the label goes from "60秒后重试" down to "1秒后重试". The loop exits at
     * 0, the view is re-enabled with its default text, and countdown is reset to 60 for the next
     * tap.
     */
    class MyCountDownTimer implements Runnable {
        @Override
        public void run() {
            while (countdown > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        send_yzm.setClickable(false);
                        send_yzm.setText(countdown + "秒后重试");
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
            countdown = 60;
        }
    }

    /**
     * Unsubscribes both presenters after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerPresenter.unsubscribe();
        smsPresenter.unsubscribe();
    }
}
