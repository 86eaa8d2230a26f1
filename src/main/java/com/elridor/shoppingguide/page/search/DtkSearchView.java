/*
 * Adds to SearchView what DtkSearchPresenter fills: a box and a tag flow each for hot words,
 * categories and history, the clear-history button, and the related-word list with its layout. The
 * presenter hides each box when its tag list is empty.
 */
package com.elridor.shoppingguide.page.search;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The search bar, word lists and history the hot-word search page hands its presenter.
 */
public interface DtkSearchView extends SearchView {
    Intent getActivityIntent();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordListView();
}
