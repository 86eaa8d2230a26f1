/*
 * Holds one goods entry read from the server or from stored JSON, for the shared list adapter to
 * show. Only getters exist, so after construction the fields change only through reflection, as
 * when Gson reads a list.
 */
package com.elridor.shoppingguide.model;

/**
 * One goods of a list. Prices, coupon values and sales are kept as text, as the server sends
 * them. valid is false for a favourite that is no longer on sale.
 */
public class NormGoodsBean {
    private String id;
    private String title;
    private String price;
    private String coupon_value;
    private String sell_num;
    private String link;
    /**
     * Gson builds this class through the no-argument constructor, so a JSON object without "valid"
     * keeps true.
     */
    private boolean valid = true;

    public NormGoodsBean() {
    }

    /**
     * Leaves link null and valid true; the flash-sale list builds its goods this way.
     */
    public NormGoodsBean(String id, String title, String price, String coupon_value, String sell_num) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.coupon_value = coupon_value;
        this.sell_num = sell_num;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getLink() {
        return link;
    }

    public boolean isValid() {
        return valid;
    }
}
