/*
 * Binds BaseResponse to a single TradeBean payload.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.BaseResponse;

public class TradeResponse extends BaseResponse<TradeBean> {
}
