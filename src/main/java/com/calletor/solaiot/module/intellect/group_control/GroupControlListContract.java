package com.calletor.solaiot.module.intellect.group_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.group_control.GroupControlListBean;

import java.util.List;

/**
 * Pairs the group control list screen with its presenter. The presenter is typed to this View
 * through IBasePresenter.
 */
public interface GroupControlListContract {

    interface View extends IBaseView {
        void getGroupListSuccess(boolean isRefresh, List<GroupControlListBean> list, boolean hasNext);

        void getGroupListEmpty();

        void getGroupListFinish();

        void getGroupListError(String errorMsg);
        void topGroupControlSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void getGroupList(int level, int pageNo, boolean isLoadMore);
        /**
         * 置顶或取消置顶
         *
         * @param groupControlId 分组ID
         * @param top            置顶状态
         */
        void topGroupControl(int groupControlId, int top);
    }
}
