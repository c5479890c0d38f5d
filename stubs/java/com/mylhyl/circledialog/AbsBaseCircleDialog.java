/*
 * Stand-in for CircleDialog 3.0.0 (com.mylhyl.circledialog), not the real library: no registry
 * serves it, so this small version is written from the app's calls, with the library's member
 * names.
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A DialogFragment whose content is createView's view. */
public abstract class AbsBaseCircleDialog extends DialogFragment {
    private boolean mCanceledOnTouchOutside = true;
    private boolean mCanceledBack = true;
    private boolean mBottomFull;

    public AbsBaseCircleDialog() {
    }

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(getContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        setCancelable(mCanceledBack);
        if (mBottomFull) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Whether a touch outside the dialog closes it. */
    protected void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
    }

    /** Whether the back key closes the dialog. */
    protected void setCanceledBack(boolean cancel) {
        mCanceledBack = cancel;
    }

    /** Shows the dialog at the bottom, as wide as the screen. */
    protected void bottomFull() {
        mBottomFull = true;
    }
}
