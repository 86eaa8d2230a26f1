package com.aspsine.swipetoloadlayout;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Stand-in for the SwipeToLoadLayout library's refresh listener, which no registry serves.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
