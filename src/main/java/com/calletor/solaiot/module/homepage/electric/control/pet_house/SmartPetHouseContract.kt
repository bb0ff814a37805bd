/*
 * Pairs a presenter that sends one WiFi command for an appliance with a view that gets back either
 * the result, along with the sent cmd, port and interfaceSwitch, or an error text.
 */
package com.calletor.solaiot.module.homepage.electric.control.pet_house

import com.calletor.solaiot.base.p.IBasePresenter
import com.calletor.solaiot.base.v.IBaseView

interface SmartPetHouseContract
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
