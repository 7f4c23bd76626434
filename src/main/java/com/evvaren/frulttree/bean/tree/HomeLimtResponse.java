/*
 * Concrete subclass that fixes BaseResponse's type argument to HomeLimt, adding no members.
 */
package com.evvaren.frulttree.bean.tree;

import com.evvaren.frulttree.bean.BaseResponse;

public class HomeLimtResponse extends BaseResponse<HomeLimt> {
}
