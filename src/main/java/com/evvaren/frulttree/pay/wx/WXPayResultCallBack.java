/*
 * Result listener for WeChat pay: success, error with code, or cancel.
 */
package com.evvaren.frulttree.pay.wx;

public interface WXPayResultCallBack {
    void onSuccess();
    void onError(int errCode);
    void onCancel();
    }
