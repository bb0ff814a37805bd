/*
 * Contract between the template-selection screen and its presenter: the presenter fetches a
 * family's voice packs, and the view receives the resulting list and a finish signal.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.voice_panel.VoicePacketBean;

import java.util.List;

/**
 * 文件描述：语音面板选择语音包控制类
 */
public interface VoicePacketSelectTemplateContract {

    /**
     * getVoicePanelPacketSuccess may receive null, which the presenter sends for the empty-data
     * code.
     */
    interface View extends IBaseView {

        /**
         * 获取语音语音包成功回调
         *
         * @param voicePacketList 语音面板数据集合
         */
        void getVoicePanelPacketSuccess(List<VoicePacketBean> voicePacketList);

        /**
         * 获取语音面板结束
         */
        void getVoicePanelPacketFinish();

    }

    interface Presenter extends IBasePresenter<VoicePacketSelectTemplateContract.View> {

        /**
         * 获取语音面板语音包
         *
         * @param familyId 家庭id
         */
        void getVoicePanelPacket(String familyId);

    }

}
