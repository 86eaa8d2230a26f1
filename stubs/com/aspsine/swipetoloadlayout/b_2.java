package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library's load-more listener, under the name the app gives it.
 */
public interface b_2 {
    void f_();
}
