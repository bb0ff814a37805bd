/*
 * Contract between the gateway list screen and its presenter: the presenter takes the family, app
 * electric and electric ids, and the View receives a filled list, an empty result and the end of
 * each request.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.voice_panel.VoicePanelConnectGatewayBean;

import java.util.List;

/**
 * @describe describe 语音面板连接网关
 */

public interface VoicePanelConnectGatewayContract {

    interface View extends IBaseView {

        void voiceConnectGatewaySuccess(List<VoicePanelConnectGatewayBean> connectGatewayList);

        void voiceConnectGatewayEmpty();

        void voiceConnectGatewayFinish();

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 连接网关
         */
        void voiceConnectGateway(int familyId, int appElectricId, String electricId);

    }

}
