/*
 * Listens to its own text so the clear icon shows exactly while the text is non-empty. A touch-up
 * over the icon's area is taken before the usual editing handles it.
 */
package com.elridor.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dataoke.shoppingguide.app1227569.R;

/**
 * An edit box with a clear icon at its end while it holds text; tapping the icon empties it.
 */
public class CleanableEditText extends AppCompatEditText implements TextWatcher {
    private final Drawable clearIcon;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getResources().getDrawable(R.drawable.clear);
        addTextChangedListener(this);
        // Sets the icon for any text given in XML, which the super constructor applies before the
        // listener is added.
        afterTextChanged(getText());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a width of 600, right padding of 20 and an icon 48 wide make any x from 532 on
        // a hit.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            // Setting empty text calls afterTextChanged, which removes the icon; returning true
            // keeps the touch from the usual handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void afterTextChanged(Editable s) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, length() > 0 ? clearIcon : null, null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
