/*
 * Pairs the voice packet management screen's View callbacks with the Presenter requests that
 * produce them. Fetching the list ends in getVoicePanelPacketSuccess and
 * getVoicePanelPacketFinish, and binding, renaming and deleting each have one success callback.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.voice_panel.VoicePacketBean;

import java.util.List;

public interface VoicePacketManageContract {

    interface View extends IBaseView {

        void getVoicePanelPacketSuccess(List<VoicePacketBean> list);

        void getVoicePanelPacketFinish();

        void bindVoicePanelPacketSuccess(int position);

        void updatePackNameSuccess(int libraryId, String newName);

        void deletePackSuccess(int position);

    }

    interface Presenter extends IBasePresenter<VoicePacketManageContract.View> {

        void getVoicePanelPacket(String familyId);

        /**
         * Fetch and bind take ids as strings, while rename and delete take ints. Position
         * parameters reappear in bindVoicePanelPacketSuccess and deletePackSuccess, but rename
         * reports back by libraryId.
         */
        void bindVoicePanelPacket(String familyId, String electricId, String libraryId, int position);

        void updatePackName(int familyId, int libraryId, String name);

        void deletePack(int familyId, int electricId, int libraryId, int position);

    }

}
