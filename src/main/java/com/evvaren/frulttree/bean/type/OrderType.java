/*
 * Defines order kind codes 1 to 5 as plain ints, and no code uses 0.
 */
package com.evvaren.frulttree.bean.type;

public class OrderType {

    // 普通订单
    public static final int ORDER_USUAL = 1;
    // 秒杀订单
    public static final int ORDER_SECKILL = 2;
    // 团购订单
    public static final int ORDER_GROUP = 3;
    // 果树订单
    public static final int ORDER_TREE = 4;
    // 助力订单
    public static final int ORDER_HELP = 5;
}
