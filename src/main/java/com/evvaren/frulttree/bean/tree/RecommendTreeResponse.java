/*
 * Concrete subclass that fixes BaseResponse's type argument to TreeResponse, adding no members.
 */
package com.evvaren.frulttree.bean.tree;

import com.evvaren.frulttree.bean.BaseResponse;

public class RecommendTreeResponse extends BaseResponse<TreeResponse> {
}
