/*
 * Translates a device type string into four independent answers: a small integer category id, a
 * layout code, a true/false flag for a fixed set of types, and an explicit Intent for the screen
 * class that controls that device. Every method is a static, stateless switch with exact,
 * case-sensitive matching and a fixed fallback for unlisted types (0, 1, false and null
 * respectively). Calls may therefore be made in any order, and no method reads another's result.
 * Coverage differs from method to method: the Intent lookup knows far more types than the others,
 * and a type listed in one method is often absent from the rest.
 */
package com.calletor.solaiot.utils;

import android.content.Context;
import android.content.Intent;

import com.calletor.solaiot.module.homepage.electric.control.AlarmActivity;
import com.calletor.solaiot.module.homepage.electric.control.CabinetActivity;
import com.calletor.solaiot.module.homepage.electric.control.Curtain2Activity;
import com.calletor.solaiot.module.homepage.electric.control.CurtainActivity;
import com.calletor.solaiot.module.homepage.electric.control.CurtainPanelActivity;
import com.calletor.solaiot.module.homepage.electric.control.DoorMagneticActivity;
import com.calletor.solaiot.module.homepage.electric.control.DualToneLightActivity;
import com.calletor.solaiot.module.homepage.electric.control.DualToneLightAdapterActivity;
import com.calletor.solaiot.module.homepage.electric.control.FingerBotActivity;
import com.calletor.solaiot.module.homepage.electric.control.GasSensorActivity;
import com.calletor.solaiot.module.homepage.electric.control.HumanSensor2Activity;
import com.calletor.solaiot.module.homepage.electric.control.HumanSensorActivity;
import com.calletor.solaiot.module.homepage.electric.control.InfraredSensorsActivity;
import com.calletor.solaiot.module.homepage.electric.control.LightStripActivity;
import com.calletor.solaiot.module.homepage.electric.control.MultiLamp1Activity;
import com.calletor.solaiot.module.homepage.electric.control.MultiLamp2Activity;
import com.calletor.solaiot.module.homepage.electric.control.MultiLamp3Activity;
import com.calletor.solaiot.module.homepage.electric.control.MultiLamp4Activity;
import com.calletor.solaiot.module.homepage.electric.control.RollerShutterActivity;
import com.calletor.solaiot.module.homepage.electric.control.SignalRepeaterActivity;
import com.calletor.solaiot.module.homepage.electric.control.SmartBreakerActivity;
import com.calletor.solaiot.module.homepage.electric.control.SmokeSensorActivity;
import com.calletor.solaiot.module.homepage.electric.control.SwitchSocketActivity;
import com.calletor.solaiot.module.homepage.electric.control.TeaServiceActivity;
import com.calletor.solaiot.module.homepage.electric.control.WaterSensorActivity;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.AirConditionCompanionRemoteActivity;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.remote_control.AirConditionCompanionActivity;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.remote_control.CustomLearnAirConditionCompanionActivity;
import com.calletor.solaiot.module.homepage.electric.control.camera.CameraActivity;
import com.calletor.solaiot.module.homepage.electric.control.compound_switch.CompoundSwitchActivity;
import com.calletor.solaiot.module.homepage.electric.control.door_lock.DoorLockActivity;
import com.calletor.solaiot.module.homepage.electric.control.dual_tone_light_pro_group.DualToneLightProGroupActivity;
import com.calletor.solaiot.module.homepage.electric.control.gateway.GatewayInfoActivity;
import com.calletor.solaiot.module.homepage.electric.control.humiture_sensor.HumitureSensorActivity;
import com.calletor.solaiot.module.homepage.electric.control.pad_control.PadControlActivity;
import com.calletor.solaiot.module.homepage.electric.control.sight_panel.SightPanelActivity;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.binocular.BriroLinCameraBinocularActivity;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.monocular.BriroLinCameraActivity;
import com.calletor.solaiot.module.homepage.electric.control.ttlock.TTLockActivity;
import com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway.TTLockGatewayActivity;
import com.calletor.solaiot.module.homepage.electric.control.tuya_device.WifiAirMosquitoNetActivity;
import com.calletor.solaiot.module.homepage.electric.control.tuya_device.WifiSmartSwitchActivity;
import com.calletor.solaiot.module.homepage.electric.control.tuya_device.WifiThermostatActivity;
import com.calletor.solaiot.module.homepage.electric.control.voice_control.VoiceControlActivity;
import com.calletor.solaiot.module.homepage.electric.control.voice_panel.VoicePanelActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.WifiControllerRemoteActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.AirConditionerActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.ElectricFanActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.TelevisionActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.custom_learn.CustomLearnAirConditionerActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.custom_learn.CustomLearnElectricFanActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.custom_learn.CustomLearnOtherActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.custom_learn.CustomLearnTelevisionActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.AirConditionControllerActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.single_control.AirConditionSingleControlActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.AirMiniActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.single_control.AirMiniSingleControlActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.pet_house.SmartPetHouseActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_bed.WifiBedActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_care_bed.WifiCareBedActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_curtain.WifiCurtainActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_roller_shutter.WifiRollerShutterActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_sofa.WifiSofaActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_switch.WifiSwitchActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_tea_service.WifiTeaServiceActivity;

/**
 * Has no fields, so every result depends only on the string passed in and never changes between
 * calls.
 */
public class ElectricUtil {

    /**
     * Returns a distinct id from 1 to 12 for the twelve listed types and 0 for any other. For
     * example "Pad" yields 1 and "WifiCurtain2g" yields 12, while "curtain2g" yields 0 because
     * String cases are matched with equals, including case.
     */
    public static int categoryByElectricType(String electricType) {
        // No listed type maps to 0, so a 0 result always means the type is not one of the twelve.
        int categoryId = 0;
        // A switch on a String calls hashCode on it, so a null electricType throws
        // NullPointerException here instead of returning the default; the same holds for every
        // switch in this class.
        switch (electricType) {
            // ZB-IPDH08 and WifiMultilamp are the only two types that both get a category id here
            // and a non-default code from electricTypeToLayout.
            case "ZB-IPDH08":
                categoryId = 2;
                break;
            case "Pad":
                categoryId = 1;
                break;
            case "WifiMultilamp":
                categoryId = 4;
                break;
            case "MusicBoxMini":
                categoryId = 3;
                break;
            case "SmartPetHouse":
                categoryId = 5;
                break;
            case "WifiTeaService":
                categoryId = 6;
                break;
            case "WifiSofa":
                categoryId = 7;
                break;
            case "WifiBed":
                categoryId = 8;
                break;
            case "SmartPetHouseDog":
                categoryId = 9;
                break;
            case "WifiCareBed":
                categoryId = 10;
                break;
            // Only these exact spellings match; the lowercase "rollershutter" and "curtain2g"
            // handled by the other methods fall through to 0 here.
            case "WifiRollerShutter":
                categoryId = 11;
                break;
            case "WifiCurtain2g":
                categoryId = 12;
                break;
        }
        return categoryId;
    }

    /**
     * 判断电器类型所使用布局格式
     */
    public static int electricTypeToLayout(String electricType) {
        // Layout 1 is the result for every unlisted type, which covers most types
        // electricTypeToView knows, for example "HumanSensor" or "WifiBed".
        int layout = 1;
        // Matching is exact, so "rollershutter" gets 3 while "WifiRollerShutter" gets the default
        // 1.
        switch (electricType) {
            case "rollershutter":
                layout = 3;
                break;
            // The three curtain spellings share layout 4 and are all flagged true by
            // isElectricByGateway, yet electricTypeToView opens a different screen for each.
            case "lSCurtain":
            case "curtain":
            case "curtain2g":
                layout = 4;
                break;
            //单个节点，单火线设备插座
            case "switchSocket":
            case "CompoundSwitch":
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
            case "WifiMultilamp":
                layout = 2;
                break;
            // Layouts 5 and 6 are each produced by a single type, ZB-IPDH08 and
            // DualToneLightProGroup.
            case "ZB-IPDH08":
                layout = 5;
                break;
            case "DualToneLightProGroup":
                layout = 6;
                break;
        }
        return layout;
    }

    /**
     * Returns true only for the types grouped below and false for all others, including
     * "zigBeeGateway" and the Wi-Fi types. The set overlaps electricTypeToView only partly:
     * "SLSSZ010F" is true here but gets no screen there, while "ZG-205Z" opens a screen but is
     * false here.
     */
    public static boolean isElectricByGateway(String type) {
        boolean isElectricByGateway = false;
        switch (type) {
            case "FingerBotPlus":
            case "sightpanel":
            case "sightpanel2":
            case "sightpanel3":
            case "infraredSensors":
            case "HumitureSensor":
            case "HumanSensor":
            case "doorsensor":
            case "doormagnetic":
            case "FlameSensor":
            case "SmokeDetector":
            case "Waterdetector":
            case "lSCurtain":
            case "curtain":
            case "curtain2g":
            case "rollershutter":
            case "multilamp":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
            case "RGBLight":
            case "DualToneLightPro":
            case "switchSocket":
            // JTB100806 is the only JTB type in this set; the JTB300505 to JTB300508 types that
            // electricTypeToView handles return false.
            case "JTB100806":
            case "SLSSZ010F":
                isElectricByGateway = true;
                break;
        }
        return isElectricByGateway;
    }

    /**
     * 根据电器型号跳转到相应界面
     */
    public static Intent electricTypeToElectricView(Context context, String electricType) {
        // Builds an explicit Intent that only names the target screen class and carries no extras.
        // Several types share one screen, such as the three sightpanel variants. Near-identical
        // names go to different screens: "curtain" to CurtainActivity, "curtain2g" to
        // CurtainPanelActivity, "WifiCurtain2g" to WifiCurtainActivity.
        switch (electricType) {
            case "FingerBotPlus":
                return new Intent(context, FingerBotActivity.class);
            case "zigBeeGateway":
                return new Intent(context, GatewayInfoActivity.class);
            case "infraredSensors":
                return new Intent(context, InfraredSensorsActivity.class);
            case "NBLock":
                return new Intent(context, DoorLockActivity.class);

            case "sightpanel":
            case "sightpanel2":
            case "sightpanel3":
                return new Intent(context, SightPanelActivity.class);
            case "switchSocket":
                return new Intent(context, SwitchSocketActivity.class);
            case "Waterdetector":
                return new Intent(context, WaterSensorActivity.class);
            case "RGBLight":
                return new Intent(context, LightStripActivity.class);
            // DualToneLight, DualToneLightPro and DualToneLightProGroup each open their own
            // screen. Only DualToneLightPro is flagged by isElectricByGateway, and only
            // DualToneLightProGroup gets a non-default layout.
            case "DualToneLight":
                return new Intent(context, DualToneLightActivity.class);
            case "DualToneLightPro":
                return new Intent(context, DualToneLightAdapterActivity.class);
            case "DualToneLightProGroup":
                return new Intent(context, DualToneLightProGroupActivity.class);
            case "FlameSensor":
                return new Intent(context, GasSensorActivity.class);
            case "JTB100806":
                return new Intent(context, AlarmActivity.class);
            case "SmokeDetector":
                return new Intent(context, SmokeSensorActivity.class);
            case "HumitureSensor":
                return new Intent(context, HumitureSensorActivity.class);
            case "doormagnetic":
            case "doorsensor":
                return new Intent(context, DoorMagneticActivity.class);
            case "HumanSensor":
                return new Intent(context, HumanSensorActivity.class);
            // MusicBoxMini and MusicBoxScr open different screens, and only MusicBoxMini also has
            // a category id (3).
            case "MusicBoxMini":
                return new Intent(context, VoicePanelActivity.class);
            case "TeaCabinet":
                return new Intent(context, CabinetActivity.class);
            case "MusicBoxScr":
                return new Intent(context, VoiceControlActivity.class);
            case "lSCurtain":
                return new Intent(context, Curtain2Activity.class);
            case "rollershutter":
                return new Intent(context, RollerShutterActivity.class);
            case "curtain":
                return new Intent(context, CurtainActivity.class);
            case "curtain2g":
                return new Intent(context, CurtainPanelActivity.class);
            case "ZB-IPDH08":
                return new Intent(context, CameraActivity.class);
            case "wifiController":
                return new Intent(context, WifiControllerRemoteActivity.class);
            case "wifiAirCompDIY":
                return new Intent(context, CustomLearnAirConditionCompanionActivity.class);
            case "wifiAirComp":
                return new Intent(context, AirConditionCompanionActivity.class);
            case "TeaService":
                return new Intent(context, TeaServiceActivity.class);
            case "Pad":
                return new Intent(context, PadControlActivity.class);
            case "multilamp":
                return new Intent(context, MultiLamp1Activity.class);
            case "multilamp2":
                return new Intent(context, MultiLamp2Activity.class);
            case "multilamp3":
                return new Intent(context, MultiLamp3Activity.class);
            case "multilamp4":
                return new Intent(context, MultiLamp4Activity.class);
            // SlskPanel is matched but breaks out of the switch, so it reaches the final return
            // null just like an unknown type.
            case "SlskPanel":
                break;
            // The wifi remote types split into fixed screens (wifiAir, wifiFan, wifiTV) and
            // custom-learn screens (wifiDIYAir, wifiDIYFan, wifiDIYTV, wifiDIY), each with its own
            // Activity class.
            case "wifiAir":
                return new Intent(context, AirConditionerActivity.class);
            case "wifiFan":
                return new Intent(context, ElectricFanActivity.class);
            case "wifiDIYAir":
                return new Intent(context, CustomLearnAirConditionerActivity.class);
            case "wifiDIYFan":
                return new Intent(context, CustomLearnElectricFanActivity.class);
            case "wifiDIYTV":
                return new Intent(context, CustomLearnTelevisionActivity.class);
            case "wifiDIY":
                return new Intent(context, CustomLearnOtherActivity.class);
            case "wifiTV":
                return new Intent(context, TelevisionActivity.class);
            case "WifiSmartSwitch":
                return new Intent(context, WifiSmartSwitchActivity.class);
            case "WifiTeaService":
                return new Intent(context, WifiTeaServiceActivity.class);
            case "WifiBed":
                return new Intent(context, WifiBedActivity.class);
            case "WifiSofa":
                return new Intent(context, WifiSofaActivity.class);
            // Each of the four JTB3005xx models maps to a separate Activity, and none is flagged
            // by isElectricByGateway.
            case "JTB300505":
                return new Intent(context, AirConditionControllerActivity.class);
            case "JTB300506":
                return new Intent(context, AirConditionSingleControlActivity.class);
            case "JTB300507":
                return new Intent(context, AirMiniActivity.class);
            case "JTB300508":
                return new Intent(context, AirMiniSingleControlActivity.class);
            case "AirCompanion":
                return new Intent(context, AirConditionCompanionRemoteActivity.class);
            case "SmartBreaker":
                return new Intent(context, SmartBreakerActivity.class);
            case "WifiCareBed":
                return new Intent(context, WifiCareBedActivity.class);
            case "LockGateway":
                return new Intent(context, TTLockGatewayActivity.class);
            case "TTLock":
                return new Intent(context, TTLockActivity.class);
            // Both pet house types share this screen even though categoryByElectricType gives them
            // different ids, 5 and 9.
            case "SmartPetHouse":
            case "SmartPetHouseDog":
                return new Intent(context, SmartPetHouseActivity.class);
            // Three Tiv variants share the monocular camera screen, while TivStereo goes to the
            // binocular one.
            case "Tiv":
            case "TivTiny":
            case "TivDoorBell":
                return new Intent(context, BriroLinCameraActivity.class);
            case "TivStereo":
                return new Intent(context, BriroLinCameraBinocularActivity.class);
            case "WifiCurtain2g":
                return new Intent(context, WifiCurtainActivity.class);
            case "WifiRollerShutter":
                return new Intent(context, WifiRollerShutterActivity.class);
            case "WifiThermostat":
                return new Intent(context, WifiThermostatActivity.class);
            case "WifiAirMosquitoNet":
                return new Intent(context, WifiAirMosquitoNetActivity.class);
            case "SignalRepeater":
                return new Intent(context, SignalRepeaterActivity.class);
            // ZG-205Z gets HumanSensor2Activity, a different screen from the one opened for
            // "HumanSensor".
            case "ZG-205Z":
                return new Intent(context, HumanSensor2Activity.class);
            // Like SlskPanel, SLSSZ010F breaks out and yields null, although isElectricByGateway
            // returns true for it.
            case "SLSSZ010F":
                break;
            case "CompoundSwitch":
                return new Intent(context, CompoundSwitchActivity.class);
            case "WifiMultilamp":
                return new Intent(context, WifiSwitchActivity.class);
        }
        // Reached for any unlisted type and for the two matched cases that break, so the Intent
        // has to be checked for null before it is started.
        return null;
    }
}
