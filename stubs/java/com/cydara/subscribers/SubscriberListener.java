// Stand-in for the unserved Gwell cloud helpers (com.cydara): only the members this app and the tree's com/cydara files use.
package com.cydara.subscribers;

/** Receives the outcome of one cloud request. */
public interface SubscriberListener<T> {
    void onStart();

    void onNext(T t);

    void onError(String code, Throwable e);
}
