package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_2;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * wifi 茶吧_详情
 */
public interface WifiTeaServiceKeyDetailsContract {

    interface Presenter extends IBasePresenter<View> {

        void singleModifyStatus( int appFamilyId , int appElectricId , int status , int hcpt_subslot , @NotNull String IoTDeviceID , @NotNull String lightMode );

        void singleModifySubBit( int appFamilyId , int appElectricId , int status , @NotNull String value );
    }

    interface View extends IBaseView {

        /**
         * Order trap: hcpt_subslot comes first here, but after status in the request. The device
         * id and light mode are echoed back.
         */
        void singleModifyStatusSuccess( int hcpt_subslot , int status , @NotNull String IoTDeviceID , @NotNull String lightMode );

        /**
         * singleModifySubBit takes no subslot, and its success returns only the status and the
         * value.
         */
        void singleModifySubBitSuccess( int status , @NotNull String value );
    }
}
