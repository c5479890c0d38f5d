/*
 * Stand-in for CircleDialog 3.0.0 (com.mylhyl.circledialog), not the real library.
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.params.ItemsParams;

/**
 * The dialog a CircleDialog.Builder shows: title, subtitle, items list, input box (shown with a
 * positive input button) and the negative / positive buttons, top to bottom.
 */
public class BaseCircleDialog extends AbsBaseCircleDialog {
    CircleDialog.Builder mBuilder;
    private EditText mInput;

    public BaseCircleDialog() {
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        CircleDialog.Builder b = mBuilder;
        DialogParams dialogParams = new DialogParams();
        if (b.configDialog != null) {
            b.configDialog.onConfig(dialogParams);
        }
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A plain white, square-cornered panel; the CircleDialog library draws its dialogs with
        // rounded corners.
        root.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(b.title)) {
            root.addView(text(context, b.title, 18, pad));
        }
        if (!TextUtils.isEmpty(b.subTitle)) {
            root.addView(text(context, b.subTitle, 14, pad));
        }
        if (b.itemsAdapter != null) {
            ItemsParams itemsParams = new ItemsParams();
            if (b.configItems != null) {
                b.configItems.onConfig(itemsParams);
            }
            ListView list = new ListView(context);
            list.setAdapter(b.itemsAdapter);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (b.itemsListener != null && b.itemsListener.onItemClick(parent, view, position, id)) {
                    dismiss();
                }
            });
            if (dialogParams.backgroundColorPress != 0) {
                list.setSelector(new ColorDrawable(dialogParams.backgroundColorPress));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = itemsParams.bottomMargin;
            root.addView(list, lp);
        }
        if (b.positiveInputText != null) {
            InputParams inputParams = new InputParams();
            if (b.configInput != null) {
                b.configInput.onConfig(inputParams);
            }
            mInput = new EditText(context);
            mInput.setHint(b.inputHint);
            mInput.setText(b.inputText);
            mInput.setGravity(Gravity.TOP | Gravity.START);
            mInput.setTypeface(mInput.getTypeface(), inputParams.styleText);
            root.addView(mInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    b.inputHeight > 0 ? b.inputHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
            if (b.inputCounter > 0) {
                mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(b.inputCounter)});
                TextView counter = text(context, mInput.length() + "/" + b.inputCounter, 12, pad);
                counter.setGravity(Gravity.END);
                mInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        counter.setText(s.length() + "/" + b.inputCounter);
                    }
                });
                root.addView(counter);
            }
        }
        LinearLayout buttons = new LinearLayout(context);
        if (b.negativeText != null) {
            addButton(buttons, b.negativeText, dialogParams, v -> {
                if (b.negativeListener != null) {
                    b.negativeListener.onClick(v);
                }
                dismiss();
            });
        }
        if (b.positiveText != null) {
            addButton(buttons, b.positiveText, dialogParams, v -> {
                if (b.positiveListener != null) {
                    b.positiveListener.onClick(v);
                }
                dismiss();
            });
        }
        if (b.positiveInputText != null) {
            addButton(buttons, b.positiveInputText, dialogParams, v -> {
                if (b.positiveInputListener == null || b.positiveInputListener.onClick(mInput.getText().toString(), v)) {
                    dismiss();
                }
            });
        }
        root.addView(buttons);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        CircleDialog.Builder b = mBuilder;
        Window window = getDialog().getWindow();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int width = b.width > 0 ? (int) (screenWidth * b.width) : window.getAttributes().width;
        int height = window.getAttributes().height;
        if (b.maxHeight > 0) {
            View content = getView();
            content.measure(View.MeasureSpec.makeMeasureSpec(width > 0 ? width : screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
            if (content.getMeasuredHeight() > screenHeight * b.maxHeight) {
                height = (int) (screenHeight * b.maxHeight);
            }
        }
        window.setLayout(width, height);
        if (mInput != null && b.inputShowKeyboard) {
            mInput.requestFocus();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private static TextView text(Context context, String value, int sp, int pad) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Adds a button taking an equal share of the row's width. */
    private static void addButton(LinearLayout row, String value, DialogParams params, View.OnClickListener listener) {
        Button button = new Button(row.getContext());
        button.setText(value);
        if (params.backgroundColorPress != 0) {
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(params.backgroundColorPress));
            background.addState(new int[0], new ColorDrawable(Color.WHITE));
            button.setBackground(background);
        }
        button.setOnClickListener(listener);
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
