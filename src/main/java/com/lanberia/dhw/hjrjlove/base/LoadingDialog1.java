/*
 * Reuses LoadingDialog's setup with an image layout, then sets the given drawable and starts an
 * endless spin on it.
 */
package com.lanberia.dhw.hjrjlove.base;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.lanberia.dhw.hjrjlove.R;

/**
 * LoadingDialog with a turning image instead of the spinner. The third argument is the drawable
 * to turn, not a theme.
 */
public class LoadingDialog1 extends LoadingDialog {

    public LoadingDialog1(Context context, String message, int imageRes) {
        // Theme 0 makes Dialog fall back to the context's default dialog theme.
        super(context, 0, R.layout.dialog_loading_image, message);
        ImageView image = findViewById(R.id.iv_loading);
        image.setImageResource(imageRes);
        // One full turn per second around the image's own centre, at constant speed and repeated
        // forever.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        image.startAnimation(rotate);
    }
}
