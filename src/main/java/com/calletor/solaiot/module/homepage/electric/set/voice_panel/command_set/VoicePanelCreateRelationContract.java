/*
 * Pairs a presenter that sends one add request, with its body already built as a single string,
 * and a view that is told when the add succeeds.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 功能描述：语音面板设备创建关联Contract
 */
public interface VoicePanelCreateRelationContract {
    interface View extends IBaseView {
        void addVoicePanelElectricCmdSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void addVoicePanelElectricCmd(String tfCmd);
    }
}
