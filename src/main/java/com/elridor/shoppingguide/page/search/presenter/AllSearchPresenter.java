/*
 * Wires the shared search bar. A click on the icon and the keyboard's search action both take the
 * trimmed text and start SearchResultActivity with it. A tap on the text layout focuses the edit
 * text. searchGoods also writes the word into the keyword label before searching.
 * DtkSearchPresenter builds on this class and reuses request and searchWithKeyword.
 */
package com.elridor.shoppingguide.page.search.presenter;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elridor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elridor.shoppingguide.page.search.SearchResultActivity;
import com.elridor.shoppingguide.page.search.SearchView;

/**
 * The search bar of a search page: its search icon and the keyboard's search key search the
 * typed keyword; an empty keyword searches nothing.
 */
public class AllSearchPresenter implements SearchPresenter {
    protected final SearchView view;

    public AllSearchPresenter(SearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getRightSearchIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTyped();
            }
        });
        view.getSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, which consumes it; every other action
                // goes on to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTyped();
                    return true;
                }
                return false;
            }
        });
        view.getSearchTextLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getSearchEditText().requestFocus();
            }
        });
    }

    private void searchTyped() {
        // Trimmed, so input of only spaces becomes empty and searchWithKeyword does nothing.
        searchWithKeyword(request(view.getSearchEditText().getText().toString().trim()));
    }

    /**
     * Wraps a word in a Goods_Search_Hot_New with act 1 and the word as both name and describe;
     * searchWithKeyword reads only the name.
     */
    protected static Goods_Search_Hot_New request(String keyword) {
        Goods_Search_Hot_New request = new Goods_Search_Hot_New();
        request.setAct(1);
        request.setName(keyword);
        request.setDescribe(keyword);
        return request;
    }

    @Override
    public void searchGoods(Goods_Search_Hot_New request) {
        view.getSearchKeywordText().setText(request.getName());
        searchWithKeyword(request);
    }

    @Override
    public void searchWithKeyword(Goods_Search_Hot_New request) {
        // Drops null and empty names; no other check is made on the word.
        if (request.getName() != null && !request.getName().isEmpty()) {
            SearchResultActivity.open(view.getHostActivity(), request.getName());
        }
    }
}
