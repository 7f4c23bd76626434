/*
 * Binds the generic BaseListResponse to TreeCanTake items and adds no members.
 */
package com.evvaren.frulttree.bean.frulttree;

import com.evvaren.frulttree.bean.BaseListResponse;

public class TreeCanTakeResponse extends BaseListResponse<TreeCanTake> {
}
