/*
 * Empty MVP contract for the temporary password screen; its view and presenter add nothing.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface DoorLockTempPasswordContract {
    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<View> {

    }
}
