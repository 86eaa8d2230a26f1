/*
 * Holds the goods list and a set of checked ids side by side. Every change to either goes through
 * a method that ends in notifyDataSetChanged, and binding reads both, so a row always shows the
 * current check state. Ids rather than positions are kept, so checks survive addGoods appending
 * rows. A caller reads the chosen ids from getCheckedIds while in manage mode.
 */
package com.elridor.shoppingguide.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.model.NormGoodsBean;
import com.elridor.shoppingguide.page.footprint.BrowseGoodsActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The goods of a list, one row each. A tap opens the goods' link and records it as a footprint;
 * in manage mode a tap checks or unchecks it instead.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.Holder> {
    private final List<NormGoodsBean> goods = new ArrayList<>();
    private final Set<String> checkedIds = new HashSet<>();
    private boolean manage;

    /**
     * Reads its views by child index, so it depends on onCreateViewHolder adding the check box
     * first and the text second.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView text;

        Holder(LinearLayout row) {
            super(row);
            check = (CheckBox) row.getChildAt(0);
            text = (TextView) row.getChildAt(1);
        }
    }

    /**
     * Clears the checks too, since they refer to ids of the old list; addGoods keeps them.
     */
    public void setGoods(List<NormGoodsBean> list) {
        goods.clear();
        checkedIds.clear();
        addGoods(list);
    }

    public void addGoods(List<NormGoodsBean> list) {
        goods.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Each switch of mode starts with nothing checked and rebinds every row so the boxes appear or
     * hide.
     */
    public void setManage(boolean manage) {
        this.manage = manage;
        checkedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Checks exactly every goods, or only those no longer valid; none if check is false.
     */
    public void checkAll(boolean check, boolean onlyInvalid) {
        // Example: of a valid item A and an invalid item B, check true with onlyInvalid true
        // checks only B, and with onlyInvalid false checks A and B.
        checkedIds.clear();
        for (NormGoodsBean item : goods) {
            if (check && (!onlyInvalid || !item.isValid())) {
                checkedIds.add(item.getId());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, not a copy, so later taps and mode changes alter what the caller
     * holds.
     */
    public Set<String> getCheckedIds() {
        return checkedIds;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.tag_padding);
        row.setPadding(padding, padding, padding, padding);
        CheckBox check = new CheckBox(context);
        // Not clickable, so a tap on the box reaches the row's listener, which keeps checkedIds
        // and the box in step.
        check.setClickable(false);
        row.addView(check);
        row.addView(new TextView(context));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final NormGoodsBean item = goods.get(position);
        final Context context = holder.itemView.getContext();
        // The format string receives title, price, coupon value and sell count in that order;
        // invalid goods take their own string.
        holder.text.setText(context.getString(item.isValid() ? R.string.goods_text : R.string.goods_invalid_text,
                item.getTitle(), item.getPrice(), item.getCoupon_value(), item.getSell_num()));
        holder.check.setVisibility(manage ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checkedIds.contains(item.getId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manage) {
                    // remove returns false when the id was not checked, so one tap toggles: an
                    // absent id is added, a present one dropped.
                    if (!checkedIds.remove(item.getId())) {
                        checkedIds.add(item.getId());
                    }
                    holder.check.setChecked(checkedIds.contains(item.getId()));
                } else if (item.getLink() != null) {
                    BrowseGoodsActivity.record(context, item);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
