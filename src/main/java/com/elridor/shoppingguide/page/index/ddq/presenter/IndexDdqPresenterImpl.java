/*
 * Fetches the flash-sale rounds and builds one pager page per round, each an
 * IndexDdqNewListFragment made from that round. The loading layout shows on every call and hides
 * on either answer. The view's indicator is given the pager and the rounds' display texts in the
 * same order as the pages. On failure, the retry button runs loadData again from the start.
 */
package com.elridor.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.elridor.shoppingguide.model.RushBuyRoundBean;
import com.elridor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.elridor.shoppingguide.page.index.ddq.IndexDdqPageViews;
import com.elridor.shoppingguide.util.net.ServerApi;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The flash-sale tab: one list page per round, the current round first shown. An answer that
 * comes once the tab's view is gone is let go.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqPageViews view;

    public IndexDdqPresenterImpl(IndexDdqPageViews view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ServerApi.get("ddq/rounds", new TypeToken<List<RushBuyRoundBean>>() {
        }.getType(), new ServerApi.Callback<List<RushBuyRoundBean>>() {
            @Override
            public void onSuccess(final List<RushBuyRoundBean> rounds) {
                // A null loading layout means the tab's views are gone, so the answer is dropped.
                if (view.getLoadingLayout() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                List<String> titles = new ArrayList<String>();
                // Defaults to the first page. If several rounds are marked current the last one
                // wins; flags [0, 1, 0] select page 1.
                int current = 0;
                for (int i = 0; i < rounds.size(); i++) {
                    titles.add(rounds.get(i).getRound_show());
                    if (rounds.get(i).getIs_current() == 1) {
                        current = i;
                    }
                }
                // The adapter holds the answered list itself, so page count and page contents come
                // from the same rounds.
                view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return IndexDdqNewListFragment.newInstance(rounds.get(position));
                    }

                    @Override
                    public int getCount() {
                        return rounds.size();
                    }
                });
                // Set after the adapter so the page exists to select; false skips the scroll
                // animation.
                view.getViewPager().setCurrentItem(current, false);
                view.getIndicatorView().setViewPager(view.getViewPager(), titles);
            }

            @Override
            public void onFailure(Exception e) {
                if (view.getLoadingLayout() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // The listener is set again on each failure; loadData shows the loading layout
                // again before retrying.
                view.getRetryButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }
}
