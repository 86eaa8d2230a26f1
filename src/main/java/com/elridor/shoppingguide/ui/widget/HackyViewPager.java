/*
 * Adds nothing yet to ViewPager: the one constructor passes context and XML attributes straight
 * through.
 */
package com.elridor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
