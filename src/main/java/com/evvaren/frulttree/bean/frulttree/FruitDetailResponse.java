/*
 * Binds BaseResponse's type parameter to FruitInfo, with no added members.
 */
package com.evvaren.frulttree.bean.frulttree;

import com.evvaren.frulttree.bean.BaseResponse;

public class FruitDetailResponse extends BaseResponse<FruitInfo> {

}
