/*
 * Declares two empty nested classes, TabIcon and TabBadge, and nothing else.
 */
package com.elridor.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * A vertical tab strip; TabAdapter names its tab icon and badge.
 */
public class VerticalTabLayout {

    public static class TabIcon {
    }

    public static class TabBadge {
    }
}
