/*
 * The web view clients and the reload button are set once in init, and load must run afterwards to
 * fetch anything.
 */
package com.elridor.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elridor.shoppingguide.page.index.editor.EditorView;
import com.elridor.shoppingguide.util.net.ServerApi;

/**
 * The editor's page from the server in the tab's web view: the progress bar follows the loading,
 * and an error shows the error layout, whose button loads the page again.
 */
public class EditorPresenterImpl implements EditorPresenter {
    private final EditorView view;

    public EditorPresenterImpl(EditorView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                view.getProgressBar().setProgress(progress);
                // The bar stays visible below 100 and hides once the page reports 100.
                view.getProgressBar().setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // The web view is hidden so the error layout takes its place until load shows it
                // again.
                webView.setVisibility(View.GONE);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }

    @Override
    public void load() {
        // Undoes what an error set, so a reload starts with the web view visible and the error
        // layout hidden.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getWebView().setVisibility(View.VISIBLE);
        view.getProgressBar().setVisibility(View.VISIBLE);
        view.getWebView().loadUrl(ServerApi.url("editor"));
    }

    @Override
    public void refresh() {
        load();
        // Ends the swipe indicator as soon as the load is started, not when the page finishes; the
        // progress bar shows the loading.
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
