/*
 * Keeps the footprint list as a Gson JSON array under "goods" in private preferences. record reads
 * the whole list, drops earlier copies of the same id, puts the goods first and writes it all
 * back. The activity reads the list once at creation and builds its screen in code, showing an
 * empty-state text or a list backed by the shared goods adapter.
 */
package com.elridor.shoppingguide.page.footprint;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.model.NormGoodsBean;
import com.elridor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

/**
 * The footprints: the goods opened so far, newest first.
 */
public class BrowseGoodsActivity extends AppCompatActivity {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("footprint", Context.MODE_PRIVATE);
    }

    /**
     * The "[]" default makes an empty store read as an empty list rather than null.
     */
    static List<NormGoodsBean> load(Context context) {
        return new Gson().fromJson(prefs(context).getString("goods", "[]"),
                new TypeToken<List<NormGoodsBean>>() {
                }.getType());
    }

    /**
     * Puts the goods first among the footprints, once.
     */
    public static void record(Context context, NormGoodsBean goods) {
        List<NormGoodsBean> all = load(context);
        // Removes every entry with the same id, not just the first. [A, B, C] recording B gives
        // [B, A, C].
        for (Iterator<NormGoodsBean> it = all.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(goods.getId())) {
                it.remove();
            }
        }
        all.add(0, goods);
        // The whole list is serialized again on each call; apply writes it in the background.
        prefs(context).edit().putString("goods", new Gson().toJson(all)).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // Read only here, so goods recorded while this screen is open show only when it is created
        // again.
        List<NormGoodsBean> footprints = load(this);
        // With no footprints, a centered text takes the place of the list.
        if (footprints.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(R.string.footprint_empty);
            empty.setGravity(Gravity.CENTER);
            root.addView(empty);
        } else {
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            GoodsListAdapter adapter = new GoodsListAdapter();
            adapter.setGoods(footprints);
            list.setAdapter(adapter);
            root.addView(list);
        }
        setContentView(root);
    }
}
