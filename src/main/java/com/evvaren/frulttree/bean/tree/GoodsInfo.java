/*
 * BaseListResponse specialised to GoodsBean items, with no members of its own.
 */
package com.evvaren.frulttree.bean.tree;

import com.evvaren.frulttree.bean.BaseListResponse;

public class GoodsInfo extends BaseListResponse<GoodsBean> {
}
