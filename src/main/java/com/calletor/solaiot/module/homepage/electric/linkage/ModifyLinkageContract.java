/*
 * Declares the contract for the linkage-editing screen: a presenter bound to a ModifyLinkageView
 * receives the edited linkage as a single string through modifyLinkage. The annotated hooks let a
 * lifecycle owner drive that presenter from creation to destruction.
 */
package com.calletor.solaiot.module.homepage.electric.linkage;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.calletor.solaiot.base.p.IBasePresenter;

import unnamed.ModifyLinkageView;

public interface ModifyLinkageContract {

    /**
     * Presenter contract for editing a linkage. Each lifecycle hook is annotated so that an observing
     * LifecycleOwner calls it on the matching event.
     */
    interface Presenter extends IBasePresenter<ModifyLinkageView>{
        void modifyLinkage(String body);
        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        void onCreate(LifecycleOwner Owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume(LifecycleOwner Owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        void onStart(LifecycleOwner Owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void onStop(LifecycleOwner Owner);
        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void onPause(LifecycleOwner Owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy(LifecycleOwner Owner);
    }
}
