/*
 * Contract for this screen. The presenter sends one command for an appliance within a family. The
 * view receives either the result, together with the cmd, port and interfaceSwitch that were sent,
 * or a failure message.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_tea_service

import com.calletor.solaiot.base.p.IBasePresenter
import com.calletor.solaiot.base.v.IBaseView

interface WifiTeaServiceContract
{
    interface View : IBaseView
    {
        fun wifiCommandSuccess(cmd: String, port: Int, interfaceSwitch: String, result: String)

        fun wifiCommandFail(info: String)
    }

    interface Presenter : IBasePresenter<View>
    {
        /**
         *
         * @param appElectricId 用电器Id
         * @param cmd 指令
         */
        fun wifiCommand(appFamilyId: Int, appElectricId: Int, cmd: String, port: Int, interfaceSwitch: String)
    }
}
