/*
 * Stand-in for CircleDialog 3.0.0 (com.mylhyl.circledialog), not the real library.
 */
package com.mylhyl.circledialog.view.listener;

import android.view.View;

/** Click on the positive input button with the text typed; true closes the dialog. */
public interface OnInputClickListener {
    boolean onClick(String text, View v);
}
