/*
 * Pairs the device-binding screen with its presenter: the presenter loads a family's floor
 * structure and a room's device list, and binds devices to a camera id, answering through the
 * matching View callbacks.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.add_electric;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;

import java.util.List;

import org.json.JSONArray;

public interface CameraAddElectricContract {

    interface View extends IBaseView {
        void getFamilyStructSuccess(List<FamilyStructBean> spaceListFormat);
        void getRoomListElectricSuccess(List<ElectricBean> electricBeanList);
        void getRoomListElectricFinish();
        void eyeBindElectricSuccess();
    }

    interface Presenter extends IBasePresenter<CameraAddElectricContract.View> {
        void getFamilyStruct(String familyId);
        void getRoomListElectric(String familyId,String floorId,String roomId);
        /**
         * electricArray holds one object per device, with appElectricId and appFamilyId.
         */
        void eyeBindElectric(String familyId,String cameraId,JSONArray electricArray);
    }
}
