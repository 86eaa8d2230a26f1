/*
 * Fills one flash-sale round's list from the server's "ddq/goods" answer for the view's round.
 * initList must run first to attach the adapter and a scroll listener that reports each first
 * visible item through updatePosition. loadData's load type decides whether the loading layout
 * shows and whether the swipe refresh is ended. Every answer is mapped into NormGoodsBean so the
 * shared goods adapter can show it.
 */
package com.elridor.shoppingguide.page.index.ddq.presenter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.model.NormGoodsBean;
import com.elridor.shoppingguide.page.index.ddq.IndexDdqListView;
import com.elridor.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.elridor.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.elridor.shoppingguide.page.index.home.presenter.HomeGoodsListPresenter;
import com.elridor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.elridor.shoppingguide.util.net.ServerApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one flash-sale round. Load type 70004 is the first load, 70001 a pull-to-refresh.
 * An answer that comes once the page's view is gone is let go; the page loads again when its view
 * comes back.
 */
public class IndexDdqNewListPresenter implements IndexDdqListPresenter {
    private final IndexDdqListView view;
    /**
     * Owned here and attached in initList; its item count is the total passed to the floating
     * widget.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    public IndexDdqNewListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, so the widget follows the list as it moves.
                updatePosition(view.getLayoutManager().findFirstVisibleItemPosition());
            }
        });
    }

    @Override
    public void loadData(final int loadType) {
        // Only the first load shows the loading layout; a refresh shows the swipe indicator
        // instead.
        if (loadType == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // The round's start value, encoded, picks which round's goods the server returns.
        ServerApi.get("ddq/goods?round=" + Uri.encode(view.getRushBuyRound().getRound()), DdqNewDataBean.class,
                new ServerApi.Callback<DdqNewDataBean>() {
                    @Override
                    public void onSuccess(DdqNewDataBean result) {
                        if (view.getLoadingLayout() == null) {
                            return;
                        }
                        // goods_id becomes the id; link stays null and valid stays true for every
                        // mapped goods.
                        List<NormGoodsBean> goods = new ArrayList<NormGoodsBean>();
                        for (DdqNewListBean item : result.getList()) {
                            goods.add(new NormGoodsBean(item.getGoods_id(), item.getTitle(), item.getPrice(),
                                    item.getCoupon_value(), item.getSell_num()));
                        }
                        adapter.setGoods(goods);
                        // The empty layout shows only when the round has no goods and is hidden
                        // again after a later non-empty load.
                        view.getEmptyBaseLayout().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                        done();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (view.getLoadingLayout() == null) {
                            return;
                        }
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        // The retry listener is set again on each failure and always reloads with
                        // the first-load type.
                        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(70004);
                            }
                        });
                        done();
                    }

                    private void done() {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // Only a 70001 load ends the swipe refresh; the loading layout is hidden
                        // after either type.
                        if (loadType == 70001) {
                            view.getSwipeLayout().setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Shows position, the first visible goods, on the tab's floating widget.
     */
    @Override
    public void updatePosition(int position) {
        // Looks up the two text views under their ids inside the count view on each call and
        // passes them on with the list and its total count.
        HomeGoodsListPresenter.showPosition(view.getParentFloatBtn(),
                (TextView) view.getParentFloatBtnNum().findViewById(R.id.xj),
                (TextView) view.getParentFloatBtnNum().findViewById(R.id.xk),
                view.getParentFloatBtnToTop(), view.getRecyclerView(), position, adapter.getItemCount());
    }
}
