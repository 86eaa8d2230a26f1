/*
 * Connects DtkSearchFragment's 19 annotated view fields to views in its inflated layout and
 * releases them again. The first five ids match those of the AllSearchFragment binder, while the
 * right search icon uses its own id. The rest cover a related-word list and its container, a
 * scroll view, and hot, category and history groups, each a container, a title text and a
 * TagFlowLayout, plus a clear-history layout. Fields are written directly, so they must stay
 * non-private in this package, and unbind mirrors bind field for field when the fragment calls
 * ButterKnife.unbind from onDestroyView.
 */
package com.elridor.shoppingguide.page.search;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1227569.R;

public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * castView's return type is inferred from each field's declared type through an unchecked
     * generic cast, which the annotation suppresses; a view of the wrong class still fails inside
     * castView with the field description.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bind (final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from the source view, naming the field,
        // so all 19 ids have to exist in the layout the fragment inflates.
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
        // Unlike the AllSearchFragment binder, the right icon is looked up under a different id
        // and written to linearRightIconSearch.
        target.linearRightIconSearch = finder.castView(finder.findRequiredView(source, R.id.pm, "field 'linearRightIconSearch'"),
                R.id.pm, "field 'linearRightIconSearch'");
        target.layout_search_word_relative = finder.castView(finder.findRequiredView(source, R.id.kt, "field 'layout_search_word_relative'"),
                R.id.kt, "field 'layout_search_word_relative'");
        target.list_relative_search_word = finder.castView(finder.findRequiredView(source, R.id.rj, "field 'list_relative_search_word'"),
                R.id.rj, "field 'list_relative_search_word'");
        target.searchHistoryScrollview = finder.castView(finder.findRequiredView(source, R.id.ul, "field 'searchHistoryScrollview'"),
                R.id.ul, "field 'searchHistoryScrollview'");
        // The next nine lookups come in three triples of container, title text and TagFlowLayout;
        // each flow layout field needs a TagFlowLayout or subclass at its id, or castView throws.
        target.linearHotList = finder.castView(finder.findRequiredView(source, R.id.n8, "field 'linearHotList'"),
                R.id.n8, "field 'linearHotList'");
        target.tvSearchHot = finder.castView(finder.findRequiredView(source, R.id.a1m, "field 'tvSearchHot'"),
                R.id.a1m, "field 'tvSearchHot'");
        target.flowlayoutSearchHot = finder.castView(finder.findRequiredView(source, R.id.dh, "field 'flowlayoutSearchHot'"),
                R.id.dh, "field 'flowlayoutSearchHot'");
        target.linearCategoryList = finder.castView(finder.findRequiredView(source, R.id.lg, "field 'linearCategoryList'"),
                R.id.lg, "field 'linearCategoryList'");
        target.tvSearchCategory = finder.castView(finder.findRequiredView(source, R.id.a1k, "field 'tvSearchCategory'"),
                R.id.a1k, "field 'tvSearchCategory'");
        target.flowlayoutSearchCategory = finder.castView(finder.findRequiredView(source, R.id.df, "field 'flowlayoutSearchCategory'"),
                R.id.df, "field 'flowlayoutSearchCategory'");
        target.linearHistoryList = finder.castView(finder.findRequiredView(source, R.id.mx, "field 'linearHistoryList'"),
                R.id.mx, "field 'linearHistoryList'");
        target.tvSearchHistory = finder.castView(finder.findRequiredView(source, R.id.a1l, "field 'tvSearchHistory'"),
                R.id.a1l, "field 'tvSearchHistory'");
        target.flowlayoutSearchHistory = finder.castView(finder.findRequiredView(source, R.id.dg, "field 'flowlayoutSearchHistory'"),
                R.id.dg, "field 'flowlayoutSearchHistory'");
        target.linearClearHistory = finder.castView(finder.findRequiredView(source, R.id.lh, "field 'linearClearHistory'"),
                R.id.lh, "field 'linearClearHistory'");
    }

    @Override
    public void unbind (T target) {
        // Every field set in bind is cleared here, so the fragment keeps no references to views of
        // a destroyed hierarchy; a field left out would keep its old view until the next bind.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
