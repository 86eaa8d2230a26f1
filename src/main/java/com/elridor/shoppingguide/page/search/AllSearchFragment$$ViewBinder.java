/*
 * Connects AllSearchFragment's six annotated view fields to views in its inflated layout and
 * releases them again. bind looks each id up in the source view and writes the result straight
 * into the fragment's field, so those fields must stay non-private in this package. unbind nulls
 * the same six fields when the fragment calls ButterKnife.unbind from onDestroyView.
 */
package com.elridor.shoppingguide.page.search;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1227569.R;

/**
 * 综合搜索Fragment ViewBinder
 */
public class AllSearchFragment$$ViewBinder<T extends AllSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind (final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent, and castView throws if the view has another
        // type, both quoting the field description, so a layout mismatch fails here at bind time
        // rather than later.
        target.linear_left_back = finder.castView(finder.findRequiredView(source, R.id.ns, "field 'linear_left_back'"),
                R.id.ns, "field 'linear_left_back'");
        target.linearSearchEditBac = finder.castView(finder.findRequiredView(source, R.id.pu, "field 'linearSearchEditBac'"),
                R.id.pu, "field 'linearSearchEditBac'");
        target.edtSearchKeyword = finder.castView(finder.findRequiredView(source, R.id.cq, "field 'edtSearchKeyword'"),
                R.id.cq, "field 'edtSearchKeyword'");
        target.linearSearchTvBac = finder.castView(finder.findRequiredView(source, R.id.pv, "field 'linearSearchTvBac'"),
                R.id.pv, "field 'linearSearchTvBac'");
        target.tvSearchKeyword = finder.castView(finder.findRequiredView(source, R.id.a1n, "field 'tvSearchKeyword'"),
                R.id.a1n, "field 'tvSearchKeyword'");
        target.linearRightIconSearchAll = finder.castView(finder.findRequiredView(source, R.id.pn, "field 'linearRightIconSearchAll'"),
                R.id.pn, "field 'linearRightIconSearchAll'");
    }

    @Override
    public void unbind (T target) {
        // Clearing every bound field keeps the fragment from holding views of a destroyed
        // hierarchy.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearchAll = null;
    }
}
