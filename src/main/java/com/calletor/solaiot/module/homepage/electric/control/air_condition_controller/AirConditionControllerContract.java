package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;

import java.util.List;

/**
 * Function:Air-conditioning remote control contract interface
 */

public interface AirConditionControllerContract {
    interface View extends IBaseView {
        void getListAirElectricFinish();//Get a list of air conditioning finished

        void getListAirElectricEmpty();//Air conditioning list is empty

        void getListAirElectricSuccess(List<AirConditionRemoteControlBean> list);//Successfully get air conditioning list

        /**
         * position is the index given to deleteAirElectric, returned unchanged so the view can
         * remove that row.
         */
        void deleteAirElectricSuccess(int position);//Successfully removed air conditioning

        /**
         * electricName is the name sent in the request, not one read back from the server;
         * position is returned as for delete.
         */
        void modifyAirElectricSuccess(String electricName, int position);//Successful air conditioning modification
    }

    interface Presenter extends IBasePresenter<View> {
        void getListAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId,String electricId);//Get a list of air conditioners

        void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId, int position);//Remove air conditioners

        void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricName, String electricId, int position);//Modify air conditioning
    }
}
