/*
 * Pairs the floor screen with its presenter: each presenter method starts a request, and the
 * matching view method delivers its result. getFloorListFinish is the view's signal that a list
 * fetch has ended.
 */
package com.calletor.solaiot.module.homepage.floor;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.calletor.solaiot.bean.floor.FloorTemplateBean;

import java.util.List;

public interface FloorManageContract {

    interface Presenter extends IBasePresenter<View> {

        void getFloorList(String familyId);

        void getFloorTemplate();

        /**
         * In the activity's call, sort is the picked template's floorSort value.
         */
        void addFloor(String familyId, String floorName, int sort);

        /**
         * position pairs with deleteFloorSuccess(int), which the activity uses to remove that row.
         */
        void deleteFloor(String familyId, String floorId, int position);

    }

    interface View extends IBaseView {

        void getFloorListResult(List<FloorBean> floorBeanList);

        void getFloorListFinish();

        void floorTemplateResult(List<FloorTemplateBean> floorTemplateBeans);

        void addFloorSuccess();

        void deleteFloorSuccess(int position);

    }

}
