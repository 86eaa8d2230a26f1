/*
 * Keeps the application context in a static field so code without a context of its own can reach
 * it through getContext.
 */
package com.elridor.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * The application; it hands its context to the static helpers that have none of their own.
 */
public class GuideApplication extends Application {
    private static Context context;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
