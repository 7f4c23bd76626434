/*
 * Distinct integer constants for a location lookup state, plus a memberless marker annotation.
 */
package com.evvaren.frulttree.bean.city;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    /**
     * SOURCE retention drops the annotation at compile time, so nothing checks values at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }
}
