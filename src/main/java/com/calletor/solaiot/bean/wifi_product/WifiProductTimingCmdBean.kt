/*
 * Pairs a timer command and port with a label that a wheel picker shows through provideText.
 */
package com.calletor.solaiot.bean.wifi_product

import android.os.Parcelable

import com.github.gzuliyujiang.wheelview.contract.TextProvider

import kotlinx.parcelize.Parcelize

@Parcelize
data class WifiProductTimingCmdBean(
    val cmd: String = "onoff",
    val port: Int = 0,
    val interfaceSwitch: String,
    val des: String
) : TextProvider, Parcelable {

    override fun provideText(): String {
        return des
    }
}
