/*
 * Stores the user name under key "user" in a private preferences file named "login". Any non-null
 * value counts as signed in, even an empty one.
 */
package com.elridor.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user.
 */
public class LoginUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public static void login(Context context, String user) {
        // apply writes to disk in the background, but getUser sees the new value at once.
        prefs(context).edit().putString("user", user).apply();
    }

    /**
     * The signed-in user, or null when nobody is.
     */
    public static String getUser(Context context) {
        return prefs(context).getString("user", null);
    }

    public static boolean isLoggedIn(Context context) {
        return getUser(context) != null;
    }
}
