/*
 * Holds one meeting booking as plain data with no logic of its own.
 */
package com.calletor.solaiot.bean.meeting

/**
 * Only meetTitle and payFlag are var and can change after creation; both still count in the
 * generated equals and hashCode.
 */
data class MyMeetingBean(var meetTitle: String,
                         val meetRoomName: String,
                         val endHm: String,
                         val tradeNo: String,
                         val phone: String,
                         val totalPrice: Double,
                         val createTime: String,
                         val startHm: String,
                         val meetScheduleId: Int,
                         val orderDate: String,
                         val meetId: Int,
                         val customerName: String,
                         var payFlag: Int
)
