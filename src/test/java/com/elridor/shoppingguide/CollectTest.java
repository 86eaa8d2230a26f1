/*
 * Drives the favourites tab, tab index 4 of IndexActivity, under Robolectric and checks the
 * not-signed-in panel, the all and invalid counters, manage mode with its check-all and
 * check-invalid boxes, deletion, and the error layout with its reload button. The collect helper
 * signs a user in through LoginUtil before the tab is selected, then waits until the goods list
 * has rows and the loading panel is hidden. The goods helper reads the list's adapter as a
 * GoodsListAdapter so the tests can inspect its checked ids. Every wait polls view state instead
 * of sleeping, because loads end asynchronously.
 */
package com.elridor.shoppingguide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elridor.shoppingguide.page.index.aindex.IndexActivity;
import com.elridor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.elridor.shoppingguide.page.personal.login.UserLoginActivity;
import com.elridor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.elridor.shoppingguide.util.common.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectTest extends AppTestSupport {

    /**
     * Signing in comes before selectTab, so the tab first appears to a signed-in user. The wait
     * needs both conditions: rows alone could still be covered by the loading panel, so callers
     * only ever see a finished load.
     */
    private static IndexCollectFragment collect(IndexActivity activity, String user) throws Exception {
        LoginUtil.login(RuntimeEnvironment.getApplication(), user);
        final IndexCollectFragment collect = (IndexCollectFragment) selectTab(activity, 4);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return collect.getRecyclerGoodsList().getAdapter().getItemCount() > 0 && !shown(collect.getLinearLoading());
            }
        });
        return collect;
    }

    /**
     * Casts without checking, so it holds only while the favourites list is backed by a
     * GoodsListAdapter.
     */
    private static GoodsListAdapter goods(IndexCollectFragment collect) {
        return (GoodsListAdapter) collect.getRecyclerGoodsList().getAdapter();
    }

    @Test
    public void signInIsPromptedOnceAndTheNotSignedInPanelShowsUntilSomebodyIs() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        // With nobody signed in, showing the tab must show the not-signed-in panel and start
        // UserLoginActivity.
        final IndexCollectFragment collect = (IndexCollectFragment) selectTab(activity, 4);
        assertTrue(shown(collect.getLinearNotLogin()));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // Leaving the tab and coming back must not start the login screen a second time:
        // getNextStartedActivity returns null when nothing new was started.
        selectTab(activity, 0);
        selectTab(activity, 4);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shown(collect.getLinearNotLogin()));
        // The login activity built from the captured intent must be finishing after setup. After
        // the host's pause and resume, the tab must drop the not-signed-in panel and show goods.
        assertTrue(Robolectric.buildActivity(UserLoginActivity.class, login).setup().get().isFinishing());
        controller.pause().resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shown(collect.getLinearNotLogin()) && collect.getRecyclerGoodsList().getAdapter().getItemCount() > 0;
            }
        });
    }

    @Test
    public void favouritesShowWithTheCountsOfAllAndOfNoLongerValidGoods() throws Exception {
        // This user's favourites hold two goods, one no longer valid, so the counters read 2 and
        // 1, and the invalid count opens with a bracket.
        IndexCollectFragment collect = collect(startIndex(), "u1002");
        assertEquals(2, goods(collect).getItemCount());
        assertEquals("2", collect.getTvCollectAllNum().getText().toString());
        assertEquals("1", collect.getTvCollectInvalidNum().getText().toString());
        assertEquals("(", collect.getTvCollectInvalidBracket1().getText().toString());
        assertFalse(shown(collect.getLinearNotLogin()));
    }

    @Test
    public void manageModeChecksAllOrInvalidGoodsAndDeletesTheChecked() throws Exception {
        final IndexCollectFragment collect = collect(startIndex(), "u1001");
        final int all = goods(collect).getItemCount();
        int invalid = 0;
        // Counts invalid rows from their texts, which start with the [已失效] marker, so the expected
        // count follows whatever this user's data holds.
        for (String item : texts(collect.getRecyclerGoodsList())) {
            invalid += item.startsWith("[已失效]") ? 1 : 0;
        }
        assertEquals(String.valueOf(invalid), collect.getTvCollectInvalidNum().getText().toString());
        assertFalse(shown(collect.getLinearCollectDelete()));
        // Manage mode changes the label to 完成 and shows the delete bar; a second click turns the
        // label back to 管理.
        collect.getLinearCollectManage().performClick();
        assertEquals("完成", collect.getTvCollectManage().getText().toString());
        assertTrue(shown(collect.getLinearCollectDelete()));
        // Check-all checks every item. Check-invalid then replaces that selection: the all box
        // clears and only the invalid items stay checked.
        collect.getLinearAllCbx().performClick();
        assertEquals(all, goods(collect).getCheckedIds().size());
        collect.getLinearInvalidCbx().performClick();
        assertFalse(collect.getCheckboxCollectAll().isChecked());
        assertTrue(collect.getCheckboxCollectInvalid().isChecked());
        // Lets the RecyclerView rebind its rows, so the checkboxes show the new selection before
        // they are read.
        idle();
        RecyclerView list = collect.getRecyclerGoodsList();
        // Only rows that are laid out are checked. In each row, child 0 is the checkbox and child
        // 1 the title, and a row must be checked exactly when its title carries the invalid
        // marker.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            assertEquals(((TextView) row.getChildAt(1)).getText().toString().startsWith("[已失效]"),
                    ((CheckBox) row.getChildAt(0)).isChecked());
        }
        assertEquals(invalid, goods(collect).getCheckedIds().size());
        // A second click on check-invalid toggles it off and clears every checked id.
        collect.getLinearInvalidCbx().performClick();
        assertFalse(collect.getCheckboxCollectInvalid().isChecked());
        assertTrue(goods(collect).getCheckedIds().isEmpty());
        // Leaving manage mode and entering it again, then checking the invalid goods, rebuilds the
        // selection that the delete bar acts on.
        collect.getLinearCollectManage().performClick();
        assertEquals("管理", collect.getTvCollectManage().getText().toString());
        collect.getLinearCollectManage().performClick();
        collect.getLinearInvalidCbx().performClick();
        assertTrue(collect.getCheckboxCollectInvalid().isChecked());
        assertEquals(invalid, goods(collect).getCheckedIds().size());
        // Deleting is asynchronous, so the wait ends once the list shrinks. Exactly the invalid
        // items must then be gone: with 5 goods and 2 invalid, 3 remain and the invalid counter
        // reads 0.
        collect.getLinearCollectDelete().performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods(collect).getItemCount() < all;
            }
        });
        assertEquals(all - invalid, goods(collect).getItemCount());
        assertEquals("0", collect.getTvCollectInvalidNum().getText().toString());
    }

    @Test
    public void failedLoadShowsTheErrorLayoutWhoseButtonLoadsAgain() throws Exception {
        // The user is signed in while the server is down, so the tab ends on the error layout with
        // loading hidden. Once the server is up, the reload button must bring back this user's two
        // goods.
        serverDown();
        LoginUtil.login(RuntimeEnvironment.getApplication(), "u1002");
        final IndexCollectFragment collect = (IndexCollectFragment) selectTab(startIndex(), 4);
        waitShown(collect.getLinearErrorReload());
        assertFalse(shown(collect.getLinearLoading()));
        serverUp();
        collect.getBtnErrorReload().performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shown(collect.getLinearErrorReload()) && collect.getRecyclerGoodsList().getAdapter().getItemCount() == 2;
            }
        });
    }
}
