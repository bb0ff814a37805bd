/*
 * Pairs the sort screen with its presenter: the view passes a JSON request string to
 * groupControlSort and receives groupControlSortSuccess once the server accepts it.
 */
package com.calletor.solaiot.module.intellect.group_control.sort;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * @Description 组控排序
 */
public interface GroupControlSortContract {

    interface Presenter extends IBasePresenter<View> {

        void groupControlSort(String request);
    }

    interface View extends IBaseView {

        void groupControlSortSuccess();
    }
}
