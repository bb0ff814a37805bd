/*
 * Contract for the dual-control settings screen. It lists the dual-control pairings of a device
 * identified by familyId and localId, and deletes a pairing by the same two values.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.dual_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.wifi_product.WifiDualControlBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 双控设置
 */
public interface DualControlSetContract {
    interface Presenter extends IBasePresenter<View> {

        void wifiDualDetail( int familyId , int localId );

        void delWifiDual( int familyId , int localId );
    }

    interface View extends IBaseView {

        /**
         * The list is nullable, so the view must handle a null result as well as an empty list.
         */
        void wifiDualDetailSuccess( @Nullable List<WifiDualControlBean> dualList );

        /**
         * Reports an appElectricId, although the request was keyed by localId.
         */
        void delWifiDualSuccess( int appElectricId );
    }
}
