/*
 * Shows one page of goods in a two-column grid, with its query kept in the fragment's arguments
 * and handed to HomeGoodsListPresenter. BaseChildFragment drives the steps: initPresenter builds
 * the presenter from the query, inflateContent finds the views, initData sets the grid and refresh
 * listener and marks the page prepared, and loadIfReady loads the first page only once. The
 * floating widget getters look their views up afresh on each call in the holder's view.
 */
package com.elridor.shoppingguide.page.index.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.model.db.Today_Classify;
import com.elridor.shoppingguide.page.index.home.presenter.HomeGoodsListPresenter;
import com.elridor.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.List;

/**
 * One goods page: a grid of the goods of the server's goods call for its query (such as "cid=2"),
 * loaded when first shown. Its floating widget is the one of the page or screen holding it.
 */
public class HomeGoodsListFragment extends BaseChildFragment implements RecyclerListView, OnRefreshListener {
    private HomeGoodsListPresenter presenter;
    private SwipeToLoadLayout swipeLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    private GridLayoutManager layoutManager;

    /**
     * The query goes in the arguments, which the framework keeps when it recreates the fragment,
     * instead of in a field.
     */
    public static HomeGoodsListFragment newInstance(String query) {
        Bundle args = new Bundle();
        args.putString("query", query);
        HomeGoodsListFragment fragment = new HomeGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One goods page per category, each querying prefix followed by its "cid=".
     */
    public static FragmentPagerAdapter pagerAdapter(FragmentManager manager, final List<Today_Classify> classifies,
                                                    final String prefix) {
        return new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                // Joins prefix and the category id, so prefix "a&" with cid 2 gives "a&cid=2" and
                // an empty prefix gives "cid=2".
                return newInstance(prefix + "cid=" + classifies.get(position).getCid());
            }

            @Override
            public int getCount() {
                return classifies.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return classifies.get(position).getName();
            }
        };
    }

    @Override
    protected void initPresenter() {
        // Needs arguments set by newInstance; the query is read once here.
        presenter = new HomeGoodsListPresenter(this, getArguments().getString("query"));
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited from BaseChildFragment and set here for it.
        rootView = inflater.inflate(R.layout.goods_list, container, false);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.ve);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.vh);
        emptyView = rootView.findViewById(R.id.goods_empty);
    }

    @Override
    protected void initData() {
        // Two goods per row; the presenter gets this manager through getLayoutManager.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        swipeLayout.setOnRefreshListener(this);
        presenter.init();
        // Set last, after presenter.init, so loadIfReady never loads before the views and
        // presenter exist.
        isPrepared = true;
    }

    @Override
    protected void loadIfReady() {
        // isFirstLoad is cleared before loading, so a second call while prepared loads nothing.
        if (isPrepared && isFirstLoad) {
            isFirstLoad = false;
            presenter.load(1, null);
        }
    }

    @Override
    public void onRefresh() {
        // A pull on this page reloads page 1 with no outer layout to end.
        presenter.load(1, null);
    }

    /**
     * Loads the first page again, then ends the refreshing of this page and of outer, if any.
     */
    public void refresh(SwipeToLoadLayout outer) {
        presenter.load(1, outer);
    }

    /**
     * The view of the page or screen that holds this one.
     */
    private View host() {
        // Uses the parent fragment's view when nested, else the window's decor view; findViewById
        // on it returns null when the id is absent.
        return getParentFragment() != null ? getParentFragment().getView()
                : getActivity().getWindow().getDecorView();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // Like the getters below, looks the view up again each call instead of caching it, so it
        // follows the host's current view.
        return (RelativeLayout) host().findViewById(R.id.t3);
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return (LinearLayout) host().findViewById(R.id.m2);
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return (TextView) host().findViewById(R.id.xj);
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return (TextView) host().findViewById(R.id.xk);
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return (LinearLayout) host().findViewById(R.id.m3);
    }

    @Override
    public View getCutLineView() {
        return host().findViewById(R.id.a3h);
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public View getEmptyView() {
        return emptyView;
    }
}
