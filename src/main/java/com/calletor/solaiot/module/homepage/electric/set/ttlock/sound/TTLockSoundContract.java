/*
 * Contract between the lock sound screen and its presenter: the presenter sends one setting update
 * per call, and the view is told once for each update the server stores.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.sound;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface TTLockSoundContract {

    interface View extends IBaseView {
        /**
         * The server stored one update.
         */
        void updateSettingSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 更新单项设置状态
         */
        void updateSetting(int appFamilyId, String electricId, int settingType, int settingKey, int settingValue);
    }

}
