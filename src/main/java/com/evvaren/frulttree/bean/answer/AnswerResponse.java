/*
 * Fixes the list response wrapper's element type to AnswerBean, adding no members.
 */
package com.evvaren.frulttree.bean.answer;

import com.evvaren.frulttree.bean.BaseListResponse;

public class AnswerResponse extends BaseListResponse<AnswerBean> {
}
