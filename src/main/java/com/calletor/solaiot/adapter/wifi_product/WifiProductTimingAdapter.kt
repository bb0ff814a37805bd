/*
 * Shows timer entries as rows with a time, an on/off action label, a repeat label and a switch for
 * the timer's current state. User taps on the switch go to the optional OnStateListener with the
 * row's position and the new state, while changes made during binding are ignored.
 */
package com.calletor.solaiot.adapter.wifi_product

import androidx.appcompat.widget.SwitchCompat
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.wifi_product.WifiProductTimingBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WifiProductTimingAdapter(layoutId: Int) : BaseQuickAdapter<WifiProductTimingBean, BaseViewHolder>(layoutId) {
    var stateListener: OnStateListener? = null

    interface OnStateListener {
        /**
         * 定时状态监听
         *
         * @param position 位置
         * @param isChecked on：开启，off：关闭
         */
        fun clickState(position: Int, isChecked: Boolean)
    }

    fun setOnStateListener(onStateListener: OnStateListener) {
        stateListener = onStateListener
    }

    override fun convert(holder: BaseViewHolder, item: WifiProductTimingBean) {
        holder.setText(R.id.tv_hm, item.hm)
        // Only "on" and "off" set text, so any other value leaves the label as the reused view
        // last showed it.
        when (item.interfaceSwitch) {
            "on" -> {
                holder.setText(
                    R.id.tv_interfaceSwitch,
                    context.getString(R.string.expand)
                )
            }

            "off" -> {
                holder.setText(
                    R.id.tv_interfaceSwitch,
                    context.getString(R.string.close_)
                )
            }
        }
        // A period of 1 shows every day and 2 shows only once, while other values set no text.
        when (item.period) {
            1 -> {
                holder.setText(
                    R.id.tv_period,
                    context.getString(R.string.every_day)
                )
            }

            2 -> {
                holder.setText(
                    R.id.tv_period,
                    context.getString(R.string.only_once)
                )
            }
        }

        val switchCompat = holder.getView<SwitchCompat>(R.id.switch_compat)
        switchCompat.isChecked = item.currentStatus == 1
        switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            // The position is looked up from the item when the switch is tapped, not captured at
            // bind time.
            stateListener?.clickState(getItemPosition(item), isChecked)
        }
    }

}
