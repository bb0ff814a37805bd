/*
 * Declares the contract between the add-camera screen's presenter and its AddCameraView. It offers
 * two requests that each take one JSON string. It also re-declares the six IBasePresenter
 * lifecycle callbacks with @OnLifecycleEvent, so that once the presenter observes a Lifecycle,
 * each callback runs on its matching event.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.add;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.calletor.solaiot.base.p.IBasePresenter;

import unnamed.AddCameraView;

public interface AddCameraContract {

    interface Presenter extends IBasePresenter<AddCameraView> {

        void addCamera(String jsonString);

        void reportAddLog(String jsonString);

        /**
         * The Lifecycle decides the order in which these callbacks fire; their order of
         * declaration here has no effect on it.
         */
        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        void onCreate(LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy(LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void onPause(LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume(LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void onStart(LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void onStop(LifecycleOwner owner);
    }
}
