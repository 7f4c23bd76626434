/*
 * Defines detail-list type codes 1 to 3 and turns each code into a page title through getTitle.
 */
package com.evvaren.frulttree.bean.type;

public class DetailType {

    public static final int BILL = 1;
    public static final int SCORE = 2;
    public static final int PRIZE = 3;

    // 标题
    public static String getTitle(int type) {
        if (type == BILL) {
            return "账单";
        } else if (type == SCORE) {
            return "明细";
        } else if (type == PRIZE) {
            return "奖励明细";
        }
        // Any code other than 1 to 3 falls back to the same title that SCORE returns.
        return "明细";
    }

}
