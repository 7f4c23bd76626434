/*
 * Fixes the list response wrapper's element type to ForumEvalute, adding no members.
 */
package com.evvaren.frulttree.bean.forum;

import com.evvaren.frulttree.bean.BaseListResponse;

public class ForumEvaluteResponse extends BaseListResponse<ForumEvalute> {
}
