/*
 * Plain holder for one withdrawal account; bankName and accountNumber are text, while id and type
 * are ints that stay 0 until set, so an unset type reads as a bank card.
 */
package com.evvaren.frulttree.bean.account;

/**
 * A withdrawal account: type 0 bank card, 1 Alipay, 2 WeChat. Posted on RxBus when one is picked.
 */
public class BankBean {

    private int id;
    private int type;
    private String bankName;
    private String accountNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
