/*
 * Wires each view field of an IndexCollectFragment to the view with the matching resource id
 * inside a given root, and clears those fields again. ButterKnife calls bind with a Finder and a
 * source, which is the inflated root when the fragment calls ButterKnife.bind(this, view). Each
 * step finds the required view, casts it to the field's declared type and stores it on the target.
 * unbind sets the same fields back to null, so the two methods must keep the same field list; a
 * field left out of unbind keeps a reference to the old view tree after the fragment drops its
 * views.
 */
package com.elridor.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1227569.R;

/**
 * T is IndexCollectFragment or a subclass, which lets each step assign to the fragment's
 * package-private fields directly; the class must stay in the fragment's package for that access
 * to compile.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in source order. findRequiredView fails when the id is absent from source,
     * and castView fails when the view is not of the field's type; both messages name the field
     * using the description string. A failure part-way leaves earlier fields assigned and later
     * ones untouched.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each found view only until it is cast and stored, and the next lookup
        // overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.xz, "field 'tvGoodsListTitle'");
        // The cast's target type comes from the field, so tvGoodsListTitle receives a TextView;
        // changing a field's type in the fragment changes this cast with no edit here.
        target.tvGoodsListTitle = finder.castView(view, R.id.xz,
                "field 'tvGoodsListTitle'");
        view = finder.findRequiredView(source, R.id.ns, "field 'linearRightBack'");
        target.linearRightBack = finder.castView(view, R.id.ns,
                "field 'linearRightBack'");
        view = finder.findRequiredView(source, R.id.lj, "field 'linear_collect_manage'");
        target.linear_collect_manage = finder.castView(view, R.id.lj,
                "field 'linear_collect_manage'");
        view = finder.findRequiredView(source, R.id.ws, "field 'tv_collect_manage'");
        target.tv_collect_manage = finder.castView(view, R.id.ws,
                "field 'tv_collect_manage'");
        // The ids nb through wp bind two LinearLayouts, a CheckBox and four TextViews whose fields
        // share the collect_invalid naming; the block from l9 to wl repeats the same shape for the
        // collect_all fields.
        view = finder.findRequiredView(source, R.id.nb, "field 'linear_invalid_base'");
        target.linear_invalid_base = finder.castView(view, R.id.nb,
                "field 'linear_invalid_base'");
        view = finder.findRequiredView(source, R.id.nc, "field 'linear_invalid_cbx'");
        target.linear_invalid_cbx = finder.castView(view, R.id.nc,
                "field 'linear_invalid_cbx'");
        view = finder.findRequiredView(source, R.id.aw, "field 'checkbox_collect_invalid'");
        target.checkbox_collect_invalid = finder.castView(view, R.id.aw,
                "field 'checkbox_collect_invalid'");
        view = finder.findRequiredView(source, R.id.wr, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_remind = finder.castView(view, R.id.wr,
                "field 'tv_collect_invalid_remind'");
        view = finder.findRequiredView(source, R.id.wo, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.wo,
                "field 'tv_collect_invalid_bracket1'");
        view = finder.findRequiredView(source, R.id.wq, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_num = finder.castView(view, R.id.wq,
                "field 'tv_collect_invalid_num'");
        view = finder.findRequiredView(source, R.id.wp, "field 'tv_collect_invalid_bracket2'");
        target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.wp,
                "field 'tv_collect_invalid_bracket2'");
        view = finder.findRequiredView(source, R.id.l9, "field 'linear_all_base'");
        target.linear_all_base = finder.castView(view, R.id.l9,
                "field 'linear_all_base'");
        view = finder.findRequiredView(source, R.id.l_, "field 'linear_all_cbx'");
        target.linear_all_cbx = finder.castView(view, R.id.l_,
                "field 'linear_all_cbx'");
        view = finder.findRequiredView(source, R.id.av, "field 'checkbox_collect_all'");
        target.checkbox_collect_all = finder.castView(view, R.id.av,
                "field 'checkbox_collect_all'");
        view = finder.findRequiredView(source, R.id.wn, "field 'tv_collect_all_remind'");
        target.tv_collect_all_remind = finder.castView(view, R.id.wn,
                "field 'tv_collect_all_remind'");
        view = finder.findRequiredView(source, R.id.wk, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_bracket1 = finder.castView(view, R.id.wk,
                "field 'tv_collect_all_bracket1'");
        view = finder.findRequiredView(source, R.id.wm, "field 'tv_collect_all_num'");
        target.tv_collect_all_num = finder.castView(view, R.id.wm,
                "field 'tv_collect_all_num'");
        view = finder.findRequiredView(source, R.id.wl, "field 'tv_collect_all_bracket2'");
        target.tv_collect_all_bracket2 = finder.castView(view, R.id.wl,
                "field 'tv_collect_all_bracket2'");
        // linear_collect_delete, like the checkbox and count fields around it, is reached by the
        // presenter through the fragment's getters, so a wrong id here surfaces there as the wrong
        // view rather than as an error if the type still matches.
        view = finder.findRequiredView(source, R.id.li, "field 'linear_collect_delete'");
        target.linear_collect_delete = finder.castView(view, R.id.li,
                "field 'linear_collect_delete'");
        // recyclerGoodsList and mSwipeToLoadLayout are handed to the presenter through
        // getRecyclerGoodsList and getSwipeToLoadLayout, and the fragment registers itself as
        // refresh listener on the latter in initData, so both must resolve before initData runs.
        view = finder.findRequiredView(source, R.id.vh, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.vh,
                "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.ve, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.ve,
                "field 'mSwipeToLoadLayout'");
        // The float-button fields from t3 to m3 are assigned like the rest; a missing one still
        // aborts bind even though no getter of the fragment returns it.
        view = finder.findRequiredView(source, R.id.t3, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.t3,
                "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.m2, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.m2,
                "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.xj, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.xj,
                "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.xk, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.xk,
                "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.m3, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.m3,
                "field 'linearFloatBtnToTop'");
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh,
                "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.xc,
                "field 'tvErrorReminder'");
        // btnErrorReload is cast to Button because the fragment declares it as Button, so the view
        // under ag must be a Button or a subclass.
        view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ag,
                "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly,
                "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.nv, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nv,
                "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.bq, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = finder.castView(view, R.id.bq,
                "field 'tvLoadingMessage'");
        view = finder.findRequiredView(source, R.id.o3, "field 'linear_not_login'");
        target.linear_not_login = finder.castView(view, R.id.o3,
                "field 'linear_not_login'");
        // btn_to_login is declared as TextView in the fragment, so this cast accepts any TextView
        // subclass, Button included.
        view = finder.findRequiredView(source, R.id.al, "field 'btn_to_login'");
        target.btn_to_login = finder.castView(view, R.id.al,
                "field 'btn_to_login'");
    }

    /**
     * Sets every field assigned in bind back to null in the same order. It reads nothing from the
     * views, so it completes even if bind stopped part-way, and after it runs each fragment getter
     * returns null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;
        target.linear_collect_delete = null;
        // Nulling these drops the fragment's hold on the list and refresh layout; the refresh
        // listener set on the layout in initData is not cleared here.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        target.btn_to_login = null;
    }
}
