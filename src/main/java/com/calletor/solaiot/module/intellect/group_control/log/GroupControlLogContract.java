/*
 * Declares the log screen's view and presenter contract: the presenter takes a family id, a page
 * number and a date range, and answers through the result, finish and empty callbacks.
 */
package com.calletor.solaiot.module.intellect.group_control.log;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.group_control.GroupControlLogBean;

import java.util.List;

public interface GroupControlLogContract {

    interface View extends IBaseView {

        void getGroupControlLogResult(boolean isNext, List<GroupControlLogBean> list);

        void getGroupControlLogFinish();

        void getGroupControlLogEmpty();
    }

    interface Presenter extends IBasePresenter<View> {

        void getGroupControlLog(int appFamilyId, int pageNum, String startDate, String endDate);
    }
}
