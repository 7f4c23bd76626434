/*
 * Defines fruit order state codes, numbered 0 to 4 in declared order, as plain ints with no range
 * check.
 */
package com.evvaren.frulttree.bean.type;

public class FruitOrderType {

    public static final int WAIT_SEND_FRUIT = 0;
    public static final int WAIT_GET_FRUIT = 1;
    public static final int WAIT_SURE_FRUIT = 2;
    public static final int USER_CACLE_FRUIT = 3;
    public static final int REFUED_SEND_FRUIT = 4;
}
