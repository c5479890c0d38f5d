/*
 * Shows the system messages screen with a fixed title, plus a back control that closes it with the
 * pull_in_top animation.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.youngfeng.snake.annotations.EnableDragToClose;

@EnableDragToClose
public class XitongActivity extends Activity {
    @InjectView(R.id.tv_title)
    TextView tv_title;
    private LinearLayout backLayout;
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.pull_in_top);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xitong);
        ButterKnife.inject(this);
        tv_title.setText("系统消息");
        // The back layout is looked up directly after ButterKnife.inject rather than bound by it,
        // so R.id.back must exist in the xitong layout.
        backLayout = findViewById(R.id.back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
