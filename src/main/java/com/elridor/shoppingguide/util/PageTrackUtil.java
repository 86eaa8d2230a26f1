/*
 * Reports a statistics event named "page" whose label is the given page name.
 */
package com.elridor.shoppingguide.util;

import android.content.Context;

import com.baidu.mobstat.StatService;

public class PageTrackUtil {

    public static void trackPage(Context context, String page) {
        StatService.onEvent(context, "page", page);
    }
}
