/*
 * Pairs the security log screen with its presenter: the presenter takes a family id, a date range
 * and a page number starting at 1, and the view receives each page, an empty notice and an
 * end-of-request signal.
 */
package com.calletor.solaiot.module.intellect.security.log;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.linkage.LinkageLogBean;

import java.util.List;

public interface SecurityLogContract {

    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取安防日志数据
         */
        void getSecurityLog(int familyId, String startDate, String endDate, int pageIndex);
    }

    interface View extends IBaseView {

        /**
         * 获取安防日志结果
         */
        void getSecurityLogResult(boolean hasMore, List<LinkageLogBean> result);

        /**
         * 获取安防日志为空
         */
        void getSecurityLogEmpty();

        /**
         * The activity uses this to stop both its refresh and load-more indicators.
         */
        void getSecurityLogFinish();
    }
}
