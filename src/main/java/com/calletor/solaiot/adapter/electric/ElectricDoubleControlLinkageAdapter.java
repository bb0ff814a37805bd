/*
 * Shows each sub-switch of a device with the name of the sub-switch it is dual-control linked to.
 * The DoubleControlBean comes through the setter, and each row's ZigBee port is matched against
 * its linked-device entries. The tag of an entry decides which side of the link the current device
 * is on, and so which names appear.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.DoubleControlBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class ElectricDoubleControlLinkageAdapter extends BaseQuickAdapter<ElectricStatusBean, BaseViewHolder> {

    /**
     * While this is null, every row's linkage label is blank.
     */
    public DoubleControlBean doubleControlBean;

    public ElectricDoubleControlLinkageAdapter(int res) {
        super(res);
    }

    /**
     * Only the reference is stored; rows already drawn refresh only when rebound.
     */
    public void setDoubleControlBean(DoubleControlBean doubleControlBean) {
        this.doubleControlBean = doubleControlBean;
    }


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ElectricStatusBean electricStatusBean) {
        baseViewHolder.setText(R.id.tv_electric_sub_name, electricStatusBean.getSubElectricName());
        if (doubleControlBean != null) {
            boolean isBind = false;
            for (DoubleControlBean.DoubleControlElectricBean doubleControlElectricBean : doubleControlBean.getDoubleControlElectricBeanList()) {
                // Tag 1 compares the row's port with the entry's own port and shows the passive
                // side's names. Tag 2 compares it with the passive port and shows the active
                // side's names. Other tags are skipped.
                if (doubleControlElectricBean.getTag() == 1) {
                    if (electricStatusBean.getZigBeePort() == doubleControlElectricBean.getZigBeePort()) {
                        baseViewHolder.setText(R.id.tv_linkage_electric_sub_name,
                                doubleControlElectricBean.getPassiveElectricName() + "  " + doubleControlElectricBean.getPassiveSubElectricName());
                        isBind = true;
                    }
                } else if (doubleControlElectricBean.getTag() == 2) {
                    // Entry tag 2 with passive port 3, on a row with port 3, shows the entry's
                    // device and sub-switch names separated by two spaces.
                    if (electricStatusBean.getZigBeePort() == doubleControlElectricBean.getPassiveZigBeePort()) {
                        baseViewHolder.setText(R.id.tv_linkage_electric_sub_name,
                                doubleControlElectricBean.getElectricName() + "  " + doubleControlElectricBean.getSubElectricName());
                        isBind = true;
                    }
                }

            }
            // No match, or a later entry that did not match, leaves this false, and the label is
            // cleared so a recycled row shows nothing stale.
            if (!isBind) {
                baseViewHolder.setText(R.id.tv_linkage_electric_sub_name, "");
            }
        } else {
            baseViewHolder.setText(R.id.tv_linkage_electric_sub_name, "");
        }
    }
}
