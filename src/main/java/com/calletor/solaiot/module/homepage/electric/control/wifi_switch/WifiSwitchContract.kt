/*
 * Pairs a presenter that issues a WiFi command for one appliance in a family with a view told
 * either the result, echoed with cmd, port and interfaceSwitch, or an error text.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_switch

import com.calletor.solaiot.base.p.IBasePresenter
import com.calletor.solaiot.base.v.IBaseView

interface WifiSwitchContract
{
    interface View : IBaseView
    {
        fun wifiCommandSuccess(cmd: String, port: Int, interfaceSwitch: String, result: String)

        fun wifiCommandFail(info: String)
    }

    interface Presenter : IBasePresenter<View>
    {
        fun wifiCommand(appFamilyId: Int, appElectricId: Int, cmd: String, port: Int, interfaceSwitch: String)
    }
}
