/*
 * Fixed once built: all four fields are set only by the constructor, and only name and pinyin can
 * be read back.
 */
package com.evvaren.frulttree.bean.city;

/**
 * A city of the city picker (from the bundled city database); pinyin orders and groups the list.
 * Posted on RxBus when the user picks it.
 */
public class City {

    private String name;
    private String province;
    private String pinyin;
    private String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
