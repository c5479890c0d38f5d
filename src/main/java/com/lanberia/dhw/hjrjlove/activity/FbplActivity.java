/*
 * Lets a user write and post a comment. onCreate injects the views, reads the token, user id and
 * type from MyPrefs through loadUserInfo, and wires the post and back buttons. A post with text
 * goes to FbplPresenter, which reports back through presenterCallback. On success the screen
 * broadcasts a refresh and closes; any other outcome shows a failure toast. The presenter lives as
 * long as the activity and is unsubscribed in onDestroy.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.base.StatusBarCompat;
import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.presenter.FbplPresenter;
import com.lanberia.dhw.hjrjlove.server.view.FbplView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

public class FbplActivity extends AppCompatActivity {
    @InjectView(R.id.content_comment)
    EditText content;
    @InjectView(R.id.post_btn)
    Button send;
    @InjectView(R.id.back)
    ImageView back;

    /**
     * Filled by loadUserInfo and passed unchanged to every postComment call, so they hold whatever
     * MyPrefs returned when onCreate ran.
     */
    String token,userId,type;

    FbplPresenter presenter=new FbplPresenter(this);
    public void loadUserInfo() {
        MyPrefs.getInstance().reload();
        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        type= MyPrefs.getInstance().getString("type");
        //状态栏
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.top));

    }
    FbplView presenterCallback = new FbplView() {
        @Override
        public void showResult(Shoucang shoucang) {
            MyPrefs.getInstance().reload();
            // Success needs both a 200 code and data equal to "1". A 200 with any other data falls
            // to the same failure toast as a non-200 code.
            if (shoucang.getCode()==200) {
                if (shoucang.getData().equals("1")){
                ToastUtil.show("发布成功！");

                    // Both broadcasts use the action "zachary", and receivers tell them apart
                    // by the refreshInfo extra ("2" or "yes"). Both are sent before finish().
                    Intent intent=new Intent("zachary");
                    intent.putExtra("refreshInfo","2");
                    LocalBroadcastManager.getInstance(FbplActivity.this).sendBroadcast(intent);

                    Intent reloadIntent=new Intent("zachary");
                    reloadIntent.putExtra("refreshInfo","yes");
                    LocalBroadcastManager.getInstance(FbplActivity.this).sendBroadcast(reloadIntent);
                    finish();
                }else {
                    ToastUtil.show("发布失败！");
                }
            } else {
                ToastUtil.show("发布失败！");
            }
        }

        @Override
        public void showError(String s) {
            // Called for request errors; the message s is not shown, only a fixed toast.
            ToastUtil.show("请求失败！");
        }
    };
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_out);

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pinglun);
        ButterKnife.inject(this);
        //状态栏
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.top));
        loadUserInfo();
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.getText().toString().isEmpty()){
                    ToastUtil.show("内容不能为空");
                }else {
                    // init and attachView run before postComment on every tap, so each tap with
                    // non-empty text sends another request through the same presenter.
                    presenter.init();
                    presenter.attachView(presenterCallback);
                    // The first argument names the service; token, userId and type come from
                    // loadUserInfo.
                    presenter.postComment("App.Comment_CURD.Add",token,userId,type,content.getText().toString());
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
        // Ends the presenter's subscriptions when the activity is destroyed, pairing with the init
        // done on each post.
        presenter.unsubscribe();
    }
}
