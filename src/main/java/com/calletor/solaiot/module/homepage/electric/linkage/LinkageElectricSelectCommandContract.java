/*
 * Declares the presenter behind the linkage action's electric command picker, which works with an
 * ElectricSelectView. loadFloors takes only a family id, while loadElectricStatus needs the
 * family, floor, room and device ids together. The IBasePresenter lifecycle callbacks are tied to
 * Lifecycle events through @OnLifecycleEvent.
 */
package com.calletor.solaiot.module.homepage.electric.linkage;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.calletor.solaiot.base.p.IBasePresenter;

import unnamed.ElectricSelectView;

public interface LinkageElectricSelectCommandContract {

    /**
     *  联动动作 - 电器命令弹窗契约接口。
     *
     */
    interface Presenter extends IBasePresenter<ElectricSelectView> {

        void loadFloors(String familyID);

        void loadElectricStatus(String familyId, String floorId, String roomId, String devId);

        /**
         * Each annotated callback runs once for every matching event of a Lifecycle to which the
         * presenter has been added as an observer.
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
