/*
 * Holds a category's int id and name; pagerAdapter turns them into a "cid=" query and a page
 * title.
 */
package com.elridor.shoppingguide.model.db;

/**
 * One of today's categories.
 */
public class Today_Classify {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
