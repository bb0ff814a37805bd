/*
 * Pairs the default-command selection screen with its presenter: the presenter loads template
 * pages and creates a voice packet from the chosen commands, and the view receives page results,
 * an end-of-request signal, an empty-list signal and creation success.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.voice_panel.VoicePacketCommandBean;

import java.util.List;

public interface VoicePacketSelectDefaultCommandContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * The activity passes 0 as type in every call and counts pages from 1.
         */
        void getListVoiceTemplate(int appFamilyId, int type, int page);

        void addPack(int appFamilyId,int appElectricId, String libName,String iotId,List<VoicePacketCommandBean> list);
    }

    interface View extends IBaseView {

        void getListVoiceTemplateSuccess(boolean hasNextPage, List<VoicePacketCommandBean> recordList);

        /**
         * The screen uses this to stop both its refresh and load-more indicators.
         */
        void getListVoiceTemplateFinish();

        void getListVoiceTemplateEmpty();

        void addPackSuccess();
    }
}
