/*
 * Immutable event; the type is stored unchecked, so other values pass through.
 */
package com.evvaren.frulttree.bus;

/**
 * 选择规格意图: 1 立即购买, 2 加入购物车
 */
public class GoodsSizeBus {
    private int type;

    public GoodsSizeBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
