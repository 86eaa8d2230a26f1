package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the ConvenientBanner library's item click listener, which no registry serves.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
