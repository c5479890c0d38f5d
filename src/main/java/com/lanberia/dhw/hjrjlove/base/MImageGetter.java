/*
 * Html.fromHtml calls getDrawable once per img tag and needs a drawable straight away, so a
 * LevelListDrawable is returned and filled in later from Glide's callback. Resetting the
 * TextView's text then makes the layout measure the now-sized drawable, so each loaded image costs
 * one extra setText.
 */
package com.lanberia.dhw.hjrjlove.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Image getter for Html.fromHtml. Each image starts as an empty placeholder; Glide then loads it,
 * it is scaled to the TextView's width and the text is set again so the layout makes room.
 */
public class MImageGetter implements Html.ImageGetter {
    private TextView container;
    private Context context;

    public MImageGetter(TextView text, Context context) {
        this.container = text;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Level 0 is empty (zero bounds); level 1 gets the loaded image.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                // Not laid out yet: keep the image's own size.
                if (width <= 0) {
                    width = resource.getWidth();
                }
                // Keeps the aspect ratio: a 400×300 image in a 1000 px wide view becomes 1000×750.
                // Multiplying before dividing keeps integer rounding from losing small ratios.
                int height = resource.getHeight() * width / resource.getWidth();
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                // Setting the same text again makes the TextView lay its spans out anew; without
                // it the image would keep its zero size.
                container.setText(container.getText());
            }
        });
        return drawable;
    }
}
