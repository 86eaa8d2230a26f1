/*
 * Shows one page of the index screen as a child fragment: a tab indicator and pager filled by a
 * presenter, plus loading and error-reload layouts, all exposed through the IndexDdqPageViews
 * getters. inflateContent inflates the layout and stores its float-button, coordinator and app-bar
 * views in static fields. initData then hooks the app bar's offset into the static verticalOffset,
 * marks the fragment prepared and calls loadIfReady. loadIfReady asks the presenter to load only
 * once the fragment is both visible and prepared and the pager has no adapter yet. Visibility
 * changes start and end page statistics, and onDestroyView releases bound and static views.
 */
package com.elridor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.elridor.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.elridor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elridor.shoppingguide.ui.widget.HackyViewPager;
import com.elridor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.elridor.shoppingguide.util.PageTrackUtil;
import com.elridor.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.b.i;

public class IndexDdqNewFragment extends BaseChildFragment
        implements IndexDdqPageViews {
    @Bind(R.id.tp)
    RelativeLayout relativeTabBac;
    @Bind(R.id.su)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a3x)
    HackyViewPager viewpager;//ViewPager
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    //提示+按钮
    @Bind(R.id.eh)
    ImageView imageErrorReminder;//错误提示←_←
    @Bind(R.id.xc)
    TextView tvErrorReminder;//错误提示文字
    @Bind(R.id.ag)
    Button btnErrorReload;//重新加载
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    private IndexDdqPresenter presenter;
    //FloatBtnNum
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    /**
     * These statics hold views from the most recently created instance and are overwritten each
     * time inflateContent runs, and cleared when its view is destroyed; the static getters hand
     * them to other classes.
     */
    public static int verticalOffset = 0;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }


    /**
     * Returns true for every key code other than KEYCODE_BACK, and event is not consulted; for
     * example, KEYCODE_MENU gives true and KEYCODE_BACK gives false.
     */
    public static boolean isNonBackKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return true;
        return false;
    }

    /**
     * 创建实例
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        // The tag is stored under the key "tag" in the arguments bundle, so it survives when the
        // framework re-creates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment ddqFragment = new IndexDdqNewFragment();
        ddqFragment.setArguments(bundle);
        return ddqFragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        // This must run before loadIfReady reaches presenter.loadData, or presenter is null there;
        // the presenter receives this fragment as its view.
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void loadIfReady() {
        // Both flags are required. isFragmentVisible is maintained outside this class, and
        // isPrepared is set only in initData once the views exist, so whichever of the two becomes
        // true last triggers the load.
        if (isFragmentVisible && isPrepared) {
//            如果未加载
            try {
                // Loads only while the pager has no adapter, so once an adapter is set, later
                // visible passes skip loading; any exception from the check or the load is logged
                // and swallowed.
                if (viewpager.getAdapter() == null && viewpager != null) {
//                    加载数据
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        // Starts the Baidu page statistic and the page track under the same page name that
        // onInvisible uses to end the statistic.
        super.onVisible();

        //百度自带统计
        StatService.onPageStart(getActivity(), "\u549a\u549a\u62a2");
        i.b(getClass().getSimpleName() + "_\u549a\u549a\u62a2");
//        页面跟踪
        PageTrackUtil.trackPage(getContext(), "\u549a\u549a\u62a2");

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the statistic only when isPageStarted is set, so becoming invisible without a prior
        // start does not close a page that was never opened.
        if (isPageStarted) {
            //百度统计结束
            StatService.onPageEnd(getActivity(), "\u549a\u549a\u62a2");
            i.d();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        // 记录AppBarLayout的垂直偏移量
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexDdqNewFragment.verticalOffset = verticalOffset;
            }
        });
//设置状态为就绪
        isPrepared = true;
//        加载数据
        loadIfReady();
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the static view fields read by initData and the static getters.
        rootView = inflater.inflate(R.layout.bf, container, false);
        // findViewById returns null for an id that is not in R.layout.bf, and each cast assumes
        // the id maps to the named widget type; a mismatch throws ClassCastException here.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.t3);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.m3);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.xj);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.xk);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.b6);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.x);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @Bind field and the static views, so the view getters return null afterwards.
        ButterKnife.unbind(this);
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
    }

    @Override
    public RelativeLayout getRootLayout() {
        // Returns the tab background layout bound from R.id.tp, not rootView.
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the base class's mActivity rather than calling getActivity().
        return mActivity;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child manager, so fragments added through it are nested in this fragment and
        // follow its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
