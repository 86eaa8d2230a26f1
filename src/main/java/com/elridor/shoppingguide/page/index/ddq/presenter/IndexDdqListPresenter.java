/*
 * initList wires the list once, loadData fetches a round's goods by load type, and updatePosition
 * reports the first visible item.
 */
package com.elridor.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListPresenter {
    void initList();

    void loadData(int loadType);

    void updatePosition(int position);
}
