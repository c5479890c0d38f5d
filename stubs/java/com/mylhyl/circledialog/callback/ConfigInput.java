/*
 * Stand-in for CircleDialog 3.0.0 (com.mylhyl.circledialog), not the real library.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.InputParams;

/** Lets the caller change the InputParams before the dialog is built. */
public interface ConfigInput {
    void onConfig(InputParams params);
}
