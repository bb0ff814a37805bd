/*
 * Shows each sub-switch of a device with the location of the device connected to it. Rows are
 * ElectricStatusBeans, and the connection list is supplied separately through the setter.
 * convert() looks up each row's ZigBee port in that list and writes "floor,room,device" for a
 * match, or an empty string when there is none.
 */
package com.calletor.solaiot.adapter.electric;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricConnectDeviceBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ElectricConnectDeviceAdapter extends BaseQuickAdapter<ElectricStatusBean, BaseViewHolder> {

    /**
     * Null until the setter runs; in that state every row shows an empty connection label.
     */
    public List<ElectricConnectDeviceBean> electricConnectDeviceBeanList;

    public ElectricConnectDeviceAdapter(int res) {
        super(res);
    }

    /**
     * Only the reference is stored. Rows already drawn keep their text until the adapter rebinds
     * them.
     */
    public void setElectricConnectDeviceBeanList(List<ElectricConnectDeviceBean> electricConnectDeviceBeanList) {
        this.electricConnectDeviceBeanList = electricConnectDeviceBeanList;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ElectricStatusBean electricStatusBean) {
        baseViewHolder.setText(R.id.tv_electric_sub_name, electricStatusBean.getSubElectricName());
        if (electricConnectDeviceBeanList != null) {
            boolean isBind = false;
            // The loop does not stop at a match. If several entries share the port, the last one's
            // text stays on screen.
            for (ElectricConnectDeviceBean connectDeviceBean : electricConnectDeviceBeanList) {
                if (electricStatusBean.getZigBeePort() == connectDeviceBean.getZigBeePort()) {
                    // Port 2 matching an entry on floor "1F", room "Hall", device "Lamp" shows
                    // "1F,Hall,Lamp".
                    baseViewHolder.setText(R.id.tv_connect_device_electric_name,
                            connectDeviceBean.getFloorName() + "," +
                                    connectDeviceBean.getRoomName() + "," +
                                    connectDeviceBean.getElectricName());
                    isBind = true;
                }
            }
            if (!isBind) {
                // Clearing the text here stops a recycled row from showing another row's
                // connection.
                baseViewHolder.setText(R.id.tv_connect_device_electric_name, "");
            }
        } else {
            baseViewHolder.setText(R.id.tv_connect_device_electric_name, "");
        }
    }
}
