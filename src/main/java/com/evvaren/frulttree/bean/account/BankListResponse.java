/*
 * Fixes the generic response wrapper's type argument to BankResponse, adding no members.
 */
package com.evvaren.frulttree.bean.account;

import com.evvaren.frulttree.bean.BaseResponse;

public class BankListResponse extends BaseResponse<BankResponse> {
}
