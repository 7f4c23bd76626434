/*
 * Pairs a date string with the list of DynamicBean entries for it; both stay null until set.
 */
package com.evvaren.frulttree.bean.frulttree;

import java.util.List;

/**
 * The tree dynamics of one day, built on screen from the date-keyed maps the server sends.
 */
public class DynamicResponse {

    private String date;
    private List<DynamicBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DynamicBean> getList() {
        return list;
    }

    public void setList(List<DynamicBean> list) {
        this.list = list;
    }
}
