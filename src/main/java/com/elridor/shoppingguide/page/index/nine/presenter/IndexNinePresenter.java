/*
 * The nine-yuan page's calls: load its categories, or refresh the current page.
 */
package com.elridor.shoppingguide.page.index.nine.presenter;

public interface IndexNinePresenter {
    void loadData(int loadType);

    void refreshData();
}
