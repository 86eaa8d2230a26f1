/*
 * Declares the views and objects a goods-list page hands to its presenter: the host activity, the
 * recycler and its layout manager, the swipe-refresh layout, the round being shown, and the empty,
 * loading and error-reload layouts. The float-button, coordinator and app-bar getters can return
 * views owned by an enclosing page rather than by the implementer.
 */
package com.elridor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elridor.shoppingguide.model.RushBuyRoundBean;
import com.elridor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {
    Activity getPageActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getParentFloatBtn();

    LinearLayout getParentFloatBtnNum();

    LinearLayout getParentFloatBtnToTop();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
