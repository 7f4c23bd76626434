/*
 * Binds BaseListResponse to FriendBean elements, adding no members of its own.
 */
package com.evvaren.frulttree.bean.frulttree;

import com.evvaren.frulttree.bean.BaseListResponse;

public class FriendListResponse extends BaseListResponse<FriendBean> {

}
