/*
 * A process-wide event bus: one lazily created instance wraps a PublishSubject, sendEvent pushes
 * any object into it, and getEvent exposes the stream, either whole or filtered by class.
 * Subscribers receive only events sent after they subscribe.
 */
package com.cyrotor.core.kits;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public class RxBusHelper {

    /**
     * Serializing the subject allows sendEvent to be called from several threads.
     */
    private final Subject<Object> _bus = PublishSubject.create().toSerialized();

    /**
     * private constructor : 私有化构造
     */
    private RxBusHelper() {
    }

    private static volatile RxBusHelper mRxBusHelperInstance;

    /**
     * singleton : 单例模式
     *
     * @return RxBusHelper
     */
    public static RxBusHelper get() {
        // Double-checked locking on a volatile field, so the instance is created only once even
        // under concurrent first calls.
        if (mRxBusHelperInstance == null) {
            synchronized (RxBusHelper.class) {
                if (mRxBusHelperInstance == null) {
                    mRxBusHelperInstance = new RxBusHelper();
                }
            }
        }
        return mRxBusHelperInstance;
    }

    /**
     * send a event : 发送事件
     *
     * @param event object
     */
    public void sendEvent(Object event) {
        _bus.onNext(event);
    }

    /**
     * 返回所有事件的Observable实例
     *
     * @return Observable
     */
    public Observable<Object> getEvent() {
        return _bus;
    }

    public <T> Observable<T> getEvent(Class<T> eventType) {
        // ofType passes only events that are instances of eventType, subclasses included, cast to
        // that type.
        return _bus.ofType(eventType);
    }

}
