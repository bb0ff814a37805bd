/*
 * Carries a chosen meeting time range with its total minutes, a duration text and a cost, and can
 * be written to and rebuilt from a Parcel.
 */
package com.calletor.solaiot.bean.meeting

import android.os.Parcel
import android.os.Parcelable

data class MeetingSelectTimeBean(
    val startTime: String,
    val endTime: String,
    val totalMin: Int,
    val duration: String,
    val cost: Double,
) : Parcelable {
    /**
     * Values are read in the exact order writeToParcel writes them, so reordering either side
     * would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readDouble(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(totalMin)
        parcel.writeString(duration)
        parcel.writeDouble(cost)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeetingSelectTimeBean> {
        override fun createFromParcel(parcel: Parcel): MeetingSelectTimeBean {
            return MeetingSelectTimeBean(parcel)
        }

        override fun newArray(size: Int): Array<MeetingSelectTimeBean?> {
            return arrayOfNulls(size)
        }
    }
}
