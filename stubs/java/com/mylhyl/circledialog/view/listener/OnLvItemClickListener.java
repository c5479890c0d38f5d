/*
 * Stand-in for CircleDialog 3.0.0 (com.mylhyl.circledialog), not the real library.
 */
package com.mylhyl.circledialog.view.listener;

import android.view.View;
import android.widget.AdapterView;

/** Click on a row of the dialog's items list; true closes the dialog. */
public interface OnLvItemClickListener {
    boolean onItemClick(AdapterView<?> parent, View view, int position, long id);
}
