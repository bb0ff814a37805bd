/*
 * Binds a user's meeting bookings as cards showing title, status, order number, room, time, phone,
 * booker, creation time and total cost. The full bind fills every field. The payload bind repaints
 * only the title for "modifyTheme" or only the status for "cancelReservation". After changing a
 * booking's title or cancelling it, the caller can update the bean and notify that one row with
 * the payload instead of rebinding the whole card.
 */
package com.calletor.solaiot.adapter.meeting

import com.calletor.solaiot.R
import com.calletor.solaiot.bean.meeting.MyMeetingBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyMeetingListAdapter(layoutResId: Int) :
    BaseQuickAdapter<MyMeetingBean, BaseViewHolder>(layoutResId) {

    /**
     * The time line joins orderDate, a space and startHm-endHm, giving orderDate followed by, say,
     * 09:00-10:30. The cost uses "%.2f" in the default locale, so 12.5 becomes 12.50 followed by
     * the currency string.
     */
    override fun convert(holder: BaseViewHolder, item: MyMeetingBean) {
        // 预约主题
        holder.setText(R.id.tv_meeting_title, item.meetTitle)

        // 预约状态
        when (item.payFlag) {
            // payFlag values 1 to 6 each map to their own status string. Any other value writes
            // nothing, so the status view keeps the text it had from its layout or an earlier
            // bind.
            1 -> {
                holder.setText(R.id.tv_pay_status, context.getString(R.string.meeting_pay_flag_1))
            }
            2 -> {
                holder.setText(R.id.tv_pay_status, context.getString(R.string.meeting_pay_flag_2))
            }
            3 -> {
                holder.setText(R.id.tv_pay_status, context.getString(R.string.meeting_pay_flag_3))
            }
            4 -> {
                holder.setText(R.id.tv_pay_status, context.getString(R.string.meeting_pay_flag_4))
            }
            5 -> {
                holder.setText(R.id.tv_pay_status, context.getString(R.string.meeting_pay_flag_5))
            }
            6 -> {
                holder.setText(R.id.tv_pay_status, context.getString(R.string.meeting_pay_flag_6))
            }
        }

        // 预约单号
        holder.setText(R.id.tv_reservation_number_value, item.tradeNo)

        // 预约会议室
        holder.setText(R.id.tv_meeting_room_value, item.meetRoomName)

        // 预约时间
        holder.setText(
            R.id.tv_time_of_appointment_value,
            item.orderDate + " " + item.startHm + "-" + item.endHm
        )

        // 手机号码
        holder.setText(R.id.tv_mobile_phone_value, item.phone)

        // 预约人
        holder.setText(R.id.tv_appointed_by_value, item.customerName)

        // 创建时间
        holder.setText(R.id.tv_creation_time_value, item.createTime)

        // 花费金额
        holder.setText(
            R.id.tv_cost_value,
            String.format("%.2f", item.totalPrice) + context.getString(R.string.rmb)
        )
    }

    /**
     * With no payloads the full bind runs. Otherwise each payload is cast to String, which throws
     * for any other type, and unrecognised strings are ignored.
     */
    override fun convert(holder: BaseViewHolder, item: MyMeetingBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            for (o in payloads) {
                val payload = o as String
                if (payload == "modifyTheme") {
                    // 预约主题
                    holder.setText(R.id.tv_meeting_title, item.meetTitle)
                } else if (payload == "cancelReservation") {
                    // 预约状态
                    when (item.payFlag) {
                        // Uses the same payFlag mapping as the full bind, so a cancel shows a new
                        // status only if the bean's payFlag was updated before notifying.
                        1 -> {
                            holder.setText(
                                R.id.tv_pay_status,
                                context.getString(R.string.meeting_pay_flag_1)
                            )
                        }
                        2 -> {
                            holder.setText(
                                R.id.tv_pay_status,
                                context.getString(R.string.meeting_pay_flag_2)
                            )
                        }
                        3 -> {
                            holder.setText(
                                R.id.tv_pay_status,
                                context.getString(R.string.meeting_pay_flag_3)
                            )
                        }
                        4 -> {
                            holder.setText(
                                R.id.tv_pay_status,
                                context.getString(R.string.meeting_pay_flag_4)
                            )
                        }
                        5 -> {
                            holder.setText(
                                R.id.tv_pay_status,
                                context.getString(R.string.meeting_pay_flag_5)
                            )
                        }
                        6 -> {
                            holder.setText(
                                R.id.tv_pay_status,
                                context.getString(R.string.meeting_pay_flag_6)
                            )
                        }
                    }
                }
            }
        }
    }
}
