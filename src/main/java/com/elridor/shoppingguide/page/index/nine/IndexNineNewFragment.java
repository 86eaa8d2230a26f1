/*
 * Hosts a page with a navigation RecyclerView, a tab indicator, a view pager, a floating button
 * and loading and error layouts, and passes them to an IndexNinePresenterImpl through the
 * IndexNineView getters. inflateContent must run first, inflating the root and finding the refresh
 * layout, coordinator and app bar. initData then adds the tab indicator, finds the floating button
 * views, wires refresh and the app bar listener, sets isPrepared and calls loadIfReady. Data loads
 * once the page is both visible and prepared and the pager still has no adapter. Pull-to-refresh
 * is enabled only while the app bar is fully expanded, and it calls the presenter's refreshData.
 */
package com.elridor.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.elridor.shoppingguide.page.index.nine.presenter.IndexNinePresenterImpl;
import com.elridor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elridor.shoppingguide.ui.widget.HackyViewPager;
import com.elridor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.elridor.shoppingguide.util.PageTrackUtil;
import com.xckj.stat.sdk.b.i;

/**
 * The nine-yuan channel page. The floating button, the refresh layout, the coordinator and the app
 * bar are each instance's own. The getters return what it found, or null before it has run
 * inflateContent and initData.
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,
        IndexNineView {

    // 悬浮按钮
    private RelativeLayout relativeFloatBtn;
    /**
     * These floating button views are looked up in initData from rootView rather than bound by
     * ButterKnife, so they are null before then.
     */
    private LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;

    /**
     * The three public layouts below are assigned in inflateContent, which runs before initData
     * uses them.
     */
    public SwipeToLoadLayout swipeToLoadLayout;

    public CoordinatorLayout coordinatorLayout;

    public AppBarLayout appBarLayout;

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    // 偏移量
    public static int verticalOffset = 0;

    /**
     * Not bound by ButterKnife. It is found inside the indicator layout inflated in initData,
     * so it is null until then.
     */
    private CustomTabLayout tabLayout;

    @Bind(R.id.sx)
    RecyclerView recyclerNineNewNavigation;//导航菜单

    @Bind(R.id.vi)
    FrameLayout indicatorBase;

    @Bind(R.id.a3x)
    HackyViewPager viewpager;

    @Bind(R.id.nv)
    LinearLayout linearLoading;//主容器加载中

    @Bind(R.id.eh)
    ImageView imageErrorReminder;//出错时的加载图片
    @Bind(R.id.xc)
    TextView tvErrorReminder;//出错提示文案
    @Bind(R.id.ag)
    Button btnErrorReload;//出错时的重新加载按钮
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;//出错时的容器

    /**
     * Created in initPresenter; loadIfReady and onRefresh call it without a null check.
     */
    IndexNinePresenter presenter;

    /**
     * Returns true for every key code except KEYCODE_BACK, and the event argument is not read; for
     * example KEYCODE_BACK gives false and any other code gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return !(keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * Stores the tag in the arguments under "tag"; nothing in this class reads it back.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenterImpl(this);
    }

    /**
     * Both flags must be true: isPrepared is set at the end of initData and isFragmentVisible
     * comes from the base class. The null-adapter check means that once the pager has an adapter,
     * later calls skip loading. Any exception thrown by the check or by loadData is caught and
     * ignored, so the call always returns normally.
     */
    @Override
    protected void loadIfReady() {
        if (isFragmentVisible && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * After the base handling, reports the page each time it becomes visible, both to i.b and
     * through PageTrackUtil.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        i.b(getClass().getSimpleName() + "_九块九");
        PageTrackUtil.trackPage(getContext(), "9块9");
    }


    /**
     * i.d is called only when isPageStarted is true.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageStarted) {
            i.d();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Like the other getters for bound fields, this returns null after onDestroyView has unbound
     * the views.
     */
    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }


    /**
     * Relies on inflateContent having run first: swipeToLoadLayout and appBarLayout are assigned there
     * and used here without null checks. isPrepared is set only at the end, so an earlier loadIfReady
     * returns without loading.
     */
    @Override
    protected void initData() {
        // The layout is inflated with attachToRoot false and then added by hand; the tab layout is
        // looked up inside indicatorBase, so R.id.bs must exist in that layout.
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.gr, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.bs);
        // Both text sizes are set to the same value, 14.
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled; only the app bar listener below turns it on.
        swipeToLoadLayout.setRefreshEnabled(false);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.t3);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xj);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xk);

        // The offset is 0 when the bar is fully expanded and goes negative as it collapses; for
        // example 0 enables refresh and -120 disables it, so a pull only starts a refresh at the
        // top.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexNineNewFragment.verticalOffset = verticalOffset;
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // 设置初始化标志位
        isPrepared = true;
        // 标签页可见性逻辑执行
        loadIfReady();
    }

    /**
     * Returns the activity field held by the base class.
     */
    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    /**
     * Must run before initData, which uses rootView, swipeToLoadLayout and appBarLayout assigned
     * here.
     */
    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bj, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.ve);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b6);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.x);
    }

    /**
     * Returns the child manager rather than the activity's, so fragments added through it follow
     * this fragment's lifecycle.
     */
    @Override
    public FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * The base teardown runs first, then the bound fields are nulled, so getters that return them
     * give null after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Reached only while refresh is enabled, which happens when the app bar offset is 0 or more.
     */
    @Override
    public void onRefresh() {
        presenter.refreshData();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
