/*
 * Ends its own subscription on the first item or terminal event and ties request outcomes to
 * ServiceHub path tracking: a success forgets the used paths, and a failure marks the current path
 * used. Errors whose message is an integer go on as server codes. Network failures go to an
 * optional retry listener. Everything else reaches the listener under a fixed code.
 */
package com.cydara.subscribers;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.cydara.http.HttpMethods;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.security.NoSuchAlgorithmException;

/**
 * Http请求的订阅者，请求开始时通知ProgressHandler，
 * 调用者自己对请求数据进行处理
 */
public class ProgressSubscriber<T> implements Observer<T> {

    private final static String TAG = "ProgressSubscriber";
    private ProgressHandler handler;
    private SubscriberListener subscriberListener;
    private Disposable disposable;

    private OnRetryListener onRetryListener;


    public ProgressSubscriber(@NonNull SubscriberListener subscriberListener) {
        this.subscriberListener = subscriberListener;
        // Bound to the main looper, so handler messages run on the UI thread whichever thread
        // builds the subscriber.
        handler = new ProgressHandler(Looper.getMainLooper(),subscriberListener);
    }


    /**
     * 取消订阅
     */
    public void closeSubscriber(){
        // The isDisposed check makes the repeated calls from onNext, onError and onComplete
        // no-ops.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            System.gc();
        }
    }

    /**
     * 事件序列完成
     */
    @Override
    public void onComplete() {
        closeSubscriber();

    }


    /**
     * 出错时的处理
     * @param e 错误的具体原因
     */
    @Override
    public void onError(Throwable e) {
        closeSubscriber();
        try{
            //一些其他错误，正常网络错误返回的是许多错误的code，如果是code就回调到这里了
            Integer.valueOf(e.getMessage());
            if (subscriberListener != null){
                subscriberListener.onError(e.getMessage(), e);
            }
        } catch (Exception ee) {
            // Network failures mark the path used and retry through onRetryListener;
            // without a retry listener, subscriberListener is told.
            if (e instanceof SocketException || e instanceof SocketTimeoutException || e instanceof ConnectException) {
                // ConnectException is itself a SocketException; SocketTimeoutException is listed
                // because it is not one.
                HttpMethods.getInstance().getServiceHub().addRunedPath();
                if (onRetryListener != null) {
                    try {
                        onRetryListener.onRetry();
                    } catch (Exception eee) {
                        // Exceptions from onRetry are swallowed, so a failed retry reports nothing
                        // to subscriberListener.
                        e.toString();
                    }
                } else if (subscriberListener != null) {
                    subscriberListener.onError("30401003", e);
                }
            } else {
                // 数据解析异常
                e.toString();
                // Parsing and other non-network failures also mark the path used, but never retry.
                HttpMethods.getInstance().getServiceHub().addRunedPath();
                if (subscriberListener != null){
                    subscriberListener.onError("30401003", e);
                }
            }
        }
    }


    @Override
    public void onNext(T t) {
        // Disposing before forwarding asks the upstream to stop after this item, and clearing the
        // paths lets the next request start from the full list.
        closeSubscriber();
        HttpMethods.getInstance().getServiceHub().clearAllPath();
        if (subscriberListener!=null) {
            subscriberListener.onNext(t);
        }
    }

    // 这一块的回调是能调用取消的
    // 这个里面可以拿到一个 Disposable；
    // 不管响应的异常了，这样可以取消正在进行的请求;
    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    /**
     * 这里 loading  动画
     */
    public void onSubscriberStart(){
        if (handler!=null) {
            // Posts a message with what set to 1 to the main-thread handler.
            handler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 给外边的一个接口，设置重连机制
     */
    public interface OnRetryListener{
        void onRetry() throws UnsupportedEncodingException, NoSuchAlgorithmException;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener){
        this.onRetryListener = onRetryListener;
    }
}
