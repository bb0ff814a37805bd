/*
 * Pairs the view's success callback with the presenter call that receives the add-camera request
 * JSON built by AddCameraActivity.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AddCameraContract {

    interface View extends IBaseView{
        /**
         * 添加设备成功回调
         */
        void addEyeElectricSuccess();
    }

    interface Presenter extends IBasePresenter<AddCameraContract.View> {
        /**
         * 添加设备
         */
        void addEyeElectric(String electricName);
    }
}
