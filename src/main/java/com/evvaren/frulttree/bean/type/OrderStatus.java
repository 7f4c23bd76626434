/*
 * Defines order list filter codes from 0 to 6, where 0 selects every order rather than one state.
 */
package com.evvaren.frulttree.bean.type;

public class OrderStatus {

    // 所有订单
    public static final int ALL_ORDER = 0;
    // 待付款
    public static final int PAY_ORDER = 1;
    // 代发货
    public static final int SEND_ORDER = 2;
    // 代收货
    public static final int TAKE_ORDER = 3;
    // 评价订单
    public static final int EVALUTE_ORDER = 4;
    // 已完成
    public static final int COMPLETE_ORDER = 5;
    // 售后订单
    public static final int SALE_ORDER = 6;

}
