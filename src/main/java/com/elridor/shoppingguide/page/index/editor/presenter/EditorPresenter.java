/*
 * init wires the web view once; load fetches the page; refresh loads again from a pull.
 */
package com.elridor.shoppingguide.page.index.editor.presenter;

public interface EditorPresenter {
    void init();

    void load();

    void refresh();
}
