/*
 * Adapts RxJava's DisposableSubscriber so subclasses only implement next. onFinish runs on both
 * completion and error, completed runs only on success, and errors are logged, never rethrown.
 */
package com.evvaren.frulttree.base;

import cn.addapp.pickers.util.LogUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract  class MySubscriber<T> extends DisposableSubscriber<T> {
    @Override
    public void onComplete()
    {
        onFinish();
        completed();
    }

    @Override
    public void onError(Throwable e)
    {
        onFinish();
        LogUtils.error(e.getMessage());
    }

    @Override
    public void onNext(T s) {
        next(s);
    }

    public abstract void next(T s);

    public void onFinish()
    {

    }

    public void completed()
    {

    }
}
