/*
 * Defines goods kind codes 1 to 3 as plain int constants.
 */
package com.evvaren.frulttree.bean.type;

public class GoodsType {

    // 单品
    public static final int GOODS = 1;
    // 果树
    public static final int TREE = 2;
    // 平台币
    public static final int PLATFORM = 3;
}
