/*
 * Types a BaseList with MoneyLog items.
 */
package com.evvaren.frulttree.bean.user;

import com.evvaren.frulttree.bean.BaseList;

public class MoneyLogResponse extends BaseList<MoneyLog> {
}
