/*
 * Renders each chosen execute action of a linkage according to its action menu: 1 is a push to the
 * phone, 2 a device command, 3 a scene and 5 a group control. For a device action it builds a
 * summary from several sources: the on, off or stop command, sub-device commands, a curtain
 * position, and dual-tone light colour temperature and brightness read from the bean's JSON. Each
 * entry ends in a comma, and the final comma is cut before display. The delete image is a
 * child-click view, so removals are handled by whoever listens to the base adapter's child clicks.
 */
package com.calletor.solaiot.adapter.linkage;

import android.text.TextUtils;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.linkage.LinkageActionBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkageExecuteActionAdapter extends BaseQuickAdapter<LinkageActionBean, BaseViewHolder> {

    public LinkageExecuteActionAdapter(int layoutResId, @Nullable List<LinkageActionBean> data) {
        super(layoutResId, data);
        // Taps on image_delete are delivered through the base adapter's child-click listener
        // together with the row position.
        addChildClickViewIds(R.id.image_delete);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LinkageActionBean linkageActionBean) {
        // Branches 1 and 3 hide both the action and status labels. An action menu value outside 1,
        // 2, 3 and 5 sets no views, so the row keeps whatever a recycled view showed.
        if (linkageActionBean.getActionMenu() == 1) {
            holder.setImageResource(R.id.image_electric_icon, R.drawable.ic_mobile_phone);
            holder.setText(R.id.tv_electric_name, getContext().getString(R.string.push_message_to_mobile_phone));
            holder.setGone(R.id.tv_electric_action, true);
            holder.setGone(R.id.tv_electric_status, true);
        } else if (linkageActionBean.getActionMenu() == 2) {
            holder.setImageResource(R.id.image_electric_icon,
                    IconSourceUtil.getElectricImage(linkageActionBean.getSelectElectricBean().getElectricType()));
            holder.setText(R.id.tv_electric_name, linkageActionBean.getSelectElectricBean().getElectricName());
            // A remove flag of 1 hides the status label and 0 shows it. Other values leave it
            // unchanged.
            if (linkageActionBean.getSelectElectricBean().getDeviceRemoveFlag() == 1) {
                holder.setGone(R.id.tv_electric_status, true);
            } else if (linkageActionBean.getSelectElectricBean().getDeviceRemoveFlag() == 0) {
                holder.setGone(R.id.tv_electric_status, false);
            }
            StringBuilder electricActionStr = new StringBuilder();
            // The six "on" commands append the open text plus the device name and a comma, and the
            // six "off" commands append the close text instead. stopRun appends the stop text. Any
            // other command, such as setPosition, adds nothing here.
            switch (linkageActionBean.getSelectElectricBean().getInterfaceSwitch()) {
                case "setOn":
                case "setSwitchOn":
                case "cosSetOn":
                case "setDTLGroupOn":
                case "rise":
                case "dualToneLightOn2":
                    electricActionStr.append(getContext().getString(R.string.open_));
                    electricActionStr.append(linkageActionBean.getSelectElectricBean().getElectricName()).append(",");
                    break;
                case "setOff":
                case "setSwitchOff":
                case "cosSetOff":
                case "setDTLGroupOff":
                case "drop":
                case "dualToneLightOff2":
                    electricActionStr.append(getContext().getString(R.string.close_));
                    electricActionStr.append(linkageActionBean.getSelectElectricBean().getElectricName()).append(",");
                    break;
                case "stopRun":
                    electricActionStr.append(getContext().getString(R.string.stop_it));
                    electricActionStr.append(linkageActionBean.getSelectElectricBean().getElectricName()).append(",");
                    break;
            }
            List<SelectElectricSubBean> selectElectricSubBeanList =
                    linkageActionBean.getSelectElectricBean().getSelectElectricSubBeanList();
            // Sub-devices add an entry only for setOn, setSwitchOn or cosSetOn, and for the three
            // matching off commands. Other sub-device commands are skipped.
            if (selectElectricSubBeanList != null && selectElectricSubBeanList.size() != 0) {
                for (SelectElectricSubBean selectElectricSubBean : selectElectricSubBeanList) {
                    if (selectElectricSubBean.getInterfaceSwitch().equals("setOn") ||
                            selectElectricSubBean.getInterfaceSwitch().equals("setSwitchOn") ||
                            selectElectricSubBean.getInterfaceSwitch().equals("cosSetOn")) {
                        electricActionStr.append(getContext().getString(R.string.open_));
                        electricActionStr.append(selectElectricSubBean.getSubElectricName()).append(",");
                    } else if (selectElectricSubBean.getInterfaceSwitch().equals("setOff") ||
                            selectElectricSubBean.getInterfaceSwitch().equals("setSwitchOff") ||
                            selectElectricSubBean.getInterfaceSwitch().equals("cosSetOff")) {
                        electricActionStr.append(getContext().getString(R.string.close_));
                        electricActionStr.append(selectElectricSubBean.getSubElectricName()).append(",");
                    }
                }
            }
            //窗帘开合度设置
            if (linkageActionBean.getSelectElectricBean().getInterfaceSwitch().equals("setPosition") &&
                    !TextUtils.isEmpty(linkageActionBean.getSelectElectricBean().getJson())) {
                try {
                    JSONObject json = new JSONObject(linkageActionBean.getSelectElectricBean().getJson());
                    // optInt returns 0 when "value" is absent, so such a curtain shows 0%. For
                    // example, {"value":40} appends the name, the position text and "40%,". A
                    // malformed JSON string skips only this entry.
                    int gateRate = json.optInt("value");
                    electricActionStr.append(linkageActionBean.getSelectElectricBean().getElectricName());
                    electricActionStr.append(getContext().getString(R.string.position));
                    electricActionStr.append(gateRate).append("%");
                    electricActionStr.append(",");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(linkageActionBean.getSelectElectricBean().getElectricType().equals("DualToneLightPro")){
                try {
                    if(!TextUtils.isEmpty(linkageActionBean.getSelectElectricBean().getJson())){
                        JSONObject dataObject = new JSONObject(linkageActionBean.getSelectElectricBean().getJson());
                        // The -1 default marks a missing key so it is skipped below. Storing the
                        // value as a double makes the scaling floating-point instead of integer
                        // division.
                        double ct = dataObject.optInt("dualToneLightCT",-1);
                        double light = dataObject.optInt("dualToneLightBRT2",-1);
                        if(ct != -1){
                            // Colour temperature is mapped from a 1000 base over a 5500 span. For
                            // example, 3750 gives (3750-1000)/5500*100 = 50, shown as 50%. The
                            // cast truncates any fraction.
                            double tmpCt = (ct-1000) / 5500*100;
                            electricActionStr.append(getContext().getString(R.string.color_temperature));
                            electricActionStr.append((int)tmpCt).append("%").append(",");
                        }
                        if(light != -1){
                            // Brightness is scaled from 0–255 to a percentage. For example, 128
                            // gives 128/255*100 ≈ 50.2, shown as 50%.
                            double tmpLight = light / 255 * 100;
                            electricActionStr.append(getContext().getString(R.string.brightness));
                            electricActionStr.append((int)tmpLight).append("%").append(",");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // This group variant uses the same two scalings, reading setDTLGroupCT and
            // setDTLGroupBrt instead.
            if(linkageActionBean.getSelectElectricBean().getElectricType().equals("DualToneLightProGroup")){
                try {
                    if(!TextUtils.isEmpty(linkageActionBean.getSelectElectricBean().getJson())){
                        JSONObject dataObject = new JSONObject(linkageActionBean.getSelectElectricBean().getJson());
                        double ct = dataObject.optInt("setDTLGroupCT",-1);
                        double light = dataObject.optInt("setDTLGroupBrt",-1);
                        if(ct != -1){
                            double tmpCt = (ct-1000) / 5500*100;
                            electricActionStr.append(getContext().getString(R.string.color_temperature));
                            electricActionStr.append((int)tmpCt).append("%").append(",");
                        }
                        if(light != -1){
                            double tmpLight = light / 255 * 100;
                            electricActionStr.append(getContext().getString(R.string.brightness));
                            electricActionStr.append((int)tmpLight).append("%").append(",");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // If nothing was appended, the action label is hidden.
            if (electricActionStr.length() != 0) {
                holder.setGone(R.id.tv_electric_action, false);
                // Every entry ends with a comma, so the last character is dropped. For example,
                // "open A,close B," becomes "open A,close B".
                holder.setText(R.id.tv_electric_action, electricActionStr.substring(0, electricActionStr.length() - 1));
            } else {
                holder.setGone(R.id.tv_electric_action, true);
            }
        } else if (linkageActionBean.getActionMenu() == 3) {
            holder.setImageResource(R.id.image_electric_icon, R.drawable.ic_linkage_scene_small);
            holder.setText(R.id.tv_electric_name, linkageActionBean.getSelectSceneBean().getSightName());
            holder.setGone(R.id.tv_electric_action, true);
            holder.setGone(R.id.tv_electric_status, true);
        } else if (linkageActionBean.getActionMenu() == 5) {
            holder.setImageResource(R.id.image_electric_icon, R.drawable.ic_linkage_group_control_small);
            holder.setText(R.id.tv_electric_name, linkageActionBean.getSelectGroupControlBean().getGroupControllerName());
            // The label is made visible first, then hidden again by the default case for commands
            // other than group on or off.
            holder.setGone(R.id.tv_electric_action, false);
            holder.setGone(R.id.tv_electric_status, true);
            switch (linkageActionBean.getSelectGroupControlBean().getInterfaceSwitch()) {
                case "setGroupDeviceOn":
                    holder.setText(R.id.tv_electric_action, getContext().getString(R.string.all_open));
                    break;
                case "setGroupDeviceOff":
                    holder.setText(R.id.tv_electric_action, getContext().getString(R.string.all_close));
                    break;
                default:
                    holder.setGone(R.id.tv_electric_action, true);
                    break;
            }
        }
    }
}
