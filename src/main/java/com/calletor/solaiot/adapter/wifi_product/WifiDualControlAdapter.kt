/*
 * Fills each row with an entry's sub-name and, when an entry in wifiDualControlBeanList has the
 * same zigBeePort, with that entry's passive device name and sub-name.
 */
package com.calletor.solaiot.adapter.wifi_product

import com.calletor.solaiot.R
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.wifi_product.WifiDualControlBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WifiDualControlAdapter(layoutId: Int) : BaseQuickAdapter<ElectricStatusBean, BaseViewHolder>(layoutId) {
    var wifiDualControlBeanList: List<WifiDualControlBean>? = null
    override fun convert(holder: BaseViewHolder, item: ElectricStatusBean) {
        holder.setText(R.id.tv_electric_sub_name, item.subElectricName)
        var isExist = false
        // Every entry is checked, and if several share the port, the last match sets the text.
        wifiDualControlBeanList?.forEach {
            if (item.zigBeePort == it.zigBeePort) {
                isExist = true
                holder.setText(R.id.tv_dual_electric_sub_name, it.passiveElectricName + "  " + it.passiveSubElectricName)
            }
        } ?: {
            holder.setText(R.id.tv_dual_electric_sub_name, "")
        }
        // Clears the label when nothing matched, so a reused row does not keep text from an
        // earlier item.
        if (!isExist) {
            holder.setText(R.id.tv_dual_electric_sub_name, "")
        }
    }

}
