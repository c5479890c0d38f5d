/*
 * Stand-in for CircleDialog 3.0.0 (com.mylhyl.circledialog), not the real library: only the
 * fields the app sets.
 */
package com.mylhyl.circledialog.params;

public class InputParams {
    /** Typeface style of the input text (Typeface.BOLD, ITALIC...). */
    public int styleText;
}
