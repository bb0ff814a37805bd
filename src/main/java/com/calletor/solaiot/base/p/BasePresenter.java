/*
 * Presenter base that holds its view only through a WeakReference, so it does not keep the screen
 * alive. getView returns null when no view is attached, after detachView, or once the view has
 * been collected, so callers must check for null. Every lifecycle callback is empty except
 * onDestroy, which detaches the view.
 */
package com.calletor.solaiot.base.p;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.v.IBaseView;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V>{
    public WeakReference<V> viewReference;

    @Override
    public void attachView(V view) {
        viewReference = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (viewReference != null) {
            viewReference.clear();
            viewReference = null;
        }
    }

    @Override
    public V getView() {
        // Returns null when the reference is missing or cleared.
        return (viewReference != null && viewReference.get() != null) ? viewReference.get() : null;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Sent when the owning activity or fragment is destroyed while this presenter is still
        // registered as its observer.
        detachView();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }
}
