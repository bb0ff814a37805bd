/*
 * Holds one selectable date with its display text and a selection flag, and writes and reads the
 * three fields to and from a Parcel in the same order.
 */
package com.calletor.solaiot.bean.meeting

import android.os.Parcel
import android.os.Parcelable
import com.calletor.solaiot.bean.ISelect

data class MeetingDateBean(
    val date: String,
    val dateDesc: String,
    var select: Boolean = false
) : ISelect, Parcelable {
    /**
     * Reads date, dateDesc, then select, matching writeToParcel, and a null string becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun isSelected(): Boolean {
        return select
    }

    override fun setSelected(select: Boolean) {
        this.select = select
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(dateDesc)
        // select is stored as byte 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeetingDateBean> {
        override fun createFromParcel(parcel: Parcel): MeetingDateBean {
            return MeetingDateBean(parcel)
        }

        override fun newArray(size: Int): Array<MeetingDateBean?> {
            return arrayOfNulls(size)
        }
    }
}
