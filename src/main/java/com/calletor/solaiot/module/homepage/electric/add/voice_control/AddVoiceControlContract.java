package com.calletor.solaiot.module.homepage.electric.add.voice_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 描述：添加语音面板页面的契约类
 */
public interface AddVoiceControlContract {
    /**
     * Only success is reported through this view. The presenter shows failures as toasts through
     * the base view.
     */
    interface View extends IBaseView {
        /**
         * 功能：添加语音面板成功
         */
        void doAddVoiceScrSuccess();
    }

    /**
     * homeId is a long read from the code with optLong, while the family, floor and room IDs are
     * ints.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 功能：添加语音面板
         *
         * @param appFamilyId 添加的家庭
         * @param appFloorId  添加的楼层
         * @param appRoomId   添加的房间
         * @param devName     设备名称
         * @param devType     设备参数类型
         * @param devId       设备ID
         * @param account     账号
         * @param password    密码
         * @param homeId      HOMEID
         */
        void doAddVoiceScr(int appFamilyId, int appFloorId, int appRoomId,
                           String devName, String devType, String devId, String account,
                           String password, long homeId);
    }
}
