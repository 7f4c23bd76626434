/*
 * id, goodsId and goods describe the footprint; the two booleans start false and are changed only
 * through their setters.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.tree.GoodsBean;

/**
 * One footprint: the goods seen. check and show are screen state only (selected for deletion,
 * check box visible while editing).
 */
public class FootBean {

    private int id;
    /**
     * Kept separately from the nested goods object, and nothing here keeps the two in step.
     */
    private int goodsId;
    private GoodsBean goods;
    /**
     * Not parceled or computed; it keeps whatever the last setCheck gave.
     */
    private boolean check;
    private boolean show;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
