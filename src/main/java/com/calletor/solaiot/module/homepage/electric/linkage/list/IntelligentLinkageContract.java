/*
 * Defines the MVP contract for one device's linkage list. The presenter loads, deletes or changes
 * the status of linkages identified by family, floor, room and device ids, and reports back
 * through View. The position and scroll flag pass through unchanged so the view can find the row
 * or scroll.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.list;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.linkage.LinkageBean;

import java.util.List;

public interface IntelligentLinkageContract {

    interface View extends IBaseView {

        void getElectricListLinkedSuccess(List<LinkageBean> list, boolean isScrollToLast);

        void getElectricListLinkedFinish();

        void deleteElectricListLinkedSuccess(int position);

        void updateElectricListLinkedSuccess(int status, int position);

        void updateElectricListLinkedFailed(int position);
    }

    interface Presenter extends IBasePresenter<View> {

        void getElectricListLinked(String familyId, String floorId, String appRoomId, String appElectricId, boolean isScrollToLast);

        void deleteElectricListLinked(String familyId, String floorId, String appRoomId, String appElectricId, int linkedId, int position);

        /**
         * The activity sends currentStatus as 1 when checked and 0 when unchecked.
         */
        void updateCurrentStatusLinked(String familyId, String floorId, String appRoomId, String appElectricId, int linkedId, int currentStatus, int position);
    }
}
