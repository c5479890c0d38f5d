/*
 * Callers set the menu items before showing; onCreateView hands them to a MenuItemAdapter and
 * wires the cancel row, and onStart, which runs once the dialog window exists, pins that window to
 * the bottom at full width.
 */
package com.lanberia.dhw.hjrjlove.bottompopfragmentmenu;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.lanberia.dhw.hjrjlove.R;

import java.util.List;

/**
 * Bottom sheet listing the menu items, with a cancel row under them. Each item's
 * MenuItemOnClickListener closes the sheet before running its action.
 */
public class BottomMenuFragment extends DialogFragment {
    private List<MenuItem> menuItems;

    /**
     * Call before the dialog is shown, since onCreateView reads the list once when building the
     * adapter.
     */
    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before any content is attached to the dialog, which is why it sits at the start
        // of onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_bottom_menu, container, false);
        ListView menuList = view.findViewById(R.id.lv_menu);
        menuList.setAdapter(new MenuItemAdapter(getActivity(), menuItems));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom of the screen, with no frame around the content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The decor view's default padding would otherwise leave gaps at the sides and bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
