/*
 * Click handler for a menu row that is bound to one fragment and one item. On a click it dismisses
 * the fragment if that fragment is showing, then passes the view and the bound item to the
 * subclass's onItemClick.
 */
package com.lanberia.dhw.hjrjlove.bottompopfragmentmenu;

import android.util.Log;
import android.view.View;

public abstract class MenuItemOnClickListener implements View.OnClickListener {
    private final String tag = "MenuItemOnClickListener";
    private BottomMenuFragment fragment;
    private MenuItem item;

    public MenuItemOnClickListener(BottomMenuFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    public abstract void onItemClick(View view, MenuItem item);

    @Override
    public void onClick(View v) {
        Log.i(tag, "onClick: ");
        // A null or hidden fragment only skips the dismiss; the item callback still runs.
        if (this.fragment != null && fragment.isVisible()) {
            this.fragment.dismiss();
        }
        onItemClick(v, item);
    }

}
