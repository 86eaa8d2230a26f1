/*
 * Extends the base search bar with three things. Each text change asks ServerApi for related words
 * and lists them. Hot words and categories are shown as tags. History is shown from
 * SearchHistoryCache. A tap on a related word or on any tag goes through searchGoods, so it also
 * fills the keyword label. loadData first runs the base wiring, then sets its listeners and starts
 * the hot-word and category requests. History appears only through loadHistory or refresh, never
 * through loadData alone.
 */
package com.elridor.shoppingguide.page.search.presenter;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.cache.local.SearchHistoryCache;
import com.elridor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elridor.shoppingguide.model.db.Today_Classify;
import com.elridor.shoppingguide.page.search.DtkSearchView;
import com.elridor.shoppingguide.util.net.ServerApi;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The hot-word search page: hot words, categories and history as tags, and the words related to
 * what is typed; a tapped word is searched. Related words that come once the page's view is gone
 * are let go.
 */
public class DtkSearchPresenter extends AllSearchPresenter implements HotSearchPresenter {
    /**
     * Kept again with the wider DtkSearchView type, since the base field is typed as SearchView.
     */
    private final DtkSearchView view;

    public DtkSearchPresenter(DtkSearchView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadData() {
        super.loadData();
        view.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke sends its own request and none is
                // cancelled.
                loadRelativeWords(s.toString().trim());
            }
        });
        view.getRelativeWordListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The list's items are the strings from the suggest answer, so the cast holds.
                searchGoods(request((String) parent.getItemAtPosition(position)));
            }
        });
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the cache and then shows history again, so the box matches what the cache
                // now holds.
                SearchHistoryCache.clear();
                loadHistory();
            }
        });
        // Both requests are started here one after the other, neither waiting for the other.
        loadTags("search/hot", new TypeToken<List<Goods_Search_Hot_New>>() {
        }.getType(), view.getHotListLayout(), view.getHotFlowLayout());
        loadTags("classify", new TypeToken<List<Today_Classify>>() {
        }.getType(), view.getCategoryListLayout(), view.getCategoryFlowLayout());
    }

    /**
     * Shows the names of the hot words or categories a call answers as tags, or hides their box.
     */
    private void loadTags(String call, Type type, final LinearLayout box, final TagFlowLayout flow) {
        // The callback is typed List<?> whatever type is passed, so each item's class is tested
        // below.
        ServerApi.get(call, type, new ServerApi.Callback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                List<String> words = new ArrayList<String>();
                for (Object item : result) {
                    // Only two item types are handled: with the classify call each item is a
                    // Today_Classify, and any other item is cast to Goods_Search_Hot_New.
                    words.add(item instanceof Today_Classify ? ((Today_Classify) item).getName()
                            : ((Goods_Search_Hot_New) item).getName());
                }
                showTags(box, flow, words);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request hides the box rather than leaving it empty.
                box.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void loadHistory() {
        // Reads SearchHistoryCache on every call, so words saved by SearchResultActivity.open
        // appear at the next call.
        showTags(view.getHistoryListLayout(), view.getHistoryFlowLayout(), SearchHistoryCache.getAll());
    }

    @Override
    public void refresh() {
        // Reloads only history; hot words and categories stay as first loaded.
        loadHistory();
    }

    /**
     * Shows the words as tags in flow, each searched when tapped; box shows only when there are
     * words.
     */
    private void showTags(LinearLayout box, TagFlowLayout flow, List<String> words) {
        // The adapter is set even for an empty list, so old tags are replaced.
        box.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        flow.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, final String word) {
                // Inflated with the parent only for layout parameters and not attached, because
                // the returned view is handed back to the flow layout.
                TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.search_tag, parent, false);
                tag.setText(word);
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchGoods(request(word));
                    }
                });
                return tag;
            }
        });
    }

    private void loadRelativeWords(final String keyword) {
        // An empty keyword, including one that was only spaces before the caller trimmed it, hides
        // the related list and sends no request.
        if (keyword.isEmpty()) {
            view.getRelativeWordLayout().setVisibility(View.GONE);
            return;
        }
        // The keyword is encoded, so "a&b" is sent as kw=a%26b and cannot add another parameter.
        ServerApi.get("search/suggest?kw=" + Uri.encode(keyword), new TypeToken<List<String>>() {
        }.getType(), new ServerApi.Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                // A null related-word layout is taken as the page's view being gone.
                if (view.getRelativeWordLayout() == null) {
                    return;
                }
                // A new adapter on each answer; the layout shows only when the answer has words.
                view.getRelativeWordListView().setAdapter(new ArrayAdapter<String>(view.getHostActivity(),
                        android.R.layout.simple_list_item_1, result));
                view.getRelativeWordLayout().setVisibility(result.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Exception e) {
                if (view.getRelativeWordLayout() == null) {
                    return;
                }
                view.getRelativeWordLayout().setVisibility(View.GONE);
            }
        });
    }
}
