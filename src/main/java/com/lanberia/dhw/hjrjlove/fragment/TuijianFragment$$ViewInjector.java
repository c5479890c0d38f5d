/*
 * Binds four views of a TuijianFragment from a source by numeric id, casting each to its field's
 * type, and clears them again on reset. inject must run before the fragment uses those fields, and
 * findRequiredView fails, naming the quoted field, when an id is absent.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class TuijianFragment$$ViewInjector<T extends com.lanberia.dhw.hjrjlove.fragment.TuijianFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231020, "field 'recycleview'");
    target.recycleview = finder.castView(view, 2131231020, "field 'recycleview'");
    view = finder.findRequiredView(source, 2131230863, "field 'fabu'");
    target.fabu = finder.castView(view, 2131230863, "field 'fabu'");
    view = finder.findRequiredView(source, 2131230953, "field 'loading'");
    target.loading = finder.castView(view, 2131230953, "field 'loading'");
    view = finder.findRequiredView(source, 2131231021, "field 'refresh'");
    target.refresh = finder.castView(view, 2131231021, "field 'refresh'");
  }

  /**
   * Nulls every field set in inject, so the fragment keeps no reference to views from a layout
   * that is gone.
   */
  @Override public void reset(T target) {
    target.recycleview = null;
    target.fabu = null;
    target.loading = null;
    target.refresh = null;
  }
}
