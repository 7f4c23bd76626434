/*
 * Marker type with no fields: an instance signals by its type alone.
 */
package com.evvaren.frulttree.bus;

/**
 * 刷新购物车列表
 */
public class CartRefreshBus {
    public CartRefreshBus() {
    }
}
