/*
 * Renders each scene action row in a list with an icon, a name, an action summary and a status
 * label whose visibility depends on the row. The action-menu code picks the layout: 1 shows a
 * delay, 2 shows a device command, 3 shows a group controller and 4 shows a URL. For device
 * commands, `convert` builds one summary string. It appends a fragment for each rule that matches
 * the command name, the device type, any sub-device list and the JSON payload, then drops the
 * final separator. The constructor registers the delete icon for child clicks, and the
 * `DraggableModule` interface enables the library's drag support for the list.
 */
package com.calletor.solaiot.adapter.scene;

import android.text.TextUtils;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.scene.SceneActionsBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for a list of `SceneActionsBean` rows. Each row is bound entirely from its bean and the
 * adapter context, and no state is kept between rows.
 */
public class SceneExecuteListAdapter extends BaseQuickAdapter<SceneActionsBean, BaseViewHolder> implements DraggableModule {
    /**
     * Compared with the "key" field of a wifiFan payload. A match prefixes the device name with
     * the "open" text.
     */
    public static final String POWER_ON = "PowerOn";

    /**
     * Compared with the "key" field of a wifiFan payload. A match prefixes the device name with
     * the "close" text.
     */
    public static final String POWER_OFF = "PowerOff";

    /**
     * The layout must contain every view id used in `convert`, including `image_delete`, or those
     * lookups fail.
     */
    public SceneExecuteListAdapter(int layoutResId, @Nullable List<SceneActionsBean> data) {
        super(layoutResId, data);
        // Routes taps on the delete icon to whatever child-click listener is set on this adapter,
        // rather than to the row's own click.
        addChildClickViewIds(R.id.image_delete);
    }

    /**
     * Called once per bound row. Holders are recycled, so any view this method leaves unset keeps
     * the value from the row last bound to that holder. This applies, for example, to the status
     * visibility when the remove flag is neither 0 nor 1, and to rows whose action menu is outside
     * 1 to 4.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, SceneActionsBean item) {
        //延时
        if (item.getActionMenu() == 1) {
            // Delay rows use a fixed icon and return early, so none of the device-summary logic
            // below runs for them.
            holder.setImageResource(R.id.image_electric_icon, R.drawable.ic_scene_delayed_small);
            holder.setText(R.id.tv_electric_name, getContext().getString(R.string.delayed));
            // Example: a delay of 5 shows "5" followed by the localized "seconds later" text.
            holder.setText(R.id.tv_electric_action, item.getDelayTime() + getContext().getString(R.string.seconds_later));
            // A delay is not a device, so the status label is hidden.
            holder.setGone(R.id.tv_electric_status, true);
            return;
        }
        //情景设置
        if (item.getActionMenu() == 2) {
            // Tea cabinet and wifi tea service devices take their icon from the parent device
            // icon. All other devices are looked up by their type string.
            if (item.getSelectElectricBean().getElectricType().equals("TeaCabinet") || item.getSelectElectricBean().getElectricType().equals("WifiTeaService")) {
                holder.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricIconToCabinet(item.getSelectElectricBean().getParentElectricIcon()));
            } else {
                holder.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricImage(item.getSelectElectricBean().getElectricType()));
            }
            holder.setText(R.id.tv_electric_name, item.getSelectElectricBean().getElectricName());

            // A remove flag of 1 hides the status label and 0 shows it. Any other value leaves the
            // visibility from the previous binding of this holder.
            if (item.getSelectElectricBean().getDeviceRemoveFlag() == 1) {
                holder.setGone(R.id.tv_electric_status, true);
            } else if (item.getSelectElectricBean().getDeviceRemoveFlag() == 0) {
                holder.setGone(R.id.tv_electric_status, false);
            }
            //根据选择设备的开关指令展示设备的状态
            StringBuilder stringBuilder = new StringBuilder();
            // Command names without a case here add nothing at this step; the blocks further down
            // may still describe them. Example: "setSwitchOn" on a device named Lamp appends the
            // open text, then "Lamp,".
            switch (item.getSelectElectricBean().getInterfaceSwitch()) {
                case "setOn":
                case "setSwitchOn":
                case "cosSetOn":
                case "rise":
                case "dualToneLightOn2":
                    stringBuilder.append(getContext().getString(R.string.open_));
                    stringBuilder.append(item.getSelectElectricBean().getElectricName());
                    stringBuilder.append(",");
                    break;
                case "setOff":
                case "setSwitchOff":
                case "cosSetOff":
                case "drop":
                case "dualToneLightOff2":
                    stringBuilder.append(getContext().getString(R.string.close_));
                    stringBuilder.append(item.getSelectElectricBean().getElectricName());
                    stringBuilder.append(",");
                    break;
                case "stopRun":
                    stringBuilder.append(getContext().getString(R.string.stop_it));
                    stringBuilder.append(item.getSelectElectricBean().getElectricName());
                    stringBuilder.append(",");
                    break;
                // The broadcast commands use fixed all-devices texts and do not include the device
                // name.
                case "broadcastOn":
                    stringBuilder.append(getContext().getString(R.string.relation_electric_full_open));
                    stringBuilder.append(",");
                    break;
                case "broadcastOff":
                    stringBuilder.append(getContext().getString(R.string.relation_electric_full_close));
                    stringBuilder.append(",");
                    break;
                // Dual-tone group commands read the same as the plain on/off cases: a prefix, the
                // device name and a comma.
                case "setDTLGroupOn":
                    stringBuilder.append(getContext().getString(R.string.open_));
                    stringBuilder.append(item.getSelectElectricBean().getElectricName());
                    stringBuilder.append(",");
                    break;
                case "setDTLGroupOff":
                    stringBuilder.append(getContext().getString(R.string.close_));
                    stringBuilder.append(item.getSelectElectricBean().getElectricName());
                    stringBuilder.append(",");
                    break;
            }

            //子设备名称
            List<SelectElectricSubBean> list = item.getSelectElectricBean().getSelectElectricSubBeanList();
            // Each sub-device contributes its own open or close fragment using its own name.
            // Sub-devices whose command is neither an on nor an off variant are skipped silently.
            if (list != null && list.size() != 0) {
                for (SelectElectricSubBean electricSubBean : list) {
                    if (electricSubBean.getInterfaceSwitch().equals("setOn") || electricSubBean.getInterfaceSwitch().equals("setSwitchOn") || electricSubBean.getInterfaceSwitch().equals("cosSetOn")) {
                        stringBuilder.append(getContext().getString(R.string.open_));
                        stringBuilder.append(electricSubBean.getSubElectricName());
                        stringBuilder.append(",");
                    } else if (electricSubBean.getInterfaceSwitch().equals("setOff") || electricSubBean.getInterfaceSwitch().equals("setSwitchOff") || electricSubBean.getInterfaceSwitch().equals("cosSetOff")) {
                        stringBuilder.append(getContext().getString(R.string.close_));
                        stringBuilder.append(electricSubBean.getSubElectricName());
                        stringBuilder.append(",");
                    }
                }
            }
            //滚动设备
            if (item.getSelectElectricBean().getInterfaceSwitch().equals("setPosition")) {
                if (!TextUtils.isEmpty(item.getSelectElectricBean().getJson())) {
                    try {
                        JSONObject jsonObject = new JSONObject(item.getSelectElectricBean().getJson());
                        int position = jsonObject.optInt("value");
                        stringBuilder.append(item.getSelectElectricBean().getElectricName());
                        stringBuilder.append(getContext().getString(R.string.position));
                        stringBuilder.append(position);
                        stringBuilder.append("%");
                        stringBuilder.append(",");

                    } catch (JSONException e) {
                        // A malformed payload only drops this fragment. The rest of the summary is
                        // still built and shown.
                        e.printStackTrace();
                    }
                }

            }

            if (item.getSelectElectricBean().getInterfaceSwitch().equals("wifiRemoteControlbyCmd")) {
                // A wifi TV always shows the fixed on/off text, whatever its payload holds.
                if (item.getSelectElectricBean().getElectricType().equals("wifiTV")) {
                    stringBuilder.append(getContext().getString(R.string.on_off));
                    stringBuilder.append(",");
                } else if (item.getSelectElectricBean().getElectricType().equals("wifiFan")) {
                    try {
                        if (!TextUtils.isEmpty(item.getSelectElectricBean().getJson())) {
                            JSONObject jsonObject = new JSONObject(item.getSelectElectricBean().getJson());
                            String key = jsonObject.optString("key");
                            // If the key matches neither constant, the device name is still
                            // appended, just without an open or close prefix.
                            if (POWER_ON.equals(key)) {
                                stringBuilder.append(getContext().getString(R.string.open_));
                            } else if (POWER_OFF.equals(key)) {
                                stringBuilder.append(getContext().getString(R.string.close_));
                            }
                            stringBuilder.append(item.getSelectElectricBean().getElectricName());
                            stringBuilder.append(",");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // This command always renders as a close, and it adds a space before the name.
            if (item.getSelectElectricBean().getInterfaceSwitch().equals("wifiSingleControlair2")) {
                stringBuilder.append(getContext().getString(R.string.close_));
                stringBuilder.append(" ");
                stringBuilder.append(item.getSelectElectricBean().getElectricName());
                stringBuilder.append(",");
            }
            if (item.getSelectElectricBean().getInterfaceSwitch().equals("wifiMultiControlair2")) {
                try {
                    if (!TextUtils.isEmpty(item.getSelectElectricBean().getJson())) {
                        JSONObject jsonObject = new JSONObject(item.getSelectElectricBean().getJson());
                        // Missing fields read as 0, so an empty object renders as the cold mode at
                        // 0℃ with automatic wind. Mode values outside 0 to 4 add no mode text, but
                        // the temperature and wind are still appended.
                        int mode = jsonObject.optInt("mode");
                        int temp = jsonObject.optInt("temp");
                        int wind = jsonObject.optInt("wind");
                        stringBuilder.append(getContext().getString(R.string.open_));
                        stringBuilder.append(" ");
                        if (mode == 0) {
                            stringBuilder.append(getContext().getString(R.string.air_mode_cold));
                        } else if (mode == 1) {
                            stringBuilder.append(getContext().getString(R.string.air_mode_heat));
                        } else if (mode == 2) {
                            stringBuilder.append(getContext().getString(R.string.air_mode_automatic));
                        } else if (mode == 3) {
                            stringBuilder.append(getContext().getString(R.string.air_mode_blow));
                        } else if (mode == 4) {
                            stringBuilder.append(getContext().getString(R.string.air_mode_xeransis));
                        }

                        // The temperature is appended as given, with no range check. This differs
                        // from the air command block below.
                        stringBuilder.append(temp);
                        stringBuilder.append("℃");

                        // Here 1 means low and 3 means high. The air command block below uses a
                        // different wind-speed order.
                        if (wind == 0) {
                            stringBuilder.append(getContext().getString(R.string.air_wind_automatic));
                        } else if (wind == 1) {
                            stringBuilder.append(getContext().getString(R.string.air_wind_low));
                        } else if (wind == 2) {
                            stringBuilder.append(getContext().getString(R.string.air_wind_mid));
                        } else if (wind == 3) {
                            stringBuilder.append(getContext().getString(R.string.air_wind_high));
                        }

                        stringBuilder.append(",");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (item.getSelectElectricBean().getInterfaceSwitch().equals("wifiSendlearnedCode2")) {
                stringBuilder.append(getContext().getString(R.string.custom_learn));
                stringBuilder.append(",");
            }
            // Both air command variants share one parser. The payload is an object and may carry a
            // nested "cmd" object.
            if (item.getSelectElectricBean().getInterfaceSwitch().equals("airSetCmd") || item.getSelectElectricBean().getInterfaceSwitch().equals("airSetCmdMini")) {
                try {
                    if (!TextUtils.isEmpty(item.getSelectElectricBean().getJson())) {
                        JSONObject jsonObject = new JSONObject(item.getSelectElectricBean().getJson());
                        // Only this device type gets a prefix, which shows the unit number read
                        // from "num" (0 when absent).
                        if (item.getSelectElectricBean().getElectricType().equals("JTB300505")) {
                            stringBuilder.append(getContext().getString(R.string.selected_air_conditioner_));
                            stringBuilder.append(jsonObject.optInt("num"));
                            stringBuilder.append(getContext().getString(R.string.platform));
                            stringBuilder.append(" ");
                        }
                        // If "cmd" is absent, only the optional prefix and the trailing comma are
                        // appended.
                        JSONObject cmd = jsonObject.optJSONObject("cmd");
                        if (cmd != null) {
                            // A missing status reads as 0 and so renders as a close. The other
                            // fields default to -1, so when absent they add nothing.
                            int status = cmd.optInt("status");
                            int temp = cmd.optInt("configTemp", -1);
                            int airMode = cmd.optInt("airMode", -1);
                            int windSpeed = cmd.optInt("windSpeed", -1);
                            // A close shows only the device name. Mode, temperature and wind are
                            // ignored even if present.
                            if (status == 0) {
                                stringBuilder.append(getContext().getString(R.string.close_));
                                stringBuilder.append(" ");
                                stringBuilder.append(item.getSelectElectricBean().getElectricName());

                            } else if (status == 1) {
                                stringBuilder.append(getContext().getString(R.string.open_));
                                stringBuilder.append(" ");
                                // 0 自动、1 制冷、2 除湿、3 新风、4 送风、5 自动除湿、6 睡眠、8 制热、9 地暖、10 强热
                                if (airMode == 0) {
                                    stringBuilder.append(getContext().getString(R.string.air_mode_automatic));
                                } else if (airMode == 1) {
                                    stringBuilder.append(getContext().getString(R.string.air_mode_cold));
                                } else if (airMode == 2) {
                                    stringBuilder.append(getContext().getString(R.string.air_mode_xeransis));
                                } else if (airMode == 3) {
                                    stringBuilder.append(getContext().getString(R.string.air_mode_refreshing));
                                } else if (airMode == 4) {
                                    stringBuilder.append(getContext().getString(R.string.air_mode_blow));
                                } else if (airMode == 5) {
                                    stringBuilder.append(getContext().getString(R.string.air_mode_auto_xeransis));
                                } else if (airMode == 6) {
                                    stringBuilder.append(getContext().getString(R.string.air_mode_sleep));
                                } else if (airMode == 8) {
                                    stringBuilder.append(getContext().getString(R.string.air_mode_heat));
                                } else if (airMode == 9) {
                                    stringBuilder.append(getContext().getString(R.string.air_mode_floor_heat));
                                } else if (airMode == 10) {
                                    stringBuilder.append(getContext().getString(R.string.air_mode_strong_heat));
                                }

                                // The temperature appears only when it lies from 16 to 30
                                // inclusive. Example: 26 appends "26℃", while -1 (absent) or 31
                                // appends nothing.
                                if (temp >= 16 && temp <= 30) {
                                    stringBuilder.append(temp);
                                    stringBuilder.append("℃");
                                }
                                // In this scheme 1 is high and 4 is low, and 3 and 5 are the
                                // in-between speeds. This is the reverse of the
                                // wifiMultiControlair2 mapping above.
                                if (windSpeed == 0) {
                                    stringBuilder.append(getContext().getString(R.string.air_wind_automatic));
                                } else if (windSpeed == 1) {
                                    stringBuilder.append(getContext().getString(R.string.air_wind_high));
                                } else if (windSpeed == 2) {
                                    stringBuilder.append(getContext().getString(R.string.air_wind_mid));
                                } else if (windSpeed == 3) {
                                    stringBuilder.append(getContext().getString(R.string.air_wind_mid_high));
                                } else if (windSpeed == 4) {
                                    stringBuilder.append(getContext().getString(R.string.air_wind_low));
                                } else if (windSpeed == 5) {
                                    stringBuilder.append(getContext().getString(R.string.air_wind_mid_low));
                                }
                            }
                        }
                        // The comma closes the whole air fragment, prefix included, whether or not
                        // "cmd" was present.
                        stringBuilder.append(",");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //双色灯单控指令
            if (item.getSelectElectricBean().getElectricType().equals("DualToneLightPro")) {
                try {
                    if (!TextUtils.isEmpty(item.getSelectElectricBean().getJson())) {
                        JSONObject dualJson = new JSONObject(item.getSelectElectricBean().getJson());
                        int dual_temp = dualJson.optInt("dualToneLightCT", -1);
                        int dual_light2 = dualJson.optInt("dualToneLightBRT2", -1);
                        if (dual_temp != -1) {
                            // Shifts the value so that 1000 to 6500 maps linearly onto 0 to 100
                            // percent. Example: 3750 minus 1000 is 2750, and 2750 / 5500 × 100 =
                            // 50. The cast truncates rather than rounds.
                            dual_temp -= 1000;
                            stringBuilder.append(getContext().getString(R.string.color_temperature));
                            stringBuilder.append((int) (dual_temp / 5500.0 * 100));
                            stringBuilder.append("%");
                            stringBuilder.append(",");
                        }
                        if (dual_light2 != -1) {
                            stringBuilder.append(getContext().getString(R.string.brightness));
                            // Brightness is scaled from 0 to 255 onto 0 to 100 percent and
                            // truncated. Example: 128 gives 50.19, which shows as 50%.
                            stringBuilder.append((int) (dual_light2 / 255.0 * 100));
                            stringBuilder.append("%");
                            stringBuilder.append(",");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Reads the same scaling as the single light but from the group payload keys. The -1
            // default again means a missing key adds nothing.
            if (item.getSelectElectricBean().getElectricType().equals("DualToneLightProGroup")) {
                try {
                    if (!TextUtils.isEmpty(item.getSelectElectricBean().getJson())) {
                        JSONObject jsonObject = new JSONObject(item.getSelectElectricBean().getJson());

                        //色温值
                        int setDTLGroupCT = jsonObject.optInt("setDTLGroupCT", -1);
                        //亮度值
                        int setDTLGroupBrt = jsonObject.optInt("setDTLGroupBrt", -1);

                        if (setDTLGroupCT != -1) {
                            setDTLGroupCT -= 1000;
                            stringBuilder.append(getContext().getString(R.string.color_temperature));
                            stringBuilder.append((int) (setDTLGroupCT / 5500.0 * 100));
                            stringBuilder.append("%");
                            stringBuilder.append(",");
                        }
                        if (setDTLGroupBrt != -1) {
                            stringBuilder.append(getContext().getString(R.string.brightness));
                            stringBuilder.append((int) (setDTLGroupBrt / 255.0 * 100));
                            stringBuilder.append("%");
                            stringBuilder.append(",");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The tea service payload is a JSON array of port/value objects. Each element adds a
            // "part:state、" fragment, using "、" rather than a comma as the separator.
            if (item.getSelectElectricBean().getInterfaceSwitch().equals("muliSwitch") && item.getSelectElectricBean().getElectricType().equals("TeaService")) {
                try {
                    if (!TextUtils.isEmpty(item.getSelectElectricBean().getJson())) {
                        JSONArray jsonArray = new JSONArray(item.getSelectElectricBean().getJson());
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject data = jsonArray.optJSONObject(j);
                            int port = data.optInt("port");
                            int value = data.optInt("value");
                            // Port 1: value 1 means send. Any other value, including a missing one
                            // read as 0, means return.
                            if (port == 1) {
                                if (value == 1) {
                                    stringBuilder.append(getContext().getString(R.string.send_tea_implement));
                                    stringBuilder.append(":");
                                    stringBuilder.append(getContext().getString(R.string.send_tea));
                                    stringBuilder.append("、");
                                } else {
                                    stringBuilder.append(getContext().getString(R.string.send_tea_implement));
                                    stringBuilder.append(":");
                                    stringBuilder.append(getContext().getString(R.string.return_tea));
                                    stringBuilder.append("、");
                                }

                            }
                            // Port 2 has three explicit states: 1 rise, 0 drop, 2 stop. Other
                            // values add nothing for this element.
                            if (port == 2) {
                                if (value == 1) {
                                    stringBuilder.append(getContext().getString(R.string.tea_service));
                                    stringBuilder.append(":");
                                    stringBuilder.append(getContext().getString(R.string.electric_rise));
                                    stringBuilder.append("、");
                                } else if (value == 0) {
                                    stringBuilder.append(getContext().getString(R.string.tea_service));
                                    stringBuilder.append(":");
                                    stringBuilder.append(getContext().getString(R.string.electric_drop));
                                    stringBuilder.append("、");
                                } else if (value == 2) {
                                    stringBuilder.append(getContext().getString(R.string.tea_service));
                                    stringBuilder.append(":");
                                    stringBuilder.append(getContext().getString(R.string.electric_stop));
                                    stringBuilder.append("、");
                                }

                            }
                            // Ports 3 and 4 are binary: 1 renders as open and anything else as
                            // close. Port numbers outside 1 to 4 add nothing.
                            if (port == 3) {
                                if (value == 1) {
                                    stringBuilder.append(getContext().getString(R.string.lamp_switch));
                                    stringBuilder.append(":");
                                    stringBuilder.append(getContext().getString(R.string.electric_open));
                                    stringBuilder.append("、");
                                } else {
                                    stringBuilder.append(getContext().getString(R.string.lamp_switch));
                                    stringBuilder.append(":");
                                    stringBuilder.append(getContext().getString(R.string.electric_close));
                                    stringBuilder.append("、");
                                }

                            }
                            if (port == 4) {
                                if (value == 1) {
                                    stringBuilder.append(getContext().getString(R.string.boil_water_switch));
                                    stringBuilder.append(":");
                                    stringBuilder.append(getContext().getString(R.string.electric_open));
                                    stringBuilder.append("、");
                                } else {
                                    stringBuilder.append(getContext().getString(R.string.boil_water_switch));
                                    stringBuilder.append(":");
                                    stringBuilder.append(getContext().getString(R.string.electric_close));
                                    stringBuilder.append("、");
                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // For the tea cabinet, the displayed text comes directly from the names stored in each
            // array element, not from string resources. Example:
            // [{"subElectricName":"A","bitElectricName":"B"}] appends "A:B、".
            if (item.getSelectElectricBean().getInterfaceSwitch().equals("muliSwitch") && item.getSelectElectricBean().getElectricType().equals("TeaCabinet")) {
                try {
                    if (!TextUtils.isEmpty(item.getSelectElectricBean().getJson())) {
                        JSONArray jsonArray = new JSONArray(item.getSelectElectricBean().getJson());
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject data = jsonArray.optJSONObject(j);
                            int port = data.optInt("port");
                            String subElectricName = data.optString("subElectricName");//子设备名字
                            String bitElectricName = data.optString("bitElectricName");//开，关，停
                            int value = data.optInt("value");
                            stringBuilder.append(subElectricName);
                            stringBuilder.append(":");
                            stringBuilder.append(bitElectricName);
                            stringBuilder.append("、");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (item.getSelectElectricBean().getInterfaceSwitch().equals("wifiCmd") && item.getSelectElectricBean().getElectricType().equals("SmartPetHouse") || item.getSelectElectricBean().getElectricType().equals("WifiTeaService") || item.getSelectElectricBean().getElectricType().equals("WifiSofa") || item.getSelectElectricBean().getElectricType().equals("WifiBed") || item.getSelectElectricBean().getElectricType().equals("SmartPetHouseDog") || item.getSelectElectricBean().getElectricType().equals("WifiCareBed")) {
                try {
                    if (!TextUtils.isEmpty(item.getSelectElectricBean().getJson())) {
                        // Each array element adds its stored sub-device name and state name as
                        // "name:state、". A missing name field reads as an empty string, so the
                        // fragment can be just ":、".
                        JSONArray jsonArray = new JSONArray(item.getSelectElectricBean().getJson());
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject data = jsonArray.optJSONObject(j);
                            String subElectricName = data.optString("subElectricName");//子设备名字
                            String bitElectricName = data.optString("bitElectricName");//开，关，停
                            stringBuilder.append(subElectricName);
                            stringBuilder.append(":");
                            stringBuilder.append(bitElectricName);
                            stringBuilder.append("、");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The multi-lamp payload is an array of command objects. Each element's "cmd" decides
            // whether it describes one sub-lamp or the whole device.
            if (item.getSelectElectricBean().getInterfaceSwitch().equals("wifiCmd") && item.getSelectElectricBean().getElectricType().equals("WifiMultilamp")) {
                try {
                    if (!TextUtils.isEmpty(item.getSelectElectricBean().getJson())) {
                        JSONArray jsonArray = new JSONArray(item.getSelectElectricBean().getJson());
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject data = jsonArray.optJSONObject(j);
                            String cmd = data.optString("cmd");//onoff/switchon/switchoff
                            String subElectricName = data.optString("subElectricName");//子设备名字
                            String interfaceSwitch = data.optString("interfaceSwitch");
                            // Example:
                            // [{"cmd":"onoff","subElectricName":"A","interfaceSwitch":"on"},{"cmd":"switchoff"}]
                            // appends "A:" with the common open text, then "、", then the device
                            // name, ":", the all-close text and "、".
                            switch (cmd) {
                                case "onoff":
                                    stringBuilder.append(subElectricName);
                                    stringBuilder.append(":");
                                    // An "onoff" element whose switch is neither "on" nor "off"
                                    // leaves just "name:".
                                    switch (interfaceSwitch) {
                                        case "on":
                                            stringBuilder.append(getContext().getString(R.string.common_open));
                                            break;
                                        case "off":
                                            stringBuilder.append(getContext().getString(R.string.common_close));
                                            break;
                                    }
                                    break;
                                case "switchon":
                                    stringBuilder.append(item.getSelectElectricBean().getElectricName());
                                    stringBuilder.append(":");
                                    stringBuilder.append(getContext().getString(R.string.all_open));
                                    break;
                                case "switchoff":
                                    stringBuilder.append(item.getSelectElectricBean().getElectricName());
                                    stringBuilder.append(":");
                                    stringBuilder.append(getContext().getString(R.string.all_close));
                                    break;
                            }
                            // The separator is appended for every element, so even an unrecognized
                            // cmd adds a lone "、".
                            stringBuilder.append("、");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (item.getSelectElectricBean().getInterfaceSwitch().equals("wifiCmd") && (item.getSelectElectricBean().getElectricType().equals("WifiRollerShutter") || item.getSelectElectricBean().getElectricType().equals("WifiCurtain2g"))) {
                //卷帘门及wifiCurtain2g窗帘设备
                try {
                    if (!TextUtils.isEmpty(item.getSelectElectricBean().getJson())) {
                        JSONArray jsonArray = new JSONArray(item.getSelectElectricBean().getJson());
                        // Only the first array element is read; any further elements are ignored.
                        JSONObject data = jsonArray.optJSONObject(0);
                        String interfaceSwitch = data.optString("interfaceSwitch");
                        // An unrecognized value appends no verb, but the device name and comma are
                        // still added.
                        switch (interfaceSwitch) {
                            case "on":
                                stringBuilder.append(getContext().getString(R.string.open_));
                                break;
                            case "off":
                                stringBuilder.append(getContext().getString(R.string.close_));
                                break;
                            case "stop":
                                stringBuilder.append(getContext().getString(R.string.stop_it));
                                break;
                        }
                        stringBuilder.append(item.getSelectElectricBean().getElectricName());
                        stringBuilder.append(",");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (stringBuilder.length() != 0) {
                // Every fragment ends with exactly one separator, either "," or "、", so dropping
                // the last character removes the trailing one. Example: "开灯,关风扇," becomes
                // "开灯,关风扇". When no fragment was appended, the action text is cleared.
                String action = stringBuilder.substring(0, stringBuilder.length() - 1);
                // The summary replaces any action text left from a previously bound row.
                holder.setText(R.id.tv_electric_action, action);
            } else {
                // Clears the text so a recycled holder does not show a summary from another row.
                holder.setText(R.id.tv_electric_action, "");
            }
        } else if (item.getActionMenu() == 3) {
            holder.setImageResource(R.id.image_electric_icon, R.drawable.ic_scene_group_control_small);
            holder.setText(R.id.tv_electric_name, item.getSelectElectricBean().getGroupControllerName());
            // Same rule as for device rows: 1 hides the status label, 0 shows it, and any other
            // value leaves it unchanged.
            if (item.getSelectElectricBean().getDeviceRemoveFlag() == 1) {
                holder.setGone(R.id.tv_electric_status, true);
            } else if (item.getSelectElectricBean().getDeviceRemoveFlag() == 0) {
                holder.setGone(R.id.tv_electric_status, false);
            }
            // Only these two commands set the action text. Any other value keeps whatever the
            // holder showed before.
            if (item.getSelectElectricBean().getInterfaceSwitch().equals("setGroupDeviceOn")) {
                holder.setText(R.id.tv_electric_action, getContext().getString(R.string.all_open));
            } else if (item.getSelectElectricBean().getInterfaceSwitch().equals("setGroupDeviceOff")) {
                holder.setText(R.id.tv_electric_action, getContext().getString(R.string.all_close));
            }
        } else if (item.getActionMenu() == 4) {
            // URL rows use a fixed label and icon, show the stored URL as the action text and hide
            // the status label.
            holder.setImageResource(R.id.image_electric_icon, R.drawable.ic_zwave_url);
            holder.setText(R.id.tv_electric_name, "URL");
            holder.setText(R.id.tv_electric_action, item.getUrl());
            holder.setGone(R.id.tv_electric_status, true);
        }
    }
}
