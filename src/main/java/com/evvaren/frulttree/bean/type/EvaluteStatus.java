package com.evvaren.frulttree.bean.type;

/**
 * Int constants for an evaluation filter; EVALUTE_ALL uses -1 to request every rating.
 */
public class EvaluteStatus {

    public static final int EVALUTE_BAD = 0;
    public static final int EVALUTE_MIDDLE = 1;
    public static final int EVALUTE_GOOD = 1;
    public static final int EVALUTE_ALL = -1;
}
