/*
 * Renders ScrollBean rows with two layouts. Header rows show the entity's header text, and item
 * rows show the wrapped ScrollItemBean's text. The base adapter decides, per row, whether
 * convertHead or convert runs.
 */
package com.lanberia.dhw.hjrjlove.tworecycle;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanberia.dhw.hjrjlove.R;

import java.util.List;

/**
 * Right-hand list of MoreFragment: section headers and their items.
 */
public class ScrollRightAdapter extends BaseSectionQuickAdapter<ScrollBean, BaseViewHolder> {

    public ScrollRightAdapter(int layoutResId, int sectionHeadResId, List<ScrollBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ScrollBean item) {
        helper.setText(R.id.tv_right_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScrollBean item) {
        // item.t is filled only by the item constructor, so this path relies on receiving item
        // rows only.
        helper.setText(R.id.tv_right_text, item.t.getText());
    }
}
