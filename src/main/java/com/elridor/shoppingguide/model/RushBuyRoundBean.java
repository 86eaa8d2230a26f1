/*
 * Holds one flash-sale round as read from the server; the flash-sale tab uses round_show as the
 * page title and is_current to pick the first page shown.
 */
package com.elridor.shoppingguide.model;

import java.io.Serializable;

/**
 * One flash-sale round: its start time, the text shown for it, and whether it is the current one.
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String round_show;
    private int is_current;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    /**
     * The flash-sale tab takes a value of 1 as the current round; any other value is not current.
     */
    public int getIs_current() {
        return is_current;
    }
}
