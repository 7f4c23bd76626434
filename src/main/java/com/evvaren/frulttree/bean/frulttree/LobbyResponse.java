/*
 * Binds BaseResponse's type parameter to LobbyBean, declaring no members.
 */
package com.evvaren.frulttree.bean.frulttree;

import com.evvaren.frulttree.bean.BaseResponse;

public class LobbyResponse extends BaseResponse<LobbyBean> {

}
