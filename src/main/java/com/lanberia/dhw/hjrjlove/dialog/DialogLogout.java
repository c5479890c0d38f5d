/*
 * Shows a full-width bottom dialog with cancel, quit and resetPwd actions, which neither a back
 * press nor an outside touch can close. Quit broadcasts an intent with action
 * android.intent.action.CART_BROADCAST and extra data set to quit, both through
 * LocalBroadcastManager and as a system-wide broadcast, and then closes the dialog. Cancel and
 * resetPwd only close the dialog.
 */
package com.lanberia.dhw.hjrjlove.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.lanberia.dhw.hjrjlove.R;

public class DialogLogout extends AbsBaseCircleDialog implements View.OnClickListener {
    public static DialogLogout newInstance() {
        DialogLogout dialog = new DialogLogout();
        dialog.setCanceledBack(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.bottomFull();
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_logout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after the layout from createView is in place, so the three buttons can be
        // looked up on getView.
        View view = getView();
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.quit).setOnClickListener(this);
        view.findViewById(R.id.resetPwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.quit) {
            Intent intent = new Intent("android.intent.action.CART_BROADCAST");
            intent.putExtra("data", "quit");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

            getActivity().sendBroadcast(intent);
            dismiss();
        } else {
            dismiss();
        }
    }
}
