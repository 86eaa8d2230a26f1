package com.xckj.stat.sdk.page;

import android.util.Log;

/**
 * Stand-in for an outside analytics SDK's page tracker: it only logs what it is told.
 */
public class PageTracker {
    private static final String TAG = "PageTracker";

    public static void onPageStart(String page) {
        Log.i(TAG, "onPageStart " + page);
    }

    public static void onPageEnd() {
        Log.i(TAG, "onPageEnd");
    }
}
