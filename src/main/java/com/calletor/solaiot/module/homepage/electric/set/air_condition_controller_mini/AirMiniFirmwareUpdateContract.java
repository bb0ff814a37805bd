/*
 * Pairs the upgrade page with its presenter: the page asks for version info with airInfo and
 * starts an upgrade with airOta, and the presenter answers through airInfoSuccess and
 * airOtaResult.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirMiniFirmwareUpdateContract {
    interface View extends IBaseView {
        void airInfoSuccess(String versionCurrent, String versionNew, int otaVersionId, int otaVersionNeedUp);

        void airOtaResult();
    }

    interface Presenter extends IBasePresenter<View> {
        void airInfo(int appFamilyId, String electricId);

        void airOta(int appFamilyId, String electricId, int otaVersionId);
    }
}
