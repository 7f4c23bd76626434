/*
 * Immutable event holding the tab index; it is not range-checked here.
 */
package com.evvaren.frulttree.bus;

/**
 * 切换首页tab意图
 */
public class IntentCartBus {
    private int index;

    public IntentCartBus(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
