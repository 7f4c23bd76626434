/*
 * Two-outcome callback a payment flow invokes on success or failure.
 */
package com.evvaren.frulttree.pay;

/**
 * 支付回调
 */
public interface PayCallBack {
    void call();
    void fail();
}
