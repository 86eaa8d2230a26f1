/*
 * Builds the main screen: a pager whose five pages are the index tab fragments, and a row of tab
 * views inflated in code that switch pages on click and keep their selected state in step with the
 * pager. A "cid" extra in the starting intent is stored in CurrentCidCache and marks the start as
 * from a push. Back key presses go first to the current tab's fragment through static key methods.
 */
package com.elridor.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.common.cache.CurrentCidCache;
import com.elridor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.elridor.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.elridor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.elridor.shoppingguide.page.index.home.IndexHomeFragment;
import com.elridor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.elridor.shoppingguide.ui.widget.HackyViewPager;

/**
 * The app's start: the five index tabs in a pager, chosen from a row of tab buttons. Started with
 * a category id under "cid" (a push), the home tab shows that category once loaded.
 */
public class IndexActivity extends AppCompatActivity {
    /**
     * Static and set to true only in onCreate; nothing shown here sets it back to false.
     */
    public static boolean isFromPush = false;

    /**
     * The array's order must match the positions in getItem, and its length sets the page count,
     * the tab row and the off-screen limit.
     */
    private static final String[] TAB_NAMES = {"首页", "\u549a\u549a\u62a2", "9块9", "小编说", "我的收藏"};

    private HackyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Only a present "cid" extra changes the cached id; without it the cache keeps its earlier
        // value.
        String cid = getIntent().getStringExtra("cid");
        if (cid != null) {
            isFromPush = true;
            CurrentCidCache.setCid(cid);
        }
        viewPager = (HackyViewPager) findViewById(R.id.index_pager);
        // With a limit of length − 1 (4 for five tabs), the pager keeps every page alive, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(TAB_NAMES.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return IndexHomeFragment.newInstance(TAB_NAMES[0]);
                    case 1:
                        return IndexDdqNewFragment.newInstance(TAB_NAMES[1]);
                    case 2:
                        return IndexNineNewFragment.newInstance(TAB_NAMES[2]);
                    case 3:
                        // Position 3 gets no tab name, unlike the others.
                        return new IndexEditorSayFragment();
                    // Covers position 4, the last tab; getCount never asks for more.
                    default:
                        return IndexCollectFragment.newInstance(TAB_NAMES[4]);
                }
            }

            @Override
            public int getCount() {
                return TAB_NAMES.length;
            }
        });
        final LinearLayout tabs = (LinearLayout) findViewById(R.id.index_tabs);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // Inflated with attachToRoot false and added below, so the tab gets the row's layout
            // parameters but is attached only once.
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.index_tab, tabs, false);
            tab.setText(TAB_NAMES[i]);
            // A final copy of i is captured, so each listener keeps its own position.
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false switches without the scroll animation.
                    viewPager.setCurrentItem(position, false);
                }
            });
            tabs.addView(tab);
        }
        // The first tab is selected by hand because the page listener only fires on later page
        // changes.
        tabs.getChildAt(0).setSelected(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes and tab clicks both land here, so exactly one tab is selected at a time.
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    tabs.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    /**
     * The current tab's key method sees the back key first; what it leaves, and every other key,
     * goes to the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // A non-back key maps to −1 and falls to default, so only back reaches a tab's method;
        // back on tabs 3 and 4 also falls to default.
        switch (keyCode == KeyEvent.KEYCODE_BACK ? viewPager.getCurrentItem() : -1) {
            case 0:
                handled = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                handled = IndexDdqNewFragment.isNonBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
        }
        // The activity's own handling runs only when the tab's method returns false.
        return handled || super.onKeyDown(keyCode, event);
    }
}
