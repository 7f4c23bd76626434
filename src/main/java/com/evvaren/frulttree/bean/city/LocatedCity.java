/*
 * City built with a fixed label string as its third constructor argument.
 */
package com.evvaren.frulttree.bean.city;

public class LocatedCity extends City{

    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
