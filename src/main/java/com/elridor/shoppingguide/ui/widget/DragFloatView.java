/*
 * Tracks each touch from down to up. The finger's offset in raw screen coordinates is added to the
 * translation held at the down. A touch that never passes the touch slop ends in performClick.
 */
package com.elridor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating box that follows the finger when dragged and counts as clicked when tapped.
 */
public class DragFloatView extends FrameLayout {
    private float downX, downY, startX, startY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because moving the view would shift coordinates
                // measured within it.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Example: with a slop of 8 px, a move of 5,5 (distance about 7.1) is still a tap,
                // while 6,6 (about 8.5) starts a drag that lasts until the next down.
                if (Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    setTranslationX(startX + dx);
                    setTranslationY(startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
