/*
 * Binds BaseResponse to a single Auth payload type.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.BaseResponse;

public class AuthResponse extends BaseResponse<Auth> {
}
