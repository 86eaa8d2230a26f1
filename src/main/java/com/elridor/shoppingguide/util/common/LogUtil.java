/*
 * Writes every message under one tag at info, debug or error level, so a single log filter on that
 * tag shows all of them.
 */
package com.elridor.shoppingguide.util.common;

import android.util.Log;

/**
 * The app's log.
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
