/*
 * Wraps an Android Dialog around a given content view, using the AlertDialogTheme style, centred
 * and with a window animation. The constructor builds the dialog at once: it is non-cancelable,
 * has no dim layer and has the fullscreen flag cleared. The setters then change those defaults on
 * the same dialog. show and dismiss both check isShowing, so repeated calls do nothing.
 */
package com.lanberia.dhw.hjrjlove.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanberia.dhw.hjrjlove.R;

public class DialogView {
    protected Dialog dialog;
    protected Context context;
    protected View contentView;
    private int animation = -1;

    public DialogView(Context context, View view) {
        this.context = context;
        this.contentView = view;
        setupDialog();
    }

    protected void setupDialog() {
        dialog = new Dialog(context, R.style.AlertDialogTheme);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // When this is called from the constructor, animation is still -1, so the CenterAnimation
        // style is applied.
        if (animation != -1) {
            dialog.getWindow().setWindowAnimations(animation);
        } else {
            dialog.getWindow().setWindowAnimations(R.style.CenterAnimation);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (contentView != null) {
            dialog.setContentView(contentView);
        }
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The attributes are copied into a new LayoutParams, the fullscreen bit is cleared with a
        // mask, and the result is set back, so every other attribute is kept.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;//清除全屏标志位，显示状态栏
        dialog.getWindow().setAttributes(params);
    }

    public void setGravity(int gravity) {
        dialog.getWindow().setGravity(gravity);
    }

    public void setDimBehind(boolean dim) {//背景是否有阴影
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                if (dim) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            // Any exception thrown while showing is printed and swallowed, so callers get no error
            // when the dialog cannot be shown.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setCancelable(boolean cancel) {
        if (dialog != null) {
            dialog.setCancelable(cancel);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }
}
