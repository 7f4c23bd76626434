/*
 * Holds two lists of TreeBean from one reply; both use the same bean type, and either stays null
 * until its setter is called.
 */
package com.evvaren.frulttree.bean.tree;

import java.util.List;

/**
 * Payload of goods/findForRecommed: recommended trees and hot goods.
 */
public class TreeResponse {

    private List<TreeBean> tree;
    private List<TreeBean> goods;

    public List<TreeBean> getTree() {
        return tree;
    }

    public void setTree(List<TreeBean> tree) {
        this.tree = tree;
    }

    public List<TreeBean> getGoods() {
        return goods;
    }

    public void setGoods(List<TreeBean> goods) {
        this.goods = goods;
    }
}
