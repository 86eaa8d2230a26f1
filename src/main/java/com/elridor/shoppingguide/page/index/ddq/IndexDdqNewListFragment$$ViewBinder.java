/*
 * Binds the fragment's annotated view fields to views in the inflated layout and clears them
 * again, as ButterKnife's generated binder. bind looks each id up with findRequiredView and casts
 * the result to the field's type, and unbind sets the same eight fields to null.
 */
package com.elridor.shoppingguide.page.index.ddq;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1227569.R;

public class IndexDdqNewListFragment$$ViewBinder<T extends com.elridor.shoppingguide.page.index.ddq.IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not in the
    // layout, so a layout lacking any of these views stops the bind at that point.
    view = finder.findRequiredView(source, R.id.vh, "field 'recyclerGoodsList'");
    // castView casts to the target field's type, and the quoted field name goes into its error
    // message if the cast fails.
    target.recyclerGoodsList = finder.castView(view, R.id.vh, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.ve, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.ve, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.ag, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.nv, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.nv, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.t2, "field 'relativeEmptyBase'");
    target.relativeEmptyBase = finder.castView(view, R.id.t2, "field 'relativeEmptyBase'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets go of the destroyed view hierarchy, since the fragment instance can
    // outlive its views.
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
    target.relativeEmptyBase = null;
  }
}
