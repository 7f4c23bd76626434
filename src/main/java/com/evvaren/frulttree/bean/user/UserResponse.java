/*
 * Binds BaseResponse to a single UserBean payload.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.BaseResponse;

public class UserResponse extends BaseResponse<UserBean> {
}
