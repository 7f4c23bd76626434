/*
 * Holds one page of a paged reply; records stays null and total 0 until the setters fill them.
 */
package com.evvaren.frulttree.bean;

import java.util.List;

/**
 * Paged data: the page's records and the total count.
 */
public class BaseListSizeResponse<T> {

    private List<T> records;
    private int total;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
