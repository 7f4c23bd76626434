/*
 * Types a BaseList with Coupon items, rather than using BaseListResponse.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.BaseList;

public class CouponResponse extends BaseList<Coupon> {
}
