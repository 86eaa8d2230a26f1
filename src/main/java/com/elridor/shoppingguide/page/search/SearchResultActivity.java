/*
 * Shows the goods for one keyword. open saves the keyword to SearchHistoryCache and starts this
 * activity with it as the "keyword" extra. onCreate then titles the screen with it and adds a
 * HomeGoodsListFragment whose query is "kw=" plus the encoded keyword.
 */
package com.elridor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.cache.local.SearchHistoryCache;
import com.elridor.shoppingguide.page.index.home.HomeGoodsListFragment;

/**
 * The goods found for a keyword, on the home goods page.
 */
public class SearchResultActivity extends AppCompatActivity {

    /**
     * Keeps the keyword in the search history and shows its results.
     */
    public static void open(Activity activity, String keyword) {
        SearchHistoryCache.save(keyword);
        activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra("keyword", keyword));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        String keyword = getIntent().getStringExtra("keyword");
        ((TextView) findViewById(R.id.search_result_title)).setText(keyword);
        // Added only on a first create; after recreation the fragment manager restores the
        // fragment, and adding it again would stack a second list.
        if (savedInstanceState == null) {
            // Uri.encode stops spaces or & in the keyword from breaking the query; for example, "a
            // b" becomes "kw=a%20b".
            getSupportFragmentManager().beginTransaction().add(R.id.search_result_content,
                    HomeGoodsListFragment.newInstance("kw=" + Uri.encode(keyword))).commit();
        }
    }
}
