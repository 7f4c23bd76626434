package com.evvaren.frulttree.bean.tree;

import com.evvaren.frulttree.bean.BaseList;

/**
 * 评价
 */

public class EvaluteResponse extends BaseList<EvaluteBean> {

}
