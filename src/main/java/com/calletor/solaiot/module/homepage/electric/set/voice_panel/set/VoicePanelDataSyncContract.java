/*
 * Contract for the voice panel sync screen: the presenter queries gateway state by family, app
 * electric and electric ids, and the View receives a state string and a finish signal.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * @describe describe 语音面板数据同步
 */

public interface VoicePanelDataSyncContract {

    interface View extends IBaseView {

        void voiceGatewayStateSuccess(String state);

        void voiceGatewayStateFinish();

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取网关状态
         */
        void voiceGatewayState(int familyId, int appElectricId, String electricId);

    }

}
