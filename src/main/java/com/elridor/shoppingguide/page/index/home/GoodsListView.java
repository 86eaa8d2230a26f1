/*
 * Declares what a goods list screen must hand out: its activity, a BetterRecyclerView inside a
 * SwipeToLoadLayout with its GridLayoutManager, the search keyword, four linear panels and one
 * relative panel, two text views, a GoodsListOrderByView, a button and a cut-line view. Code
 * holding a GoodsListView works on the implementer's own widgets through these getters.
 */
package com.elridor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elridor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.elridor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface GoodsListView {
    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getKeyword();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativePanel();

    LinearLayout getLinearPanelOne();

    TextView getTextOne();

    TextView getTextTwo();

    LinearLayout getLinearPanelTwo();

    LinearLayout getLinearPanelThree();

    LinearLayout getLinearPanelFour();

    GoodsListOrderByView getOrderByView();

    Button getButton();

    View getCutLineView();
}
