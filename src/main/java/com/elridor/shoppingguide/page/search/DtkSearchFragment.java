/*
 * Runs a search landing page that inflates its own layout, binds header, related-word and
 * tag-group views, wires the back button and hands work to a DtkSearchPresenter. The presenter
 * reaches the views and the host activity's Intent through the DtkSearchView getters. lazyLoad
 * asks it for data and history once per fragment instance, guarded by isLoaded, while every
 * onResume calls refresh. Unlike AllSearchFragment it doesn't read the clipboard. onResume,
 * lazyLoad and search use the presenter without a null check, so initPresenter has to run first.
 */
package com.elridor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elridor.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.elridor.shoppingguide.page.search.presenter.HotSearchPresenter;
import com.elridor.shoppingguide.ui.fragment.base.BaseFragment;
import com.elridor.shoppingguide.ui.widget.CleanableEditText;
import com.elridor.shoppingguide.util.common.KeyboardUtils;
import com.xckj.stat.sdk.b.i;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.b_2,
        com.bigkoo.convenientbanner.listener.a_2, DtkSearchView {

    private static String TAG = DtkSearchFragment.class.getSimpleName();

    @Bind(R.id.ns)
    LinearLayout linear_left_back;
    @Bind(R.id.pu)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.cq)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.pv)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.a1n)
    TextView tvSearchKeyword;
    @Bind(R.id.pm)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.kt)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.rj)
    ListView list_relative_search_word;
    @Bind(R.id.ul)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.n8)
    LinearLayout linearHotList;
    @Bind(R.id.a1m)
    TextView tvSearchHot;
    @Bind(R.id.dh)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.lg)
    LinearLayout linearCategoryList;
    @Bind(R.id.a1k)
    TextView tvSearchCategory;
    @Bind(R.id.df)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.mx)
    LinearLayout linearHistoryList;
    @Bind(R.id.a1l)
    TextView tvSearchHistory;
    @Bind(R.id.dg)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.lh)
    LinearLayout linearClearHistory;

    /**
     * Declared as HotSearchPresenter, but the only assignment, in initPresenter, creates a
     * DtkSearchPresenter.
     */
    private HotSearchPresenter presenter;

    /**
     * Private and set only in lazyLoad, never cleared, so data and history load at most once per
     * instance.
     */
    private boolean isLoaded = false;

    /**
     * The tag is stored in the arguments Bundle under "category_tag", which the framework keeps
     * when the fragment is recreated.
     */
    public static DtkSearchFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void f_() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Binding runs after the base class returns the view, so the @Bind fields are null until
        // then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void a (int scrollState) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        i.b(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after start, independently of the one-time
        // load in lazyLoad.
        presenter.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInvisible () {
        super.onInvisible();
        // Unlike AllSearchFragment, nothing here resets isLoaded when the fragment becomes
        // invisible.
        if (hasResumed) {
            i.d();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all 19 bound fields, after which edtSearchKeyword checks in this class see the
        // views as gone.
        ButterKnife.unbind(this);
    }

    @Override
    protected void createRootView (LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // With attachToRoot false the container only supplies layout params; the view is kept in
        // the inherited rootView.
        rootView = inflater.inflate(R.layout.br, container, false);
    }

    @Override
    protected void lazyLoad () {
        // Example: the first call with both flags true loads data and history and sets isLoaded; a
        // later call, e.g. when the fragment becomes visible again, finds isLoaded true and loads
        // nothing.
        if (isVisibleToUser && isPrepared && !isLoaded) {
            presenter.loadData();
            presenter.loadHistory();
            isLoaded = true;
        }
    }

    @Override
    protected void initView () {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // The edit text is null after unbind, so the keyboard is only hidden while views
                // are bound; the host activity is finished either way.
                if (edtSearchKeyword != null) {
                    KeyboardUtils.hideSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });

        // The flag is set after the listener, then lazyLoad loads at once if the fragment is
        // already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter () {
        presenter = new DtkSearchPresenter(this);
    }

    /**
     * Returns "" when the edit text is unbound, otherwise its trimmed text, e.g. " bag  " gives
     * "bag".
     */
    public String getSearchKeyword () {
        String keyword = "";
        if (edtSearchKeyword != null) {
            keyword += edtSearchKeyword.getText().toString();
        }
        return keyword.trim();
    }

    @Override
    public Activity getHostActivity () {
        return activity;
    }

    @Override
    public Intent getActivityIntent () {
        // Uses activity without a null check, so it only works while the fragment is attached; it
        // gives the presenter the Intent that started the host activity.
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getSearchEditText () {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTextLayout () {
        return linearSearchTvBac;
    }

    @Override
    public TextView getSearchKeywordText () {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightSearchIconLayout () {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHotListLayout () {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout () {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListLayout () {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout () {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout () {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout () {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout () {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordLayout () {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordListView () {
        return list_relative_search_word;
    }

    /**
     * Null or empty keywords are ignored; otherwise the edit text and label show the keyword with
     * the cursor at its end, and the request with act 1 and the keyword as name and describe goes
     * to searchGoods.
     */
    public void search (String keyword) {
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New requestSearch = new Goods_Search_Hot_New();
            requestSearch.setAct(1);
            requestSearch.setName(keyword);
            requestSearch.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());

            presenter.searchGoods(requestSearch);
        }
    }
}
