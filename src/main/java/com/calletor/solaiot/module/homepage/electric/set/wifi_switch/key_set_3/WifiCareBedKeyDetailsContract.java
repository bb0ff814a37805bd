/*
 * Contract for setting the status and lightMode of one hcpt_subslot on a Wi-Fi care bed. The
 * request and the success callback carry the same values, but in different orders.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_3;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * wifi cm03 看护床_详情
 */
public interface WifiCareBedKeyDetailsContract {
    interface Presenter extends IBasePresenter<View> {

        void singleModifyStatus( int appFamilyId , int appElectricId , int status , int hcpt_subslot , @NotNull String IoTDeviceID , @NotNull String lightMode );
    }

    interface View extends IBaseView {

        /**
         * hcpt_subslot comes before status here, while singleModifyStatus takes status first.
         * Callers must not mix up the two ints.
         */
        void singleModifyStatusSuccess( int hcpt_subslot , int status , @NotNull String IoTDeviceID , @NotNull String lightMode );
    }
}
