/*
 * Pairs the group-control selection screen with its presenter. The presenter loads group
 * controllers for a family one page at a time and reports each page through the error, empty or
 * success callback, then through getGroupListFinish.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.execute_group;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.group_control.SelectGroupControlBean;

import java.util.List;

/**
 * 联动选择组控 View & Presenter协议层
 *
 */
public interface LinkageSelectGroupControlContract {

    interface View extends IBaseView {
        void getGroupListError(String msg);

        void getGroupListEmpty();

        void getGroupListSuccess(boolean isNext, List<SelectGroupControlBean> itemList, boolean isRefresh);

        void getGroupListFinish();
    }

    interface Presenter extends IBasePresenter<LinkageSelectGroupControlContract.View> {
        /**
         * isRefresh is not sent to the server; it is only passed back to getGroupListSuccess to
         * choose between replacing and appending.
         */
        void getGroupList(int currentFamilyId, int pageNum, boolean isRefresh);
    }
}
