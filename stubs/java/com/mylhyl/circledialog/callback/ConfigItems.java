/*
 * Stand-in for CircleDialog 3.0.0 (com.mylhyl.circledialog), not the real library.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ItemsParams;

/** Lets the caller change the ItemsParams before the dialog is built. */
public interface ConfigItems {
    void onConfig(ItemsParams params);
}
