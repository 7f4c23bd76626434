/*
 * Binds BaseResponse's type parameter to FruitItemBean; adds nothing else.
 */
package com.evvaren.frulttree.bean.frulttree;

import com.evvaren.frulttree.bean.BaseResponse;

public class FruitResponse extends BaseResponse<FruitItemBean> {
}
