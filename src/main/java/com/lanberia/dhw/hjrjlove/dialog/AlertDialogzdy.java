/*
 * Builds a custom alert dialog in fluent style. create inflates the layout and binds the views,
 * and the setters fill in text and listeners and raise the shown flags. show then turns those
 * flags into visibility and button backgrounds before displaying the dialog. create must run
 * before any setter, because the setters write straight into views that are null until then. Each
 * button click runs the caller's listener, if there is one, and then closes the dialog, and reset
 * hides every view and clears the flags so one instance can be set up again.
 */
package com.lanberia.dhw.hjrjlove.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.R;

//对话框
public class AlertDialogzdy {
    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleView, messageView;
    private Button rightButton, leftButton;
    private ImageView divider;
    private Display display;
    /**
     * These flags record which parts the caller asked for, and setLayout reads them only at show
     * time, so the order of the setter calls does not matter.
     */
    private boolean titleShown = false, messageShown = false,
            leftButtonShown = false, rightButtonShown = false;

    public AlertDialogzdy(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Only makes views visible and never hides them, so it relies on create or reset having hidden
     * everything first. When neither button was set, the left button is shown with empty text and
     * the single full-width background, and a click just dismisses.
     */
    private void setLayout() {
        /**
         * 标题和内容都没有显示
         */
        if (!titleShown && !messageShown) {
            titleView.setText("");
            titleView.setVisibility(View.VISIBLE);
        }
        /**
         * 标题显示了
         */
        if (titleShown) {
            titleView.setVisibility(View.VISIBLE);
        }
        /**
         * 内容显示了
         */
        if (messageShown) {
            messageView.setVisibility(View.VISIBLE);

        }
        /**
         * 两个按钮都没有显示就，显示一个确认按钮
         */
        if (!leftButtonShown && !rightButtonShown) {
            leftButton.setText("");
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setBackgroundResource(R.drawable.dialog_bottom_button);
            leftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        /**
         * 两个按钮都显示了
         */
        if (leftButtonShown && rightButtonShown) {
            // With both buttons set, each gets its own corner background and the divider between
            // them is shown.
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setBackgroundResource(R.drawable.dialog_bottom_left_button);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setBackgroundResource(R.drawable.dialog_bottom_right_button);
            divider.setVisibility(View.VISIBLE);
        }
        /**
         * 只显示左按钮
         */
        if (leftButtonShown && !rightButtonShown) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setBackgroundResource(R.drawable.dialog_bottom_button);
        }
        /**
         * 只显示右按钮
         */
        if (!leftButtonShown && rightButtonShown) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setBackgroundResource(R.drawable.dialog_bottom_button);
        }
    }

    /**
     * Called once per instance, before the setters; the reset call below hides all views because
     * contentLayout is already bound by then.
     */
    public AlertDialogzdy create() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.activity_alertdialog, null);
        // 获取自定义Dialog布局中的控件
        contentLayout = view
                .findViewById(R.id.activity_alertdialog_progress_content);
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_content);
        rightButton = view.findViewById(R.id.bt_right);
        leftButton = view.findViewById(R.id.bt_left);
        divider = view.findViewById(R.id.divider);
        // 定义Dialog布局和参数
        reset();
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        // The content width set just above is 85% of the display width, cut to an int, so a
        // display 1080 pixels wide gives 918 pixels; the height wraps the content.
        return this;
    }

    public AlertDialogzdy setMessage(String content) {
        messageShown = true;
        // A null message and an empty message both end up as empty text, but the message view is
        // still shown.
        if (TextUtils.isEmpty(content)) {
            messageView.setText("");
        } else {
            messageView.setText(content);
        }
        return this;
    }

    public AlertDialogzdy setLeftButton(String text, int color,
                                        final View.OnClickListener listener) {
        leftButtonShown = true;
        if ("".equals(text)) {
            leftButton.setText("");
        } else {
            leftButton.setText(text);
        }
        // color is a color resource id, not an ARGB value, because it is resolved through
        // ContextCompat.getColor; -1 selects the app_black resource.
        if (color == -1) {
            color = R.color.app_black;// 默认左边按钮文字黑色
        }
        leftButton.setTextColor(ContextCompat.getColor(context,color));
        // Each call replaces the previous click listener. The caller's listener runs first and the
        // dialog is dismissed after it, and null gives a button that only closes the dialog.
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    //初始化弹出框，使每个按钮都不显示
    public AlertDialogzdy reset() {
        // contentLayout is null before create, so at that point only the flags are cleared; any
        // text and listeners already set on the buttons are kept.
        if (contentLayout != null) {
            titleView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        titleShown = false;
        messageShown = false;
        leftButtonShown = false;
        rightButtonShown = false;

        return this;
    }

    public AlertDialogzdy setRightButton(String text, int color,
                                         final View.OnClickListener listener) {
        rightButtonShown = true;

        if ("".equals(text)) {
            rightButton.setText("");
        } else {
            rightButton.setText(text);
        }
        if (color == -1) {
            color = R.color.app_black;// 默认右边按钮文字黑色
        }
        rightButton.setTextColor(ContextCompat.getColor(context,color));

        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    //显示
    public void show() {
        // setLayout must run before dialog.show so the visibility chosen from the flags is in
        // place. Calling show before create fails with a NullPointerException because dialog is
        // still null.
        setLayout();
        dialog.show();
    }

    //关闭
    public void dismiss() {
        // Does nothing before create, when no dialog exists yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
