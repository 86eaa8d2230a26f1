/*
 * init wires the favourites page once; loadData then fetches the list, with the load type choosing
 * a first load or a reload.
 */
package com.elridor.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {
    void init();

    void loadData(int loadType);
}
