/*
 * Renders the home page device list with one layout per item type. A full bind draws the icon,
 * name, the tv_electric_use label, the favourite marker, the online or lamp-group status and, for
 * cameras, the defence icon. Partial updates pass string payloads that each name one part to
 * redraw, leaving the rest of the row as it is. The item type decides the layout and the camera
 * and group branches, while the electricType string decides the icon.
 */
package com.calletor.solaiot.adapter;

import android.widget.ImageView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomePageElectricListAdapter extends BaseMultiItemQuickAdapter<ElectricBean, BaseViewHolder> {
    public HomePageElectricListAdapter() {
        // Item types 1 to 6 map to these layouts. Type 5 (camera) and type 6 (light group) are
        // checked again further down.
        addItemType(ElectricBean.ELECTRIC_LAYOUT_DEFAULT, R.layout.view_electric_common);
        addItemType(ElectricBean.ELECTRIC_LAYOUT_OPEN_CLOSE, R.layout.view_electric_open_close);
        addItemType(ElectricBean.ELECTRIC_LAYOUT_RISE_DROP, R.layout.view_electric_rise_drop);
        addItemType(ElectricBean.ELECTRIC_LAYOUT_EXPAND_SHUTTING, R.layout.view_electric_expand_shutting);
        addItemType(ElectricBean.ELECTRIC_LAYOUT_CAMERA, R.layout.view_electric_camera);
        addItemType(ElectricBean.ELECTRIC_LAYOUT_DUAL_TONE_LIGHT_PRO_GROUP, R.layout.view_electric_dual_tone_light_pro_group);

        // These ids make the open/close, rise/drop and expand/shutting buttons and the camera
        // defence icon report taps through the adapter's child-click callback instead of the row
        // click.
        addChildClickViewIds(R.id.tv_open, R.id.tv_close, R.id.tv_rise, R.id.tv_drop, R.id.tv_expand, R.id.tv_shutting, R.id.image_camera_defence);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ElectricBean electricBean) {
        // Tea cabinet types take their icon from the parent device's icon; every other type maps
        // its own type string to an image.
        if (electricBean.getElectricType().equals("TeaCabinet")
                || electricBean.getElectricType().equals("WifiTeaService")) {
            Glide.with(getContext()).load(IconSourceUtil
                    .getElectricIconToCabinet(electricBean.getParentElectricIcon()))
                    .into((ImageView) baseViewHolder.getView(R.id.image_electric_icon));
        } else {
            Glide.with(getContext()).load(IconSourceUtil.getElectricImage(electricBean.getElectricType()))
                    .into((ImageView) baseViewHolder.getView(R.id.image_electric_icon));
        }

        baseViewHolder.setText(R.id.tv_electric_name, electricBean.getElectricName());

        // A validity of 1 hides the tv_electric_use label and 0 shows it; any other value leaves
        // the label as the recycled view last had it.
        if (electricBean.getDeviceIsValid() == 1) {
            baseViewHolder.setGone(R.id.tv_electric_use, true);
        } else if (electricBean.getDeviceIsValid() == 0) {
            baseViewHolder.setGone(R.id.tv_electric_use, false);
        }

        // The favourite marker is visible only when collectFlag is nonzero.
        baseViewHolder.setGone(R.id.image_collection, electricBean.getCollectFlag() == 0);

        // Light groups ignore isFailed and always get a fixed lamp-group badge with black name
        // text.
        if (baseViewHolder.getItemViewType() != ElectricBean.ELECTRIC_LAYOUT_DUAL_TONE_LIGHT_PRO_GROUP) {
            // An isFailed of 0 draws the online state and 1 the offline state; other values leave
            // the previous status on the recycled view.
            if (electricBean.getIsFailed() == Integer.parseInt("0")) {
                baseViewHolder.setTextColorRes(R.id.tv_electric_name, R.color.black);
                baseViewHolder.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_online);
                baseViewHolder.setText(R.id.tv_electric_status, getContext().getString(R.string.online));
                baseViewHolder.setTextColorRes(R.id.tv_electric_status, R.color.color_939CA8);
            } else if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                baseViewHolder.setTextColorRes(R.id.tv_electric_name, R.color.color_979fab);
                baseViewHolder.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_offline);
                baseViewHolder.setText(R.id.tv_electric_status, getContext().getString(R.string.offline));
                baseViewHolder.setTextColorRes(R.id.tv_electric_status, R.color.color_979fab);
            }
        } else {
            baseViewHolder.setTextColorRes(R.id.tv_electric_name, R.color.black);
            baseViewHolder.setImageResource(R.id.image_electric_status, R.drawable.ic_dual_tone_light_pro_group_small);
            baseViewHolder.setText(R.id.tv_electric_status, getContext().getString(R.string.lamp_group));
            baseViewHolder.setTextColorRes(R.id.tv_electric_status, R.color.color_939CA8);
        }

        // Only the camera layout has a defence icon. State 3 shows the warning icon, 0 off and 1
        // on; any other value keeps the previous image.
        if (baseViewHolder.getItemViewType() == ElectricBean.ELECTRIC_LAYOUT_CAMERA) {
            if (electricBean.getCameraDefenceState() == 3) {
                baseViewHolder.setImageResource(R.id.image_camera_defence, R.drawable.ic_home_page_defence_warning);
            } else if (electricBean.getCameraDefenceState() == 0) {
                baseViewHolder.setImageResource(R.id.image_camera_defence, R.drawable.ic_home_page_defence_off);
            } else if (electricBean.getCameraDefenceState() == 1) {
                baseViewHolder.setImageResource(R.id.image_camera_defence, R.drawable.ic_home_page_defence_on);
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ElectricBean electricBean, @NotNull List<?> payloads) {
        // An empty payload list means a full rebind. Otherwise each payload names one part to
        // redraw, so a list of "electricName" and "collectFlag" updates only the name text and the
        // favourite marker.
        if (payloads.isEmpty()) {
            convert(baseViewHolder, electricBean);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                // Every payload is cast to String, so callers must notify changes with String
                // payloads only; any other type throws ClassCastException here.
                String payload = (String) payloads.get(i);

                // Here light groups are excluded by their electricType string, while the full bind
                // excludes them by view type, so both checks must keep matching the same items.
                if ("electricState".equals(payload) && !electricBean.getElectricType().equals("DualToneLightProGroup")) {
                    if (electricBean.getIsFailed() == Integer.parseInt("0")) {
                        baseViewHolder.setTextColorRes(R.id.tv_electric_name, R.color.black);
                        baseViewHolder.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_online);
                        baseViewHolder.setText(R.id.tv_electric_status, getContext().getString(R.string.online));
                        baseViewHolder.setTextColorRes(R.id.tv_electric_status, R.color.color_939CA8);
                    } else if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                        baseViewHolder.setTextColorRes(R.id.tv_electric_name, R.color.color_979fab);
                        baseViewHolder.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_offline);
                        baseViewHolder.setText(R.id.tv_electric_status, getContext().getString(R.string.offline));
                        baseViewHolder.setTextColorRes(R.id.tv_electric_status, R.color.color_979fab);
                    }
                } else if ("electricName".equals(payload)) {
                    baseViewHolder.setText(R.id.tv_electric_name, electricBean.getElectricName());
                } else if ("cameraDefenceState".equals(payload)) {
                    // Unlike the full bind, this path also makes the defence icon visible; a state
                    // other than 3, 0 or 1 changes nothing.
                    if (electricBean.getCameraDefenceState() == 3) {
                        baseViewHolder.setImageResource(R.id.image_camera_defence, R.drawable.ic_home_page_defence_warning);
                        baseViewHolder.setGone(R.id.image_camera_defence, false);
                    } else if (electricBean.getCameraDefenceState() == 0) {
                        baseViewHolder.setImageResource(R.id.image_camera_defence, R.drawable.ic_home_page_defence_off);
                        baseViewHolder.setGone(R.id.image_camera_defence, false);
                    } else if (electricBean.getCameraDefenceState() == 1) {
                        baseViewHolder.setImageResource(R.id.image_camera_defence, R.drawable.ic_home_page_defence_on);
                        baseViewHolder.setGone(R.id.image_camera_defence, false);
                    }
                } else if ("collectFlag".equals(payload)) {
                    // A payload string matching none of these four names falls through every
                    // branch and is ignored.
                    baseViewHolder.setGone(R.id.image_collection, electricBean.getCollectFlag() == 0);
                }
            }
        }

    }
}
