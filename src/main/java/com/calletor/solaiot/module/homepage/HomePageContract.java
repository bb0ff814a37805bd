/*
 * Sets the calls between the home page screen and its presenter: the presenter loads families,
 * rooms, gateways and devices, and answers through the view callbacks.
 */
package com.calletor.solaiot.module.homepage;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.event.camera.AlarmPushEvent;

import java.util.List;

public interface HomePageContract {

    interface View extends IBaseView {

        /**
         * Receives the account family that was picked and the rooms parsed for its current floor.
         */
        void refreshResult(AccountFamilyBean accountFamilyBean, List<RoomBean> roomBeanList);

        void refreshFinish();

        /**
         * Receives the parsed device list and the alarm event that was passed to familyEyeList.
         */
        void familyEyeListResult(List<ElectricBean> electricTempList, AlarmPushEvent alarmPushEvent);

    }

    interface Presenter extends IBasePresenter<HomePageContract.View> {

        void getFamilyList();

        void getHostList(String appFamilyId);

        void getRoomList(AccountFamilyBean accountFamilyBean);

        void familyEyeList(String familyId, AlarmPushEvent alarmPushEvent);

        void switchFamily(int familyId, int floorId);

    }

}
