/*
 * Calls the hot-word search page makes on its presenter, answered by DtkSearchPresenter.
 */
package com.elridor.shoppingguide.page.search.presenter;

import com.elridor.shoppingguide.model.db.Goods_Search_Hot_New;

public interface HotSearchPresenter {
    void loadData();

    void loadHistory();

    void refresh();

    void searchGoods(Goods_Search_Hot_New request);
}
