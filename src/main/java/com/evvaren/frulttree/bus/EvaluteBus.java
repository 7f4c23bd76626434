/*
 * Marker type with no fields: an instance signals by its type alone.
 */
package com.evvaren.frulttree.bus;

/**
 * 评价发布完成,刷新订单列表状态
 */
public class EvaluteBus {
    public EvaluteBus() {
    }
}
