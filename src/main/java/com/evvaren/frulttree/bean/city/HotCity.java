/*
 * City built with a fixed label string as its third constructor argument, the position DBManager
 * fills with pinyin.
 */
package com.evvaren.frulttree.bean.city;

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "国内热门城市", code);
    }
}
