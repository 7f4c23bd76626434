/*
 * Holds the push message permission name as a shared string constant.
 */
package com.evvaren.frulttree;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE ="com.cq.hifrult.permission.JPUSH_MESSAGE";
    }
}
