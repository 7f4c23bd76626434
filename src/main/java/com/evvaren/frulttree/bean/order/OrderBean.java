package com.evvaren.frulttree.bean.order;

/**
 * An order as pay/payForAccount and order/getOrderInfo send it (orderNum, realPay, status, ...):
 * the same record as an OrderListBean row.
 */
public class OrderBean extends OrderListBean {
}
