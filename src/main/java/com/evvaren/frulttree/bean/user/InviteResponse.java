/*
 * Binds BaseResponse to a single Invite summary payload.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.BaseResponse;

public class InviteResponse extends BaseResponse<Invite> {
}
