/*
 * Stand-in for CircleDialog 3.0.0 (com.mylhyl.circledialog), not the real library: only the
 * fields the app sets.
 */
package com.mylhyl.circledialog.params;

public class ItemsParams {
    /** Space under the items list, in px. */
    public int bottomMargin;
}
