/*
 * Lets the favourites presenter reach the page's widgets without knowing the page class. Every
 * getter returns a view the presenter shows, hides, fills or wires with listeners.
 */
package com.elridor.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * What the favourites page hands its presenter.
 */
public interface CollectView {
    /**
     * The presenter uses it for the login lookup and for the list's layout manager.
     */
    Activity getHostActivity();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearCollectManage();

    TextView getTvCollectManage();

    LinearLayout getLinearAllBase();

    LinearLayout getLinearAllCbx();

    CheckBox getCheckboxCollectAll();

    /**
     * The "all" count is spread over four text views (label, brackets, number), each filled on its
     * own after every load.
     */
    TextView getTvCollectAllRemind();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    /**
     * Mirrors the "all" group, for goods whose valid flag is false.
     */
    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearInvalidCbx();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearCollectDelete();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    /**
     * A null return here is how the presenter tells that the page's views are gone and an answer
     * must be dropped.
     */
    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();

    /**
     * Shown instead of loading when no user is signed in.
     */
    LinearLayout getLinearNotLogin();
}
