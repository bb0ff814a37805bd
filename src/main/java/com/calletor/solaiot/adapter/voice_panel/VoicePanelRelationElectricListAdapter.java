/*
 * Builds the row for each voice-panel action in a list; BaseQuickAdapter calls convert once per
 * VoicePanelActionsBean and its holder. convert branches on the action menu value: 2 is a single
 * device, 1 is a scene and 3 is group control. For a device it builds one comma-separated action
 * summary. The pieces come from the bean's interfaceSwitch command, its list of sub-switches and,
 * for some commands or device types, numbers parsed from its JSON string. The trailing comma is
 * then dropped before the text is shown.
 */
package com.calletor.solaiot.adapter.voice_panel;

import android.text.TextUtils;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelActionsBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

//语音面板显示/选择 关联设备列表适配器
public class VoicePanelRelationElectricListAdapter extends BaseQuickAdapter<VoicePanelActionsBean, BaseViewHolder> {

    /**
     * Expected values of the "key" field in a wifiFan JSON payload; they are compared to choose
     * open or close wording.
     */
    public static final String POWER_ON = "PowerOn";
    public static final String POWER_OFF = "PowerOff";

    /**
     * The layout must hold image_delete, image_electric_icon, tv_electric_name, tv_electric_status
     * and tv_electric_action, because convert writes to all of them.
     */
    public VoicePanelRelationElectricListAdapter(int layoutResId, @Nullable final List<VoicePanelActionsBean> data) {
        super(layoutResId, data);
        // Registering the delete icon makes taps on it go to the adapter's item-child click
        // listener rather than the row click listener.
        addChildClickViewIds(R.id.image_delete);
    }

    /**
     * In the device branch the switch, the sub-switch loop and the later if blocks are independent
     * checks, so several of them can add to the same text. For example, a DualToneLightPro bean
     * with command dualToneLightOn2 gets both the open wording and its colour temperature and
     * brightness. An action menu value other than 1, 2 or 3 sets no view at all.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, VoicePanelActionsBean item) {

        //设备
        if (item.getActionMenu() == 2) {
            // The bean and its interfaceSwitch must be non-null here: switching on a null String
            // throws NullPointerException, and so do the later equals calls.
            SelectElectricBean bean = item.getSelectElectricBean();
            helper.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricImage(bean.getElectricType()));
            helper.setText(R.id.tv_electric_name, bean.getElectricName());
            //根据移除标记显示或隐藏设备状态
            if (bean.getDeviceRemoveFlag() == 1) {
                helper.setGone(R.id.tv_electric_status, true);
            } else if (bean.getDeviceRemoveFlag() == 0) {
                helper.setGone(R.id.tv_electric_status, false);
            }
            //设备的操作动作，如打开、关闭
            StringBuilder strBuilder = new StringBuilder();
            //控制状态
            switch (bean.getInterfaceSwitch()) {
                // Each on-type command adds the open text, then the device name, then a comma; for
                // a device named Lamp the piece is open text + "Lamp,".
                case "setSwitchOn":
                case "cosSetOn":
                case "rise":
                case "setOn":
                case "dualToneLightOn2":
                case "setDTLGroupOn":
                    strBuilder.append(getContext().getString(R.string.open_)).append(bean.getElectricName()).append(",");
                    break;
                case "setSwitchOff":
                case "cosSetOff":
                case "drop":
                case "setOff":
                case "setDTLGroupOff":
                case "dualToneLightOff2":
                    strBuilder.append(getContext().getString(R.string.close_)).append(bean.getElectricName()).append(",");
                    break;
                // stopRun uses the stop wording with the device name.
                case "stopRun":
                    strBuilder.append(getContext().getString(R.string.stop_it)).append(bean.getElectricName()).append(",");
                    break;
                // The broadcast commands add only the full-open or full-close text, with no device
                // name.
                case "broadcastOn":
                    strBuilder.append(getContext().getString(R.string.relation_electric_full_open)).append(",");
                    break;
                case "broadcastOff":
                    strBuilder.append(getContext().getString(R.string.relation_electric_full_close)).append(",");
                    break;
            }
            //子开关列表，逐个拼接各开关的状态
            if (bean.getSelectElectricSubBeanList() != null && bean.getSelectElectricSubBeanList().size() != 0) {
                // Each sub-switch adds its own open or close piece with its sub-name. Only the
                // three on commands and the three off commands listed produce text; any other
                // command is skipped. Each sub-switch's command must be non-null.
                for (SelectElectricSubBean subBean : bean.getSelectElectricSubBeanList()) {
                    if (subBean.getInterfaceSwitch().equals("setOn")
                            || subBean.getInterfaceSwitch().equals("setSwitchOn")
                            || subBean.getInterfaceSwitch().equals("cosSetOn")) {
                        strBuilder.append(getContext().getString(R.string.open_)).append(subBean.getSubElectricName()).append(",");
                    } else if (subBean.getInterfaceSwitch().equals("setOff")
                            || subBean.getInterfaceSwitch().equals("setSwitchOff")
                            || subBean.getInterfaceSwitch().equals("cosSetOff")) {
                        strBuilder.append(getContext().getString(R.string.close_)).append(subBean.getSubElectricName()).append(",");
                    }
                }
            }
            //窗帘位置
            if (bean.getInterfaceSwitch().equals("setPosition") && !TextUtils.isEmpty(bean.getJson())) {
                try {
                    JSONObject object = new JSONObject(bean.getJson());
                    int value = object.optInt("value");
                    strBuilder.append(bean.getElectricName())
                            .append(getContext().getString(R.string.position))
                            .append(value)
                            .append("%")
                            .append(",");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //WiFi 遥控设备：电视、风扇
            if (bean.getInterfaceSwitch().equals("wifiRemoteControlbyCmd")) {
                // A TV always gets the on/off text, whatever its JSON holds. A fan reads the key
                // from its JSON instead.
                if (bean.getElectricType().equals("wifiTV")) {
                    strBuilder.append(getContext().getString(R.string.on_off)).append(",");
                } else if (bean.getElectricType().equals("wifiFan")) {
                    try {
                        if (!TextUtils.isEmpty(bean.getJson())) {
                            JSONObject object = new JSONObject(bean.getJson());
                            String key = object.optString("key");
                            if (POWER_ON.equals(key)) {
                                strBuilder.append(getContext().getString(R.string.open_));
                            } else if (POWER_OFF.equals(key)) {
                                strBuilder.append(getContext().getString(R.string.close_));
                            }
                            // The name and comma are added even when the key matches neither
                            // constant, so the piece then has no verb.
                            strBuilder.append(bean.getElectricName()).append(",");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            //WIFIAir2
            if (bean.getInterfaceSwitch().equals("wifiSingleControlair2")) {
                // This command is always shown with the close wording.
                strBuilder.append(getContext().getString(R.string.close_)).append(bean.getElectricName()).append(",");
            }
            //WIFIAir2控温
            if (bean.getInterfaceSwitch().equals("wifiMultiControlair2")) {
                try {
                    if (!TextUtils.isEmpty(bean.getJson())) {
                        JSONObject jsonObject = new JSONObject(bean.getJson());
                        // Missing fields read as 0, so absent data shows mode 0's text and "0℃".
                        // For example, {"mode":1,"temp":26,"wind":2} gives open text, a space,
                        // heat text, "26℃", mid wind text and ",". Mode or wind values outside 0–4
                        // and 0–3 add no text.
                        int mode = jsonObject.optInt("mode");
                        int temp = jsonObject.optInt("temp");
                        int wind = jsonObject.optInt("wind");
                        //指令转换
                        strBuilder.append(getContext().getString(R.string.open_)).append(" ");
                        if (mode == 0) {
                            strBuilder.append(getContext().getString(R.string.air_mode_cold));
                        } else if (mode == 1) {
                            strBuilder.append(getContext().getString(R.string.air_mode_heat));
                        } else if (mode == 2) {
                            strBuilder.append(getContext().getString(R.string.air_mode_automatic));
                        } else if (mode == 3) {
                            strBuilder.append(getContext().getString(R.string.air_mode_blow));
                        } else if (mode == 4) {
                            strBuilder.append(getContext().getString(R.string.air_mode_xeransis));
                        }
                        strBuilder.append(temp).append("℃");
                        if (wind == 0) {
                            strBuilder.append(getContext().getString(R.string.air_wind_automatic));
                        } else if (wind == 1) {
                            strBuilder.append(getContext().getString(R.string.air_wind_low));
                        } else if (wind == 2) {
                            strBuilder.append(getContext().getString(R.string.air_wind_mid));
                        } else if (wind == 3) {
                            strBuilder.append(getContext().getString(R.string.air_wind_high));
                        }
                        strBuilder.append(",");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //红外 遥控器学习
            if (bean.getInterfaceSwitch().equals("wifiSendlearnedCode2")) {
                strBuilder.append(getContext().getString(R.string.custom_learn)).append(",");
            }
            //通用空调
            if (bean.getInterfaceSwitch().equals("airSetCmd") || bean.getInterfaceSwitch().equals("airSetCmdMini")) {
                // This command uses its own numbering, which differs from the wifiMultiControlair2
                // table above. Here mode 0 is automatic and 1 is cold, mode 7 has no text, and
                // wind 1 is high instead of low.
                try {
                    if (!TextUtils.isEmpty(bean.getJson())) {
                        JSONObject jsonObject = new JSONObject(bean.getJson());
                        //拼接JTB空调名称为"选中空调+"+num+"平台";
                        if (bean.getElectricType().equals("JTB300505")) {
                            // For this type only, the text is prefixed with the
                            // selected-air-conditioner wording, the "num" field (0 if absent) and
                            // the platform wording.
                            strBuilder.append(getContext().getString(R.string.selected_air_conditioner_))
                                    .append(jsonObject.optInt("num"))
                                    .append(getContext().getString(R.string.platform))
                                    .append(" ");
                        }
                        JSONObject object = jsonObject.optJSONObject("cmd");
                        if (object != null) {
                            // temp, mode and wind default to -1 so that a missing field adds
                            // nothing. status defaults to 0, so a missing status reads as close. A
                            // status other than 0 or 1 adds only the final comma.
                            int status = object.optInt("status");
                            int temp = object.optInt("configTemp", -1);
                            int mode = object.optInt("airMode", -1);
                            int wind = object.optInt("windSpeed", -1);
                            if (status == 0) {
                                strBuilder.append(getContext().getString(R.string.close_)).append(" ")
                                        .append(bean.getElectricName());
                            } else if (status == 1) {
                                strBuilder.append(getContext().getString(R.string.open_)).append(" ");
                                if (mode == 0) {
                                    strBuilder.append(getContext().getString(R.string.air_mode_automatic));
                                } else if (mode == 1) {
                                    strBuilder.append(getContext().getString(R.string.air_mode_cold));
                                } else if (mode == 2) {
                                    strBuilder.append(getContext().getString(R.string.air_mode_xeransis));
                                } else if (mode == 3) {
                                    strBuilder.append(getContext().getString(R.string.air_mode_refreshing));
                                } else if (mode == 4) {
                                    strBuilder.append(getContext().getString(R.string.air_mode_blow));
                                } else if (mode == 5) {
                                    strBuilder.append(getContext().getString(R.string.air_mode_auto_xeransis));
                                } else if (mode == 6) {
                                    strBuilder.append(getContext().getString(R.string.air_mode_sleep));
                                } else if (mode == 8) {
                                    strBuilder.append(getContext().getString(R.string.air_mode_heat));
                                } else if (mode == 9) {
                                    strBuilder.append(getContext().getString(R.string.air_mode_floor_heat));
                                } else if (mode == 10) {
                                    strBuilder.append(getContext().getString(R.string.air_mode_strong_heat));
                                }
                                // Only temperatures from 16 to 30 inclusive are shown; 31 or the
                                // -1 default is left out.
                                if (temp >= 16 && temp <= 30) {
                                    strBuilder.append(temp).append("℃");
                                }

                                // Wind codes here are not in speed order: 1 is high, 2 mid, 3
                                // mid-high, 4 low and 5 mid-low.
                                if (wind == 0) {
                                    strBuilder.append(getContext().getString(R.string.air_wind_automatic));
                                } else if (wind == 1) {
                                    strBuilder.append(getContext().getString(R.string.air_wind_high));
                                } else if (wind == 2) {
                                    strBuilder.append(getContext().getString(R.string.air_wind_mid));
                                } else if (wind == 3) {
                                    strBuilder.append(getContext().getString(R.string.air_wind_mid_high));
                                } else if (wind == 4) {
                                    strBuilder.append(getContext().getString(R.string.air_wind_low));
                                } else if (wind == 5) {
                                    strBuilder.append(getContext().getString(R.string.air_wind_mid_low));
                                }
                            }
                        }
                        // This comma is added whenever the JSON parsed, even when "cmd" was
                        // absent. In that case, for a non-JTB type, the piece is just ",".
                        strBuilder.append(",");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //调光灯单灯 色温 亮度
            if (bean.getElectricType().equals("DualToneLightPro")) {
                //色温，亮度
                try {
                    if (!TextUtils.isEmpty(bean.getJson())) {
                        JSONObject object = new JSONObject(bean.getJson());
                        // Missing keys give -1, and that value skips the matching piece.
                        int colorTemperature = object.optInt("dualToneLightCT", -1);
                        int brightness = object.optInt("dualToneLightBRT2", -1);
                        if (colorTemperature != -1) {
                            // Colour temperature becomes a percentage by offsetting 1000 and
                            // dividing by 5500. For example, 3750 → 2750/5500×100 = 50%, 1000
                            // gives 0% and 6500 gives 100%. The cast truncates toward zero.
                            colorTemperature = colorTemperature - 1000;
                            strBuilder.append(getContext().getString(R.string.color_temperature))
                                    .append((int) ((double) colorTemperature / 5500 * 100))
                                    .append("%")
                                    .append(",");
                        }
                        if (brightness != -1) {
                            // Brightness is scaled from 0–255 to a percentage, truncated; for
                            // example, 128 → 50.19 → 50%.
                            strBuilder.append(getContext().getString(R.string.brightness))
                                    .append((int) ((double) brightness / 255 * 100))
                                    .append("%")
                                    .append(",");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //调光灯组 色温，亮度设置
            if (bean.getElectricType().equals("DualToneLightProGroup")) {
                //色温，亮度
                try {
                    if (!TextUtils.isEmpty(bean.getJson())) {
                        JSONObject object = new JSONObject(bean.getJson());
                        // The group uses the same conversion as a single light, but reads the keys
                        // setDTLGroupCT and setDTLGroupBrt.
                        int colorTemperature = object.optInt("setDTLGroupCT", -1);
                        int brightness = object.optInt("setDTLGroupBrt", -1);
                        if (colorTemperature != -1) {
                            colorTemperature = colorTemperature - 1000;
                            strBuilder.append(getContext().getString(R.string.color_temperature))
                                    .append((int) ((double) colorTemperature / 5500 * 100))
                                    .append("%")
                                    .append(",");
                        }
                        if (brightness != -1) {
                            strBuilder.append(getContext().getString(R.string.brightness))
                                    .append((int) ((double) brightness / 255 * 100))
                                    .append("%")
                                    .append(",");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //赋值给关联设备动作的文本，去掉末尾的逗号
            if (strBuilder.length() != 0) {
                // Every fragment above ends with a comma, so dropping the last character removes
                // only the final separator, e.g. "Open A,Close B," becomes "Open A,Close B". The
                // text is cleared when nothing was appended.
                helper.setText(R.id.tv_electric_action, strBuilder.substring(0, strBuilder.length() - 1));
            } else {
                // The text is cleared explicitly so that a recycled holder does not keep the
                // previous row's action text.
                helper.setText(R.id.tv_electric_action, "");
            }
        } else {
            //场景
            if (item.getActionMenu() == 1) {
                // A scene row needs a non-null scene bean. The status view's visibility is not
                // changed in this branch.
                helper.setImageResource(R.id.image_electric_icon, R.drawable.ic_linkage_scene_small);
                helper.setText(R.id.tv_electric_name, item.getSelectSceneBean().getSightName());
                //设备的操作动作，如执行场景
                helper.setText(R.id.tv_electric_action, getContext().getString(R.string.execute_immediately_) + item.getSelectSceneBean().getSightName());
            } else if (item.getActionMenu() == 3) {
                //群组控制
                helper.setImageResource(R.id.image_electric_icon, R.drawable.ic_scene_group_control_small);
                // Group rows are named from the electric bean's group controller name, not its
                // device name.
                helper.setText(R.id.tv_electric_name, item.getSelectElectricBean().getGroupControllerName());
                //根据移除标记显示或隐藏设备状态
                if (item.getSelectElectricBean().getDeviceRemoveFlag() == 1) {
                    helper.setGone(R.id.tv_electric_status, true);
                } else if (item.getSelectElectricBean().getDeviceRemoveFlag() == 0) {
                    helper.setGone(R.id.tv_electric_status, false);
                }

                //群组的操作动作，全开或全关
                if (item.getSelectElectricBean().getInterfaceSwitch().equals("setGroupDeviceOn")) {
                    // Only the two group commands set the action text; any other command leaves
                    // the holder's previous text in place.
                    helper.setText(R.id.tv_electric_action, getContext().getString(R.string.all_open));
                } else if (item.getSelectElectricBean().getInterfaceSwitch().equals("setGroupDeviceOff")) {
                    helper.setText(R.id.tv_electric_action, getContext().getString(R.string.all_close));
                }
            }
        }
    }
}
