/*
 * Pairs the view callbacks with the presenter requests for the device-binding screen. The
 * presenter loads the family's floor/room structure and a room's devices, submits a bind, and
 * reports back through the matching View methods. All IDs travel as strings.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.add_electric;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;

import java.util.List;

import org.json.JSONArray;

public interface BriroLinCameraAddElectricContract {

    interface View extends IBaseView {
        /**
         * 获取楼层房间数据成功
         * @param familyStructs 楼层房间数据
         */
        void getFamilyStructSuccess(List<FamilyStructBean> familyStructs);

        /**
         * 获取房间内设备成功
         * @param electricBeans 房间内设备数据
         */
        void getRoomListElectricSuccess(List<ElectricBean> electricBeans);

        void getRoomListElectricFinish();

        void eyeBindElectricSuccess();
    }


    interface Presenter extends IBasePresenter<View> {
        void getFamilyStruct(String appFamilyId);
        void getRoomListElectric(String appFamilyId,String appFloorId,String appRoomId);
        /**
         * formElectricId and electricType identify the camera, and electricArray lists the devices
         * to bind to it.
         */
        void eyeBindElectric(String appFamilyId,String formElectricId,String electricType,JSONArray electricArray);
    }
}
