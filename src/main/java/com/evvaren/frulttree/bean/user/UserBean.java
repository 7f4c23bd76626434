/*
 * Pairs a User with a coupon count; the User stays null and the count stays 0 until the setters
 * fill them.
 */
package com.evvaren.frulttree.bean.user;

/**
 * Payload of user/getInfo and part of the login Auth: the user and the number of coupons held.
 */
public class UserBean {

    private User user;
    private int couponNum;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }
}
