/*
 * Contract for changing one sub-bit of a Wi-Fi care bed key. The presenter sends the ids,
 * hcpt_subslot, fid and a status, and the view gets the result back.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_3;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * wifi cm03 看护床_子位
 */
public interface WifiCareBedKeyBitDetailsContract {

    interface Presenter extends IBasePresenter<View> {

        void singleModifySubBit( int appFamilyId , int appElectricId , int hcpt_subslot , @NotNull String fid , int status );
    }

    interface View extends IBaseView {

        /**
         * Returns hcpt_subslot, so the view knows which one changed. The String comes back as
         * value, not under the fid name the request uses.
         */
        void singleModifySubBitSuccess( int status , @NotNull String value , int hcpt_subslot );
    }
}
