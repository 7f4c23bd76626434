/*
 * Records what a BaseUICallBack delivers (success, API error or request failure) into plain
 * fields, and notes whether each hook ran on the main looper, so a test can wait on done and then
 * inspect the outcome.
 */
package com.evvaren.frulttree.core;

import android.os.Looper;

import com.evvaren.frulttree.manage.ApiException;
import com.evvaren.frulttree.manage.BaseUICallBack;

/** A BaseUICallBack that keeps what reached it, and whether every hook ran on the main thread. */
class Rec<T> extends BaseUICallBack<T> {
    T ok;
    ApiException apiError;
    Object fail;
    boolean onMain = true;
    volatile boolean done;

    Rec(Class<T> type) {
        super(type);
    }

    @Override
    public void success(T response) {
        ok = response;
        end();
    }

    @Override
    public void onAPIException(ApiException e) {
        apiError = e;
        end();
    }

    @Override
    public void onRequestFail(Object data) {
        fail = data;
        end();
    }

    private void end() {
        // The &= keeps onMain false once any hook has run off the main thread. done is volatile
        // and written last, so a thread that sees it true also sees the fields set before it.
        onMain &= Looper.myLooper() == Looper.getMainLooper();
        done = true;
    }
}
