/*
 * Defines the MVP pair for the voice panel settings screen: the presenter runs the status query,
 * rename and delete requests, and reports back through the View callbacks that the activity
 * implements.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface VoicePanelSetContract {

    interface View extends IBaseView {
        // 状态请求
        void voiceGatewayStateSuccess(String createTime);

        // 状态刷新完成
        void voiceGatewayStateFinish();

        // 一体机名称修改成功
        void modifyVoicePanelNameSuccess(String newName);

        // 删除一体机成功
        void deleteVoicePanelSuccess();
    }

    /**
     * groupId is passed to the model unchanged; the activity always sends 2.
     */
    interface Presenter extends IBasePresenter<View> {
        // 状态请求
        void voiceGatewayState(int appFamilyId, int groupId, String electricId);

        // 一体机名称修改
        void modifyVoicePanelName(String familyId, String floorId, String roomId, String electricId, String newName);

        // 删除一体机
        void deleteVoicePanel(String familyId, String floorId, String roomId, String electricId);
    }

}
