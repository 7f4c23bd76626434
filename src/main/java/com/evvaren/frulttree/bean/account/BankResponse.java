package com.evvaren.frulttree.bean.account;

import com.evvaren.frulttree.bean.BaseListSizeResponse;

/**
 * One page of the user's bank, Alipay or WeChat accounts (records, total).
 */
public class BankResponse extends BaseListSizeResponse<BankBean> {
}
