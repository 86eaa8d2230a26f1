/*
 * Home page fragment whose views are split between ButterKnife fields, bound in onCreateView(),
 * and static fields filled by inflateContent(). The static fields let static helpers such as
 * scrollToCurrentClassify(), handleBackKey() and refreshTodayList() act on the newest instance.
 * initData() adds the tab strip, asks the presenter to set up tabs, the today list, the panel and
 * the float view, then wires the clicks. A classify panel (a mask plus a grid) is opened and
 * closed through toggleClassifyPanel(), and panelState records which way it was last toggled.
 * onDestroyView() unbinds and nulls the static views, and onDestroy() drops the static presenter.
 */
package com.elridor.shoppingguide.page.index.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.common.cache.CurrentCidCache;
import com.elridor.shoppingguide.model.db.Today_Classify;
import com.elridor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.elridor.shoppingguide.page.index.aindex.IndexActivity;
import com.elridor.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.elridor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elridor.shoppingguide.ui.widget.DragFloatView;
import com.elridor.shoppingguide.ui.widget.HackyViewPager;
import com.elridor.shoppingguide.ui.widget.MyGridView;
import com.elridor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.elridor.shoppingguide.util.common.LogUtil;
import com.elridor.shoppingguide.util.common.DensityUtil;
import com.elridor.shoppingguide.util.PageTrackUtil;
import com.xckj.stat.sdk.b.i;

import java.util.List;

/**
 * 功能：首页
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    /**
     * Called with true from onVisible() and with false from onInvisible(). Each call is guarded by
     * a null check on visibilityListener.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisibility);
    }

    private VisibilityListener visibilityListener;

    /**
     * These views, like panelState and presenter, are static so the static helpers can reach them.
     * Each inflateContent() overwrites them with the newest view tree, and onDestroyView() clears
     * them.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnToTop;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearTitleBar;
    private static LinearLayout linearMaskPanel;
    private static MyGridView gridClassify;

    /**
     * Set by scrollToCurrentClassify() and cleared in onDestroyView().
     */
    public static boolean isPushPending = false;

    // 布局
    @Bind(R.id.ql)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a1n)
    TextView tvTitleSearchDesc;
    @Bind(R.id.qi)
    LinearLayout linearTitleFoot;
    @Bind(R.id.qu)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.qd)
    LinearLayout linearTab;
    /**
     * Not bound by ButterKnife. It is assigned in initData() from a layout inflated into tab, so
     * it is null until then.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.vi)
    FrameLayout tab;

    @Bind(R.id.qe)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a28)
    TextView tv_tab_pick;

    @Bind(R.id.a3h)
    View viewCutLineIndicator;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.c9)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.m4)
    LinearLayout linearFloatClose;
    @Bind(R.id.ei)
    ImageView imageFloatContent;

    /**
     * Assigned in inflateContent(). The animations are reloaded on every toggle, so these fields only
     * hold the latest instance.
     */
    private static ImageView imageArrow;
    private static Animation animArrow; // animation
    private static Animation animGrid;
    private static Animation animFade;
    private static TextView textFloatTip;
    public static HackyViewPager viewPager;

    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    private static View viewMaskClose; // click to close panel
    private static View viewShade;

    // model properties
    private static int panelState;

    // presenter
    private static IndexHomePresenter presenter;

    /**
     * These static getters return the views stored by the latest inflateContent(), or null after
     * onDestroyView().
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewShade() {
        return viewShade;
    }


    /**
     * Acts only when the panel views exist and IndexActivity.isFromPush is set. It closes the
     * panel, then pages to the classify whose cid matches the cached cid.
     */
    public static void scrollToCurrentClassify() {
        isPushPending = (null != linearMaskPanel && IndexActivity.isFromPush);
        if (isPushPending) {
            toggleClassifyPanel(false); // init panel
            List<Today_Classify> todayClassifyList = IndexHomePresenter.todayClassifyList;

            LogUtil.log("push-todayClassifyList-->" + todayClassifyList.size());

            // check and get current page
            int currentPage = 0;
            if ((null != todayClassifyList && todayClassifyList.size() > 0)) {

                String currentClassifyCid = CurrentCidCache.getCid();
                // The loop has no break, so the last matching index wins. For cids 5, 9, 12 and a
                // cached "9", currentPage becomes 1. With no match, page 0 stays.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    // The cid is turned into a string so that it can be compared with the string
                    // held by CurrentCidCache.
                    String classifyCid = todayClassifyList.get(i).getCid() + "";
                    if (classifyCid.equals(currentClassifyCid)) {
                        currentPage = i;
                    }
                }
            }

            LogUtil.log("push-currentPage-->" + currentPage);

            // change page
            IndexActivity.isFromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Needs the static presenter, which exists from initPresenter() until onDestroy().
     */
    public static void refreshTodayList() {
        presenter.initTodayList();
    }

    /**
     * change page
     */
    private void showPage(int page) {
        toggleClassifyPanel(false); // init panel
        viewPager.setCurrentItem(page, true);
    }

    /**
     * Needs inflateContent() to have run, because linearMaskPanel is used without a null check. Returns
     * false only for back while the mask panel is hidden, leaving that back press to the caller.
     * Back with the panel shown closes it and counts as handled.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearMaskPanel.isShown()) {
                toggleClassifyPanel(false); // close panel
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * grid view
     */
    private void setupGridClick() {
        presenter.setupClassifyGrid();
        gridClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                showPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Closes the panel before the presenter opens search, so the panel is not left open behind it.
     */
    private void onSearchClick() {
        i.a(mActivity, "linear_click_index_to_search", "index_to_search");
        toggleClassifyPanel(false); // init panel
        presenter.openSearch();
    }

    /**
     * Closes the panel, then starts BrowseGoodsActivity from the host activity.
     */
    private void onFootClick() {
        i.a(mActivity, "linear_click_index_to_foot", "index_to_foot");
        toggleClassifyPanel(false); // init panel
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * toggle mask panel
     */
    private static void toggleClassifyPanel(boolean isTriggerByGrid) {
        if (isTriggerByGrid) {
            // On this path animArrow is never null, because the one call with true comes from
            // linearTodayDeploy's click, which loads animArrow first.
            animArrow.reset();
            animArrow = AnimationUtils.loadAnimation(mActivity, R.anim.a4);
            imageArrow.startAnimation(animArrow);

            linearMaskPanel.setVisibility(View.VISIBLE);
            animGrid = AnimationUtils.loadAnimation(mActivity, R.anim.a1);
            gridClassify.startAnimation(animGrid);
            textFloatTip.setVisibility(View.VISIBLE);
            panelState = 1;

            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            if (linearMaskPanel.isShown()) {
                animArrow.reset();
                animArrow = AnimationUtils.loadAnimation(mActivity, R.anim.a6);
                imageArrow.startAnimation(animArrow);
                animGrid = AnimationUtils.loadAnimation(mActivity, R.anim.a0);
                gridClassify.startAnimation(animGrid);
                animFade = AnimationUtils.loadAnimation(mActivity, R.anim.y);

                // The mask is hidden only when the grid's exit animation ends. Until then
                // isShown() stays true, so a second close during the animation runs these steps
                // again.
                animGrid.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        textFloatTip.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewMaskClose.setClickable(true);
                        linearMaskPanel.setVisibility(View.GONE);

                    }
                });
                // panelState drops to 0 at once, before the exit animation finishes.
                panelState = 0;
            }
        }
    }

    /**
     * Stores tag in the arguments under the key "tag".
     */
    public static IndexHomeFragment newInstance(String tag) {
        IndexHomeFragment fragment = new IndexHomeFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        // The presenter is static, so each new instance replaces the one created for the previous
        // instance.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void onFirstVisible() {
    }

    /**
     * Reports the page to the trackers, then tells the listener that the page is visible.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        i.b(this.getClass().getSimpleName() + "_首页");
        PageTrackUtil.trackPage(getContext(), "首页");
        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (null != visibilityListener) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (null != visibilityListener) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The closing report is sent only while the base class still counts the fragment as
        // visible.
        if (isFragmentVisible) {
            i.d();
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridView() {
        return gridClassify;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binds against the view from the base class, so that view must contain every
        // @Bind id, or bind() throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * Relies on inflateContent() having run, because viewMaskClose, linearMaskPanel, imageArrow
     * and viewPager are used with no null check. tabLayout is assigned before any presenter call,
     * so getTabLayout() returns it from then on.
     */
    @Override
    protected void initData() {
        // tab layout
        View titlePanel = LayoutInflater.from(getActivity()).inflate(R.layout.go, tab, false);
        tab.addView(titlePanel);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bs);
        tabLayout.setTabTextSize(14, 14);
        // The offset is 28 dp, converted to pixels and made negative.
        tabLayout.setScrollOffset(-DensityUtil.dpToPx(28));

        presenter.initTab();
        presenter.initTodayList();

        presenter.initPanel();

        presenter.loadFloatView();

        // set click listener
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // panelState 0 means closed and 1 means open. It starts closed on each initData().
        panelState = 0; // init state
        viewMaskClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleClassifyPanel(false); // close panel
            }
        });

        linearMaskPanel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                toggleClassifyPanel(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // animation
                animArrow = AnimationUtils.loadAnimation(mActivity, R.anim.a4);
                imageArrow.setAnimation(animArrow);

                // panelState picks the action. An open first rebuilds the grid click listener, and
                // a close also makes the pager unfocusable.
                if (panelState == 0) {
                    setupGridClick();
                    toggleClassifyPanel(true);
                } else if (panelState == 1) {
                    toggleClassifyPanel(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // tv_tab_pick uses color bd while the pager is idle and ab for any other state.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bd));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.ab));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start and moves to page 0 with the panel
                // closed.
                tabLayout.scrollTo(0, 0);
                showPage(0);
            }
        });
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call overwrites the static view fields with this tree, so the static helpers act on
        // the newest instance.
        rootView = inflater.inflate(R.layout.bi, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.a3x);

        linearMaskPanel = (LinearLayout) rootView.findViewById(R.id.kx);
        imageArrow = (ImageView) rootView.findViewById(R.id.gf);
        gridClassify = (MyGridView) rootView.findViewById(R.id.dy);
        textFloatTip = (TextView) rootView.findViewById(R.id.a2e);
        viewMaskClose = rootView.findViewById(R.id.a3p);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xj);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xk);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.t3);
        linearTitleBar = (LinearLayout) rootView.findViewById(R.id.qm);
        viewShade = rootView.findViewById(R.id.a3g);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Resets the cached cid, so a later push lookup no longer matches the old classify.
        CurrentCidCache.setCid("-1"); // reset currentCid
        isPushPending = false;
        // The static views go with the view, so no later call reaches a destroyed view tree.
        relativeFloatBtn = null;
        linearFloatBtnToTop = linearFloatBtnNum = linearTitleBar = linearMaskPanel = null;
        gridClassify = null;
        imageArrow = null;
        textFloatTip = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        viewPager = null;
        viewMaskClose = viewShade = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter holds this fragment, and through it its view tree.
        presenter = null;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    /**
     * Only the search bar and the footprint view are registered with this listener. Other ids do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ql:
                onSearchClick();
                break;
            case R.id.qi:
                onFootClick();
                break;
        }
    }

}
