/*
 * Event holding the caller's list itself, not a copy, so later changes to that list show through.
 */
package com.evvaren.frulttree.bus;

import com.evvaren.frulttree.bean.tree.TreeBean;

import java.util.List;

/**
 * 购物车勾选或数量变化
 */
public class OrderBus {
    private List<TreeBean> list;

    public OrderBus(List<TreeBean> list) {
        this.list = list;
    }

    public List<TreeBean> getList() {
        return list;
    }
}
