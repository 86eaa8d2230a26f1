/*
 * A plain data holder for one home page module's display settings: title texts and whether the
 * title shows, background colour and image, outer margins, inner padding, width unit and module
 * size, row count, close-button values, button spacing and a logo. It has no logic; each getter
 * returns its field as stored and each setter overwrites it without checks. The String fields
 * start as "" and the int fields as 0, so a fresh instance never returns null from a getter until
 * a setter is given null.
 */
package com.elridor.shoppingguide.page.index.home.bean;

public class HomePageModulesInfoBean {

    // 显示文案
    private String title = "";
    private String subtitle = "";

    /**
     * Stored as an int flag rather than a boolean; no value is checked here, so anything a caller
     * sets is returned unchanged.
     */
    private int title_visible = 0;

    // 背景色
    private String bg_color = "";
    private String bg_image = "";

    // 边距
    private int margin_top = 0;
    private int margin_bottom = 0;
    private int margin_left = 0;
    private int margin_right = 0;

    // 内边距
    private int padding_left = 0;
    private int padding_right = 0;
    private int padding_top = 0;
    private int padding_bottom = 0;

    // 宽度
    private int width_unit = 0;
    /**
     * module_width and module_height are stored apart from width_unit; nothing here combines them,
     * so a reader must apply the unit itself.
     */
    private int module_width = 0;
    private int module_height = 0;

    /**
     * Starts at 0, so a module built without a setter reports zero rows.
     */
    private int row_quantity = 0;

    /**
     * 关闭按钮
     */
    private int close_btn;

    /**
     * close_btn, after_close and btn_interval have no initializer but still start at 0, Java's
     * default for an int field, matching the explicit zeros above.
     */
    private int after_close;

    private int btn_interval;   // 按钮间隔

    private String logo = "";

    /**
     * Getters hand back the stored values directly; for the String fields that is "" until a
     * setter replaces it.
     */
    public int getAfter_close() {
        return after_close;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public String getLogo() {
        return logo;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    /**
     * Like every String setter here, this stores null if given null, which replaces the ""
     * default, so readers cannot rely on a non-null result after a set.
     */
    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }
}
