/*
 * Holds one bottom-menu entry: the text to show, whether it is drawn in the common or stress
 * colour, and the click listener that the adapter attaches to its row.
 */
package com.lanberia.dhw.hjrjlove.bottompopfragmentmenu;

public class MenuItem {

    /**
     * The adapter gives COMMON the common colour and any other value, STRESS or null, the stress
     * colour.
     */
    public enum MenuItemStyle {
        COMMON, STRESS
    }

    private String title;
    private MenuItemStyle style;
    private MenuItemOnClickListener listener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MenuItemStyle getStyle() {
        return style;
    }

    public void setStyle(MenuItemStyle style) {
        this.style = style;
    }

    public MenuItemOnClickListener getListener() {
        return listener;
    }

    public void setListener(MenuItemOnClickListener listener) {
        this.listener = listener;
    }

}
