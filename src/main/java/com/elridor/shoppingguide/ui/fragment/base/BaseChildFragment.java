/*
 * Drives a tab's life in order: presenter in onCreate, view and data in onCreateView, then
 * visibility callbacks from setUserVisibleHint. Those callbacks are ignored until rootView exists
 * and replayed once it does. onFirstVisible runs once per instance, onVisible and loadIfReady run
 * on every visible hint, and onInvisible runs only after a visible one. isPrepared and isFirstLoad
 * are not touched here and are left for subclasses.
 */
package com.elridor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the index tabs: builds the presenter and the view, then reports visibility from
 * setUserVisibleHint once the view exists.
 */
public abstract class BaseChildFragment extends Fragment {
    /**
     * Static so that the tabs' static helpers can reach the host activity.
     */
    protected static Activity mActivity;
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isFragmentVisible;
    protected boolean isPageStarted;
    protected boolean isFirstLoad = true;
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateContent must set rootView, since binding and the returned view both use it.
        inflateContent(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initData();
        // A hint of true given before the view existed returned early, so it is sent again now
        // that rootView is set.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return rootView;
    }

    /**
     * Sets mActivity again, so it is the activity the user sees.
     */
    @Override
    public void onResume() {
        super.onResume();
        mActivity = getActivity();
    }

    /**
     * Releases mActivity when it is still this fragment's activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Another fragment's onAttach or onResume may already have stored its own activity, which
        // must not be cleared.
        if (mActivity == getActivity()) {
            mActivity = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            isFragmentVisible = true;
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstVisible();
            }
            onVisible();
            isPageStarted = true;
            loadIfReady();
        } else if (isFragmentVisible) {
            onInvisible();
            isFragmentVisible = false;
            isPageStarted = false;
        }
    }

    protected void initPresenter() {
    }

    protected abstract void inflateContent(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState);

    protected void initData() {
    }

    protected void loadIfReady() {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }
}
