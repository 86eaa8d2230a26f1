/*
 * Lets a presenter reach a page's host activity and its widgets (refresh layout, web view,
 * progress bar, reload button and error layout) without depending on the fragment class.
 */
package com.elridor.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface EditorView {

    /**
     * 获取Activity对象
     */
    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    AdvancedWebView getWebView();

    /**
     * 加载进度条
     */
    ProgressBar getProgressBar();

    /**
     * 刷新按钮
     */
    Button getReloadButton();

    /**
     * 获取视图
     */
    LinearLayout getErrorReloadLayout();

}
