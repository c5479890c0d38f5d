/*
 * Stand-in for CircleDialog 3.0.0 (com.mylhyl.circledialog), not the real library: only the
 * fields the app sets.
 */
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Pressed colour of the buttons and list rows (ARGB); 0 keeps the default. */
    public int backgroundColorPress;
}
