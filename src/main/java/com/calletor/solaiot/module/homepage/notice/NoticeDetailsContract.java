/*
 * Declares the detail screen's contract: the presenter fetches one announcement by id, and the
 * view receives the parsed NoticeDetailsBean.
 */
package com.calletor.solaiot.module.homepage.notice;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.notice.NoticeDetailsBean;

public interface NoticeDetailsContract {

    interface View extends IBaseView {
        void getAnnmDetailSuccess(NoticeDetailsBean noticeDetailsBean);

    }

    interface Presenter extends IBasePresenter<View> {
        void getAnnmDetail(int annmId);

    }

}
