/*
 * Adapts an RxJava Observer to a DHSubscriberListener: items and errors reach the listener only
 * after the subscription is disposed, and a start callback can be queued through a
 * DHProgressHandler. onSubscribe must run first, because closeSubscriber needs its Disposable, and
 * every data or terminal event calls closeSubscriber before notifying the listener.
 */
package com.callavex.http;

import android.os.Handler;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *
 * @disc 这个类是 网络接口 与调用者的桥梁，用于和调用者传递数据，回调等。
 *
 */

public class DHProgressSubscriber<T> implements Observer<T> {

    private static final String TAG = "ProgressSubscriber";

    private Disposable disposable;

    private DHSubscriberListener subscriberListener;

    private DHProgressHandler handler;

    /**
     *
     * @param isProgress  是否弹框加载
     */
    public DHProgressSubscriber(@NonNull DHSubscriberListener subscriberListener, boolean isProgress) {
        this.subscriberListener = subscriberListener;
        // With isProgress false no handler exists, so onSubscriberStart does nothing and onStart
        // is never sent.
        if (isProgress) {
            handler = new DHProgressHandler(subscriberListener);
        }
    }

    /**
     * 取消订阅
     */
    public void closeSubscriber() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            // Queued start messages are removed, so a pending onStart is not delivered after a
            // result; this step is skipped when the subscription was already disposed or never
            // set.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(@NonNull T t) {
        // The first item disposes the subscription, so upstream is told to stop after one result.
        closeSubscriber();
        if (subscriberListener != null) {
            subscriberListener.onNext(t);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {

        closeSubscriber();
        if (subscriberListener != null) {
            subscriberListener.onError(e);
        }
    }

    @Override
    public void onComplete() {

        closeSubscriber();
    }

    public void onSubscriberStart() {
        if (handler != null) {
            handler.obtainMessage(DHProgressHandler.SUBSCRIBER_ON_START).sendToTarget();
        }
    }

}
