/*
 * Fetches the categories and turns them into a pager of goods pages, built with "nine=1&". A tab
 * strip and a horizontal navigation row both switch that pager. The loading layout shows while the
 * request runs, and on failure the error layout's button repeats loadData with the same loadType.
 * refreshData reaches the pager's current page and tells it to reload, handing it the swipe
 * layout.
 */
package com.elridor.shoppingguide.page.index.nine.presenter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.model.db.Today_Classify;
import com.elridor.shoppingguide.page.index.home.HomeGoodsListFragment;
import com.elridor.shoppingguide.page.index.nine.IndexNineView;
import com.elridor.shoppingguide.util.net.ServerApi;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The nine-yuan tab: a navigation row and a tab strip over one goods page per category, each
 * holding only goods at or under nine yuan. An answer that comes once the tab's view is gone is let
 * go.
 */
public class IndexNinePresenterImpl implements IndexNinePresenter {
    private final IndexNineView view;

    public IndexNinePresenterImpl(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadData(final int loadType) {
        // Shows loading and hides a former error before asking, so a retry starts from the loading
        // state.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ServerApi.get("classify", new TypeToken<List<Today_Classify>>() {
        }.getType(), new ServerApi.Callback<List<Today_Classify>>() {
            @Override
            public void onSuccess(List<Today_Classify> result) {
                // A null loading layout is taken as the view being gone; both callbacks test this
                // same view.
                if (view.getLoadingLayout() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                // Same pager builder as the home tab, which passes an empty string where this call
                // passes "nine=1&".
                view.getViewPager().setAdapter(HomeGoodsListFragment.pagerAdapter(
                        view.getSupportFragmentManager(), result, "nine=1&"));
                // Tied once the adapter is set, and again on each successful load.
                view.getTabLayout().setupWithViewPager(view.getViewPager());
                showNavigation(result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view.getLoadingLayout() == null) {
                    return;
                }
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // The listener is replaced on each failure, so repeated failures still leave a
                // single retry action.
                view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(loadType);
                    }
                });
            }
        });
    }

    /**
     * A row of the categories; a tapped one shows its page.
     */
    private void showNavigation(final List<Today_Classify> classifies) {
        RecyclerView navigation = view.getNavigationRecycler();
        navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        navigation.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each item is the search_tag layout, which onBindViewHolder treats as a TextView.
                // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_tag, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                ((TextView) holder.itemView).setText(classifies.get(position).getName());
                // A listener is set anew at each bind with that bind's position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Item i opens pager page i. This matches because the row and the pager
                        // are built from the same list in the same order.
                        view.getViewPager().setCurrentItem(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return classifies.size();
            }
        });
    }

    /**
     * Loads the current page again and ends the tab's refreshing when done.
     */
    @Override
    public void refreshData() {
        // Null until a categories load has succeeded; with no page to reload, only the spinner is
        // stopped.
        PagerAdapter adapter = view.getViewPager().getAdapter();
        if (adapter == null) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // Brackets instantiateItem with startUpdate and finishUpdate, as the PagerAdapter contract
        // asks, to get the fragment at the current position and finish any transaction opened for
        // it.
        adapter.startUpdate(view.getViewPager());
        HomeGoodsListFragment page = (HomeGoodsListFragment) adapter.instantiateItem(view.getViewPager(),
                view.getViewPager().getCurrentItem());
        adapter.finishUpdate(view.getViewPager());
        page.refresh(view.getSwipeToLoadLayout());
    }
}
