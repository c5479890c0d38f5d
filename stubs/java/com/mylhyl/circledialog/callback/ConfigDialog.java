/*
 * Stand-in for CircleDialog 3.0.0 (com.mylhyl.circledialog), not the real library.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

/** Lets the caller change the DialogParams before the dialog is built. */
public interface ConfigDialog {
    void onConfig(DialogParams params);
}
