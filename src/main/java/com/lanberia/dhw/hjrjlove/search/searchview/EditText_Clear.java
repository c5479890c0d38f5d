/*
 * An edit text with a fixed search icon on the left and a clear icon on the right that appears
 * only while the field has focus and holds text. Both focus changes and text changes recompute
 * that visibility. Releasing a touch over the clear icon's area empties the field, which in turn
 * hides the icon through onTextChanged.
 */
package com.lanberia.dhw.hjrjlove.search.searchview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lanberia.dhw.hjrjlove.R;

public class EditText_Clear extends AppCompatEditText {
    private Drawable clearIcon;
    private Drawable searchIcon;

    public EditText_Clear(Context context) {
        super(context);
        initIcons();
    }

    public EditText_Clear(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIcons();
    }

    public EditText_Clear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initIcons();
    }
    private void initIcons() {
        clearIcon = getResources().getDrawable(R.drawable.edittext_clear);
        searchIcon = getResources().getDrawable(R.drawable.search_icon);
        // setCompoundDrawables(left,top,right,buttom)设置在文本框左右上下的图片。上下图片不设置，就写null.
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
    }

    private void setClearIconVisible(boolean visible) {
        // setCompoundDrawablesWithIntrinsicBounds sets each icon's bounds to its intrinsic size,
        // and the touch test reads those bounds back.
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, visible ? clearIcon : null, null );
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // a tap on the right-hand clear icon empties the text
                Drawable drawable = clearIcon;
                // The hit area spans the icon's width and ends at the right padding. With width
                // 600, right padding 20 and a 40-pixel icon, an up event at x from 540 to 580
                // clears the text.
                if (drawable != null && event.getX() <= (getWidth() - getPaddingRight())
                        && event.getX() >= (getWidth() - getPaddingRight() - drawable.getBounds().width())) {
                    setText("");
                }
                break;
        }

        return super.onTouchEvent(event);
    }
}
