/*
 * Defines payment method codes 0 to 2, and style maps each code to a label.
 */
package com.evvaren.frulttree.bean.type;

public class PayType {

    // 支付宝
    public static final int ALIPAY = 0;
    // 微信
    public static final int WECHAT = 1;
    // 钱包余额
    public static final int BALANCE = 2;


    public static String style(int type) {
        if (type == ALIPAY) {
            return "支付宝";
        } else if (type == WECHAT) {
            return "微信";
        } else if (type == BALANCE){
            return "余额";
        }
        // Any other code, such as -1, gets the unpaid label.
        return "未支付";
    }
}
