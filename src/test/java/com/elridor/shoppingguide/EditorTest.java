/*
 * Tests the editor tab, index 3, an IndexEditorSayFragment around a WebView, by calling the shadow
 * WebView's chrome and view clients by hand. Progress updates show and hide the progress bar, a
 * received error swaps the WebView for the error layout, and the reload button and pull-to-refresh
 * load the page again. The second test checks that the WebView's pause and resume and the page
 * statistics follow the tab's visibility, and that destroying the activity releases the WebView
 * and the host activity.
 */
package com.elridor.shoppingguide;

import android.webkit.WebView;

import com.elridor.shoppingguide.page.index.aindex.IndexActivity;
import com.elridor.shoppingguide.page.index.editor.IndexEditorSayFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditorTest extends AppTestSupport {

    @Test
    public void editorsPageLoadsWithItsProgressAndLoadsAgainAfterAnErrorOrAPull() {
        IndexEditorSayFragment editor = (IndexEditorSayFragment) selectTab(startIndex(), 3);
        WebView web = editor.getWebView();
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://localhost:18080/editor", shadow.getLastLoadedUrl());
        // Progress below 100 shows the bar with that value, 40 here; reaching 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertTrue(shown(editor.getProgressBar()));
        assertEquals(40, editor.getProgressBar().getProgress());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(shown(editor.getProgressBar()));
        // An error code of -2 for the last loaded URL must hide the WebView and show the error
        // layout. Reload reverses both and shows the progress bar as the page loads again.
        shadow.getWebViewClient().onReceivedError(web, -2, "offline", shadow.getLastLoadedUrl());
        assertTrue(shown(editor.getErrorReloadLayout()));
        assertFalse(shown(web));
        editor.getReloadButton().performClick();
        assertFalse(shown(editor.getErrorReloadLayout()));
        assertTrue(shown(web));
        assertTrue(shown(editor.getProgressBar()));
        // onRefresh must clear refreshing at once and leave the visible loading to the progress
        // bar.
        editor.getSwipeToLoadLayout().setRefreshing(true);
        editor.onRefresh();
        assertFalse(editor.getSwipeToLoadLayout().isRefreshing());
        assertTrue(shown(editor.getProgressBar()));
    }

    @Test
    public void webViewAndPageStatisticsFollowTheTabsVisibility() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        ShadowLog.clear();
        // The log is cleared after the activity starts, so the first PageTracker entry belongs to
        // this tab.
        IndexEditorSayFragment editor = (IndexEditorSayFragment) selectTab(activity, 3);
        // Selecting the tab must resume the WebView but not pause it; switching to tab 0 must
        // pause it.
        assertTrue(shadowOf(editor.getWebView()).wasOnResumeCalled());
        assertFalse(shadowOf(editor.getWebView()).wasOnPauseCalled());
        selectTab(activity, 0);
        assertTrue(shadowOf(editor.getWebView()).wasOnPauseCalled());
        // The PageTracker entry carries both the fragment's class name and its title.
        assertEquals("onPageStart IndexEditorSayFragment_小编说", ShadowLog.getLogsForTag("PageTracker").get(0).msg);
        List<String> stats = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatService")) {
            stats.add(item.msg);
        }
        assertTrue(stats.indexOf("onPageStart 小编说") >= 0);
        assertTrue(stats.indexOf("onPageEnd 小编说") > stats.indexOf("onPageStart 小编说"));
        // The WebView is kept in a local because the fragment drops its own reference on destroy,
        // and the shadow is still needed to check wasDestroyCalled.
        WebView web = editor.getWebView();
        destroy(controller);
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertNull(editor.getWebView());
        assertNull(editor.getHostActivity());
    }
}
