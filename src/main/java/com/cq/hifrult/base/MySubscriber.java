/*
 * Adapts RxJava's DisposableSubscriber so subclasses supply only next(); onFinish() runs on both
 * error and completion.
 */
package com.cq.hifrult.base;

import cn.addapp.pickers.util.LogUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class MySubscriber<T> extends DisposableSubscriber<T> {

    public void onFinish(){

    }

    public void completed(){

    }

    public abstract void next(T t);

    @Override
    public void onNext(T t) {
        next(t);
    }

    @Override
    public void onError(Throwable t) {
        onFinish();
        // Errors are only logged by message, never rethrown; completed() is skipped.
        LogUtils.error(t.getMessage());
    }

    @Override
    public void onComplete() {
        onFinish();
        completed();
    }
}
