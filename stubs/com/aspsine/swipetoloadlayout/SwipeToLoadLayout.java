package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Stand-in for the SwipeToLoadLayout library, which no registry serves: pull-to-refresh on the
 * support SwipeRefreshLayout.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub disables the whole view; the real library keeps a separate refresh flag.
     */
    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
