/*
 * Shows a two-page ViewPager of search pages built by a FragmentPagerAdapter, which asks getItem
 * only for a position whose fragment it has not created yet.
 */
package com.elridor.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1227569.R;

/**
 * The search screen: the hot-word search page, then the search-all page.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((ViewPager) findViewById(R.id.search_pager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives DtkSearchFragment with "dtk"; any other position gives
                // AllSearchFragment with "all".
                return position == 0 ? DtkSearchFragment.newInstance("dtk") : AllSearchFragment.newInstance("all");
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }
}
