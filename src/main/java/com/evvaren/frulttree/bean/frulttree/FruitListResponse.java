/*
 * Binds BaseList to FruitBean elements; declares no fields or methods.
 */
package com.evvaren.frulttree.bean.frulttree;

import com.evvaren.frulttree.bean.BaseList;

public class FruitListResponse extends BaseList<FruitBean> {

}
