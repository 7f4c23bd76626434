package com.evvaren.frulttree.bean.tree;

import com.evvaren.frulttree.bean.BaseResponse;

/**
 * 商品详情
 */
public class GoodsInfoResponse extends BaseResponse<GoodsInfoBean> {
}
