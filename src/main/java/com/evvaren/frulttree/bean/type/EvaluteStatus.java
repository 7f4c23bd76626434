/*
 * Defines rating filter codes, where EVALUTE_ALL is -1 and so sits outside the 1 to 3 rating
 * range.
 */
package com.evvaren.frulttree.bean.type;

public class EvaluteStatus {

    public static final int EVALUTE_BAD = 3;
    public static final int EVALUTE_MIDDLE = 2;
    public static final int EVALUTE_GOOD = 1;
    public static final int EVALUTE_ALL = -1;
}
