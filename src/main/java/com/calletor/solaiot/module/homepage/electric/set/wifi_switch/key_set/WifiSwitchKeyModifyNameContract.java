/*
 * Contract for renaming one key of a Wi-Fi switch. The presenter sends the new name with the
 * device's ids, key value and mode, and can fetch name templates for an electric project type to
 * suggest to the user.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricRecommendMenuNameBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * wifi 开关_单路开关名称
 */
public interface WifiSwitchKeyModifyNameContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * The new name travels as ExternalMenu, alongside keyval to pick the key and mode.
         */
        void wifiSingleModifyStatus(int appFamilyId, int appElectricId, @NotNull String IoTDeviceID, int keyval, int mode, @NotNull String ExternalMenu);

        void electricNameTemplate(int appElectricProjectTypeId);
    }

    interface View extends IBaseView {

        /**
         * Success pairs a status int with the name, so the view can apply both.
         */
        void wifiSingleModifyStatusSuccess(int status, @NotNull String newName);

        void electricNameTemplateSuccess(@NotNull List<? extends ElectricRecommendMenuNameBean> nameList);

    }

}
