/*
 * Immutable bus event carrying only a bank card id.
 */
package com.evvaren.frulttree.bus;

/**
 * 删除银行卡意图
 */
public class DelBankBus {
    private int id;

    public DelBankBus(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
