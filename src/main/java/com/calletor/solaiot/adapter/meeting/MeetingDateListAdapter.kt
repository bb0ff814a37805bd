/*
 * Lists bookable dates, each showing a description and a date above an underline.
 */
package com.calletor.solaiot.adapter.meeting

import androidx.core.content.ContextCompat
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.meeting.MeetingDateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 预约日期
 */
class MeetingDateListAdapter(layoutResId: Int) :
    BaseQuickAdapter<MeetingDateBean, BaseViewHolder>(layoutResId) {
    /**
     * The select flag alone drives the styling. A selected item gets blue text and a blue
     * underline, and any other item gets dark text and a grey underline. The caller must flip
     * select and refresh the rows to move the highlight.
     */
    override fun convert(holder: BaseViewHolder, item: MeetingDateBean) {
        holder.setText(R.id.tv_date_desc, item.dateDesc)
        holder.setText(R.id.tv_date, item.date)
        holder.setTextColor(
            R.id.tv_date_desc,
            if (item.select) ContextCompat.getColor(context, R.color.color_0B84FF)
            else ContextCompat.getColor(context, R.color.color_333333)
        )
        holder.setTextColor(
            R.id.tv_date,
            if (item.select) ContextCompat.getColor(context, R.color.color_0B84FF)
            else ContextCompat.getColor(context, R.color.color_333333)
        )
        holder.setBackgroundResource(
            R.id.view_line,
            if (item.select) R.color.color_0B84FF
            else R.color.color_999999
        )
    }
}
