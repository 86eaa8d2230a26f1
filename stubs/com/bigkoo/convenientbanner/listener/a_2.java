package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the ConvenientBanner library's scroll-state listener, under the name the app gives it.
 */
public interface a_2 {
    void a(int scrollState);
}
