/*
 * Plain holder for one district row, with an int id and its name in area_name.
 */
package com.evvaren.frulttree.bean.city;

/**
 * A district of the address wheels (local city database).
 */
public class Area {

    private int id;
    private String area_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
