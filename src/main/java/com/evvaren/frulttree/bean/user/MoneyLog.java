/*
 * Record of one wallet movement, filled through its setters. It implements neither Parcelable nor
 * Serializable, so it is not passed between screens as an extra.
 */
package com.evvaren.frulttree.bean.user;

/**
 * One wallet log line: what it was (log), money or points moved, and whether it was added (isAdd 1)
 * or taken (0).
 */
public class MoneyLog {

    private String log;
    /**
     * A double amount and an int points count are held side by side; the class does not say which
     * one a given line uses.
     */
    private double money;
    private int integral;
    private int isAdd;
    private String publishTime;

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
