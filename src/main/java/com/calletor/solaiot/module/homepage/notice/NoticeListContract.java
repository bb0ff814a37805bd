/*
 * Declares the announcement list contract. The presenter loads pages by number and marks single
 * announcements read. The view receives refreshed or appended pages with the unread count, empty
 * and error states, a finish signal after each load, and the id of an announcement marked read.
 */
package com.calletor.solaiot.module.homepage.notice;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.notice.NoticeBean;

import java.util.List;

public interface NoticeListContract {

    interface View extends IBaseView {
        void listAnnmSuccess(boolean hasMore, int unReadNum, List<NoticeBean> noticeBeanList, boolean isRefresh);

        void listAnnmError(String message);

        void listAnnmEmpty();

        void listAnnmFinish();

        void addReadAnnmSuccess(int annmId);

    }

    interface Presenter extends IBasePresenter<View> {
        void listAnnm(int page, boolean isRefresh);

        void addReadAnnm(int annmId);

    }

}
