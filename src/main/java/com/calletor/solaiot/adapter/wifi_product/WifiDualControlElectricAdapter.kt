/*
 * Binds each device row with an icon chosen by its electricType and its name, and shows a tick
 * only when at least one of its statuses has a nonzero wifiDualController.
 */
package com.calletor.solaiot.adapter.wifi_product

import com.calletor.solaiot.R
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.utils.IconSourceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WifiDualControlElectricAdapter(layoutId: Int) : BaseQuickAdapter<ElectricBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: ElectricBean) {
        holder.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricImage(item.electricType))
        holder.setText(R.id.tv_electric_name, item.electricName)
        // Rows whose status list is null or empty hide the tick and return here.
        if (item.electricStatusBeanList?.isNullOrEmpty() != false) {
            holder.setGone(R.id.image_tick, true)
            return
        }
        var isControlled = false
        // return@forEach only leaves the current lambda call, so the scan still visits every
        // status, and the flag stays true once set.
        item.electricStatusBeanList.forEach {
            if (it.wifiDualController != 0) {
                isControlled = true
                return@forEach
            }
        }
        // Each path sets the tick's visibility explicitly, so a reused row never keeps a tick from
        // an earlier item.
        holder.setGone(R.id.image_tick, !isControlled)
    }

}
