/*
 * Tests the flash-sale tab, index 1, whose rounds become ViewPager pages of
 * IndexDdqNewListFragment while an indicator RecyclerView mirrors the pager. The ddq helper waits
 * for the pager's adapter. The round helper taps an indicator item and waits until that page's
 * list has an adapter and its loading layout is gone. The tests check round order, goods counts,
 * the empty layout, pull-to-refresh and its gesture gating, the floating counter widget, the page
 * statistics logged under the StatService tag, and reloading from the tab's and the round's error
 * layouts.
 */
package com.elridor.shoppingguide;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.page.index.aindex.IndexActivity;
import com.elridor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.elridor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DdqTest extends AppTestSupport {

    private static IndexDdqNewFragment ddq(IndexActivity activity) throws Exception {
        final IndexDdqNewFragment ddq = (IndexDdqNewFragment) selectTab(activity, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Page lookups through page(...) need the pager's adapter set, so every test
                // starts from this wait.
                return ddq.getViewPager().getAdapter() != null;
            }
        });
        return ddq;
    }

    /**
     * Taps round position on the indicator and waits for its goods.
     */
    private static IndexDdqNewListFragment round(IndexDdqNewFragment ddq, int position) throws Exception {
        RecyclerView indicator = ddq.getIndicatorView();
        // The item has to be scrolled to and laid out by idle first; until then
        // findViewHolderForAdapterPosition returns null for a position that has no view.
        indicator.scrollToPosition(position);
        idle();
        indicator.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // Looks up the pager's fragment at this position inside container R.id.a3x. The wait ends
        // when its list has an adapter and its loading layout is hidden.
        final IndexDdqNewListFragment round = (IndexDdqNewListFragment) page(ddq, R.id.a3x, position);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return round.getRecyclerView().getAdapter() != null && !shown(round.getLoadingLayout());
            }
        });
        return round;
    }

    @Test
    public void roundsBecomePagesWithTheCurrentRoundFirstAndTheIndicatorFollows() throws Exception {
        IndexDdqNewFragment ddq = ddq(startIndex());
        // The page the pager opens on must be the round whose is_current is 1, and five rounds
        // must feed the indicator.
        int current = ddq.getViewPager().getCurrentItem();
        assertEquals(1, ((IndexDdqNewListFragment) page(ddq, R.id.a3x, current)).getRushBuyRound().getIs_current());
        assertEquals(5, ddq.getIndicatorView().getAdapter().getItemCount());
        // Tapping indicator item 1 moves the pager to page 1 and selects that item. Its text
        // starts with 08:00, and its round holds 8 goods, so the empty layout stays hidden.
        IndexDdqNewListFragment round = round(ddq, 1);
        assertEquals(1, ddq.getViewPager().getCurrentItem());
        assertTrue(ddq.getIndicatorView().findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertTrue(((TextView) ddq.getIndicatorView().findViewHolderForAdapterPosition(1).itemView)
                .getText().toString().startsWith("08:00"));
        assertEquals(8, round.getRecyclerView().getAdapter().getItemCount());
        assertFalse(shown(round.getEmptyBaseLayout()));
    }

    @Test
    public void emptyRoundShowsTheEmptyLayoutAndPullToRefreshEndsRefreshing() throws Exception {
        IndexDdqNewFragment ddq = ddq(startIndex());
        // Round 3 has no goods and must show its empty layout.
        assertTrue(shown(round(ddq, 3).getEmptyBaseLayout()));
        final IndexDdqNewListFragment round = round(ddq, 1);
        // setRefreshing(true) plays the part of the pull. onRefresh must end with refreshing off
        // and the same 8 goods.
        round.getSwipeLayout().setRefreshing(true);
        round.onRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !round.getSwipeLayout().isRefreshing();
            }
        });
        assertEquals(8, round.getRecyclerView().getAdapter().getItemCount());
        // With animate false the app bar collapses at once, and idle delivers the offset change
        // before the gesture checks.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        idle();
        // Drives the swipe layout's touch listener directly. After an upward drag from y 500 to
        // 100, and a second upward move from 300 to 250, the layout stays enabled. A downward move
        // to 400 while the bar is collapsed must disable it.
        View.OnTouchListener touch = shadowOf(round.getSwipeLayout()).getOnTouchListener();
        touch.onTouch(round.getSwipeLayout(), MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        touch.onTouch(round.getSwipeLayout(), MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 100, 0));
        touch.onTouch(round.getSwipeLayout(), MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
        touch.onTouch(round.getSwipeLayout(), MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        touch.onTouch(round.getSwipeLayout(), MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 250, 0));
        assertTrue(round.getSwipeLayout().isEnabled());
        touch.onTouch(round.getSwipeLayout(), MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 400, 0));
        assertFalse(round.getSwipeLayout().isEnabled());
    }

    @Test
    public void floatingWidgetFollowsTheListAndGoesBackToTop() throws Exception {
        final IndexDdqNewFragment ddq = ddq(startIndex());
        final IndexDdqNewListFragment round = round(ddq, 1);
        // Scrolling to the last of the 8 goods must show the floating widget. R.id.xj shows the
        // first visible position plus one, so first visible 3 reads "4", and R.id.xk shows the
        // total, 8.
        round.getRecyclerView().scrollToPosition(7);
        waitShown(IndexDdqNewFragment.getRelativeFloatBtn());
        LinearLayoutManager layout = round.getLayoutManager();
        assertEquals(String.valueOf(layout.findFirstVisibleItemPosition() + 1),
                ((TextView) ddq.getView().findViewById(R.id.xj)).getText().toString());
        assertEquals("8", ((TextView) ddq.getView().findViewById(R.id.xk)).getText().toString());
        // The to-top button must scroll the list back to position 0 and hide the widget again.
        IndexDdqNewFragment.getLinearFloatBtnToTop().performClick();
        idle();
        assertEquals(0, layout.findFirstVisibleItemPosition());
        assertFalse(shown(IndexDdqNewFragment.getRelativeFloatBtn()));
    }

    @Test
    public void pageStatisticsStartWhenShownAndEndWhenLeft() throws Exception {
        IndexActivity activity = startIndex();
        // The log is cleared after the activity starts, so only events from showing this tab and
        // leaving it for tab 0 are counted. The end event for the same page name must come after
        // its start.
        ShadowLog.clear();
        ddq(activity);
        selectTab(activity, 0);
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatService")) {
            events.add(item.msg);
        }
        assertTrue(events.indexOf("onPageStart \u549a\u549a\u62a2") >= 0);
        assertTrue(events.indexOf("onPageEnd \u549a\u549a\u62a2") > events.indexOf("onPageStart \u549a\u549a\u62a2"));
    }

    @Test
    public void failedLoadsShowErrorLayoutsWhoseButtonsLoadAgain() throws Exception {
        // The tab's own load fails first. After retry, the rebuilt pager is looked up again
        // through ddq, and round 1 is loaded there.
        serverDown();
        final IndexDdqNewFragment ddq = (IndexDdqNewFragment) selectTab(startIndex(), 1);
        waitShown(ddq.getErrorReloadLayout());
        serverUp();
        ddq.getRetryButton().performClick();
        // The fragment's activity is cast back to IndexActivity so ddq can wait on the same tab.
        final IndexDdqNewListFragment round = round(ddq((IndexActivity) ddq.getActivity()), 1);
        assertFalse(shown(ddq.getErrorReloadLayout()));
        // A refresh that fails must show the round's own error layout. Its button then reloads the
        // 8 goods.
        serverDown();
        round.onRefresh();
        waitShown(round.getErrorReloadLayout());
        serverUp();
        round.getErrorReloadButton().performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shown(round.getErrorReloadLayout()) && round.getRecyclerView().getAdapter().getItemCount() == 8;
            }
        });
    }
}
