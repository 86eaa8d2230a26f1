/*
 * Every selection reapplies text sizes to all tabs and then scrolls the strip. The sizes start at
 * 14 sp for both states, so they only differ after setTabTextSize. Tab views are reached as
 * children of the first child, the tab strip, and their TextViews are found by type.
 */
package com.elridor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A scrollable tab strip whose selected and other tabs take their own text sizes, and which keeps
 * the selected tab scrollOffset pixels from its start.
 */
public class CustomTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    private float selectedTextSize = 14, normalTextSize = 14;
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
        addOnTabSelectedListener(this);
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
        applyTextSizes();
    }

    /**
     * Takes effect on the next selection; it does not scroll now.
     */
    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    private void applyTextSizes() {
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            ViewGroup tabView = (ViewGroup) strip.getChildAt(i);
            for (int j = 0; j < tabView.getChildCount(); j++) {
                if (tabView.getChildAt(j) instanceof TextView) {
                    ((TextView) tabView.getChildAt(j)).setTextSize(TypedValue.COMPLEX_UNIT_SP,
                            i == getSelectedTabPosition() ? selectedTextSize : normalTextSize);
                }
            }
        }
    }

    @Override
    public void onTabSelected(Tab tab) {
        applyTextSizes();
        final View tabView = ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
        // Posted so the scroll runs after the layout pass that the new text sizes cause, when
        // getLeft is current.
        post(new Runnable() {
            @Override
            public void run() {
                // Example: a tab at left 300 with an offset of -100 scrolls to 200, putting the
                // tab 100 px from the start; results below 0 are held at 0.
                smoothScrollTo(Math.max(0, tabView.getLeft() + scrollOffset), 0);
            }
        });
    }

    @Override
    public void onTabUnselected(Tab tab) {
    }

    @Override
    public void onTabReselected(Tab tab) {
    }
}
