/*
 * Declares the view and presenter for loading a voice panel command's detail as a list of actions
 * and for adding a relation from a prebuilt request string. Ids are passed as strings, and results
 * come back through the two view callbacks.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.voice_panel.VoicePanelActionsBean;

import java.util.List;

/**
 * 功能描述：语音面板命令关联设备Contract
 */
public interface VoicePanelRelationElectricContract {
    interface View extends IBaseView{
        void voicePanelCmdDetailSuccess(List<VoicePanelActionsBean> actions);
        void addVoicePanelElectricCmdSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void voicePanelCmdDetail(String tfAppFamilyId, String tfLibraryId, String tfCommandId);
        void addVoicePanelElectricCmd(String requestData);
    }
}
