/*
 * Adds nothing yet to LinearLayout: the one constructor passes context and XML attributes straight
 * through.
 */
package com.elridor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GoodsListOrderByView extends LinearLayout {

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
