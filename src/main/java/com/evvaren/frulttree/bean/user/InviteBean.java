/*
 * Declares no fields or methods, so it carries no data.
 */
package com.evvaren.frulttree.bean.user;

public class InviteBean {
}
