/*
 * Reports a statistics event under the given name with an empty label.
 */
package com.elridor.shoppingguide.util;

import android.content.Context;

import com.baidu.mobstat.StatService;

public class StatisticsUtil {

    public static void onEvent(Context context, String event) {
        StatService.onEvent(context, event, "");
    }
}
