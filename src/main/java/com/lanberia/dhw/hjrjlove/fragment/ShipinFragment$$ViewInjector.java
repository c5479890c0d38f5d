/*
 * Binds the three widget fields of a ShipinFragment to views found in a source. inject looks each
 * one up through the Finder by its numeric id, with the field's name for failure messages, and
 * casts it to the field's type. reset sets the same three fields to null so the fragment stops
 * holding those views.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipinFragment$$ViewInjector<T extends ShipinFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131231019, "field 'recyclerView'"), 2131231019, "field 'recyclerView'"));
    target.refresh = ((SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, 2131231021, "field 'refresh'"), 2131231021, "field 'refresh'"));
    target.loading = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131230953, "field 'loading'"), 2131230953, "field 'loading'"));
  }

  @Override
  public void reset(T target)
  {
    target.recyclerView = null;
    target.refresh = null;
    target.loading = null;
  }
}
