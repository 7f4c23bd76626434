/*
 * Plain holder for one province row, with an int id and its name in province_name, both set
 * through setters.
 */
package com.evvaren.frulttree.bean.city;

/**
 * A province of the address wheels (local city database).
 */
public class Province {

    private int id;
    private String province_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }
}
