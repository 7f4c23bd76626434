/*
 * Binds BaseListResponse to Coupon, unlike CouponResponse, which is built on BaseList.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.BaseListResponse;

public class UserCouponResponse extends BaseListResponse<Coupon> {
}
