/*
 * Shows the fans screen. It reuses the activity_guanzhu layout, sets the title text to 粉丝, and
 * closes on the back button through finish, which adds a fade-out exit animation.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;

/**
 * 粉丝
 */
public class FensiActivity extends AppCompatActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.title_name)
    TextView textView;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_out);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanzhu);
        // Must run after setContentView so that back and textView are bound before they are used
        // below.
        ButterKnife.inject(this);
        textView.setText("粉丝");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
