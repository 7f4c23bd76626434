/*
 * Fixes the list response wrapper's element type to WishResponse, adding no members.
 */
package com.evvaren.frulttree.bean.forum;

import com.evvaren.frulttree.bean.BaseListResponse;

public class ForumResponse extends BaseListResponse<WishResponse> {
}
