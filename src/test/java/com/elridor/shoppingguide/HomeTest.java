/*
 * Tests the home tab, index 0. Categories from the server become both CustomTabLayout tabs and
 * ViewPager pages, with the pick page first, and each page holds a goods RecyclerView R.id.vh
 * inside pager container R.id.a3x. The home helper waits until the pager has an adapter and page 0
 * has goods; almost every test starts from that state. The tests cover the error layout and its
 * retry, loading more and refreshing, the floating widget, opening goods and the footprints list,
 * the search bar, the classify panel, the float view, the pick tab's colour, and a push intent
 * carrying a category id.
 */
package com.elridor.shoppingguide;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.elridor.shoppingguide.page.index.aindex.IndexActivity;
import com.elridor.shoppingguide.page.index.home.HomeGoodsListFragment;
import com.elridor.shoppingguide.page.index.home.IndexHomeFragment;
import com.elridor.shoppingguide.page.search.SearchActivity;
import com.elridor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestSupport {

    private static IndexHomeFragment home(IndexActivity activity) throws Exception {
        final IndexHomeFragment home = (IndexHomeFragment) selectTab(activity, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter check comes first so that goods(home, 0) never looks up a page
                // before the pager has any.
                return home.getViewPager().getAdapter() != null && goods(home, 0).getAdapter().getItemCount() > 0;
            }
        });
        return home;
    }

    private static RecyclerView goods(IndexHomeFragment home, int page) {
        // Finds the list R.id.vh in the view of the fragment at this page of container R.id.a3x.
        return (RecyclerView) page(home, R.id.a3x, page).getView().findViewById(R.id.vh);
    }

    @Test
    public void categoriesBecomeTabsAndGoodsPagesWithThePickPageFirst() throws Exception {
        IndexHomeFragment home = home(startIndex());
        // Six categories must give six pages and six tabs. The first tab must be 精选, and its page
        // must show ten goods.
        assertEquals(6, home.getViewPager().getAdapter().getCount());
        CustomTabLayout tabs = home.getTabLayout();
        assertEquals(6, tabs.getTabCount());
        assertEquals("精选", tabs.getTabAt(0).getText());
        assertEquals(10, goods(home, 0).getAdapter().getItemCount());
    }

    @Test
    public void failedCategoriesShowTheErrorLayoutWhoseButtonLoadsThemAgain() throws Exception {
        serverDown();
        final IndexHomeFragment home = (IndexHomeFragment) selectTab(startIndex(), 0);
        waitShown(home.getErrorReloadLayout());
        serverUp();
        // R.id.ag inside the error layout is the retry button. The wait ends when the categories
        // have rebuilt the pager.
        home.getErrorReloadLayout().findViewById(R.id.ag).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.getViewPager().getAdapter() != null;
            }
        });
        assertFalse(shown(home.getErrorReloadLayout()));
    }

    @Test
    public void goodsPageLoadsMoreRefreshesAndDrivesTheFloatingWidget() throws Exception {
        IndexHomeFragment home = home(startIndex());
        final RecyclerView list = goods(home, 0);
        // Scrolling to the last of the first 10 goods must load a second batch, so the wait ends
        // at 20. The floating box R.id.t3 then shows 20 as its total in R.id.xk.
        list.scrollToPosition(9);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 20;
            }
        });
        View box = home.getView().findViewById(R.id.t3);
        assertTrue(shown(box));
        assertEquals("20", ((TextView) box.findViewById(R.id.xk)).getText().toString());
        // Clicking R.id.m3 in the box must hide the box once idle has run.
        box.findViewById(R.id.m3).performClick();
        idle();
        assertFalse(shown(box));
        final HomeGoodsListFragment page = (HomeGoodsListFragment) page(home, R.id.a3x, 0);
        // A refresh replaces the 20 loaded goods with the first 10 and must turn refreshing off.
        page.getSwipeLayout().setRefreshing(true);
        page.onRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !page.getSwipeLayout().isRefreshing() && list.getAdapter().getItemCount() == 10;
            }
        });
    }

    @Test
    public void tappedGoodsOpensItsLinkAndIsListedFirstAmongFootprints() throws Exception {
        IndexActivity activity = startIndex();
        IndexHomeFragment home = home(activity);
        // R.id.qi starts the footprints screen. Its intent is kept and launched only after goods
        // have been tapped.
        activity.findViewById(R.id.qi).performClick();
        Intent foot = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseGoodsActivity.class.getName(), foot.getComponent().getClassName());
        RecyclerView list = goods(home, 0);
        // Tapping the goods at position 1 must start an intent whose data is that item's link.
        // Position 0 is tapped last, so it must head the footprints with the earlier item after
        // it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://item.example.com/1002", shadowOf(activity).getNextStartedActivity().getDataString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        BrowseGoodsActivity footprints = Robolectric.buildActivity(BrowseGoodsActivity.class, foot).setup().get();
        assertTrue(texts(footprints.findViewById(android.R.id.content)).get(0).startsWith("纯棉短袖T恤女宽松"));
        assertTrue(texts(footprints.findViewById(android.R.id.content)).get(1).startsWith("高腰阔腿牛仔裤"));
    }

    @Test
    public void footprintsShowTheirEmptyStateWhenNoGoodsWasOpened() {
        // No goods are opened in this test, so the footprints screen must show only its empty
        // message.
        BrowseGoodsActivity footprints = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        assertEquals("还没有浏览过商品", texts(footprints.findViewById(android.R.id.content)).get(0));
    }

    @Test
    public void searchBarOpensTheSearchScreen() throws Exception {
        IndexActivity activity = startIndex();
        home(activity);
        // R.id.ql is the search bar, and a click must start SearchActivity.
        activity.findViewById(R.id.ql).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void classifyPanelOpensShowsAPageAndClosesByMaskCloseViewOrBackKey() throws Exception {
        IndexActivity activity = startIndex();
        IndexHomeFragment home = home(activity);
        // R.id.qu opens the classify panel, which shows the mask R.id.kx.
        View deploy = activity.findViewById(R.id.qu), mask = activity.findViewById(R.id.kx);
        deploy.performClick();
        assertTrue(shown(mask));
        GridView grid = home.getGridView();
        assertEquals(6, grid.getAdapter().getCount());
        // Picking grid item 3 of the six categories must move the pager to page 3 and close the
        // panel.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        idle();
        assertEquals(3, home.getViewPager().getCurrentItem());
        assertFalse(shown(mask));
        // The panel is opened again and closed three more ways: a tap on the mask, a tap on
        // R.id.a3p, and the back key. onKeyDown consumes the back key by returning true, and the
        // activity stays open.
        deploy.performClick();
        mask.performClick();
        idle();
        assertFalse(shown(mask));
        deploy.performClick();
        activity.findViewById(R.id.a3p).performClick();
        idle();
        assertFalse(shown(mask));
        deploy.performClick();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertFalse(shown(mask));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void floatViewShowsTheServersImageOpensItsLinkDragsAndCloses() throws Exception {
        final IndexActivity activity = startIndex();
        home(activity);
        final View floatView = activity.findViewById(R.id.c9);
        // The float view shows once the server's image is in, and a click must start an intent
        // with the image's link.
        waitShown(floatView);
        floatView.performClick();
        assertEquals("https://activity.example.com/double12", shadowOf(activity).getNextStartedActivity().getDataString());
        // A 100-pixel drag from y 10 to 110 must move the view by translationY 100. Because it is
        // a drag, it must start no activity.
        floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 110, 0));
        floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 110, 0));
        assertEquals(100f, floatView.getTranslationY(), 0.1f);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // R.id.m4 closes the float view.
        activity.findViewById(R.id.m4).performClick();
        assertFalse(shown(floatView));
    }

    @Test
    public void pickTabGoesBackToTheFirstPageInItsIdleColour() throws Exception {
        IndexActivity activity = startIndex();
        IndexHomeFragment home = home(activity);
        TextView pick = (TextView) activity.findViewById(R.id.a28);
        // While the pager is on page 4 and a fake drag is under way, the pick tab R.id.a28 must
        // use R.color.ab. Clicking R.id.qe must return the pager to page 0 with R.color.bd.
        home.getViewPager().setCurrentItem(4);
        home.getViewPager().beginFakeDrag();
        assertEquals(activity.getResources().getColor(R.color.ab), pick.getCurrentTextColor());
        home.getViewPager().endFakeDrag();
        activity.findViewById(R.id.qe).performClick();
        idle();
        assertEquals(0, home.getViewPager().getCurrentItem());
        assertEquals(activity.getResources().getColor(R.color.bd), pick.getCurrentTextColor());
    }

    @Test
    public void pushWithACategoryIdShowsThatCategoryOnceLoaded() throws Exception {
        // A cid extra of "4" must select page 4 once the categories load, and the static
        // isFromPush must be false afterwards.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class,
                new Intent().putExtra("cid", "4"));
        final IndexHomeFragment home = (IndexHomeFragment) selectTab(controller.setup().get(), 0);
        final ViewPager pager = home.getViewPager();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && pager.getCurrentItem() == 4;
            }
        });
        assertFalse(IndexActivity.isFromPush);
    }
}
