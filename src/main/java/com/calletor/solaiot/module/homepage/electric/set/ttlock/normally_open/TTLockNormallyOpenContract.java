package com.calletor.solaiot.module.homepage.electric.set.ttlock.normally_open;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.json.JSONArray;

public interface TTLockNormallyOpenContract {
    /**
     * The flag parameters use 1 for yes and 2 for no. Start and end times are minutes since
     * midnight.
     */
    interface View extends IBaseView {
        /**
         * 获取门锁常开信息成功
         *
         * @param passageMode 常开模式 1开启 2关闭
         * @param autoUnlock  自动解锁 1开启 2关闭
         * @param weekdays             星期
         * @param isAllDay             是否全天
         * @param startTime                    开始时间分钟值
         * @param endTime                    结束时间分钟值
         */
        void getPassageModeConfig(int passageMode, int autoUnlock, JSONArray weekdays, int isAllDay, int startTime, int endTime);

        /**
         * 设置常开模式成功
         */
        void passageModeConfigSuccess(int passageMode);
    }

    /**
     * passageMode, autoUnlock and isAllDay use 1 for yes and 2 for no. Both callers pass
     * deviceType 1. weekDays is null when the mode is cleared.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取门锁常开信息
         */
        void getPassageModeConfig(int familyId, String electricId);

        /**
         * 申请门锁常开
         */
        void passageModeConfig(int familyId, String electricId, int deviceType, int passageMode, int autoUnlock, int startTime,
                               int endTime, int isAllDay, JSONArray weekDays);
    }
}
