package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the AdvancedWebView library, which no registry serves: a plain WebView.
 */
public class AdvancedWebView extends WebView {

    /**
     * This stub lacks the library's one-argument and three-argument constructors.
     */
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
