/*
 * Robolectric tests of the search screen and its results screen, driven through their views with
 * clicks, typed text and editor actions. dtk() finds the first pager page's fragment and waits
 * until its hot words and categories have loaded. searched() reads the intent that a search
 * started. Most tests therefore type or tap, then check the keyword handed to the results screen.
 * Expected words and counts depend on the data the app is served.
 */
package com.elridor.shoppingguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.cache.local.SearchHistoryCache;
import com.elridor.shoppingguide.page.search.DtkSearchFragment;
import com.elridor.shoppingguide.page.search.SearchActivity;
import com.elridor.shoppingguide.page.search.SearchResultActivity;
import com.elridor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTestSupport {

    /**
     * Finds page 0 of the search pager by the tag FragmentPagerAdapter gives its fragments,
     * "android:switcher:<pager id>:<position>". It then waits until both the hot-word and category
     * tag layouts have children, so callers can read them at once.
     */
    private static DtkSearchFragment dtk(SearchActivity activity) throws Exception {
        final DtkSearchFragment dtk = (DtkSearchFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.search_pager + ":0");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dtk.getHotFlowLayout().getChildCount() > 0 && dtk.getCategoryFlowLayout().getChildCount() > 0;
            }
        });
        return dtk;
    }

    /**
     * The keyword of the results screen activity opened next, or null.
     */
    private static String searched(Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // can be read only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A null intent passes, so a test can assert that nothing was started; any other intent
        // must open the results screen.
        assertTrue(next == null || SearchResultActivity.class.getName().equals(next.getComponent().getClassName()));
        return next == null ? null : next.getStringExtra("keyword");
    }

    @Test
    public void hotWordsCategoriesAndHistoryShowAsTagsAndClearingEmptiesTheHistory() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        DtkSearchFragment dtk = dtk(controller.get());
        TagFlowLayout hot = dtk.getHotFlowLayout();
        // Six words with 耳机 first depend on the hot list the app is served; changing that data
        // changes these expectations.
        assertEquals(6, hot.getChildCount());
        assertEquals("耳机", ((TextView) hot.getChildAt(0)).getText().toString());
        assertEquals("精选", ((TextView) dtk.getCategoryFlowLayout().getChildAt(0)).getText().toString());
        assertFalse(shown(dtk.getHistoryListLayout()));
        hot.getChildAt(0).performClick();
        assertEquals("耳机", searched(controller.get()));
        // The history row is checked only after a pause and resume, when the screen shows the word
        // the click stored.
        controller.pause().resume();
        assertTrue(shown(dtk.getHistoryListLayout()));
        assertEquals("耳机", ((TextView) dtk.getHistoryFlowLayout().getChildAt(0)).getText().toString());
        dtk.getClearHistoryLayout().performClick();
        assertFalse(shown(dtk.getHistoryListLayout()));
        // Clearing must empty the stored history as well, not just hide the row.
        assertEquals(Collections.emptyList(), SearchHistoryCache.getAll());
    }

    @Test
    public void typedTextShowsRelatedWordsAndATappedOneIsSearched() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final DtkSearchFragment dtk = dtk(activity);
        // One character is enough to ask for related words; waitShown covers the time the answer
        // takes to arrive.
        dtk.getSearchEditText().setText("零");
        waitShown(dtk.getRelativeWordLayout());
        ListView words = dtk.getRelativeWordListView();
        assertEquals("辣条零食大礼包", words.getAdapter().getItem(0));
        // performItemClick with a null view and id 0 still calls the list's item click listener
        // for position 0.
        words.performItemClick(null, 0, 0);
        assertEquals("辣条零食大礼包", searched(activity));
        // Exactly one entry shows the tap was stored once, into a history that was empty in this
        // test.
        assertEquals(Arrays.asList("辣条零食大礼包"), SearchHistoryCache.getAll());
        dtk.getSearchEditText().setText("");
        // Emptying the box must hide the related words at once, with no wait.
        assertFalse(shown(dtk.getRelativeWordLayout()));
    }

    @Test
    public void searchIconAndKeyboardSearchTheTypedKeywordButNotAnEmptyOne() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        DtkSearchFragment dtk = dtk(activity);
        // Blank text counts as empty, so two spaces must start nothing.
        dtk.getSearchEditText().setText("  ");
        dtk.getRightSearchIconLayout().performClick();
        assertNull(searched(activity));
        dtk.getSearchEditText().setText("面膜");
        // onEditorAction with IME_ACTION_SEARCH plays the keyboard's search key and reaches the
        // box's editor action listener.
        dtk.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("面膜", searched(activity));
    }

    @Test
    public void backArrowsHideTheKeyboardAndCloseTheScreen() throws Exception {
        // A fresh activity is built for each of pages 0 and 1, since the click finishes the
        // screen.
        for (int page = 0; page < 2; page++) {
            SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
            View root = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.search_pager + ":" + page).getView();
            InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is shown first, so the assertion proves the click hid it rather than
            // that it was never open.
            keyboard.showSoftInput(root.findViewById(R.id.cq), 0);
            root.findViewById(R.id.ns).performClick();
            assertFalse(shadowOf(keyboard).isSoftInputVisible());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void copiedTextIsOfferedOnceAndSearchedFromTheDialog() {
        ClipboardManager clipboard = (ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled before the activity is built, because the prompt already appears
        // when setup() returns.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "耳机"));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle() lets work queued by the click run before the checks.
        idle();
        assertFalse(dialog.isShowing());
        assertNull(searched(activity));
        // A new text must be offered again after the first was cancelled.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "咖啡"));
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("咖啡", searched(activity));
        // reset() forgets the 咖啡 dialog; without it getLatestAlertDialog would still return that
        // dialog and the null check would fail. The third launch keeps 咖啡 on the clipboard, so no
        // dialog shows that an offered text is not offered twice.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(SearchActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void resultsShowTheKeywordsGoodsOrTheEmptyPanel() throws Exception {
        // The keyword arrives as the "keyword" extra, the same key that searched() reads.
        final SearchResultActivity found = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keyword", "面膜")).setup().get();
        assertEquals("面膜", ((TextView) found.findViewById(R.id.search_result_title)).getText().toString());
        // 面膜 must match exactly one goods item, and the empty panel must then stay hidden.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) found.findViewById(R.id.vh)).getAdapter().getItemCount() == 1;
            }
        });
        assertFalse(shown(found.findViewById(R.id.goods_empty)));
        final SearchResultActivity category = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keyword", "美食")).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) category.findViewById(R.id.vh)).getAdapter().getItemCount() == 5;
            }
        });
        List<String> titles = new ArrayList<>();
        for (String item : texts(category.findViewById(R.id.vh))) {
            // Only the first line of each item's text is kept and compared as its title.
            titles.add(item.split("\n")[0]);
        }
        assertEquals(Arrays.asList("坚果每日混合装", "手撕面包整箱", "辣条零食大礼包", "挂耳咖啡二十包", "柠檬片冻干泡水"), titles);
        final SearchResultActivity none = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keyword", "不存在的商品")).setup().get();
        // A keyword with no goods must show the empty panel; waitShown is used because the answer
        // loads later.
        waitShown(none.findViewById(R.id.goods_empty));
    }

    @Test
    public void clearIconEmptiesTheEditBox() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        CleanableEditText edit = (CleanableEditText) activity.findViewById(R.id.cq);
        edit.setText("面膜");
        // The box is given a 400 by 60 frame by hand, since no layout pass gives it one here; the
        // touch positions below rely on it.
        edit.layout(0, 0, 400, 60);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at x 200, in the middle of the box, must leave the text alone.
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 30, 0));
        assertEquals("面膜", edit.getText().toString());
        // At x 395, 5 pixels from the right edge of the 400-wide box, the touch lands on the clear
        // icon and empties the text.
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 30, 0));
        assertEquals("", edit.getText().toString());
    }
}
