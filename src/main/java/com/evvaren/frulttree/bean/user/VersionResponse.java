/*
 * Binds BaseResponse to a single Version payload.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.BaseResponse;

public class VersionResponse extends BaseResponse<Version> {
}
