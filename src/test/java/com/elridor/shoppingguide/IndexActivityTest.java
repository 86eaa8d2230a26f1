/*
 * Checks IndexActivity as a whole. Each of the five tabs must give its fragment with its views
 * bound, and back must finish the activity from the first three tabs while other keys fall
 * through. Destroying screens while their network answers are still pending must not break when
 * those answers arrive. The started helper builds the activity and waits for its first answers.
 * The leave helper pauses, stops and destroys a controller before draining the answers still under
 * way, so every late callback runs against a destroyed screen.
 */
package com.elridor.shoppingguide;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.page.index.aindex.IndexActivity;
import com.elridor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.elridor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.elridor.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.elridor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.elridor.shoppingguide.page.index.home.IndexHomeFragment;
import com.elridor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.elridor.shoppingguide.page.search.SearchActivity;
import com.elridor.shoppingguide.page.search.SearchResultActivity;
import com.elridor.shoppingguide.ui.widget.CleanableEditText;
import com.elridor.shoppingguide.util.common.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class IndexActivityTest extends AppTestSupport {

    @Test
    public void eachTabShowsItsViewWithItsBoundViews() {
        IndexActivity activity = startIndex();
        // Each getter returns a non-null view, showing that the tab's fragment has bound its
        // views.
        assertNotNull(((IndexHomeFragment) selectTab(activity, 0)).getTitleSearchDesc());
        assertNotNull(((IndexDdqNewFragment) selectTab(activity, 1)).getIndicatorView());
        assertNotNull(((IndexNineNewFragment) selectTab(activity, 2)).getNavigationRecycler());
        assertNotNull(((IndexEditorSayFragment) selectTab(activity, 3)).getProgressBar());
        assertNotNull(((IndexCollectFragment) selectTab(activity, 4)).getRecyclerGoodsList());
    }

    @Test
    public void otherKeysGoToTheSystemAndBackClosesTheActivityOnEachTab() {
        // Volume up must return false so the system handles it. Back, sent as a down and up pair
        // through dispatchKeyEvent, must finish the activity.
        for (int tab = 0; tab < 3; tab++) {
            IndexActivity activity = startIndex();
            selectTab(activity, tab);
            assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void leavingAScreenWhileItsDataLoadsLetsTheAnswerGo() throws Exception {
        ActivityController<IndexActivity> controller = started();
        // taps the flash-sale tab without running the looper, so its rounds are under way
        ((ViewGroup) controller.get().findViewById(R.id.index_tabs)).getChildAt(1).performClick();
        leave(controller);
        controller = started();
        // This time the rounds are awaited first, so the request left pending is the current
        // round's refresh.
        IndexDdqNewFragment ddq = (IndexDdqNewFragment) selectTab(controller.get(), 1);
        waitAnswered();
        ((IndexDdqNewListFragment) page(ddq, R.id.a3x, ddq.getViewPager().getCurrentItem())).onRefresh();
        leave(controller);
        controller = started();
        // Switching the 9块9 pager to page 3 right before leaving leaves that page's goods load in
        // flight.
        IndexNineNewFragment nine = (IndexNineNewFragment) selectTab(controller.get(), 2);
        waitAnswered();
        nine.getViewPager().setCurrentItem(3);
        leave(controller);
        controller = started();
        // Scrolling the home goods list far down right before leaving leaves a request for more
        // goods in flight.
        page(selectTab(controller.get(), 0), R.id.a3x, 0).getView().findViewById(R.id.vh).scrollBy(0, 10000);
        leave(controller);
        // The search result screen for 杯 is left straight after resume, while its results are
        // still pending.
        leave(Robolectric.buildActivity(SearchResultActivity.class, new Intent().putExtra("keyword", "杯"))
                .create().start().resume());
        // the home tab's categories, loaded again from its error layout
        serverDown();
        // The server is down while the activity starts, so the home tab ends on its error layout;
        // it is up again before the retry click, so the pending request is the reload.
        controller = started();
        serverUp();
        ((IndexHomeFragment) selectTab(controller.get(), 0)).getErrorReloadLayout().findViewById(R.id.ag).performClick();
        leave(controller);
        controller = started();
        // taps the 9块9 tab without running the looper, so its categories are under way
        ((ViewGroup) controller.get().findViewById(R.id.index_tabs)).getChildAt(2).performClick();
        leave(controller);
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        waitAnswered();
        // types 杯, so its related words are under way
        ((CleanableEditText) search.get().findViewById(R.id.cq)).setText("杯");
        leave(search);
        // Signing in gives the favourites tab goods to load, so onRefresh leaves a request
        // pending.
        LoginUtil.login(RuntimeEnvironment.getApplication(), "u1001");
        controller = started();
        IndexCollectFragment collect = (IndexCollectFragment) selectTab(controller.get(), 4);
        waitAnswered();
        collect.onRefresh();
        leave(controller);
    }

    private static ActivityController<IndexActivity> started() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        waitAnswered();
        return controller;
    }

    /**
     * Destroys the activity at once, then runs the main looper until the answers under way have come.
     */
    private static void leave(ActivityController<?> controller) throws Exception {
        // The lifecycle calls run in order, and the answers are drained only after destroy.
        controller.pause().stop().destroy();
        waitAnswered();
    }
}
