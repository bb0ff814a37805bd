/*
 * Maps device-type strings and key-image file names to display resources: icon file names,
 * localized labels, drawable ids, on/off drawable pairs, cabinet and bed sub-icons, and setup
 * guide images. Every method is a static String switch with a default branch, so an unknown value
 * still yields a generic resource instead of failing. A null argument throws NullPointerException,
 * because a Java switch on a String calls hashCode on it. The key-name lookups accept names in the
 * "name.png" form that getElectricIcon builds. The code keeps no state, so calls can come in any
 * order and from any thread.
 */
package com.calletor.solaiot.utils;

import android.content.Context;

import com.calletor.solaiot.R;

/**
 * Holds no fields; each lookup is independent, and matching is exact and case-sensitive, so
 * "WifiRollerShutter" and "rollershutter" are separate cases even where they return the same
 * drawable.
 */
public class IconSourceUtil {

    /**
     * Builds an image file name from a device type. All four multilamp variants collapse to one
     * shared "lamp.png", while any other type just gains the suffix, e.g. "spotlight" becomes
     * "spotlight.png".
     */
    public static String getElectricIcon(String deviceType) {
        switch (deviceType) {
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
                // The multilamp variants are distinguished by getElectricImage and
                // getElectricGuideImage but share one file name here.
                return "lamp.png";
            default:
                return deviceType + ".png";
        }
    }

    /**
     * Resolves the localized label for a key image name through context.getString. The case list
     * is the same as in getElectricKeyImage, so a label and its on/off pair stay aligned when both
     * switches gain the same case. The context is dereferenced on every path, including the
     * default, so it must be non-null.
     */
    public static String getElectricKeyImageName(Context context, String deviceType) {
        switch (deviceType) {
            case "bedside_lamp.png":
                return context.getString(R.string.bedside_lamp);
            case "atmosphere_lamp.png":
                return context.getString(R.string.atmosphere_lamp);
            case "liangba.png":
                return context.getString(R.string.liangba);
            case "light_belt.png":
                return context.getString(R.string.light_belt);
            case "spotlight.png":
                return context.getString(R.string.spotlight);
            case "ceiling_lamp.png":
                return context.getString(R.string.ceiling_lamp);
            case "down_light.png":
                return context.getString(R.string.down_light);
            case "clothes_hanger.png":
                return context.getString(R.string.clothes_hanger);
            case "other_device.png":
                return context.getString(R.string.other_device);
            case "window_curtains.png":
                return context.getString(R.string.window_curtains);
            case "chandelier.png":
                return context.getString(R.string.chandelier);
            case "wall_lamp.png":
                return context.getString(R.string.wall_lamp);
            case "exhaust_fan.png":
                return context.getString(R.string.exhaust_fan);
            // Unmatched names, such as a bare type without ".png" or "lamp.png" itself, get the
            // generic lamp label.
            default:
                return context.getString(R.string.lamp);
        }
    }

    /**
     * Returns the list icon drawable for a device type. Many types share one drawable, and
     * anything not listed falls back to the ic_no_picture placeholder. Adding a device type here
     * does not add its guide image; getElectricGuideImage has its own list.
     */
    public static int getElectricImage(String deviceType) {
        switch (deviceType) {
            case "wifiDIY":
                return R.drawable.ic_wifi_controller_custom_learn;
            case "TeaService":
            case "WifiTeaService":
                return R.drawable.ic_tea_service;
            // These five types all show the air-conditioner icon. wifiAirCompDIY is handled
            // separately below and gets the custom-learn icon instead.
            case "wifiAir":
            case "JTB300506":
            case "JTB300508":
            case "wifiAirComp":
            case "wifiDIYAir":
                return R.drawable.ic_wifi_controller_air_conditioner;
            case "TeaCabinet":
                return R.drawable.ic_smart_cabinet;
            case "WifiAirMosquitoNet":
                return R.drawable.ic_wifi_air_mosquito_net;
            case "WifiThermostat":
                return R.drawable.ic_wifi_thermostat;
            case "zigBeeGateway":
                return R.drawable.ic_gateway;
            case "ZB-IPDH08":
                return R.drawable.ic_camera;
            case "Tiv":
                return R.drawable.ic_tiv;
            case "wifiFan":
            case "wifiDIYFan":
                return R.drawable.ic_wifi_controller_electric_fan;
            case "WifiSmartSwitch":
            case "WifiMultilamp":
                return R.drawable.ic_wifi_smart_switch;
            case "Pad":
                return R.drawable.ic_pad_control;
            case "rollershutter":
                return R.drawable.ic_roller_shutter;
            case "wifiTV":
            case "wifiDIYTV":
                return R.drawable.ic_wifi_controller_television;
            case "WifiRollerShutter":
                return R.drawable.ic_roller_shutter;
            // The 201F, 301F and 401F variants share one drawable.
            case "SLLTC-201F":
            case "SLLTC-301F":
            case "SLLTC-401F":
                return R.drawable.ic_slltc;
            case "TivDoorBell":
                return R.drawable.ic_tiv_door_dell;
            case "TivStereo":
                return R.drawable.ic_tiv_stereo;
            case "TivTiny":
                return R.drawable.ic_tiv_tiny;
            case "MusicBoxScr":
            case "MusicBoxMini":
                return R.drawable.ic_music_box_mini;
            case "SmartPetHouse":
                return R.drawable.ic_wifi_cat;
            case "SmartPetHouseDog":
                return R.drawable.ic_wifi_dog;
            case "JTB300505":
                return R.drawable.ic_jtb300505;
            case "JTB100806":
                return R.drawable.ic_jtb100806;
            case "JTB300507":
                return R.drawable.ic_jtb300507;
            // Returns the same custom-learn drawable as "wifiDIY", not the air-conditioner icon
            // used for "wifiAirComp".
            case "wifiAirCompDIY":
                return R.drawable.ic_wifi_controller_custom_learn;
            case "wifiController":
                return R.drawable.ic_wifi_controller;
            case "DualToneLightPro":
                return R.drawable.ic_dual_tone_light_pro;
            case "DualToneLightProGroup":
                return R.drawable.ic_dual_tone_light_pro_group;
            case "LockGateway":
                return R.drawable.ic_ttlock_gateway;
            case "TTLock":
                return R.drawable.ic_ttlock;
            case "NBLock":
                return R.drawable.ic_door_lock;
            case "AirCompanion":
                return R.drawable.ic_air_companion;
            case "SmartBreaker":
                return R.drawable.ic_smart_breaker;
            case "sightpanel":
                return R.drawable.ic_sightpanel;
            case "sightpanel2":
                return R.drawable.ic_sightpanel2;
            case "sightpanel3":
                return R.drawable.ic_sightpanel3;
            case "lSCurtain":
                return R.drawable.ic_curtain2;
            // Shares ic_curtain_panel with "curtain2g" further down. "curtain" and "lSCurtain"
            // have their own drawables.
            case "WifiCurtain2g":
                return R.drawable.ic_curtain_panel;
            case "WifiSofa":
                return R.drawable.ic_smart_massage_chair;
            case "WifiBed":
            case "WifiCareBed":
                return R.drawable.ic_wifi_bed;
            // Unlike getElectricIcon, each multilamp variant gets its own drawable here.
            case "multilamp":
                return R.drawable.ic_multilamp;
            case "multilamp2":
                return R.drawable.ic_multilamp2;
            case "multilamp3":
                return R.drawable.ic_multilamp3;
            case "multilamp4":
                return R.drawable.ic_multilamp4;
            case "curtain2g":
                return R.drawable.ic_curtain_panel;
            case "curtain":
                return R.drawable.ic_curtain;
            case "switchSocket":
                return R.drawable.ic_switch_socket;
            case "SignalRepeater":
                return R.drawable.ic_signal_repeater;
            case "doorsensor":
                return R.drawable.ic_doorsensor;
            case "HumitureSensor":
                return R.drawable.ic_humiture_sensor;
            case "FlameSensor":
                return R.drawable.ic_flame_sensor;
            case "HumanSensor":
                return R.drawable.ic_human_sensor;
            case "Waterdetector":
                return R.drawable.ic_water_detector;
            case "SmokeDetector":
                return R.drawable.ic_smoke_detector;
            case "ZG-205Z":
                return R.drawable.ic_human_sensor_2_;
            case "FingerBotPlus":
                return R.drawable.ic_finger_bot_plus;
            case "RGBLight":
                return R.drawable.ic_rgb_light;
            case "infraredSensors":
                return R.drawable.ic_infrared_sensors;
            case "CompoundSwitch":
                return R.drawable.ic_compound_switch;
            case "doormagnetic":
                return R.drawable.ic_door_magnetic;
            // Any unlisted type, including a type that differs only in letter case, lands here.
            default:
                return R.drawable.ic_no_picture;
        }
    }

    /**
     * Looks up an icon drawable for a dual-tone light key name ending in ".png". Unlisted names
     * get ic_dual_tone_light_pro, the same drawable that getElectricImage returns for
     * "DualToneLightPro".
     */
    public static int getDualToneLightProToIconName(String iconName) {
        switch (iconName) {
            case "dual_down_light.png":
                return R.drawable.ic_dual_spotlight;
            case "dual_spotlight.png":
                return R.drawable.ic_dual_down_light;
            case "dual_light_belt.png":
                return R.drawable.ic_dual_light_belt;
            default:
                return R.drawable.ic_dual_tone_light_pro;
        }
    }

    /**
     * Picks the guide drawable for a cabinet key name. The default is the same drawable as
     * "SmartTeaCabinet.png", so an unknown name looks the same as the tea cabinet.
     */
    public static int getElectricIconToCabinet(String keyName) {
        switch (keyName) {
            case "SmartTeaCabinet.png":
                return R.drawable.ic_tea_service_guide;
            case "SmartCabinet.png":
                return R.drawable.ic_smart_cabinet_guide;
            case "SmartTVCabinet.png":
                return R.drawable.ic_smart_tv_cabinet;
            case "SmartMassageChair.png":
                return R.drawable.ic_smart_massage_chair;
            default:
                return R.drawable.ic_tea_service_guide;
        }
    }

    /**
     * Returns a two-element array with index 0 as the "on" drawable and index 1 as the "off"
     * drawable. A new array is allocated on every call, so a caller may change its copy without
     * affecting later results.
     */
    public static int[] getElectricKeyImage(String keyName) {
        switch (keyName) {
            case "bedside_lamp.png":
                return new int[]{R.drawable.ic_bedside_lamp_on, R.drawable.ic_bedside_lamp_off};
            case "atmosphere_lamp.png":
                return new int[]{R.drawable.ic_atmosphere_lamp_on, R.drawable.ic_atmosphere_lamp_off};
            case "liangba.png":
                return new int[]{R.drawable.ic_liangba_on, R.drawable.ic_liangba_off};
            case "light_belt.png":
                return new int[]{R.drawable.ic_light_belt_on, R.drawable.ic_light_belt_off};
            case "spotlight.png":
                return new int[]{R.drawable.ic_spotlight_on, R.drawable.ic_spotlight_off};
            case "ceiling_lamp.png":
                return new int[]{R.drawable.ic_ceiling_lamp_on, R.drawable.ic_ceiling_lamp_off};
            case "down_light.png":
                return new int[]{R.drawable.ic_downlight_on, R.drawable.ic_downlight_off};
            case "clothes_hanger.png":
                return new int[]{R.drawable.ic_clothes_hanger_on, R.drawable.ic_clothes_hanger_off};
            case "other_device.png":
                return new int[]{R.drawable.ic_other_device_on, R.drawable.ic_other_device_off};
            case "window_curtains.png":
                return new int[]{R.drawable.ic_window_curtains_on, R.drawable.ic_window_curtains_off};
            case "chandelier.png":
                return new int[]{R.drawable.ic_chandelier_on, R.drawable.ic_chandelier_off};
            case "wall_lamp.png":
                return new int[]{R.drawable.ic_wall_lamp_on, R.drawable.ic_wall_lamp_off};
            case "exhaust_fan.png":
                return new int[]{R.drawable.ic_exhaust_fan_on, R.drawable.ic_exhaust_fan_off};
            default:
                // Unlisted names get the generic lamp pair, matching the lamp label chosen by
                // getElectricKeyImageName's default.
                return new int[]{R.drawable.ic_lamp_on, R.drawable.ic_lamp_off};
        }
    }

    /**
     * Chooses a sub-icon for a cabinet key name. The default returns the same drawable as
     * "teaCabinet_lamp_icon.png", so unknown keys show the lamp icon.
     */
    public static int getElectricSubIconToCabinet(String keyName) {
        switch (keyName) {
            case "teaCabinet_cabinet_icon.png":
                return R.drawable.ic_tea_cabinet_lamp;
            case "teaCabinet_lamp_icon.png":
                return R.drawable.icon_tea_service_lamp;
            case "teaCabinet_Servetea_icon.png":
                return R.drawable.icon_send_tea;
            case "teaCabinet_hotWaterTea_icon":
                return R.drawable.icon_hot_water_tea;
            default:
                return R.drawable.icon_tea_service_lamp;
        }
    }

    /**
     * Chooses a sub-icon for a bed key name. Each of the six ".png" names maps to its own
     * drawable, and an unmatched name returns the same drawable as the default in
     * getElectricSubIconToCabinet.
     */
    public static int getElectricSubIconToWifiCareBed(String keyName) {
        switch (keyName) {
            case "whole_bed.png":
                return R.drawable.ic_whole_bed;
            case "bed_back.png":
                return R.drawable.ic_bed_back;
            case "bed_head.png":
                return R.drawable.ic_bed_head;
            case "bed_foot.png":
                return R.drawable.ic_bed_foot;
            case "bed_tail.png":
                return R.drawable.ic_bed_tail;
            case "bed_rotate.png":
                return R.drawable.ic_wifi_bed_rotate;
            default:
                return R.drawable.icon_tea_service_lamp;
        }
    }

    /**
     * Returns the setup guide drawable for a device type. Types missing from this list, including
     * some that have list icons in getElectricImage, fall to the one-gang multilamp guide.
     */
    public static int getElectricGuideImage(String deviceType) {
        switch (deviceType) {
            case "JTB100806":
                return R.drawable.ic_alarm_guide;
            case "rollershutter":
                return R.drawable.ic_roller_shutter_guide;
            case "RGBLight":
                return R.drawable.ic_rgb_light_guide;
            case "SignalRepeater":
                return R.drawable.ic_signal_repeater_guide;
            case "doorsensor":
                return R.drawable.ic_doorsensor_guide;
            case "multilamp2":
                return R.drawable.ic_multi_lamp_2_guide;
            case "multilamp3":
                return R.drawable.ic_multi_lamp_3_guide;
            case "multilamp4":
                return R.drawable.ic_multi_lamp_4_guide;
            case "multilamp":
                return R.drawable.ic_multi_lamp_1_guide;
            case "infraredSensors":
                return R.drawable.ic_infrared_sensors_guide;
            case "curtain2g":
                return R.drawable.ic_curtain_guide;
            case "switchSocket":
                return R.drawable.ic_switch_socket_guide;
            case "HumitureSensor":
                return R.drawable.ic_humiture_sensor_guide;
            case "FlameSensor":
                return R.drawable.ic_flame_sensor_guide;
            case "HumanSensor":
                return R.drawable.ic_human_sensor_guide;
            case "Waterdetector":
                return R.drawable.ic_water_detector_guide;
            case "SmokeDetector":
                return R.drawable.ic_smoke_detector_guide;
            case "ZG-205Z":
                return R.drawable.ic_human_sensor_2_guide;
            case "sightpanel":
                return R.drawable.ic_sight_panel_1_guide;
            case "sightpanel2":
                return R.drawable.ic_sight_panel_2_guide;
            case "sightpanel3":
                return R.drawable.ic_sight_panel_3_guide;
            case "SmartBreaker":
                return R.drawable.ic_smart_breaker_guide;
            case "FingerBotPlus":
                return R.drawable.ic_finger_bot_plus_guide;
            // Two type strings share ic_curtain2g_guide here, while "curtain2g" above maps to
            // ic_curtain_guide.
            case "lSCurtain":
            case "curtain":
                return R.drawable.ic_curtain2g_guide;
            case "doormagnetic":
                return R.drawable.ic_door_magnetic_guide;
            case "CompoundSwitch":
                return R.drawable.ic_compound_switch_guide;
            // The default is the same drawable as "multilamp", so an unknown type is
            // indistinguishable from a one-gang multilamp.
            default:
                return R.drawable.ic_multi_lamp_1_guide;
        }
    }
}
