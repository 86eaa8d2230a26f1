/*
 * Lets a tab layout ask how many tabs to show and, for each position, its background resource,
 * icon, badge and weight.
 */
package com.elridor.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * 适配器适配到TabLayout
 */
public interface TabAdapter {

    int getCount();

    /**
     * 背景资源
     */
    int getBackground(int position);

    VerticalTabLayout.TabIcon getIcon(int position);

    VerticalTabLayout.TabBadge getBadge(int position);

    int getWeight(int position);
}
