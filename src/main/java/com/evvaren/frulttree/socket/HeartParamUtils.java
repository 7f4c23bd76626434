/*
 * Holds no members.
 */
package com.evvaren.frulttree.socket;

public class HeartParamUtils {

}
