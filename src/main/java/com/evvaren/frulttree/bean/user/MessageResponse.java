/*
 * Binds BaseListResponse to SysMessage as its list item type.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.BaseListResponse;

public class MessageResponse extends BaseListResponse<SysMessage> {
}
