/*
 * Defines the paged log exchange. The presenter fetches one page per call, and the view gets rows
 * with a more-pages flag, an empty signal and a finish signal.
 */
package com.calletor.solaiot.module.homepage.electric.set.pad_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.pad_control.PadControlLogBean;

import java.util.List;

public interface PadControlLogContract {

    interface View extends IBaseView {

        void getPadControlLogResult(boolean next, List<PadControlLogBean> logBeanList);

        void getPadControlLogEmpty();

        void getPadControlLogFinish();
    }

    interface Presenter extends IBasePresenter<View> {

        void getPadControlLog(int appFamilyId, int electricId, int page, String startDate, String endDate);
    }
}
