/*
 * BaseList specialised to TreeBean items; it declares no members of its own.
 */
package com.evvaren.frulttree.bean.tree;

import com.evvaren.frulttree.bean.BaseList;

public class CollectResponse extends BaseList<TreeBean> {

}
