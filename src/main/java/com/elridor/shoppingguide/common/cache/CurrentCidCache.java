/*
 * Holds one category id in a static field shared by every caller; it starts at "-1" and setCid
 * replaces it.
 */
package com.elridor.shoppingguide.common.cache;

/**
 * The category id the home tab is to show, "-1" for none.
 */
public class CurrentCidCache {
    private static String cid = "-1";

    public static String getCid() {
        return cid;
    }

    public static void setCid(String cid) {
        CurrentCidCache.cid = cid;
    }
}
