/*
 * MVP contract for the password add/modify screen: the view asks the presenter to send a door lock
 * secret and is called back with the submitted key code on success.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.open_type;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface OperationOpenDoorLockTypeContract {
    interface View extends IBaseView {
        // 添加密钥成功回调
        void addDoorLockSecretSuccess(String keyCode);
    }

    interface Presenter extends IBasePresenter<View> {
        // 添加密钥
        void addDoorLockSecret(int type, int executionMode, String keyCode, String lockUserId, String deviceId);
    }
}
