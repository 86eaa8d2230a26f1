/*
 * Drives the favourites page through the CollectView it is given: init must run first to set the
 * adapter, the default unmanaged state and the click listeners. loadData and delete both send a
 * request whose answer is the whole favourites list, and the one GoodsCallback then fills the
 * adapter and the counts. manage and the adapter's manage mode always change together through
 * setManage, and the two check boxes are reset whenever the mode or the list changes.
 */
package com.elridor.shoppingguide.page.favorite.presenter;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.model.NormGoodsBean;
import com.elridor.shoppingguide.page.favorite.CollectView;
import com.elridor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.elridor.shoppingguide.util.common.LoginUtil;
import com.elridor.shoppingguide.util.net.ServerApi;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The signed-in user's favourites, with a manage mode to check goods (all, or those no longer
 * valid) and delete them. Load type 70002 is the first load, 70001 a reload.
 */
public class CollectPresenterImpl implements CollectPresenter {
    /**
     * Built once, because ServerApi needs the generic list type to parse the answer; the fetch and
     * the delete both use it.
     */
    private static final Type GOODS_LIST = new TypeToken<List<NormGoodsBean>>() {
    }.getType();

    private final CollectView view;
    /**
     * Owned by the presenter; it holds the goods and which of them are checked, which delete reads
     * back through getCheckedIds.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    private boolean manage;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        // Starts out of manage mode, so the panels are hidden and both boxes are clear before the
        // first click.
        setManage(false);
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManage(!manage);
            }
        });
        view.getLinearAllCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "all" box checks every goods; onlyInvalid false tells the adapter not to
                // filter.
                select(view.getCheckboxCollectAll(), view.getCheckboxCollectInvalid(), false);
            }
        });
        view.getLinearInvalidCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(view.getCheckboxCollectInvalid(), view.getCheckboxCollectAll(), true);
            }
        });
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button always passes the first-load type, so the loading layout shows
                // while it retries.
                loadData(70002);
            }
        });
    }

    /**
     * Ticks box and checks exactly its goods, unticking the other box; a ticked box is unticked
     * and checks none.
     */
    private void select(CheckBox box, CheckBox other, boolean onlyInvalid) {
        // Toggles by hand rather than letting the box toggle itself. With "all" ticked, a click on
        // the invalid row ticks the invalid box, unticks "all" and checks only invalid goods; a
        // second click unticks it and checks none.
        box.setChecked(!box.isChecked());
        other.setChecked(false);
        adapter.checkAll(box.isChecked(), onlyInvalid);
    }

    private void setManage(boolean manage) {
        this.manage = manage;
        adapter.setManage(manage);
        // Entering or leaving manage mode unticks both boxes, so a new manage session never starts
        // with stale ticks.
        view.getTvCollectManage().setText(manage ? R.string.collect_done : R.string.collect_manage);
        int panels = manage ? View.VISIBLE : View.GONE;
        view.getLinearAllBase().setVisibility(panels);
        view.getLinearInvalidBase().setVisibility(panels);
        view.getLinearCollectDelete().setVisibility(panels);
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
    }

    @Override
    public void loadData(int loadType) {
        String user = LoginUtil.getUser(view.getHostActivity());
        // Without a user, the not-signed-in layout shows and no request is sent; refreshing is
        // stopped because a pull may have started it.
        view.getLinearNotLogin().setVisibility(user == null ? View.VISIBLE : View.GONE);
        if (user == null) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // Only the first load shows the loading layout; a 70001 reload relies on the swipe
        // layout's own indicator.
        if (loadType == 70002) {
            view.getTvLoadingMessage().setText(R.string.loading);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Hides an earlier error before sending, so a retry does not leave the error layout up
        // while loading.
        view.getLinearErrorReload().setVisibility(View.GONE);
        // Uri.encode escapes the user name so characters such as "&" cannot break the query
        // string.
        ServerApi.get("collect?user=" + Uri.encode(user), GOODS_LIST, new GoodsCallback());
    }

    private void delete() {
        String user = LoginUtil.getUser(view.getHostActivity());
        // Nothing is sent when no user is signed in or no goods are checked.
        if (user == null || adapter.getCheckedIds().isEmpty()) {
            return;
        }
        // The checked ids go comma-joined and encoded as one parameter. The answer is parsed as
        // GOODS_LIST and handled by GoodsCallback, so the page then shows the list the server
        // returns.
        ServerApi.post("collect/delete?user=" + Uri.encode(user) + "&ids="
                + Uri.encode(TextUtils.join(",", adapter.getCheckedIds())), GOODS_LIST, new GoodsCallback());
    }

    /**
     * Shows the favourites the server answers, with their counts, or the error layout; an answer
     * that comes once the page's view is gone is let go.
     */
    private class GoodsCallback implements ServerApi.Callback<List<NormGoodsBean>> {
        @Override
        public void onSuccess(List<NormGoodsBean> goods) {
            // The loading layout is null once the page's views are gone, so the answer is dropped
            // before any widget is touched.
            if (view.getLinearLoading() == null) {
                return;
            }
            adapter.setGoods(goods);
            // Counts goods whose valid flag is false; 5 goods with 2 of them invalid show "(5)"
            // for all and "(2)" for invalid.
            int invalid = 0;
            for (NormGoodsBean item : goods) {
                if (!item.isValid()) {
                    invalid++;
                }
            }
            view.getTvCollectAllRemind().setText(R.string.collect_all);
            view.getTvCollectAllBracket1().setText("(");
            view.getTvCollectAllNum().setText(String.valueOf(goods.size()));
            view.getTvCollectAllBracket2().setText(")");
            view.getTvCollectInvalidRemind().setText(R.string.collect_invalid);
            view.getTvCollectInvalidBracket1().setText("(");
            view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
            view.getTvCollectInvalidBracket2().setText(")");
            // Both boxes are unticked so their state matches a freshly loaded list.
            view.getCheckboxCollectAll().setChecked(false);
            view.getCheckboxCollectInvalid().setChecked(false);
            done();
        }

        @Override
        public void onFailure(Exception e) {
            if (view.getLinearLoading() == null) {
                return;
            }
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
            done();
        }

        /**
         * Runs on success and failure alike, so the loading layout and the swipe refresh always
         * end whichever load type started them.
         */
        private void done() {
            view.getLinearLoading().setVisibility(View.GONE);
            view.getSwipeToLoadLayout().setRefreshing(false);
        }
    }
}
