/*
 * Converts dp to pixels with the screen density, rounded: 3 dp at density 1.5 gives 4.5, so 5 px.
 */
package com.elridor.shoppingguide.util.common;

import com.elridor.shoppingguide.GuideApplication;

public class DensityUtil {

    public static int dpToPx(int dp) {
        return Math.round(dp * GuideApplication.getContext().getResources().getDisplayMetrics().density);
    }
}
