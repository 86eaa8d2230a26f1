/*
 * Shows the 小编说 page in a web view inside a pull-to-refresh layout, handing init, load and refresh
 * to an EditorPresenterImpl that receives this fragment as its EditorView. The presenter reaches
 * the host activity, web view, progress bar, reload button and error layout through the getters
 * here. inflateContent inflates the layout and finds the web view. initData then sets the title
 * and calls init before load. Becoming visible or hidden starts or ends page statistics and
 * resumes or pauses the web view. Tearing down the view unbinds the widgets and destroys the web
 * view.
 */
package com.elridor.shoppingguide.page.index.editor;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.page.index.editor.presenter.EditorPresenter;
import com.elridor.shoppingguide.page.index.editor.presenter.EditorPresenterImpl;
import com.elridor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elridor.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.page.PageTracker;

import im.delight.android.webview.AdvancedWebView;

/**
 * 描述：小编说-WebView
 */
public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, EditorView {

    @Bind(R.id.gj)
    TextView tvWebTitle;
    @Bind(R.id.se)
    ProgressBar progressBarWeb;
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    /**
     * Each instance's own web view and presenter. The web view is destroyed with the view.
     */
    AdvancedWebView webView;
    /**
     * Created in initPresenter with this fragment as its EditorView, and null until then.
     */
    private EditorPresenter presenter;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initPresenter() {
        presenter = new EditorPresenterImpl(this);
    }

    @Override
    protected void loadIfReady() {
        // This override does nothing whatever the flags are, so calling it from inflateContent
        // starts no load.
        if (isFragmentVisible && !isPrepared) {
            // Nothing to do
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts page statistics in both services. onInvisible ends them with the same page name.
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        PageTracker.onPageStart(getClass().getSimpleName() + "_小编说");

        // webView is null before inflateContent runs and after onDestroyView, so the check skips
        // resuming at those times.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // 统计不可见时调用
        try {
            StatService.onPageEnd(getActivity(), "小编说");
            PageTracker.onPageEnd();

            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.log("IndexPersonalFragment-->" + e.toString());
        }
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }


    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                                          android.os.Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * presenter must already be set by initPresenter and the views bound, or these calls throw
     * NullPointerException. init runs before load.
     */
    @Override
    protected void initData() {
        // Registering this fragment as the listener routes a pull-down to onRefresh and from there
        // to the presenter's refresh.
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Presenter操作
        presenter.init();
        presenter.load();

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    /*
    创建视图数据
     */
    @Override
    protected void inflateContent(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                                  android.os.Bundle savedInstanceState) {
        // Inflates without attaching to container and stores the result in the base class's
        // rootView. The web view is looked up from it before isPrepared is set.
        rootView = inflater.inflate(R.layout.bh, container, false);
        webView = (AdvancedWebView) rootView.findViewById(R.id.vh);
        isPrepared = true;
        loadIfReady();
    }


    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the seven bound views, so their getters return null afterwards, and destroys and
        // releases the web view.
        ButterKnife.unbind(this);
        webView.destroy();
        webView = null;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onRefresh() {
        // Forwards the pull-down straight to the presenter, which can reach the layout through
        // getSwipeToLoadLayout.
        presenter.refresh();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

}
