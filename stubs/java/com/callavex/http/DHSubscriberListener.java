// Stand-in for the callavex HTTP listener that DHProgressSubscriber and DHProgressHandler report to (not in the
// sources): only the members they call.
package com.callavex.http;

public interface DHSubscriberListener<T> {
    void onStart();

    void onNext(T t);

    void onError(Throwable e);
}
