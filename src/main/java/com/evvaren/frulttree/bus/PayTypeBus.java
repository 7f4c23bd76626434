/*
 * Immutable event; the type is stored without checking it against the two values.
 */
package com.evvaren.frulttree.bus;

/**
 * 充值方式: 0 支付宝, 1 微信
 */
public class PayTypeBus {
    private int type;

    public PayTypeBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
