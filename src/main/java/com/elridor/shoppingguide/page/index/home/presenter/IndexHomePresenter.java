/*
 * Drives the home tab through IndexHomeView: it ties the tabs to the pager, fetches today's
 * categories and builds one goods page per category, fills the four-column classify grid, opens
 * search, and loads the draggable float view. The categories live in the static todayClassifyList,
 * and setupClassifyGrid reads that list. A grid built by initPanel before the fetch returns
 * therefore starts empty, and it is filled again when the categories arrive. Each callback first
 * tests a view it needs and returns if that view is null.
 */
package com.elridor.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.model.db.Today_Classify;
import com.elridor.shoppingguide.page.index.home.HomeGoodsListFragment;
import com.elridor.shoppingguide.page.index.home.IndexHomeFragment;
import com.elridor.shoppingguide.page.index.home.IndexHomeView;
import com.elridor.shoppingguide.page.search.SearchActivity;
import com.elridor.shoppingguide.util.net.ServerApi;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home tab: today's categories as tabs and goods pages, the classify panel, the search bar and
 * the float view. An answer that comes once the tab's view is gone is let go.
 */
public class IndexHomePresenter {
    /**
     * Today's categories, in page order; the first is the pick page.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<Today_Classify>();

    private final IndexHomeView view;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * Ties the tab strip to the pager, so that it shows a tab for each page it is given.
     */
    public void initTab() {
        view.getTabLayout().setupWithViewPager(view.getViewPager());
    }

    /**
     * Loads today's categories into the pager, one goods page each, or shows the error layout,
     * whose button loads them again.
     */
    public void initTodayList() {
        // Hides a previous error first, so a retry from the error button starts clean.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ServerApi.get("classify", new TypeToken<List<Today_Classify>>() {
        }.getType(), new ServerApi.Callback<List<Today_Classify>>() {
            @Override
            public void onSuccess(List<Today_Classify> result) {
                // A null error layout is the sign used that the tab's view is gone.
                if (view.getErrorReloadLayout() == null) {
                    return;
                }
                // Replaces the shared static list with the very list from the answer, without
                // copying it.
                todayClassifyList = result;
                // Passes an empty string where the nine-yuan tab passes "nine=1&".
                view.getViewPager().setAdapter(HomeGoodsListFragment.pagerAdapter(
                        view.getFragment().getChildFragmentManager(), result, ""));
                // Run after the static list and the pager are set, so both of these calls see the
                // new categories.
                setupClassifyGrid();
                IndexHomeFragment.scrollToCurrentClassify();
            }

            @Override
            public void onFailure(Exception e) {
                if (view.getErrorReloadLayout() == null) {
                    return;
                }
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // Each failure sets a fresh listener on R.id.ag. A tap calls initTodayList again,
                // which hides this layout and asks once more.
                view.getErrorReloadLayout().findViewById(R.id.ag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initTodayList();
                    }
                });
            }
        });
    }

    /**
     * Four columns. The grid gets whatever todayClassifyList holds now, which is empty until a
     * first fetch has succeeded.
     */
    public void initPanel() {
        view.getGridView().setNumColumns(4);
        setupClassifyGrid();
    }

    /**
     * Fills the classify grid with today's categories, in page order.
     */
    public void setupClassifyGrid() {
        // Builds a new names list and adapter on each call. An empty category list gives an empty
        // grid.
        List<String> names = new ArrayList<String>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        view.getGridView().setAdapter(new ArrayAdapter<String>(view.getActivity(),
                android.R.layout.simple_list_item_1, names));
    }

    public void openSearch() {
        view.getActivity().startActivity(new Intent(view.getActivity(), SearchActivity.class));
    }

    /**
     * Shows the server's float view: its image in a box that can be dragged and opens its link on
     * tap, hidden by its close button.
     */
    public void loadFloatView() {
        // Reads the answer as a string map with the keys "image" and "link".
        ServerApi.get("float", new TypeToken<Map<String, String>>() {
        }.getType(), new ServerApi.Callback<Map<String, String>>() {
            @Override
            public void onSuccess(final Map<String, String> result) {
                if (view.getDragFloatView() == null) {
                    return;
                }
                // The image is a second request, and the box is made visible only when the bitmap
                // arrives, so a failed image never shows the box even though its listeners below
                // are set.
                ServerApi.request("GET", result.get("image"), Bitmap.class, new ServerApi.Callback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap image) {
                        // Tested again because the view can go between the two answers.
                        if (view.getDragFloatView() == null) {
                            return;
                        }
                        view.getFloatImage().setImageBitmap(image);
                        view.getDragFloatView().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
                view.getDragFloatView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener keeps this answer's map, so a tap opens this answer's
                        // "link" through ACTION_VIEW.
                        view.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.get("link"))));
                    }
                });
                view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only hides the box and stores nothing, so a later loadFloatView can show
                        // it again.
                        view.getDragFloatView().setVisibility(View.GONE);
                    }
                });
            }

            // A failed float request leaves the box as it was.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
