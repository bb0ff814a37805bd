/*
 * Contract between the group selection screen and its presenter, which fetches one page of group
 * controls per call and reports a parsed page, no data, or the end of the request.
 */
package com.calletor.solaiot.module.intellect.scene.create;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.group_control.GroupControlListBean;

import java.util.List;

/**
 * 选择群控灯
 */
public interface SceneSelectGroupControlContract {
    interface View extends IBaseView {

        void getGroupListSuccess(boolean hasMore, List<GroupControlListBean> groupControlList, boolean clearCache);

        void getGroupListEmpty();

        void getGroupListFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * clearCache is handed back unchanged in getGroupListSuccess; the shown caller numbers
         * pages from 1.
         */
        void getGroupList(int familyId, int page, boolean clearCache);
    }
}
