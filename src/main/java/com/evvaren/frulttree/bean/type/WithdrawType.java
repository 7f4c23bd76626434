/*
 * Defines withdrawal target codes 0 to 2, and getTitle turns each code into a heading that names
 * the target account.
 */
package com.evvaren.frulttree.bean.type;

public class WithdrawType {
    // 提现到银行卡账户
    public static final int WITHDRAW_BANK = 0;
    // 提现到支付宝账户
    public static final int WITHDRAW_ALIPAY = 1;
    // 提现到微信账户
    public static final int WITHDRAW_WECHAT = 2;

    // 获取标题
    public static String getTitle(int type) {
        // The title starts empty, so an unknown code such as 3 returns an empty string rather than
        // null.
        String title = "";
        switch (type) {
            case WITHDRAW_BANK:
                title = "提现至银行卡账户";
                break;
            case WITHDRAW_ALIPAY:
                title = "提现至支付宝账户";
                break;
            case WITHDRAW_WECHAT:
                title = "提现至微信账户";
                break;
            default:
                break;
        }
        return title;
    }
}
