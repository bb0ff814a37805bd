/*
 * Holds one saved timer task as a parcelable data class; only currentStatus is var, so its status
 * can change in place.
 */
package com.calletor.solaiot.bean.wifi_product

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WifiProductTimingBean(
    val wifiTaskTimerId: Int,
    val period: Int,
    val hm: String,
    var currentStatus: Int,
    val cmd: String,
    val port: Int,
    val interfaceSwitch: String,
) : Parcelable
