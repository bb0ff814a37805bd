/*
 * Binds ElectricBean rows in the device management list: a Glide-loaded icon, the name, a disabled
 * label, the floor and room, and an online or offline status with matching colours. A second
 * convert overload handles partial refreshes. With no payloads it does the full bind; otherwise it
 * redraws only the status or the name, as each payload string asks.
 */
package com.calletor.solaiot.adapter.device_manage;

import android.widget.ImageView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 电器管理中电器列表适配器
 */
public class DeviceManageElectricListAdapter extends BaseQuickAdapter<ElectricBean, BaseViewHolder> {

    public DeviceManageElectricListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricBean item) {
        //加载电器图片资源
        //判断电器类型
        if (item.getElectricType().equals("TeaCabinet") || item.getElectricType().equals("WifiTeaService")){
            // The two tea cabinet types take their icon from the parent electric icon, and every
            // other type is looked up by its electric type. getElectricType must be non-null,
            // because equals is called on it.
            Glide.with(getContext())
                    .load(IconSourceUtil.getElectricIconToCabinet(item.getParentElectricIcon()))
                    .into((ImageView) helper.getView(R.id.image_electric_icon));
        }else {
            Glide.with(getContext())
                    .load(IconSourceUtil.getElectricImage(item.getElectricType()))
                    .into((ImageView) helper.getView(R.id.image_electric_icon));
        }
        helper.setText(R.id.tv_electric_name, item.getElectricName());
        //判断设备是否禁用
        if (item.getDeviceIsValid() == 1){
            // A DeviceIsValid of 1 hides the use label and 0 shows it. Any other value leaves the
            // label as it was last bound.
            helper.setGone(R.id.tv_electric_use, true);
        }else if (item.getDeviceIsValid() == 0){
            helper.setGone(R.id.tv_electric_use, false);
        }
        //设置位置信息
        helper.setText(R.id.tv_electric_position, item.getFloorName() + " " + item.getRoomName());

        //判断设备状态 0 在线，1离线
        if (item.getIsFailed() == Integer.parseInt("0")) {
            //在线
            helper.setTextColorRes(R.id.tv_electric_name, R.color.black);
            // Each status branch sets the name colour as well as the status, so a recycled row
            // that showed offline is fully restored when it is online. An isFailed other than 0 or
            // 1 changes neither.
            helper.setText(R.id.tv_electric_status, getContext().getString(R.string.online));
            helper.setTextColorRes(R.id.tv_electric_status, R.color.color_939CA8);
        } else if (item.getIsFailed() == Integer.parseInt("1")) {
            //离线
            helper.setTextColorRes(R.id.tv_electric_name, R.color.color_979fab);
            helper.setText(R.id.tv_electric_status, getContext().getString(R.string.offline));
            helper.setTextColorRes(R.id.tv_electric_status, R.color.color_979fab);
        }
    }

    /**
     * Called for updates posted with a payload, and an empty list means a full rebind. Each
     * payload is cast to String, so a payload of another type throws ClassCastException, and
     * strings other than electricState and electricName are ignored. For example, a list holding
     * only electricName resets just the name text and leaves the icon and status untouched.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricBean item, @NotNull List<?> payloads) {
        //判断是否需要局部刷新
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                String type = (String) payloads.get(i);
                if ("electricState".equals(type)) {
                    //设备状态
                    //判断设备状态 0 在线，1离线
                    if (item.getIsFailed() == Integer.parseInt("0")) {
                        //在线
                        helper.setTextColorRes(R.id.tv_electric_name, R.color.black);
                        // This repeats the status logic of the full bind, so a status-only update
                        // does not reload the icon.
                        helper.setText(R.id.tv_electric_status, getContext().getString(R.string.online));
                        helper.setTextColorRes(R.id.tv_electric_status, R.color.color_939CA8);
                    } else if (item.getIsFailed() == Integer.parseInt("1")) {
                        //离线
                        helper.setTextColorRes(R.id.tv_electric_name, R.color.color_979fab);
                        helper.setText(R.id.tv_electric_status, getContext().getString(R.string.offline));
                        helper.setTextColorRes(R.id.tv_electric_status, R.color.color_979fab);
                    }
                } else if ("electricName".equals(type)) {
                    //电器名称
                    helper.setText(R.id.tv_electric_name, item.getElectricName());
                }
            }
        }
    }
}
