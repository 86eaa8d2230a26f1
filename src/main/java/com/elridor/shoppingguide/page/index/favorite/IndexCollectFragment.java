/*
 * Acts as the CollectView that a CollectPresenterImpl drives for the collection list screen.
 * onCreateView takes the root from the base class and binds the annotated views into the fields;
 * initData then sets the title, hooks pull-to-refresh and starts the presenter with
 * loadData(70002), while later loads on resume, on becoming visible and on refresh pass 70001. The
 * getters hand the bound views to the presenter. presenter is assigned only in initPresenter, so
 * that call must come before any lifecycle method that uses it, and onDestroyView unbinds the
 * views, after which every getter returns null.
 */
package com.elridor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.page.favorite.CollectView;
import com.elridor.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.elridor.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.elridor.shoppingguide.page.personal.login.UserLoginActivity;
import com.elridor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elridor.shoppingguide.util.PageTrackUtil;
import com.elridor.shoppingguide.util.common.LoginUtil;
import com.elridor.shoppingguide.util.common.LogUtil;

/**
 * Implements OnRefreshListener so the SwipeToLoadLayout pull gesture lands in onRefresh, and
 * CollectView so the presenter reaches the views only through getters.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, CollectView {
    /**
     * Each id here must match the one the ViewBinder uses for the same field, since bind assigns
     * by field name and id together.
     */
    @Bind(R.id.vh)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.xz)
    TextView tvGoodsListTitle;
    @Bind(R.id.ns)
    LinearLayout linearRightBack;
    @Bind(R.id.t3)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.xj)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.xk)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.wr)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.wo)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.wq)
    TextView tv_collect_invalid_num;
    @Bind(R.id.wp)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.l9)
    LinearLayout linear_all_base;
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;
    @Bind(R.id.av)
    CheckBox checkbox_collect_all;
    @Bind(R.id.wn)
    TextView tv_collect_all_remind;
    @Bind(R.id.wk)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.wm)
    TextView tv_collect_all_num;
    @Bind(R.id.wl)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.li)
    LinearLayout linear_collect_delete;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.ws)
    TextView tv_collect_manage;
    @Bind(R.id.nb)
    LinearLayout linear_invalid_base;
    @Bind(R.id.nc)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.aw)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.o3)
    LinearLayout linear_not_login;
    @Bind(R.id.al)
    TextView btn_to_login;
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    @Bind(R.id.bq)
    TextView tvLoadingMessage;
    /**
     * Created anew in inflateContent each time the layout is inflated.
     */
    protected d.h.b_2 loader;
    /**
     * Starts as "Title" and is replaced in initData; onVisible tracks the page under whatever
     * value it holds at that moment.
     */
    private String title = "Title";
    private CollectPresenter presenter;
    /**
     * Shared across calls of checkLoginAndPrompt; once true it stays true for this instance.
     */
    private boolean loginPrompted = false;
    // Opens the login screen at most once when the user is not signed in
    private void checkLoginAndPrompt() {
        if (!loginPrompted) {
            if (!LoginUtil.isLoggedIn(getContext())) {
                // getActivity() is used without a null check, so this must run only while the
                // fragment is attached.
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginPrompted = true;
            } else {
                // Both branches set the flag, so a user already signed in at the first check is
                // not checked again on later calls in this instance.
                loginPrompted = true;
            }
        }
    }
    public static IndexCollectFragment newInstance(String title) {
        // Stores the title under the key "tag"; setArguments must run before the fragment is
        // attached, which holds because the instance is new.
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }
    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }
    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }
    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Relies on the inherited isFragmentVisible flag, so a resume while the page is not
        // visible fetches nothing.
        if (isFragmentVisible) {
            presenter.loadData(70001);
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }
    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }
    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }
    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }
    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }
    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }
    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }
    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }
    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }
    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }
    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }
    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }
    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its CollectView and reads views through the
        // getters below.
        presenter = new CollectPresenterImpl(this);
    }
    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }
    @Override
    protected void loadIfReady() {
        // initData sets isPrepared just before calling this, and clearing isFirstLoad means the
        // branch is entered at most once while both flags hold.
        if (isFirstLoad && isPrepared) {
            try {
                isFirstLoad = false;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }
    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }
    @Override
    protected void onVisible() {
        super.onVisible();
        // The load with 70001 is issued before the login check, so it runs whether or not a login
        // screen opens.
        if (isFragmentVisible) {
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLoginAndPrompt();
            PageTrackUtil.trackPage(getContext(), title);
        }
    }
    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFragmentVisible) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @Bind field from this root through the ViewBinder; the fields are null
        // before this line and throw on use.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    protected void initData() {
        // Set first so the loadIfReady call at the end sees it; presenter.init runs before the
        // first loadData, which passes 70002 rather than the 70001 of later reloads.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Assigned before setText so the shown label and the page name tracked in onVisible agree.
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        presenter.init();
        presenter.loadData(70002);
        loadIfReady();
    }
    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the root is not
        // added to it here.
        rootView = inflater.inflate(R.layout.be, container, false);
        loader = new d.h.b_2();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, nulling every view field so the presenter's getter calls return null
        // from here on.
        ButterKnife.unbind(this);
    }
    @Override
    public void onRefresh() {
        // Reloads with the same 70001 as resume and visibility, but without the isFragmentVisible
        // check they make.
        presenter.loadData(70001);
    }
    @Override
    public Activity getHostActivity() {
        // getActivity returns null once the fragment is detached, so the presenter gets null in
        // that case.
        return getActivity();
    }
    @Override
    public void onClick(View v) {
        v.getId();
    }
    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }
    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }
    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }
    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }
    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }
}
