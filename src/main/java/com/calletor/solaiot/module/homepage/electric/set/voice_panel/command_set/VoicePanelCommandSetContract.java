/*
 * Declares the view and presenter for a voice panel's command list: paged loading, deleting one
 * command's device link, and adding commands. The presenter sends each request and answers through
 * these view callbacks, with empty results kept apart from successful pages.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.voice_panel.VoicePacketCommandBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelCommandBean;

import java.util.List;

/**
 * 功能描述：语音面板命令设置Contract
 */
public interface VoicePanelCommandSetContract {
    interface View extends IBaseView {
        void voicePanelCommandFinish();

        void voicePanelCommandEmpty();

        /**
         * isNext says whether another page follows the one delivered in the list.
         */
        void voicePanelCommandSuccess(boolean isNext, List<VoicePanelCommandBean> voicePanelCommandList);

        void deleteVoicePanelElectricCmdSuccess(int position);

        void addCommandSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void voicePanelCommand(String tfAppFamilyId, String tfLibraryId, String tfCommand, int page);

        void deleteVoicePanelElectricCmd(int appFamilyId, int libraryId, int commandId, int electricLibraryId, int position);

        void addCommand( int appFamilyId,  int libraryId,  int commandId,  List<VoicePacketCommandBean>  voicePacketCommandBeans);
    }
}
