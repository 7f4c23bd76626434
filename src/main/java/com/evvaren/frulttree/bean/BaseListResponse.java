/*
 * Narrows getData's type to List<T> so callers get the list without a cast; the override only
 * calls super.
 */
package com.evvaren.frulttree.bean;

import java.util.List;

/**
 * Envelope whose data is a plain list of T.
 */
public class BaseListResponse<T> extends BaseResponse<List<T>> {

    @Override
    public List<T> getData() {
        return super.getData();
    }
}
