/*
 * Binds meeting room cards: an image loaded with Glide, the name, capacity, price, address, and a
 * check mark that follows select.
 */
package com.calletor.solaiot.adapter.meeting

import android.widget.ImageView
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.meeting.MeetingRoomBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.BigDecimal

/**
 * 会议室
 */
class MeetingRoomListAdapter(layoutResId: Int) :
    BaseQuickAdapter<MeetingRoomBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: MeetingRoomBean) {
        Glide.with(context)
            .load(item.image)
            .into(holder.getView<ImageView>(R.id.image_meeting_room))
        holder.setText(R.id.tv_meeting_room_name, item.meetRoomName)
        holder.setText(
            R.id.tv_capacity,
            String.format(context.getString(R.string.can_accommodate_people), item.capacity)
        )
        // The price is built from the decimal string of unitPrice, so binary floating-point error
        // is not carried over. It is then cut, not rounded, to two places: 1.239 shows as 1.23 and
        // 2 as 2.00.
        holder.setText(
            R.id.tv_cost,
            String.format(
                context.getString(R.string.cost_minute_rmb),
                BigDecimal(item.unitPrice.toString()).setScale(2, BigDecimal.ROUND_DOWN)
                    .toString()
            )
        )
        holder.setText(R.id.tv_address, context.getString(R.string.address_) + item.location)

        holder.setImageResource(
            R.id.image_check,
            if (item.select) R.drawable.icon_check_circle
            else R.drawable.icon_no_check_circle
        )
    }
}
