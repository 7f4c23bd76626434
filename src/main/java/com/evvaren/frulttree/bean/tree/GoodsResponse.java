/*
 * BaseListResponse whose items are TreeBean objects; it declares nothing of its own.
 */
package com.evvaren.frulttree.bean.tree;

import com.evvaren.frulttree.bean.BaseListResponse;

public class GoodsResponse extends BaseListResponse<TreeBean>{
}
