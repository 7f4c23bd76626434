/*
 * Fixes the generic response wrapper's type argument to CartListResponse, adding no members.
 */
package com.evvaren.frulttree.bean.cart;

import com.evvaren.frulttree.bean.BaseResponse;

public class CartResponse extends BaseResponse<CartListResponse> {
}
