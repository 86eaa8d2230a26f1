/*
 * Shows one round's goods list in a vertical recycler with pull-to-refresh, and serves as the view
 * that IndexDdqNewListPresenter drives through the IndexDdqListView getters. newInstance stores
 * the round in the arguments and createRootView reads it back. initView then sets up the list and
 * calls lazyLoad, which either starts the first load or reports the current scroll position to the
 * presenter. Refresh and touch handling work with the parent IndexDdqNewFragment, whose static app
 * bar, offset and float buttons this fragment reads instead of owning them.
 */
package com.elridor.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.model.RushBuyRoundBean;
import com.elridor.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.elridor.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.elridor.shoppingguide.ui.fragment.base.BaseFragment;
import com.elridor.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.elridor.shoppingguide.util.StatisticsUtil;
import com.elridor.shoppingguide.util.common.LogUtil;
import com.elridor.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IndexDdqListView {

    // ①、数据部分：
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    //②、界面部分：
    @Bind(R.id.vh)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;
    @Bind(R.id.nv)
    LinearLayout linearLoading;

    @Bind(R.id.t2)
    RelativeLayout relativeEmptyBase;

    /**
     * Static, so one value is shared by every instance: onResume sets it to 0 and onPause sets it
     * to 1.
     */
    public static int sPageState = 0;

    // 通过参数传入本轮限时抢数据
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        // The key "rushBuyRound" must match the one read back in createRootView.
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Built in initPresenter, and dereferenced by lazyLoad and onRefresh, so initPresenter has to
     * have run before either is called.
     */
    private IndexDdqListPresenter presenter;
    /**
     * Kept so lazyLoad can ask which item is first visible; the same instance is installed on the
     * recycler and returned by getLayoutManager.
     */
    private LinearLayoutManager layoutManager;

    @Override
    public void onResume() {
        super.onResume();
        sPageState = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isPrepared) {
            if (rushBuyRound.getRound_show() != null) {
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Nothing happens unless the page is both visible to the user and prepared by initView, so
        // an earlier call does nothing.
        if (isVisibleToUser && isPrepared) {
            // Position 1 is sent first; when an adapter already exists it is replaced below by
            // layoutManager.findFirstVisibleItemPosition().
            presenter.updatePosition(1);

            // 首次自动加载
            if (recyclerGoodsList.getAdapter() == null) {
                // A null adapter means no list has been built yet; if the activity is also null,
                // nothing is loaded and the adapter stays null, so a later lazyLoad call tries
                // again.
                if (activity != null) {
                    presenter.initList();
                    // The first load passes 70004, while pull-to-refresh in onRefresh passes
                    // 70001.
                    presenter.loadData(70004);
                }
            } else {
                // Relies on layoutManager, which initView sets before it ever sets
                // isPrepared.
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        // The layout manager must be in place before lazyLoad below, since its else
        // branch reads it.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);

        //添加间距
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10018, 15));

        // Set before the call so the isPrepared check in lazyLoad can pass right away.
        isPrepared = true;
        lazyLoad();
        // 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Watches drags on the refresh layout to decide whether a downward pull refreshes the list
        // or instead expands the parent's collapsed app bar.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw screen coordinates are used, so the offsets stay comparable even when the
                // layout itself shifts as the app bar expands.
                final int x = (int) event.getRawX();
                final int y = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = x;
                        lastTouchY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Offsets are from the gesture's DOWN or last MOVE.
                        final int offsetX = x - lastTouchX;
                        final int offsetY = y - lastTouchY;
                        lastTouchX = x;
                        lastTouchY = y;
                        if (offsetY > 0) {// 下滑
                            // Example: DOWN at y=400 then MOVE at y=430 gives offsetY=30. If the
                            // parent's verticalOffset is, say, -120, the app bar expands with
                            // animation and refresh is switched off, so this pull opens the
                            // header. Once the offset is 0 or more, the next downward move turns
                            // refresh back on.
                            if (IndexDdqNewFragment.verticalOffset < 0) {// 非置顶
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false leaves the event unconsumed, so the refresh layout still handles
                // the gesture itself; this listener only observes it and switches refresh on or
                // off.
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        // The fragment passes itself, so the presenter reaches every view through the
        // IndexDdqListView getters.
        presenter = new IndexDdqNewListPresenter(this);
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // The statistics event is sent only after initView has run, and only for a round whose
        // round_show value is not null.
        if (isPrepared) {
            if (rushBuyRound.getRound_show() != null) {
                StatisticsUtil.onEvent(this.getContext(), "\u549a\u549a\u62a2");
            }
        }
    }


    @Override
    public Activity getPageActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getParentFloatBtn() {
        // The float button views belong to the parent IndexDdqNewFragment and come from its static
        // accessors, as do the coordinator and app bar getters further down.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }




    @Override
    public LinearLayout getParentFloatBtnNum() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getParentFloatBtnToTop() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    private int pendingPosition = 0;
    /**
     * These are fields because each onTouch call sees only one event, and the anonymous listener
     * needs the previous event's position from one call to the next.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    //下拉刷新
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bg, container, false);

        // Replaces the empty bean the field starts with by the round newInstance stored under the
        // same key, so getRushBuyRound returns the passed round from here on.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the returned view through the generated binder;
        // onDestroyView undoes this with ButterKnife.unbind.
        ButterKnife.bind(this, view); // 绑定控件

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the binder's unbind, so the view getters return null
        // after the view is destroyed, until the next onCreateView.
        ButterKnife.unbind(this);
    }


    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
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
    public void onPause() {
        super.onPause();
        sPageState = 1;
    }
}
