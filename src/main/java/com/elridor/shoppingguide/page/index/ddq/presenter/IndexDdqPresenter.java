/*
 * loadData fetches the flash-sale rounds and sets up the tab's pages.
 */
package com.elridor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {
    void loadData();
}
