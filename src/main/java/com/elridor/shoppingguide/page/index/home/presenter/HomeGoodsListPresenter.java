/*
 * Binds the RecyclerView from RecyclerListView to a GoodsListAdapter, loads goods pages from
 * ServerApi, and keeps the floating position widget in step with scrolling. Call init before
 * relying on paging: it attaches the adapter and the scroll listener that asks for page+1. A load
 * on page 1 replaces the adapter's goods, and any later page appends to them. The scroll listener
 * and the load callbacks share page, loading and hasMore. loading blocks a second request while
 * one is pending, and hasMore stops paging after an empty page.
 */
package com.elridor.shoppingguide.page.index.home.presenter;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.page.index.home.RecyclerListView;
import com.elridor.shoppingguide.page.index.home.bean.HomePickGoods;
import com.elridor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.elridor.shoppingguide.util.common.LogUtil;
import com.elridor.shoppingguide.util.net.ServerApi;

/**
 * Loads a goods page page by page, the next one when the grid is scrolled to its end, and drives
 * the floating widget as the grid scrolls. An answer that comes once the page's activity is gone
 * is let go.
 */
public class HomeGoodsListPresenter {
    private final RecyclerListView view;
    /**
     * Put into the request URL as is, between "goods?" and "&page=", with no encoding done here.
     */
    private final String query;
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    /**
     * Last page number that arrived. It stays 0 until a first answer and moves only on success, so
     * a failed page is asked for again on the next scroll.
     */
    private int page;
    /**
     * True from the start of load until done runs. If a callback returns early because the
     * activity is gone, it stays true and the scroll listener asks for nothing more.
     */
    private boolean loading;
    /**
     * False until a first page has arrived and after any page with no goods; while it is false,
     * scrolling never loads more.
     */
    private boolean hasMore;

    public HomeGoodsListPresenter(RecyclerListView view, String query) {
        this.view = view;
        this.query = query;
    }

    /**
     * Shows the floating widget's "current / total" once list is scrolled past its first item; its
     * back-to-top button scrolls list up and expands the app bar beside the widget, if any.
     */
    public static void showPosition(final View box, TextView current, TextView total, View toTop,
                                    final RecyclerView list, int first, int count) {
        // Example: first=0 hides the widget while the top item is in view; first=4, count=20 shows
        // it with "5" over "20". Both texts are set even when the widget is hidden.
        box.setVisibility(first > 0 && count > 0 ? View.VISIBLE : View.GONE);
        current.setText(String.valueOf(first + 1));
        total.setText(String.valueOf(count));
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                box.setVisibility(View.GONE);
                // Looks up R.id.x among the views of box's parent; when nothing is found, the tap
                // only scrolls the list and hides the box.
                AppBarLayout appBar = (AppBarLayout) ((View) box.getParent()).findViewById(R.id.x);
                if (appBar != null) {
                    appBar.setExpanded(true, true);
                }
            }
        });
    }

    public void init() {
        RecyclerView list = view.getRecyclerView();
        list.setLayoutManager(view.getLayoutManager());
        list.setAdapter(adapter);
        // Every scroll refreshes the widget. When the last visible item is the adapter's last one,
        // the listener asks for the next page.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updatePosition();
                // Example: 20 goods (positions 0-19) with item 19 visible gives 19 >= 19, so
                // page+1 loads, given hasMore and no pending load. No outer layout is passed here,
                // so only the view's own swipe layout stops.
                if (hasMore && !loading
                        && view.getLayoutManager().findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    load(page + 1, null);
                }
            }
        });
    }

    /**
     * Reads the first visible position and the item count afresh on each call, so it is right both
     * after a scroll and after a page load.
     */
    private void updatePosition() {
        showPosition(view.getRelativeFloatBtn(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                view.getLinearFloatBtnToTop(), view.getRecyclerView(),
                view.getLayoutManager().findFirstVisibleItemPosition(), adapter.getItemCount());
    }

    /**
     * Loads page pageToLoad (1 starts the list again), then ends the refreshing of the page and of
     * outer, if any.
     */
    public void load(final int pageToLoad, final SwipeToLoadLayout outer) {
        // Set before the request so that scroll events during it start no second one.
        loading = true;
        // Example: query "a=1" and pageToLoad 2 give the call "goods?a=1&page=2".
        ServerApi.get("goods?" + query + "&page=" + pageToLoad, HomePickGoods.class,
                new ServerApi.Callback<HomePickGoods>() {
                    @Override
                    public void onSuccess(HomePickGoods result) {
                        if (view.getActivity() == null) {
                            return;
                        }
                        page = pageToLoad;
                        // Only an empty page ends paging; a short but non-empty page keeps it
                        // going.
                        hasMore = !result.getList().isEmpty();
                        // Page 1 replaces the list, so a pull-to-refresh drops all older pages;
                        // every other page is appended.
                        if (pageToLoad == 1) {
                            adapter.setGoods(result.getList());
                        } else {
                            adapter.addGoods(result.getList());
                        }
                        // Shows only when no goods at all are held, not when one appended page
                        // comes back empty.
                        view.getEmptyView().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        // Needed here because appending changes the total in the widget even when
                        // no scroll follows.
                        updatePosition();
                        done();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (view.getActivity() == null) {
                            return;
                        }
                        // A failure leaves page and hasMore as they were, so the next scroll to
                        // the end asks for the same page again.
                        LogUtil.error("goods-error-->" + e);
                        done();
                    }

                    // Shared end of both paths: it clears loading and stops both spinners, so
                    // neither keeps spinning after an error.
                    private void done() {
                        loading = false;
                        view.getSwipeLayout().setRefreshing(false);
                        if (outer != null) {
                            outer.setRefreshing(false);
                        }
                    }
                });
    }
}
