package com.evvaren.frulttree.bean.order;

import com.evvaren.frulttree.bean.BaseResponse;

/**
 * 支付结果
 */
public class PayResultResponse extends BaseResponse<OrderBean> {
}
