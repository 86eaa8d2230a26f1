/*
 * Views every search page shares with its presenter: the host activity that starts the result
 * screen, the edit text, the text layout, the keyword label and the search icon.
 */
package com.elridor.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elridor.shoppingguide.ui.widget.CleanableEditText;

/**
 * The search bar a search page hands its presenter.
 */
public interface SearchView {
    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTextLayout();

    TextView getSearchKeywordText();

    LinearLayout getRightSearchIconLayout();
}
