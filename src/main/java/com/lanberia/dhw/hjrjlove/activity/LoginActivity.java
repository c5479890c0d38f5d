/*
 * Login screen that checks the phone and password fields, sends them through XindengluPresenter
 * and handles the reply in loginView. On a code-200 reply it replaces every stored preference with
 * the new session values, announces the login through broadcasts and closes. The other three
 * tappable views open RegisterActivity, open WjmmActivity or close the screen, and every close
 * plays the close_exit animation.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.server.base.XinZhuce;
import com.lanberia.dhw.hjrjlove.server.presenter.XindengluPresenter;
import com.lanberia.dhw.hjrjlove.server.view.XinzhuceView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    @InjectView(R.id.register)
    TextView register;
    @InjectView(R.id.wjmm)
    TextView wjmm;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.login_password)
    EditText login_password;
    @InjectView(R.id.login_telephone)
    EditText login_telephone;
    @InjectView(R.id.login)
    Button login;

    XindengluPresenter loginPresenter = new XindengluPresenter(this);

    XinzhuceView loginView = new XinzhuceView() {
        @Override
        public void showResult(XinZhuce dengluBase) {
            // Only code 200 is handled; any other code falls through with no toast and leaves the
            // screen open.
            if (dengluBase.getCode() == 200) {
                ToastUtil.show("登陆成功");
                // clear runs first, so values saved under other keys by an earlier session are
                // dropped before the new ones are written.
                MyPrefs.getInstance().clear();
                MyPrefs.getInstance().put("dl_phone", login_telephone.getText().toString());
                MyPrefs.getInstance().put("isflag", "true");
                // getData is read without a null check, so a 200 reply must carry data.
                MyPrefs.getInstance().put("type", dengluBase.getData().getType());
                MyPrefs.getInstance().put("token", dengluBase.getData().getToken());
                MyPrefs.getInstance().put("userid", dengluBase.getData().getUser_id());
                // The same intent goes both to LocalBroadcastManager and to sendBroadcast,
                // reaching receivers registered either way.
                Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                intent.putExtra("data", "refresh");
                //创建完毕之后，发送广播
                LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(intent);
                sendBroadcast(intent);

                // A separate local-only broadcast on the "zachary" action carries refreshInfo set
                // to yes.
                Intent reloadIntent = new Intent("zachary");
                reloadIntent.putExtra("refreshInfo", "yes");
                LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(reloadIntent);
                finish();
            }

        }

        @Override
        public void showError(String errorMsg) {
            // Every error, whatever its message, shows the same toast.
            ToastUtil.show("账号或密码错误");
        }
    };

    /**
     * 将监听器绑定到视图
     */
    private void bindClickListeners() {
        register.setOnClickListener(this);
        wjmm.setOnClickListener(this);
        back.setOnClickListener(this);
        login.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dltwo);
        ButterKnife.inject(this);
        bindClickListeners();
    }

    // 添加当前activity的过渡动画
    @Override
    public void finish() {
        super.finish();
        // Because finish is overridden, the back view, a successful login and any other close all
        // use close_exit as the exit animation with no enter animation.
        overridePendingTransition(0, R.anim.close_exit);// 定义自己的动画
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.wjmm:
                startActivity(new Intent(LoginActivity.this, WjmmActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.login:
                // The phone is checked before the password, so only one toast appears per tap;
                // whitespace-only text is not empty and passes.
                if (TextUtils.isEmpty(login_telephone.getText().toString())) {
                    ToastUtil.show("手机号码不能为空");
                } else if (TextUtils.isEmpty(login_password.getText().toString())) {
                    ToastUtil.show("密码不能为空");
                } else {
                    // init and attachView run again on every valid tap, before the request that
                    // passes the method name, both field values and a fixed string.
                    loginPresenter.init();
                    loginPresenter.attachView(loginView);
                    loginPresenter.request("App.User_User.Login",login_telephone.getText().toString(),
                            login_password.getText().toString(),"hjrjlove");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.unsubscribe();
    }
}
