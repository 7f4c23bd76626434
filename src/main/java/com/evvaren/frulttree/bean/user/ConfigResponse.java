/*
 * Binds BaseResponse to a single Config payload type.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.BaseResponse;

public class ConfigResponse extends BaseResponse<Config> {
}
