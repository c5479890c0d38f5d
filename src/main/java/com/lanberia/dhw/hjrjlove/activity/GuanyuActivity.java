/*
 * Shows the about screen from activity_about, tints the status bar with the top colour, sets the
 * title and closes on the back button. Closing goes through the overridden finish, which plays
 * only the fade-out exit animation.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.base.StatusBarCompat;
import com.youngfeng.snake.annotations.EnableDragToClose;

/**
 * 关于我们
 */
@EnableDragToClose
public class GuanyuActivity extends Activity {

    @InjectView(R.id.title_name)
            TextView title;
    @InjectView(R.id.back)
            LinearLayout back;
     @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the 0 enter animation and the fade_out exit apply to
        // this closing transition.
        overridePendingTransition(0, R.anim.fade_out);

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.inject(this);
        //状态栏
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.top));
        title.setText("关于我们");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
