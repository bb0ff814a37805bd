/*
 * Pairs the select-command activity with its presenter. The view asks for numbered pages of
 * template commands and submits the selected ones. The presenter answers with a finish callback
 * after each load, an empty-layout callback, a success callback with a hasMore flag that drives
 * paging, and an add-success callback.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.voice_panel.VoicePacketCommandBean;

import java.util.List;

/**
 * 语音面板
 * 添加语音包 - 选择指令页面
 */
public interface VoicePacketSelectCommandContract {

    /**
     * page starts at 1 in the activity and grows by one for each load-more.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取模板列表
         */
        void getListVoiceTemplate(int familyId, int libraryId, int page);

        /**
         * 添加选中的指令
         */
        void addCommand(int familyId, int deviceId, int libraryId, List<VoicePacketCommandBean> list);

    }

    interface View extends IBaseView {

        /**
         * 获取模板列表完成时
         */
        void getListVoiceTemplateFinish();

        /**
         * 空布局
         */
        void getListVoiceTemplateEmpty();

        /**
         * 成功
         */
        void getListVoiceTemplateSuccess(boolean hasMore, List<VoicePacketCommandBean> list);

        /**
         * 添加指令成功
         */
        void addCommandSuccess();

    }

}
