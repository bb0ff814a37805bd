/*
 * Pairs a view and a presenter for loading a family's group control list page by page and for
 * pinning a group.
 */
package com.calletor.solaiot.module.intellect.group_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.group_control.GroupControlListBean;

import java.util.List;

public interface GroupControlListContract {

    interface View extends IBaseView {
        /**
         * hasNext reports whether more pages follow the delivered list.
         */
        void getGroupListSuccess(boolean hasNext, List<GroupControlListBean> list, boolean isFirstPage);

        void getGroupListEmpty();

        void getGroupListFinish();

        void getGroupListError(String errorMsg);
        void topGroupControlSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * The view's callbacks cover each outcome: success with paging flags, empty, error and
         * finish.
         */
        void getGroupList(int appFamilyId, int page, boolean isFirstPage);
        /**
         * 置顶或取消置顶
         *
         * @param appFamilyId 家庭ID
         * @param groupId     分组ID
         */
        void topGroupControl(int appFamilyId, int groupId);
    }
}
