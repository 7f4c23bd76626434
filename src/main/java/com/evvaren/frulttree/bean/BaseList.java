/*
 * Holds a BaseListSizeResponse<T> as the payload, returned by the getData override and replaced
 * through setData.
 */
package com.evvaren.frulttree.bean;

public class BaseList<T> extends BaseResponse {

    private BaseListSizeResponse<T> data;

    @Override
    public BaseListSizeResponse<T> getData() {
        return data;
    }

    public void setData(BaseListSizeResponse<T> data) {
        this.data = data;
    }
}
