/*
 * Wraps the TreeBean whose deletion finished. The field is package-visible as well as reachable
 * through the getter and setter.
 */
package com.evvaren.frulttree.bus;

import com.evvaren.frulttree.bean.tree.TreeBean;

/**
 * 删除完成意图
 */
public class DeleteBus {
    TreeBean orderBean;

    public TreeBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(TreeBean orderBean) {
        this.orderBean = orderBean;
    }

    public DeleteBus(TreeBean orderBean) {
        this.orderBean = orderBean;
    }
}
