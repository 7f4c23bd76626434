/*
 * Concrete subclass that fixes BaseListResponse's type argument to TreeAreaBean, adding no
 * members.
 */
package com.evvaren.frulttree.bean.tree;

import com.evvaren.frulttree.bean.BaseListResponse;

public class TreeAreaResponse extends BaseListResponse<TreeAreaBean> {
}
