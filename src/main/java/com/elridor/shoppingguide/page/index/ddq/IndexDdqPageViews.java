/*
 * Declares what a paged screen exposes: its root layout and host activity, a view pager with a
 * recycler-based indicator, error-reload and loading layouts, a retry button, and a support
 * fragment manager for managing fragments.
 */
package com.elridor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elridor.shoppingguide.ui.widget.HackyViewPager;
import com.elridor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqPageViews {
    // 属性：基本
    RelativeLayout getRootLayout();    // 根布局
    Activity getHostActivity();         // 宿主的Activity
    // 属性：页面
    HackyViewPager getViewPager();
    RecyclerIndicatorView getIndicatorView();
    LinearLayout getErrorReloadLayout();
    Button getRetryButton();
    // 属性：管理器
    FragmentManager getSupportFragmentManager();
    // 属性：布局
    LinearLayout getLoadingLayout();
}
