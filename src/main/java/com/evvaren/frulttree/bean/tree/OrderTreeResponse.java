/*
 * Concrete subclass that fixes BaseList's type argument to OrderListBean, adding no members.
 */
package com.evvaren.frulttree.bean.tree;

import com.evvaren.frulttree.bean.BaseList;
import com.evvaren.frulttree.bean.order.OrderListBean;

public class OrderTreeResponse extends BaseList<OrderListBean> {
}
