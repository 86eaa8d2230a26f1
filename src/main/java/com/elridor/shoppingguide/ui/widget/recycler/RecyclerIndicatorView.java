/*
 * setViewPager must be called before the row can show anything, since it sets the titles, the
 * pager and the adapter together. Titles and pages are matched by index, so the list needs one
 * title per page. Page changes flow from the pager's listener into a full rebind and a scroll.
 * Taps flow back through setCurrentItem, which in turn fires that listener.
 */
package com.elridor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1227569.R;

import java.util.List;

/**
 * A row of titles for the pages of a pager: the current page's title is marked, the row follows
 * the pager, and a tapped title shows its page.
 */
public class RecyclerIndicatorView extends RecyclerView {
    private List<String> titles;
    private ViewPager viewPager;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setViewPager(ViewPager pager, List<String> pageTitles) {
        viewPager = pager;
        titles = pageTitles;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebinds every title so the old one loses its mark and the new one gains it.
                getAdapter().notifyDataSetChanged();
                smoothScrollToPosition(position);
            }
        });
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView title = new TextView(parent.getContext());
                int padding = getResources().getDimensionPixelSize(R.dimen.tag_padding);
                title.setPadding(padding * 2, padding, padding * 2, padding);
                title.setGravity(Gravity.CENTER);
                return new ViewHolder(title) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                TextView title = (TextView) holder.itemView;
                title.setText(titles.get(position));
                // The mark is read from the pager on each bind, not stored, so it is right after
                // any rebind.
                boolean selected = position == viewPager.getCurrentItem();
                title.setSelected(selected);
                title.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.bd : R.color.ab));
                title.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting the page fires onPageSelected above, which rebinds the row and
                        // scrolls it to this title.
                        viewPager.setCurrentItem(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return titles.size();
            }
        });
    }
}
