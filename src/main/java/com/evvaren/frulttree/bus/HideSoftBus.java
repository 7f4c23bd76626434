/*
 * Marker type with no fields: an instance signals by its type alone.
 */
package com.evvaren.frulttree.bus;

/**
 * 隐藏软键盘
 */
public class HideSoftBus {

    public HideSoftBus() {
    }
}
