/*
 * Contract that IndexHomeFragment fulfils: it hands out its activity, the fragment itself, the
 * classify grid, the search text, the float image and drag view, the cut line, the pager, the tab
 * layout, and the error-reload and float-close layouts. getTabLayout() returns null before
 * initData(), and the bound views return null after onDestroyView().
 */
package com.elridor.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elridor.shoppingguide.ui.widget.DragFloatView;
import com.elridor.shoppingguide.ui.widget.HackyViewPager;
import com.elridor.shoppingguide.ui.widget.MyGridView;
import com.elridor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 功能：首页
 */
public interface IndexHomeView {
    MyGridView getGridView();

    TextView getTitleSearchDesc();

    ImageView getFloatImage();

    DragFloatView getDragFloatView();

    View getCutLineIndicator();

    Activity getActivity();

    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatCloseLayout();
}
