/*
 * Paints time slots in one of three looks: unavailable when status is 2, selected, or free. The
 * full bind checks status first, so an unavailable slot gets the grey background and text whatever
 * isSelected says. Otherwise isSelected picks the blue look or the normal look. The payload bind
 * with "bg" repaints only the selection look, so the caller can flip isSelected and refresh one
 * slot without rebinding its text.
 */
package com.calletor.solaiot.adapter.meeting

import androidx.core.content.ContextCompat
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.meeting.MeetingTimeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 全部时间是否空闲列表
 */
class MeetingTimeListAdapter(layoutResId: Int) :
    BaseQuickAdapter<MeetingTimeBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: MeetingTimeBean) {
        holder.setText(R.id.tv_time, item.timeInterval)
        holder.setText(R.id.tv_status, item.title)

        // Status 2 outranks selection: a slot with status 2 and isSelected true still renders
        // grey.
        if (item.status == 2) {
            holder.setBackgroundResource(
                R.id.layout_content,
                R.drawable.bg_meeting_time_no
            )
            holder.setTextColor(R.id.tv_time, ContextCompat.getColor(context, R.color.color_999999))
            holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.color_999999))
        } else {
            // For free slots, selected means a blue background and blue text, and unselected means
            // the normal background with dark text.
            if (item.isSelected) {
                holder.setBackgroundResource(
                    R.id.layout_content,
                    R.drawable.bg_meeting_time_pre
                )
                holder.setTextColor(
                    R.id.tv_time,
                    ContextCompat.getColor(context, R.color.color_0B84FF)
                )
                holder.setTextColor(
                    R.id.tv_status,
                    ContextCompat.getColor(context, R.color.color_0B84FF)
                )
            } else {
                holder.setBackgroundResource(
                    R.id.layout_content,
                    R.drawable.bg_meeting_time_nor
                )
                holder.setTextColor(
                    R.id.tv_time,
                    ContextCompat.getColor(context, R.color.color_333333)
                )
                holder.setTextColor(
                    R.id.tv_status,
                    ContextCompat.getColor(context, R.color.color_333333)
                )
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MeetingTimeBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

        // No payloads means this is not a partial refresh, so the full bind runs.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            for (o in payloads) {
                // Every payload must be a String because the cast throws otherwise, and strings
                // other than "bg" are skipped.
                val payload = o as String
                // Only isSelected is read here, not status, so the grey unavailable look comes
                // only from the full bind.
                if ("bg" == payload) {
                    if (item.isSelected) {
                        holder.setBackgroundResource(
                            R.id.layout_content,
                            R.drawable.bg_meeting_time_pre
                        )
                        holder.setTextColor(
                            R.id.tv_time,
                            ContextCompat.getColor(context, R.color.color_0B84FF)
                        )
                        holder.setTextColor(
                            R.id.tv_status,
                            ContextCompat.getColor(context, R.color.color_0B84FF)
                        )
                    } else {
                        holder.setBackgroundResource(
                            R.id.layout_content,
                            R.drawable.bg_meeting_time_nor
                        )
                        holder.setTextColor(
                            R.id.tv_time,
                            ContextCompat.getColor(context, R.color.color_333333)
                        )
                        holder.setTextColor(
                            R.id.tv_status,
                            ContextCompat.getColor(context, R.color.color_333333)
                        )
                    }
                }
            }
        }
    }
}
