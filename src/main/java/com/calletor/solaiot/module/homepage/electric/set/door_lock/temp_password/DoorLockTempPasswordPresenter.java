/*
 * Presenter for the temporary password screen, with no behavior beyond BasePresenter.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password;

import com.calletor.solaiot.base.p.BasePresenter;

public class DoorLockTempPasswordPresenter extends BasePresenter<DoorLockTempPasswordContract.View> implements DoorLockTempPasswordContract.Presenter {
}
