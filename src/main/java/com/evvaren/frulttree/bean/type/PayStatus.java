/*
 * Defines payment and order state codes 0 to 10, and getStatus maps them to display labels.
 * Several codes share one label, and some codes have no label at all.
 */
package com.evvaren.frulttree.bean.type;

public class PayStatus {

    public static final int ORDER_NOPAY = 0;
    public static final int ORDER_PAYED = 1;
    public static final int ORDER_SEND = 2;
    public static final int ORDER_SURE = 3;
    public static final int ORDER_NOEVALUTE = 4;
    public static final int ORDER_EVALUTE = 5;
    public static final int ORDER_SALESRETURN = 6;
    public static final int ORDER_CANCLE = 7;
    public static final int ORDER_REFUND = 8;
    public static final int ORDER_SALE_SUCESS = 9;
    public static final int ORDER_SALE_FAIL = 10;

    public static String getStatus(int status) {
        // The label starts empty, so codes without a case, such as ORDER_CANCLE and ORDER_REFUND,
        // return an empty string.
        String title = "";
        switch (status) {
            case ORDER_NOPAY:
                title = "待付款";
                break;
            case ORDER_PAYED:
                title = "待发货";
                break;
            case ORDER_SEND:
            // ORDER_SEND has no break, so codes 2 and 3 both yield the awaiting-receipt label.
            case ORDER_SURE:
                title =  "待收货";
                break;
            case ORDER_SALE_SUCESS:
                title =  "售后成功";
                break;
            case ORDER_SALE_FAIL:
                title =  "售后失败";
                break;
            case ORDER_SALESRETURN:
                title =  "售后中";
                break;
            case ORDER_NOEVALUTE:
            // Codes 4 and 5 both yield the completed-trade label, whether or not the order has
            // been evaluated.
            case ORDER_EVALUTE:
                title = "交易成功";
                break;
            default:
                break;
        }
        return title;
    }
}
