/*
 * Runs initPresenter in onCreate, takes rootView from createRootView, then calls initView once the
 * view is created. Visibility hints are passed on at once, even before any view exists, so
 * lazyLoad must check isPrepared and isVisibleToUser itself. hasResumed only records that onResume
 * has run.
 */
package com.elridor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the search pages and the flash-sale round lists: subclasses bind their views after
 * onCreateView and load lazily once visible and prepared.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean hasResumed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createRootView must assign rootView, which is returned as the fragment's view.
        createRootView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after onCreateView has returned, so views reached through rootView already
        // exist.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        hasResumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Unlike BaseChildFragment, a false hint calls onInvisible even when the page was never
        // visible, and every true hint calls onVisible and lazyLoad again.
        if (isVisibleToUser) {
            onVisible();
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    protected void initPresenter() {
    }

    protected abstract void createRootView(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState);

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }
}
