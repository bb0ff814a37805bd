/*
 * Declares what the create-linkage screen's presenter offers its CreateLinkageView: one
 * createLinkage call taking a JSON string, and the IBasePresenter lifecycle callbacks re-declared
 * with @OnLifecycleEvent so that a Lifecycle this presenter observes drives them.
 */
package com.calletor.solaiot.module.homepage.electric.linkage;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.calletor.solaiot.base.p.IBasePresenter;

import unnamed.CreateLinkageView;

public interface CreateLinkageContract {

    interface Presenter extends IBasePresenter<CreateLinkageView> {

        void createLinkage(String json);

        /**
         * 生命周期绑定
         */

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        void onCreate(LifecycleOwner owner);

        /**
         * Each callback receives the LifecycleOwner whose event fired; the order of these
         * declarations has no effect on the order of the calls.
         */
        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume(LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void onStart(LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void onStop(LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void onPause(LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy(LifecycleOwner owner);
    }
}
