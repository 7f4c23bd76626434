/*
 * Defines home banner slot codes 1 to 5, and BA_HOUR holds 4, the value after BA_THREE.
 */
package com.evvaren.frulttree.bean.type;

public class HomeBannerType {

    public static final int BA_ONE = 1;
    public static final int BA_TWO = 2;
    public static final int BA_THREE = 3;
    public static final int BA_HOUR = 4;
    public static final int BA_FIVE = 5;
}
