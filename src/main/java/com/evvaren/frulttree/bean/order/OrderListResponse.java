/*
 * A typed list response whose items are OrderListBean objects; it adds nothing to
 * BaseListResponse.
 */
package com.evvaren.frulttree.bean.order;

import com.evvaren.frulttree.bean.BaseListResponse;

public class OrderListResponse extends BaseListResponse<OrderListBean> {
}
