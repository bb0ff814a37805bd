/*
 * Presenter contract that combines lifecycle observation with view handling. Each annotated method
 * is tied to one Lifecycle event and receives the owner once the presenter has been registered
 * with addObserver. attachView, detachView and getView manage the view that the presenter drives.
 */
package com.calletor.solaiot.base.p;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.calletor.solaiot.base.v.IBaseView;

public interface IBasePresenter<V extends IBaseView> extends LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner);

    /**
     * Called by the MVP base classes right after the presenter and view are created.
     */
    void attachView(V view);

    void detachView();

    V getView();

}
