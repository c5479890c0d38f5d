/*
 * Both constructors end in the package-private one, which builds a titleless dialog with a
 * transparent window background from the given layout and writes the message into its tv_message
 * view.
 */
package com.lanberia.dhw.hjrjlove.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.R;

/**
 * Small centred dialog with a spinner and a message. Callers show and dismiss it themselves.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message, int themeResId) {
        this(context, themeResId, R.layout.dialog_loading, message);
    }

    /**
     * Shared with LoadingDialog1, which uses another layout holding the same tv_message.
     */
    LoadingDialog(Context context, int themeResId, int layoutResId, String message) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to come before setContentView, otherwise the window throws.
        setContentView(layoutResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside leaves the dialog open; the back key still follows the default
        // cancelable setting.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }
}
