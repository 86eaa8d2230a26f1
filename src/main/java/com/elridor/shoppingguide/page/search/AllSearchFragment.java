/*
 * Runs a search page that inflates its own layout, binds its header views, wires the back button
 * and hands loading and searching to an AllSearchPresenter, which reaches the views through the
 * SearchView getters. Each time the fragment starts, and on resumes while isLoaded is set, it
 * compares the clipboard text with the keyword stored in SearchHistoryCache and offers a search
 * dialog for new clipboard text. isLoaded is set in onStart and cleared in onInvisible. lazyLoad
 * and search use the presenter without a null check, so initPresenter has to have run before them.
 */
package com.elridor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.cache.local.SearchHistoryCache;
import com.elridor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elridor.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.elridor.shoppingguide.page.search.presenter.SearchPresenter;
import com.elridor.shoppingguide.ui.fragment.base.BaseFragment;
import com.elridor.shoppingguide.ui.widget.CleanableEditText;
import com.elridor.shoppingguide.ui.widget.dialog.CommonDialog;
import com.elridor.shoppingguide.util.common.ClipboardUtils;
import com.elridor.shoppingguide.util.common.KeyboardUtils;
import com.xckj.stat.sdk.b.i;

public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.b_2,
        com.bigkoo.convenientbanner.listener.a_2, SearchView {

    private static String TAG = AllSearchFragment.class.getSimpleName();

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
    @Bind(R.id.pn)
    LinearLayout linearRightIconSearchAll;
    /**
     * Created in initPresenter; only the dialog's positive button checks it for null.
     */
    private SearchPresenter presenter;

    /**
     * True from onStart until onInvisible, so a resume after onInvisible without a fresh onStart
     * skips the clipboard check.
     */
    private boolean isLoaded = false;

    /**
     * The tag is stored in the arguments Bundle under "category_tag", which the framework keeps
     * when the fragment is recreated.
     */
    public static AllSearchFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty: this fragment takes no action for this interface callback.
     */
    @Override
    public void f_() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Binding happens only after the base class returns the view, so the @Bind fields stay
        // null until then.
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
        // This check runs before isLoaded is set, so it doesn't depend on the flag; the onResume
        // that follows onStart checks again.
        checkClipboardKeyword();
        isLoaded = true;
        i.b(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoaded) {
            checkClipboardKeyword();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInvisible () {
        super.onInvisible();
        if (hasResumed) {
            i.d();
        }
        // Clearing the flag stops onResume from rechecking the clipboard until onStart runs again.
        isLoaded = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the binder null the view fields, so later null checks on edtSearchKeyword see the
        // views as gone.
        ButterKnife.unbind(this);
    }

    @Override
    protected void createRootView (LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // With attachToRoot false the container only supplies layout params; the view is kept in
        // the inherited rootView.
        rootView = inflater.inflate(R.layout.bp, container, false);
    }

    @Override
    protected void lazyLoad () {
        // There is no loaded-once guard here, so every call that finds both inherited flags true
        // asks the presenter to load again.
        if (isVisibleToUser && isPrepared) {
            presenter.loadData();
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
        presenter = new AllSearchPresenter(this);
    }

    /**
     * 剪切板关键词搜索弹框
     */
    private void checkClipboardKeyword () {
        // Example: stored keyword "shoes" and clipboard "shoes" show nothing; clipboard "bag"
        // shows the dialog and saves "bag" as the value later checks compare against.
        String historyKeyword = SearchHistoryCache.get();
        String clipboardKeyword = ClipboardUtils.getText();

        if (!historyKeyword.equals(clipboardKeyword)) {
            // Null or empty clipboard text never opens a dialog and never overwrites the stored
            // keyword.
            if (clipboardKeyword != null && !clipboardKeyword.equals("")) {
                showSearchDialog(clipboardKeyword);
                SearchHistoryCache.save(clipboardKeyword);
            }
        }

    }

    /**
     * 显示搜索框
     *
     * @param keyword 搜索关键词
     */
    private void showSearchDialog (final String keyword) {
        // Without an attached activity there is no context for the dialog builder, so nothing is
        // shown or searched.
        if (activity == null) {
            return;
        }
        String shtml = "" + keyword + "";
        SpannableString message = new SpannableString(shtml);
        // The color span covers the whole message, from index 0 to its length.
        message.setSpan(new ForegroundColorSpan(Color.parseColor("#F4432F")), 0, shtml.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(activity);
        builder.setMessage(message);
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick (DialogInterface dialog, int which) {
                dialog.dismiss();
                // The request carries act 1 and the keyword as both name and describe, the same
                // shape search builds, but it goes to searchGoods while search uses
                // searchWithKeyword.
                Goods_Search_Hot_New requestSearch = new Goods_Search_Hot_New();
                requestSearch.setAct(1);
                requestSearch.setName(keyword);
                requestSearch.setDescribe(keyword);
                if (presenter != null) {
                    presenter.searchGoods(requestSearch);
                }
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick (DialogInterface dialog, int which) {
                // Cancelling only dismisses; checkClipboardKeyword has already saved the keyword
                // whatever the choice.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Returns "" when the edit text is unbound, otherwise its text with outer whitespace removed,
     * e.g. "  dress " gives "dress".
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
        return linearRightIconSearchAll;
    }

    /**
     * Null or empty keywords are ignored. Otherwise both the edit text and the keyword label show
     * the keyword, the cursor moves to its end, and the presenter gets the request; the views are
     * used without null checks, so this must run while they are bound.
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

            presenter.searchWithKeyword(requestSearch);
        }
    }
}
