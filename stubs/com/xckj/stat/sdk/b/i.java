package com.xckj.stat.sdk.b;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an outside analytics SDK, under the name the app calls: it only logs clicks (a),
 * page starts (b) and page ends (d).
 */
public class i {
    private static final String TAG = "StatSdk";

    public static void a(Context context, String event, String label) {
        Log.i(TAG, "click " + event + " " + label);
    }

    public static void b(String page) {
        Log.i(TAG, "pageStart " + page);
    }

    public static void d() {
        Log.i(TAG, "pageEnd");
    }
}
