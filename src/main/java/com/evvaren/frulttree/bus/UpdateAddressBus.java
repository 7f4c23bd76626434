/*
 * Marker type with no fields: an instance signals by its type alone.
 */
package com.evvaren.frulttree.bus;

/**
 * 地址更改
 */
public class UpdateAddressBus {
    public UpdateAddressBus() {
    }
}
