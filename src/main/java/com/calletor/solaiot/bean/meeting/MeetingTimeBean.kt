/*
 * Holds one meeting time slot with a selection flag that the ISelect methods read and set, and
 * lets it travel through a Parcel. writeToParcel and the Parcel constructor must handle
 * timeInterval, title and status in the same order.
 */
package com.calletor.solaiot.bean.meeting

import android.os.Parcel
import android.os.Parcelable
import com.calletor.solaiot.bean.ISelect

/**
 * Because select is a primary-constructor property, two beans that differ only in selection are
 * not equal and hash differently.
 */
data class MeetingTimeBean(val timeInterval: String,  //时间区间
                           val title: String,
                           val status: Int,
                           var select: Boolean = false  //设置默认为false
) : Parcelable, ISelect {

    override fun isSelected(): Boolean {
        return select
    }
    override fun setSelected(selected: Boolean) {
        select = selected
    }

    // The selection state is not parceled and always starts unselected
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        false
    ) {
    }

    /**
     * Changing this write order without changing the reads in the Parcel constructor would shift
     * every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeInterval)
        parcel.writeString(title)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as a static field; createFromParcel hands
     * off to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<MeetingTimeBean> {
        override fun createFromParcel(parcel: Parcel): MeetingTimeBean {
            return MeetingTimeBean(parcel)
        }

        override fun newArray(size: Int): Array<MeetingTimeBean?> {
            return arrayOfNulls(size)
        }
    }


}
