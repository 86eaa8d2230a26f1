/*
 * Declares the calls a search page's presenter offers: one load and two searches, each taking a
 * Goods_Search_Hot_New.
 */
package com.elridor.shoppingguide.page.search.presenter;

import com.elridor.shoppingguide.model.db.Goods_Search_Hot_New;

public interface SearchPresenter {
    void loadData();

    void searchGoods(Goods_Search_Hot_New request);

    void searchWithKeyword(Goods_Search_Hot_New request);
}
