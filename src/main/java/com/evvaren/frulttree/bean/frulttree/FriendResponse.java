/*
 * Binds BaseListResponse to User elements and declares nothing further.
 */
package com.evvaren.frulttree.bean.frulttree;

import com.evvaren.frulttree.bean.BaseListResponse;
import com.evvaren.frulttree.bean.user.User;

public class FriendResponse extends BaseListResponse<User> {
}
