/*
 * Declares the linkage-list presenter for an IntelligentLinkageView: loading, deleting and
 * toggling linkages, each call scoped by the same family, floor, room and electric ids. The
 * IBasePresenter lifecycle callbacks are bound to Lifecycle events by @OnLifecycleEvent.
 */
package com.calletor.solaiot.module.homepage.electric.linkage;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.calletor.solaiot.base.p.IBasePresenter;

import unnamed.IntelligentLinkageView;

public interface IntelligentLinkageContract {

    interface Presenter extends IBasePresenter<IntelligentLinkageView> {

        /**
         * The four string ids come in the same order in all three calls, so a caller can pass one
         * set unchanged; scrollToBottom is an extra flag on the load request.
         */
        void loadLinkages(String familyId, String floorId, String roomId, String electricId, boolean scrollToBottom);

        void deleteLinkage(String familyId, String floorId, String roomId, String electricId, int linkedId, int position);

        /**
         * Beside linkedId, toggleLinkage takes an int executed; both delete and toggle also take
         * the int position the caller supplies.
         */
        void toggleLinkage(String familyId, String floorId, String roomId, String electricId, int linkedId, int executed, int position);


        /**
         * 生命周期绑定
         */

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        void onCreate(LifecycleOwner owner);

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
