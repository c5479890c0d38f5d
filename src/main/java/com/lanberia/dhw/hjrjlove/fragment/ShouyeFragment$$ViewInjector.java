/*
 * Binds the eight widget fields of a ShouyeFragment: a tab layout, a pager, a two-level header, a
 * refresh layout, two image views and two linear layouts. inject finds each one in the source by
 * its numeric id through the Finder, naming the field for failure messages, and casts it to the
 * field's type. reset sets all eight back to null so the fragment holds none of those views.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

public class ShouyeFragment$$ViewInjector<T extends ShouyeFragment>
  implements ButterKnife.Injector<T>
{
  /**
   * Every lookup is required, so a layout that lacks one of these ids fails here rather than
   * leaving a field null.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.tablayout = ((XTabLayout)finder.castView((View)finder.findRequiredView(source, 2131231100, "field 'tablayout'"), 2131231100, "field 'tablayout'"));
    target.viewpager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, 2131231151, "field 'viewpager'"), 2131231151, "field 'viewpager'"));
    target.search = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131231050, "field 'search'"), 2131231050, "field 'search'"));
    target.refreshLayout = ((SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, 2131231022, "field 'refreshLayout'"), 2131231022, "field 'refreshLayout'"));
    target.floor = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131231064, "field 'floor'"), 2131231064, "field 'floor'"));
    target.sc = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131231043, "field 'sc'"), 2131231043, "field 'sc'"));
    target.sousuo = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131231081, "field 'sousuo'"), 2131231081, "field 'sousuo'"));
    target.header = ((TwoLevelHeader)finder.castView((View)finder.findRequiredView(source, 2131230899, "field 'header'"), 2131230899, "field 'header'"));
  }

  /**
   * Clears exactly the fields that inject set.
   */
  @Override
  public void reset(T target)
  {
    target.tablayout = null;
    target.viewpager = null;
    target.search = null;
    target.refreshLayout = null;
    target.floor = null;
    target.sc = null;
    target.sousuo = null;
    target.header = null;
  }
}
