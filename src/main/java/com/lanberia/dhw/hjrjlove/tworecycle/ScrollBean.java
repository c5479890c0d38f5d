/*
 * Wraps either a header string or a ScrollItemBean in one section entity. The constructor chooses
 * which: the two-argument form makes a header row, and the single-argument form makes an item row.
 * That choice is what lets the right-hand adapter pick between its header and item layouts.
 */
package com.lanberia.dhw.hjrjlove.tworecycle;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the right-hand list in MoreFragment: either a section header or an item.
 */
public class ScrollBean extends SectionEntity<ScrollBean.ScrollItemBean> {

    public ScrollBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ScrollBean(ScrollItemBean t) {
        super(t);
    }

    /**
     * An item's text and the title of the section it belongs to.
     */
    public static class ScrollItemBean {
        private String text;
        private String category;

        /**
         * Both strings are stored as given and never change, because the class has no setters.
         */
        public ScrollItemBean(String text, String category) {
            this.text = text;
            this.category = category;
        }

        public String getText() {
            return text;
        }

        public String getCategory() {
            return category;
        }
    }
}
