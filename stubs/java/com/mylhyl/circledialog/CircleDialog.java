/*
 * Stand-in for CircleDialog 3.0.0 (com.mylhyl.circledialog), not the real library: no registry
 * serves it, so this small version is written from the app's calls, with the library's member
 * names.
 */
package com.mylhyl.circledialog;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.BaseAdapter;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;

public final class CircleDialog {

    /** Records a dialog's parts; show builds and shows a BaseCircleDialog from them. */
    public static class Builder {
        boolean canceledOnTouchOutside = true;
        boolean cancelable = true;
        float width;
        float maxHeight;
        ConfigDialog configDialog;
        String title;
        String subTitle;
        BaseAdapter itemsAdapter;
        OnLvItemClickListener itemsListener;
        ConfigItems configItems;
        String inputText;
        boolean inputShowKeyboard;
        String inputHint;
        int inputHeight;
        int inputCounter;
        ConfigInput configInput;
        String positiveText;
        View.OnClickListener positiveListener;
        String positiveInputText;
        OnInputClickListener positiveInputListener;
        String negativeText;
        View.OnClickListener negativeListener;

        public Builder() {
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        /** Whether the back key closes the dialog. */
        public Builder setCancelable(boolean cancel) {
            cancelable = cancel;
            return this;
        }

        /** Width as a fraction of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        /** Greatest height as a fraction of the screen height. */
        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            this.configDialog = configDialog;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setItems(BaseAdapter adapter, OnLvItemClickListener listener) {
            itemsAdapter = adapter;
            itemsListener = listener;
            return this;
        }

        public Builder configItems(ConfigItems configItems) {
            this.configItems = configItems;
            return this;
        }

        public Builder setInputText(String text) {
            inputText = text;
            return this;
        }

        public Builder setInputShowKeyboard(boolean show) {
            inputShowKeyboard = show;
            return this;
        }

        public Builder setInputHint(String hint) {
            inputHint = hint;
            return this;
        }

        /** Height of the input box, in px. */
        public Builder setInputHeight(int height) {
            inputHeight = height;
            return this;
        }

        /** Greatest length of the input, shown as a "typed/max" counter under it. */
        public Builder setInputCounter(int maxLen) {
            inputCounter = maxLen;
            return this;
        }

        /** Emoji are always allowed in this stand-in's input box. */
        public Builder setInputEmoji(boolean enabled) {
            return this;
        }

        public Builder configInput(ConfigInput configInput) {
            this.configInput = configInput;
            return this;
        }

        /** A button that calls the listener (if any), then closes the dialog. */
        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** Shows the input box, and a button passing its text to the listener; true closes the dialog. */
        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            positiveInputText = text;
            positiveInputListener = listener;
            return this;
        }

        /** A button that calls the listener (if any), then closes the dialog. */
        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.mBuilder = this;
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCanceledBack(cancelable);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
