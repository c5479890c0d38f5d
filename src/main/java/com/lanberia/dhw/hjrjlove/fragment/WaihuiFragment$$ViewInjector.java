/*
 * Binds the view fields of a WaihuiFragment from a source by numeric id. Each view is found and
 * cast to its field's type before the next one is looked up, and reset undoes the binding.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds recyclerView, refresh and loading. findRequiredView fails with the quoted field name when
 * an id is absent.
 */
public class WaihuiFragment$$ViewInjector<T extends com.lanberia.dhw.hjrjlove.fragment.WaihuiFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231019, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131231019, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131231021, "field 'refresh'");
    target.refresh = finder.castView(view, 2131231021, "field 'refresh'");
    view = finder.findRequiredView(source, 2131230953, "field 'loading'");
    target.loading = finder.castView(view, 2131230953, "field 'loading'");
  }

  /**
   * Nulls the three fields set in inject, so no view reference outlives the layout it came from.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.refresh = null;
    target.loading = null;
  }
}
