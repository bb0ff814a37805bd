/*
 * Ties the add-camera screen to its presenter: addCamera sends the location ids and device
 * details, and addCameraSuccess is called back once the server accepts them.
 */
package com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.search_add;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AddBriroLinCameraContract {

     interface View extends IBaseView {

         //摄像头添加成功
         void addCameraSuccess();
    }

    interface Presenter extends IBasePresenter<AddBriroLinCameraContract.View> {

        //添加摄像头
        void addCamera(int appFamilyId, int appFloorId,int appRoomId, int brirolinUserId,String deviceID, String deviceName,String type);

    }

}
