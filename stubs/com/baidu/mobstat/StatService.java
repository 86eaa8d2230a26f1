package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Baidu analytics SDK, an outside service: it only logs what it is told.
 */
public class StatService {
    private static final String TAG = "StatService";

    /**
     * Context goes unused here, unlike in Baidu's SDK.
     */
    public static void onPageStart(Context context, String page) {
        Log.i(TAG, "onPageStart " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.i(TAG, "onPageEnd " + page);
    }

    public static void onEvent(Context context, String event, String label) {
        Log.i(TAG, "onEvent " + event + " " + label);
    }
}
