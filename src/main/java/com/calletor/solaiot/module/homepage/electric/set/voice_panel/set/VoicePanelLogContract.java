/*
 * Joins the log screen and its presenter: the presenter takes family id, device id, page and date
 * range, and the view gets rows with a more-pages flag, an empty signal and a finish call.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.voice_panel.VoicePanelLogBean;

import java.util.List;

public interface VoicePanelLogContract {

    interface View extends IBaseView {
        void getVoicePanelLogResult(boolean hasNext, List<VoicePanelLogBean> voicePanelLogBeanList);

        void getVoicePanelLogEmpty();

        void getVoicePanelLogFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        void getVoicePanelLog(String familyId, String electricId, int page, String startDate, String endDate);
    }
}
