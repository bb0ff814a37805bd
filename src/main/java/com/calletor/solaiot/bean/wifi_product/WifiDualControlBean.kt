/*
 * Carries one dual-control link: an id and ZigBee port paired with a passive device's id, names
 * and port, parcelable between Android components.
 */
package com.calletor.solaiot.bean.wifi_product

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class WifiDualControlBean(
    val tag: Int,
    val wifiDualCtlId: Int,
    val zigBeePort: Int,
    val passiveAppElectricId: Int,
    val passiveElectricName: String,
    val passiveSubElectricName: String,
    val passiveZigBeePort: Int,
) : Parcelable
