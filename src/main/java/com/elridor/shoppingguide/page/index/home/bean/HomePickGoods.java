/*
 * Pairs a saving amount, held as a long that starts at 0, with a list of NormGoodsBean that starts
 * null; setList keeps the caller's list reference as given.
 */
package com.elridor.shoppingguide.page.index.home.bean;

import com.elridor.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private long saving;
    /**
     * 商品列表
     */
    private List<NormGoodsBean> list;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
