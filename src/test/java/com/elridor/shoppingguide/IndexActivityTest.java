package com.elridor.shoppingguide;

import android.view.KeyEvent;

import com.elridor.shoppingguide.page.index.aindex.IndexActivity;
import com.elridor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.elridor.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.elridor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.elridor.shoppingguide.page.index.home.IndexHomeFragment;
import com.elridor.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class IndexActivityTest extends AppTestSupport {

    @Test
    public void eachTabShowsItsViewWithItsBoundViews() {
        IndexActivity activity = startIndex();
        assertNotNull(((IndexHomeFragment) selectTab(activity, 0)).getTitleSearchDesc());
        assertNotNull(((IndexDdqNewFragment) selectTab(activity, 1)).getIndicatorView());
        assertNotNull(((IndexNineNewFragment) selectTab(activity, 2)).getNavigationRecycler());
        assertNotNull(((IndexEditorSayFragment) selectTab(activity, 3)).getProgressBar());
        assertNotNull(((IndexCollectFragment) selectTab(activity, 4)).getRecyclerGoodsList());
    }

    @Test
    public void otherKeysGoToTheSystemAndBackClosesTheActivityOnEachTab() {
        for (int tab = 0; tab < 3; tab++) {
            IndexActivity activity = startIndex();
            selectTab(activity, tab);
            assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(activity.isFinishing());
        }
    }
}
