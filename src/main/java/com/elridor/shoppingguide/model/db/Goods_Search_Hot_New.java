/*
 * Holds the kind, keyword and text of a search entry. All three fields are written through
 * setters, while only name has a getter to read it back.
 */
package com.elridor.shoppingguide.model.db;

/**
 * A search request or hot word: act is the kind of search, name the keyword, describe its text.
 */
public class Goods_Search_Hot_New {
    private int act;
    private String name;
    private String describe;

    public String getName() {
        return name;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
