/*
 * Shows Bluetooth scan results as rows whose MAC address and signal strength can be revealed or
 * masked one row at a time. The full bind paints the type icon, the name (greyed and suffixed when
 * already bound) and the info line. The payload bind with "hide" repaints only the info line and
 * eye icon. So a caller can flip isSelected and notify that row with "hide" instead of rebinding
 * it fully.
 */
package com.calletor.solaiot.adapter.electric

import android.annotation.SuppressLint
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.electric.BluetoothScanResultBean
import com.calletor.solaiot.utils.IconSourceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WifiSwitchBluetoothListAdapter(
    layoutResId: Int,
    private var electricType: String
) :
    BaseQuickAdapter<BluetoothScanResultBean, BaseViewHolder>(layoutResId) {

    init {
        // Registers the eye icon as a child click view, so taps on it reach the adapter's child
        // click listener rather than the row click listener.
        addChildClickViewIds(R.id.image_hide)
    }

    /**
     * Reading the device name needs Bluetooth permission on newer Android. The lint check is
     * suppressed, so permission must already be granted before rows are bound.
     */
    @SuppressLint("MissingPermission")
    override fun convert(holder: BaseViewHolder, item: BluetoothScanResultBean) {
        val device = item.scanResult.device
        val resID = IconSourceUtil.getElectricImage(electricType)
        holder.setImageResource(R.id.image_air_condition_controller, resID)
        if (item.isBinding) {
            holder.setText(
                R.id.tv_air_condition_controller_name,
                device.name + " " + context.getString(R.string.added_)
            )
            holder.setTextColorRes(R.id.tv_air_condition_controller_name, R.color.color_999999)
        } else {
            holder.setText(
                R.id.tv_air_condition_controller_name,
                device.name
            )
            holder.setTextColorRes(R.id.tv_air_condition_controller_name, R.color.black)
        }
        if (item.isSelected) {
            holder.setText(
                R.id.tv_air_condition_controller_info,
                "Mac：" + device.address + "  RSSI：" + item.scanResult.rssi
            )
            holder.setImageResource(R.id.image_hide, R.drawable.ic_password_display)
        } else {
            holder.setText(R.id.tv_air_condition_controller_info, "* * * * * * * *")
            holder.setImageResource(R.id.image_hide, R.drawable.ic_password_hide)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: BluetoothScanResultBean,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            for (o in payloads) {
                // Each payload is cast to String, so a payload of any other type throws, and
                // strings other than "hide" are ignored.
                val payload = o as String
                if (payload == "hide") {
                    val device = item.scanResult.device
                    if (item.isSelected) {
                        holder.setText(
                            R.id.tv_air_condition_controller_info,
                            "Mac:" + device.address + "  RSSI:" + item.scanResult.rssi
                        )
                        holder.setImageResource(R.id.image_hide, R.drawable.ic_password_display)
                    } else {
                        holder.setText(R.id.tv_air_condition_controller_info, "* * * * * * * *")
                        holder.setImageResource(R.id.image_hide, R.drawable.ic_password_hide)
                    }
                }
            }
        }
    }
}
