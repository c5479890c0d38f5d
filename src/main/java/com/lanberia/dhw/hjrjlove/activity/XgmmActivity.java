/*
 * Changes the password of a signed-in user. The stored token, user id and type are read from
 * MyPrefs on create and sent with the new password when the button is pressed. On success the
 * saved isflag value is cleared, a refresh broadcast goes out and the screen closes.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.server.base.Zhuce;
import com.lanberia.dhw.hjrjlove.server.presenter.XgmmPresenter;
import com.lanberia.dhw.hjrjlove.server.view.XgmmView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

public class XgmmActivity extends AppCompatActivity {
    @InjectView(R.id.telephone)
    TextView telephone;
    @InjectView(R.id.password2)
    TextView password2;
    @InjectView(R.id.xgmm)
    Button xgmm;
    XgmmPresenter presenter=new XgmmPresenter();
    String token;
    String userId;
    String type;
    @InjectView(R.id.back)
    LinearLayout back;
    /**
     * On code 200, the intent carrying data refresh1 is sent both through LocalBroadcastManager
     * and as a global broadcast, so receivers of either kind see it. Any other code shows the
     * server message. showError always shows a fixed failure toast and ignores msg.
     */
    XgmmView view=new XgmmView() {
        @Override
        public void showResult(Zhuce zhuce) {
            if(zhuce.getCode()==200){
                ToastUtil.show("密码修改成功,请重新登陆");
                MyPrefs.getInstance().reload();
                MyPrefs.getInstance().putString("isflag","");
                Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                intent.putExtra("data","refresh1");
                LocalBroadcastManager.getInstance(XgmmActivity.this).sendBroadcast(intent);
                sendBroadcast(intent);
                finish();
            }else{
                ToastUtil.show(zhuce.getMsg());
            }
        }

        @Override
        public void showError(String msg) {
            ToastUtil.show("请求失败");
        }
    };
    /**
     * Loads the three values sent with every request. It is called only once, in onCreate, so they
     * stay fixed while the screen is open.
     */
    public void loadPrefs(){
        MyPrefs.getInstance().reload();
        token= MyPrefs.getInstance().getString("token");
        userId= MyPrefs.getInstance().getString("userid");
        type= MyPrefs.getInstance().getString("type");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.pull_in_top);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xgmm);
        ButterKnife.inject(this);
        loadPrefs();
        xgmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone field is only checked for being empty. The request itself carries the
                // token, userId, type and the new password.
                if (telephone.getText().toString().isEmpty()) {
                    ToastUtil.show("手机号不能为空");
                }else if (password2.getText().toString().isEmpty()) {
                    ToastUtil.show("密码不能为空");
                }else{
                    // init and attachView come before request so the reply is delivered to view.
                    presenter.init();
                    presenter.attachView(view);
                    presenter.request("App.User_User.Alter_pwd",token,userId,type,password2.getText().toString());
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscription when the screen is destroyed.
        presenter.unsubscribe();
    }
}
