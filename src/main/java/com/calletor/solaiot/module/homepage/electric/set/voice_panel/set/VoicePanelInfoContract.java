/*
 * Pairs a voice panel info view, which receives the parsed VoicePanelInfoBean, with a presenter
 * that requests it by family id and device id, both passed as strings.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.voice_panel.VoicePanelInfoBean;

/**
 * 语音面板信息
 */
public interface VoicePanelInfoContract {

    interface View extends IBaseView {

        void voicePanelInfoSuccess(VoicePanelInfoBean voicePanelInfoBean);
    }

    interface Presenter extends IBasePresenter<View> {

        void voicePanelInfo(String appFamilyId, String appElectricId);
    }
}
