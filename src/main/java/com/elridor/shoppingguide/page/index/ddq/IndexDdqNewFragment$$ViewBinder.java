/*
 * Binds the eight annotated view fields of IndexDdqNewFragment from a view source and releases
 * them again. bind runs one lookup-then-cast pair per field, keyed by the same resource ids as the
 * fragment's @Bind annotations, and unbind nulls those same fields so the fragment keeps no stale
 * views.
 */
package com.elridor.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.ui.widget.HackyViewPager;
import com.elridor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends com.elridor.shoppingguide.page.index.ddq.IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup. findRequiredView fails with the quoted field description
    // when an id is absent from source, so every one of these views must exist in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tp, "field 'relativeTabBac'");
    // castView converts to the field's declared type; for example, the view at R.id.tp becomes
    // relativeTabBac's RelativeLayout, so a layout with a different widget type fails here rather
    // than at later use.
    target.relativeTabBac = finder.castView(view, R.id.tp, "field 'relativeTabBac'");
    view = finder.findRequiredView(source, R.id.su, "field 'recIndicator'");
    target.recIndicator = finder.castView(view, R.id.su, "field 'recIndicator'");
    view = finder.findRequiredView(source, R.id.a3x, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.a3x, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.nv, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.nv, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.ag, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order; the fragment's static view
    // fields are not touched here.
    target.relativeTabBac = null;
    target.recIndicator = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
