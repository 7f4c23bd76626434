package com.evvaren.frulttree.bean.home;

import com.evvaren.frulttree.bean.BaseListResponse;

/**
 * List reply whose entries are GoodsType items.
 */
public class GoodsTypeResponse extends BaseListResponse<GoodsType> {
}
