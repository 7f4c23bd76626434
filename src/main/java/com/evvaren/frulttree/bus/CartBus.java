/*
 * Carries one TreeBean with a flag telling an add-to-cart action from an edit of an existing cart
 * entry; both values can be replaced later through the setters.
 */
package com.evvaren.frulttree.bus;

import com.evvaren.frulttree.bean.tree.TreeBean;

/**
 * 购物车修改事件总线
 */
public class CartBus {
    private TreeBean bean;

    //是否是添加购物车动作,反之为修改购物车动作
    private boolean isAdd;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public CartBus(TreeBean bean,boolean isAdd) {
        this.bean = bean;
        this.isAdd = isAdd;
    }

    /**
     * Leaves isAdd at its default false, so an instance built here reads as a modification.
     */
    public CartBus(TreeBean bean) {
        this.bean = bean;
    }

    public TreeBean getBean() {
        return bean;
    }

    public void setBean(TreeBean bean) {
        this.bean = bean;
    }
}
