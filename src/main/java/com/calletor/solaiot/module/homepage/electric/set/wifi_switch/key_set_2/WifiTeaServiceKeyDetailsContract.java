package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_2;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * wifi 茶吧_详情
 */
public interface WifiTeaServiceKeyDetailsContract {

    interface Presenter extends IBasePresenter<View> {

        void singleModifyStatus( int appFamilyId , int appElectricId , int appElectricStatusId , int hideFlag , @NotNull String subElectricName , @NotNull String icon );

        void singleModifySubBit( int appFamilyId , int appElectricId , int status , @NotNull String value );
    }

    interface View extends IBaseView {

        /**
         * Echoes the key's id with the hide flag, name and icon that were sent, in the request's
         * order.
         */
        void singleModifyStatusSuccess( int appElectricStatusId , int hideFlag , @NotNull String subElectricName , @NotNull String icon );

        /**
         * singleModifySubBit takes no subslot, and its success returns only the status and the
         * value.
         */
        void singleModifySubBitSuccess( int status , @NotNull String value );
    }
}
