/*
 * Sets the contract between the voice panel detail screen and its presenter: the presenter fetches
 * a device's details, and the view receives them in one call.
 */
package com.calletor.solaiot.module.homepage.electric.control.voice_panel;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.voice_panel.VoiceDetailBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelControlScopeBean;

import java.util.ArrayList;

/**
 * 文件说明：语音盒子详情契约类
 */
public interface VoicePanelContract {

    interface View extends IBaseView {
        /**
         * libFlag tells whether the voice package bean holds data, and areaFlag tells how the
         * scope list should be shown.
         */
        void getVoiceDetailSuccess(int libFlag,
                                   VoiceDetailBean voiceDetailBean,
                                   int areaFlag,
                                   ArrayList<VoicePanelControlScopeBean> voicePanelControlScopeBeans,
                                   String voiceUserName);
    }

    interface Presenter extends IBasePresenter<View> {
        void getVoiceDetail(String appFamilyId,
                            String appElectricId,
                            String electricId);
    }
}
