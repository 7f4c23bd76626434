/*
 * Passes events between parts of the app through one process-wide subject. post pushes an object
 * in, and toFlowable hands back the objects of one class.
 */
package com.evvaren.frulttree.utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线: post 的事件按类型分发给 toFlowable 的订阅者
 */
public class RxBus {
    private static volatile RxBus instance;
    /**
     * Serialized, so posts from several threads reach subscribers one at a time. As a
     * PublishSubject it replays nothing, so a subscriber sees only events posted after it
     * subscribed.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        // ofType also passes subclasses of eventType; BUFFER keeps every event a slow subscriber
        // has not yet taken.
        return bus.ofType(eventType).toFlowable(BackpressureStrategy.BUFFER);
    }
}
