/*
 * Declares the abstract base for tab views that are FrameLayout containers and also carry
 * Checkable checked state, which subclasses must supply.
 */
package com.elridor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabView extends FrameLayout implements Checkable {
    public CheckableTabView(Context context) {
        super(context);
    }
}
