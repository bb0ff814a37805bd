/*
 * Pairs the add-panel screen with its presenter: the view calls addVoicePanel with a JSON body,
 * and the presenter calls addVoicePanelSuccess when the request succeeds.
 */
package com.calletor.solaiot.module.homepage.electric.add.voice_panel;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 添加语音面板契约
 */
public interface AddVoicePanelContract {

    interface View extends IBaseView {

        /**
         * 添加语音面板成功
         */
        void addVoicePanelSuccess();

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 添加语音面板
         * @param param
         */
        void addVoicePanel(String param);
    }

}
