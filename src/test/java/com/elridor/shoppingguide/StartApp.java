/*
 * Opens the index screen, then visits tabs 0 to 4 in order and prints each fragment's texts;
 * nothing is asserted.
 */
package com.elridor.shoppingguide;

import android.support.v4.app.Fragment;

import com.elridor.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;

/**
 * The app's start in its host, Robolectric: launches IndexActivity against the stub server and
 * prints the texts each tab shows. Run: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        IndexActivity activity = startIndex();
        for (int tab = 0; tab < 5; tab++) {
            Fragment fragment = selectTab(activity, tab);
            // Fifty rounds of idle() with 20 ms sleeps wait at least a second before the texts are
            // read.
            for (int i = 0; i < 50; i++) {
                idle();
                Thread.sleep(20);
            }
            System.out.println("Tab " + tab + ": " + texts(fragment.getView()));
        }
    }
}
