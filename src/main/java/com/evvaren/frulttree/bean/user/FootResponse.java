/*
 * Groups a date string with its footprints. The class only stores them, so grouping and ordering
 * are done by whoever builds it.
 */
package com.evvaren.frulttree.bean.user;

import java.util.List;

/**
 * Footprints of one day, built by FootActivity from the date-keyed maps the server sends.
 */
public class FootResponse {

    private String date;
    private List<FootBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<FootBean> getList() {
        return list;
    }

    public void setList(List<FootBean> list) {
        this.list = list;
    }
}
