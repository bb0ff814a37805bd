/*
 * Holds a meeting room's details plus a selection flag and can be written to and rebuilt from a
 * Parcel. The flag is written last and read last, after the six constructor values.
 */
package com.calletor.solaiot.bean.meeting

import android.os.Parcel
import android.os.Parcelable
import com.calletor.solaiot.bean.ISelect

data class MeetingRoomBean(
    val capacity: Int,//容纳人数
    val image: String,
    val location: String,
    val meetId: Int,
    val meetRoomName: String,//会议室名
    val unitPrice: Double,//计费单价
) : Parcelable, ISelect {

    /**
     * Because select is declared outside the primary constructor, it is left out of the data
     * class's equals, hashCode, toString and copy, so two rooms that differ only in selection
     * compare equal.
     */
    var select: Boolean = false

    // 实现Parcelable接口所需的方法
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readDouble(),
    ) {
        // This runs after the primary constructor has read six values, so the byte read here is
        // the one writeToParcel writes last.
        select = parcel.readByte() != 0.toByte()
    }

    override fun isSelected(): Boolean {
        return select
    }

    override fun setSelected(select: Boolean) {
        this.select = select
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(capacity)
        parcel.writeString(image)
        parcel.writeString(location)
        parcel.writeInt(meetId)
        parcel.writeString(meetRoomName)
        parcel.writeDouble(unitPrice)
        parcel.writeByte(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeetingRoomBean> {
        override fun createFromParcel(parcel: Parcel): MeetingRoomBean {
            return MeetingRoomBean(parcel)
        }

        override fun newArray(size: Int): Array<MeetingRoomBean?> {
            return arrayOfNulls(size)
        }
    }
}
