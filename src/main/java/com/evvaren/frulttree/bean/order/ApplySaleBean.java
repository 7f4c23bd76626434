/*
 * Immutable row for the after-sale choice list: all four values are fixed in the constructor and
 * only getters exist, so a different choice means building a new bean.
 */
package com.evvaren.frulttree.bean.order;

/**
 * One after-sale choice on ApplySaleActivity: icon, name, when to use it (resion) and the type
 * passed on to SaleActivity.
 */
public class ApplySaleBean {

    private int logo;
    private String name;
    private String resion;
    private int type;

    public ApplySaleBean(int logo, String name, String resion, int type) {
        this.logo = logo;
        this.name = name;
        this.resion = resion;
        this.type = type;
    }

    public int getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getResion() {
        return resion;
    }

    public int getType() {
        return type;
    }
}
