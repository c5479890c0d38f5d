/*
 * Handles the list's touch stream itself. ACTION_DOWN records the start point and the row under
 * it. The first move past the touch slop decides, once per gesture, whether it is a horizontal
 * swipe. While swiping, moves shift the row and are consumed. Every non-swipe event falls through
 * to ListView's own handling, and a swipe needs both a delete listener and a row under the finger.
 */
package com.lanberia.dhw.hjrjlove.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView whose rows can be swiped sideways. The row follows the finger; released more than a
 * third of the list width away, it reports onDelete(position), otherwise it springs back. Taps and
 * vertical scrolling work as in a plain ListView.
 */
public class ChscListview extends ListView {
    private OnDeleteListener onDeleteListener;
    /**
     * Distance in pixels the finger must travel before a direction is chosen.
     */
    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * Adapter position under the initial touch, or INVALID_POSITION when the touch is off every
     * row.
     */
    private int touchPosition = INVALID_POSITION;
    /**
     * The visible child for that position, or null when there is none.
     */
    private View touchView;
    private boolean swiping;
    /** Set once the finger has moved past the touch slop; the gesture is then a swipe or not. */
    private boolean directionKnown;

    public ChscListview(Context context) {
        this(context, null);
    }

    public ChscListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                directionKnown = false;
                touchPosition = pointToPosition((int) downX, (int) downY);
                touchView = touchPosition == INVALID_POSITION ? null
                        : getChildAt(touchPosition - getFirstVisiblePosition());
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Example: with a slop of 8, a move of dx 12, dy 3 settles the direction, and
                // since 12 > 3 the gesture becomes a swipe.
                if (!directionKnown && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    directionKnown = true;
                    // A mostly vertical move, or a missing listener, leaves swiping false for the
                    // rest of the gesture.
                    swiping = touchView != null && onDeleteListener != null && Math.abs(dx) > Math.abs(dy);
                    if (swiping) {
                        // The list stops treating this gesture as a tap or a scroll.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (swiping) {
                    // dx is measured from the down point, so the row tracks the finger in both
                    // directions.
                    touchView.setTranslationX(dx);
                    // Consuming the move keeps the list from scrolling.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // The row snaps back in both outcomes; removing the item is up to the
                    // listener.
                    touchView.setTranslationX(0);
                    if (ev.getAction() == MotionEvent.ACTION_UP
                            && Math.abs(ev.getX() - downX) > getWidth() / 3f) {
                        onDeleteListener.onDelete(touchPosition);
                    }
                    // A CANCEL while swiping resets the row without reporting anything.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
