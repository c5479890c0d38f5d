/*
 * Binds seven view fields of a MoreFragment to views taken from a source object, and clears them
 * again. inject looks up each field's view by integer id through the Finder, which requires it to
 * be present, then casts it to the field's type. reset nulls the same fields so the fragment keeps
 * no view references.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**  Generated code from Butter Knife. Do not modify! */
public class MoreFragment$$ViewInjector<T extends com.lanberia.dhw.hjrjlove.fragment.MoreFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is bound in two steps, a lookup and then a cast; the quoted field name is only
    // the description the Finder uses if either step fails.
    view = finder.findRequiredView(source, 2131231017, "field 'recLeft'");
    target.recLeft = finder.castView(view, 2131231017, "field 'recLeft'");
    view = finder.findRequiredView(source, 2131231018, "field 'recRight'");
    target.recRight = finder.castView(view, 2131231018, "field 'recRight'");
    view = finder.findRequiredView(source, 2131231035, "field 'rightTitle'");
    target.rightTitle = finder.castView(view, 2131231035, "field 'rightTitle'");
    view = finder.findRequiredView(source, 2131230907, "field 'hq'");
    target.hq = finder.castView(view, 2131230907, "field 'hq'");
    view = finder.findRequiredView(source, 2131231172, "field 'xy'");
    target.xy = finder.castView(view, 2131231172, "field 'xy'");
    view = finder.findRequiredView(source, 2131230930, "field 'kx'");
    target.kx = finder.castView(view, 2131230930, "field 'kx'");
    view = finder.findRequiredView(source, 2131231050, "field 'search'");
    target.search = finder.castView(view, 2131231050, "field 'search'");
  }

  /**
   * Clears exactly the fields that inject sets, so after reset no bound view remains reachable
   * from the target.
   */
  @Override public void reset(T target) {
    target.recLeft = null;
    target.recRight = null;
    target.rightTitle = null;
    target.hq = null;
    target.xy = null;
    target.kx = null;
    target.search = null;
  }
}
