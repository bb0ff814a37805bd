/*
 * Declares the lock info screen's presenter calls and view callbacks. The activity calls a
 * presenter method once its own step has succeeded, and the presenter answers through the matching
 * success callback with the value it was given.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.info;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface TTLockInfoContract {

  /**
   * Extends IBaseView, so the presenter can also use the loading and toast methods declared there.
   */
  interface View extends IBaseView {

    /**
     * 修改门锁的返回
     */
    void modifyLockSuccess(String name);

    /**
     * 更新电量的返回
     */
    void updateElectricQuantitySuccess(int quantity);

    /**
     * 更改管理员密码成功
     */
    void changeAdminPwdSuccess(String password);
  }

  /**
   * Each method takes the family id plus a device id, which is an int for modifyLock and a String
   * for the other two.
   */
  interface Presenter extends IBasePresenter<View> {

    /**
     * 修改门锁
     */
    void modifyLock(int appFamilyId, int appDeviceId, String deviceName);

    /**
     * 更新电量
     */
    void updateElectricQuantity(int appFamilyId, String deviceId, int quantity);

    /**
     * 更改管理员密码
     */
    void changeAdminPwd(int appFamilyId, String deviceId, int type, String password);
  }

}
