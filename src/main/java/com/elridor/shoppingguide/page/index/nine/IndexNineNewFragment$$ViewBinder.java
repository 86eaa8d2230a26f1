/*
 * Wires the eight @Bind fields of IndexNineNewFragment to views found by id in the given source,
 * and clears them again on unbind. Each field is filled in two steps: findRequiredView looks the
 * id up and fails, naming the field, when it is absent; castView then converts the result to the
 * field's declared type. ButterKnife.unbind, called from the fragment's onDestroyView, leads to
 * unbind here.
 */
package com.elridor.shoppingguide.page.index.nine;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1227569.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each find is followed at once by its cast, so the
        // value is never carried over to the next field.
        View view;

        // The quoted field description is used only in the failure message when the view is
        // missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.sx, "field 'recyclerNineNewNavigation'");
        target.recyclerNineNewNavigation = finder.castView(view, R.id.sx, "field 'recyclerNineNewNavigation'");

        view = finder.findRequiredView(source, R.id.vi, "field 'indicatorBase'");
        target.indicatorBase = finder.castView(view, R.id.vi, "field 'indicatorBase'");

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
        // Clears only the bound fields. tabLayout and the floating button's views are not touched,
        // so they still refer to the old views after unbinding.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
