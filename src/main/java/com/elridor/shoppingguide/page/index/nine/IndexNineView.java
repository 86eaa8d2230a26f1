/*
 * Lists the views and hosts IndexNinePresenterImpl works with: the activity and fragment manager
 * that build its pages; the navigation row, tab strip and pager; the swipe layout it stops; and
 * the loading and error layouts with their retry button.
 */
package com.elridor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elridor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * What the nine-yuan page hands its presenter.
 */
public interface IndexNineView {
    Activity getHostActivity();

    RecyclerView getNavigationRecycler();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeToLoadLayout();

    FragmentManager getSupportFragmentManager();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
