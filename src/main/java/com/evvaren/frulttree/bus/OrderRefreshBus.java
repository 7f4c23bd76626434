/*
 * Marker type with no fields: an instance signals by its type alone.
 */
package com.evvaren.frulttree.bus;

/**
 * 刷新订单列表
 */
public class OrderRefreshBus {
        public OrderRefreshBus() {
        }
}
