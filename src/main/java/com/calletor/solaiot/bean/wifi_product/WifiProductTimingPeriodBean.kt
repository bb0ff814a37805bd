/*
 * Pairs a timer period value with a label, so a wheel picker can list periods showing des.
 */
package com.calletor.solaiot.bean.wifi_product

import android.os.Parcelable

import com.github.gzuliyujiang.wheelview.contract.TextProvider

import kotlinx.parcelize.Parcelize

@Parcelize
data class WifiProductTimingPeriodBean(
    val period: Int,
    val des: String
) : TextProvider, Parcelable {
    override fun provideText(): String {
        return des
    }
}
