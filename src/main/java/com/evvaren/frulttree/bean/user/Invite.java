/*
 * Holds an invite summary made of a total amount, a total count and a nested list of Invite
 * entries.
 */
package com.evvaren.frulttree.bean.user;

import java.util.List;

public class Invite {

    /**
     * The elements are Invite itself, so each entry can carry its own list and totals. The field
     * stays null until it is set.
     */
    private List<Invite> allUserList;

    // 总金额
    private double allUserMoney;
    // 总人数
    private int allUserNum;

    public List<Invite> getAllUserList() {
        return allUserList;
    }

    public void setAllUserList(List<Invite> allUserList) {
        this.allUserList = allUserList;
    }

    public double getAllUserMoney() {
        return allUserMoney;
    }

    public void setAllUserMoney(double allUserMoney) {
        this.allUserMoney = allUserMoney;
    }

    public int getAllUserNum() {
        return allUserNum;
    }

    public void setAllUserNum(int allUserNum) {
        this.allUserNum = allUserNum;
    }
}
