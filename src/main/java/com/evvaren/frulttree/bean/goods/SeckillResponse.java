package com.evvaren.frulttree.bean.goods;

import com.evvaren.frulttree.bean.BaseListResponse;

/**
 * List reply whose entries are SeckillBean time slots.
 */
public class SeckillResponse extends BaseListResponse<SeckillBean> {
}
