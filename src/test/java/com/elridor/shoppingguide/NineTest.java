/*
 * Tests the 9块9 tab, index 2, whose categories fill a navigation RecyclerView, a tab bar and
 * ViewPager pages of goods lists. The nine helper waits for the pager's adapter. The goods helper
 * waits until the page at a position exists in container R.id.a3x and its list R.id.vh has goods,
 * then returns that list. The tests check navigation and prices, how the app bar gates
 * pull-to-refresh, and the error layout's retry.
 */
package com.elridor.shoppingguide;

import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.page.index.aindex.IndexActivity;
import com.elridor.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NineTest extends AppTestSupport {

    private static IndexNineNewFragment nine(IndexActivity activity) throws Exception {
        final IndexNineNewFragment nine = (IndexNineNewFragment) selectTab(activity, 2);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return nine.getViewPager().getAdapter() != null;
            }
        });
        return nine;
    }

    private static RecyclerView goods(final IndexNineNewFragment nine, final int position) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The page can still be missing, so the null check guards the lookup of its list.
                return page(nine, R.id.a3x, position) != null
                        && ((RecyclerView) page(nine, R.id.a3x, position).getView().findViewById(R.id.vh))
                        .getAdapter().getItemCount() > 0;
            }
        });
        return (RecyclerView) page(nine, R.id.a3x, position).getView().findViewById(R.id.vh);
    }

    @Test
    public void categoriesFillTheNavigationAndTabsOverNineYuanPages() throws Exception {
        IndexNineNewFragment nine = nine(startIndex());
        assertEquals(6, nine.getViewPager().getAdapter().getCount());
        assertEquals(6, nine.getTabLayout().getTabCount());
        RecyclerView navigation = nine.getNavigationRecycler();
        assertEquals(6, navigation.getAdapter().getItemCount());
        // The navigation item has to be scrolled to and laid out before its holder can be found.
        // Tapping item 2 must move the pager to page 2, whose two goods must each cost at most
        // 9.9.
        navigation.scrollToPosition(2);
        idle();
        navigation.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(2, nine.getViewPager().getCurrentItem());
        List<String> goods = texts(goods(nine, 2));
        assertEquals(2, goods.size());
        for (String item : goods) {
            // The greedy .* makes the regex take the last ¥ that is followed by digits and a
            // space. A text ending in "¥9.9 包邮" yields 9.9, which passes.
            assertTrue(Double.parseDouble(item.replaceAll("(?s).*¥([0-9.]+) .*", "$1")) <= 9.9);
        }
    }

    @Test
    public void pullToRefreshWorksOnlyWhileTheAppBarIsExpandedAndEndsWhenThePageIsReloaded() throws Exception {
        final IndexNineNewFragment nine = nine(startIndex());
        goods(nine, 0);
        // A second IndexActivity's 9块9 tab must keep its own swipe layout enabled while the first
        // one's app bar is collapsed.
        IndexNineNewFragment other = nine(startIndex());
        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) nine.getView().findViewById(R.id.ve);
        // Collapsing the app bar must disable pull-to-refresh, and expanding it must enable it
        // again. With animate false each change applies at once, and idle delivers it.
        nine.appBarLayout.setExpanded(false, false);
        idle();
        assertFalse(swipe.isEnabled());
        assertTrue(other.getSwipeToLoadLayout().isEnabled());
        nine.appBarLayout.setExpanded(true, false);
        idle();
        assertTrue(swipe.isEnabled());
        swipe.setRefreshing(true);
        // onRefresh must end the refreshing state that setRefreshing(true) began.
        nine.onRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        });
    }

    @Test
    public void failedLoadShowsTheErrorLayoutWhoseButtonLoadsAgain() throws Exception {
        // With the server down, the tab must show the error layout and hide loading. After the
        // retry, the categories rebuild the pager and the error layout must be hidden.
        serverDown();
        final IndexNineNewFragment nine = (IndexNineNewFragment) selectTab(startIndex(), 2);
        waitShown(nine.getErrorReloadLayout());
        assertFalse(shown(nine.getLoadingLayout()));
        serverUp();
        nine.getErrorReloadButton().performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return nine.getViewPager().getAdapter() != null;
            }
        });
        assertFalse(shown(nine.getErrorReloadLayout()));
    }
}
