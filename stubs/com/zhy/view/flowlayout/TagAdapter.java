package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the FlowLayout library's tag adapter, which no registry serves: it makes one view
 * per item for a TagFlowLayout.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    /**
     * This stub lacks the library's notifyDataChanged, so list edits need setAdapter again.
     */
    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas.size();
    }

    public abstract View getView(TagFlowLayout parent, int position, T t);

    View getView(TagFlowLayout parent, int position) {
        return getView(parent, position, datas.get(position));
    }
}
