/*
 * Generic envelope where T is the type of data, e.g. BaseListResponse sets it to a list; code is a
 * long and stays 0, and msg and data null, until set.
 */
package com.evvaren.frulttree.bean;

/**
 * Envelope of every backend answer: {code, msg, data}.
 */
public class BaseResponse<T> {

    private long code;
    private String msg;
    private T data;

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
