/*
 * Collects the app's shared constants in one holder class, with nested static classes that split
 * them by domain. The top level holds storage sub-paths, fixed file names, identifier strings,
 * language and region codes, help and policy page addresses, and a few status and mode codes. The
 * nested groups cover gateways, devices and device type strings, cameras, scenes, linkages,
 * commands, voice panels, infrared and air conditioner control, device categories, door locks,
 * keys for passing values between pages, and icon file names. Every field except
 * PROVIDER_AUTHORITY is a compile-time constant, so its value is copied into each class that reads
 * it when that class is compiled. No field can change, so no call order is needed.
 */
package com.calletor.solaiot;

import com.blankj.utilcode.util.AppUtils;

/**
 * Every member is public static final, so values are read as AppConstants.NAME or
 * AppConstants.Group.NAME without an instance. Small numbers repeat across groups: 1 is
 * STATUS_NORMAL, REGISTER, FAMILY_CREATOR, Camera.VIDEO_FORMAT_PAL and more. A code therefore only
 * has meaning together with its group, and an int should be compared against a constant from the
 * same group. After changing any literal here, recompile every class that reads it, because
 * compile-time constants are inlined.
 */
public class AppConstants {

    /**
     * A fixed literal. Unlike PROVIDER_AUTHORITY, it does not follow the package name the app
     * actually runs under, so the two disagree whenever the installed package name differs from
     * this text.
     */
    public static final String APP_PACKAGE_NAME = "com.calletor.solaiot";

    /**
     * Built from the running package name, so com.calletor.solaiot gives
     * com.calletor.solaiot.fileprovider. Because it calls a method, this is not a compile-time
     * constant. It is evaluated once, when AppConstants is first initialized, and every reader
     * sees that one value. An authority string must match the authority declared for the provider
     * in the manifest, or the provider cannot be resolved through it.
     */
    public static final String PROVIDER_AUTHORITY = AppUtils.getAppPackageName() + ".fileprovider";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * An identifier string whose value is the field name in lower case. Like the other app_
     * identifiers below, it is matched by exact, case-sensitive text, so sharing this constant
     * keeps every user of it in step.
     */
    public static final String APP_OFFLINE_RECEIVER = "app_offline_receiver";

    public static final String APP_GATEWAY_VERSION = "app_gateway_version";

    // 应用在线升级
    public static final String DOWNLOAD_APP_FILE_TYPE = "boke/app";

    // 应用在线升级安装包名
    public static final String DOWNLOAD_APP_FILE_NAME = "solaiot.apk";

    // 摄像机保存视频地址
    public static final String CAMERA_VIDEOTAPE_PATH = "boke/cameraVideotape";

    // 摄像机推送图片地址
    public static final String CAMERA_ALARM_IMAGE_PATH = "boke/cameraAlarmPicture";

    // 应用拍照
    public static final String ROOM_PICTURE_PATH = "boke/roomPicture";

    // 应用crash保存地址
    public static final String APP_CRASH_PATH = "boke/xcrash";

    // 应用房间图片保存
    public static final String ROOM_PICTURE_ALBUM_NAME = "album.png";
    /**
     * Fixed file names for the stages of a room picture: album pick, camera shot, compression and
     * crop. Because the names never change, saving a stage twice into the same directory replaces
     * the earlier file of that stage rather than adding a new one.
     */
    public static final String ROOM_PICTURE_PHOTOGRAPH_NAME = "photograph.png";
    public static final String ROOM_PICTURE_COMPRESS_NAME = "compress.png";
    public static final String ROOM_PICTURE_CROP_NAME = "crop.png";

    /**
     * Four more identifier strings with the app_ prefix, each spelled as its field name in lower
     * case. They are plain strings, so matching must use equals with the exact text.
     */
    public static final String APP_GATEWAY_OFFLINE = "app_gateway_offline";
    public static final String APP_ELECTRIC_OFFLINE = "app_electric_offline";
    public static final String APP_SENSOR_ALARM = "app_sensor_alarm";
    public static final String APP_AUTO_FIND_DEVICE = "app_auto_find_device";

    // 语言-zh：汉语，en：英语，ar：阿拉伯语，ms：马来西亚语
    public static final String SIMPLIFIED_CHINESE_LANGUAGE = "zh";
    /**
     * The four language values are two-letter ISO 639-1 codes, the form a Locale language takes.
     * This means they can be compared directly with a locale's language; ar is a right-to-left
     * language.
     */
    public static final String ENGLISH_LANGUAGE = "en";
    public static final String ARAB_LANGUAGE = "ar";
    public static final String MALAYSIA_LANGUAGE = "ms";
    /**
     * Not a language code. It marks the choice to follow the device language, so code that turns a
     * stored value into a Locale has to test for this value first. Otherwise it would build a
     * locale whose language is literally system.
     */
    public static final String FOLLOW_SYSTEM_LANGUAGE = "system";

    // 常用问题-中文
    public static final String COMMON_PROBLEM_URL = "http://app.example/home/help/index?l=zh-cn";
    // 常用问题-英文
    public static final String COMMON_PROBLEM_URL_EN = "http://app.example/home/help/index?l=en-us";

    // 扫码绑定家庭二维码-中文
    public static final String SCAN_HOME_QR_CODE = "http://app.example/home/help/home?language=cn";
    // 扫码绑定家庭二维码-英文
    public static final String SCAN_HOME_QR_CODE_EN = "http://app.example/home/help/home?language=en";

    // 小度中文使用指南
    public static final String XIAO_DU_GUIDE_URL = "http://app.example/home/voice/index?language=cn";
    // 小度英文使用指南
    public static final String XIAO_DU_GUIDE_URL_EN = "http://app.example/home/voice/index?language=en";

    // 免责声明
    public static final String SOLA_DISCLAIMER_BASE_URL = "http://app.example/home/villa/cn.html";
    /**
     * The disclaimer and privacy addresses come in Chinese and English pairs that differ only in
     * the last path segment, cn.html against en.html. The help, QR code and guide addresses above
     * instead switch language with a query parameter. They do not share one parameter name or
     * value format: the help page uses l=zh-cn or l=en-us, while the others use language=cn or
     * language=en.
     */
    public static final String SOLA_DISCLAIMER_BASE_URL_EN = "http://app.example/home/villa/en.html";

    // 隐私保护
    public static final String SOLA_PRIVACY_POLICY = "http://app.example/home/privacy/cn.html";
    public static final String SOLA_PRIVACY_POLICY_EN = "http://app.example/home/privacy/en.html";

    /**
     * Two-letter ISO 3166-1 region codes in upper case, the form Locale.getCountry returns. A
     * direct equals against a locale's country therefore works without changing case.
     */
    public static final String CN = "CN";
    public static final String HK = "HK";
    public static final String MO = "MO";
    public static final String TW = "TW";

    /**
     * 网关状态:1（平常运行） -1（已经删除或者回收）
     */
    public static final int STATUS_NORMAL = 1;
    /**
     * A status of 1 is the normal running state and -1 means deleted or recycled. Any other value,
     * including a default 0, matches neither constant.
     */
    public static final int STATUS_RECYCLED = -1;

    /**
     * Gateway values are strings, not ints. They include network interface names, address modes,
     * lower-case key names, push action words and bind flags. The bind flags here are the strings
     * "1" and "0", while Electric uses the ints 1 and 0 for binding, so each must be compared in
     * its own type.
     */
    public static class Gateway {

        /**
         * eth0 and wlan0 are the usual Linux names for the wired and wireless interfaces. static
         * and dhcp below are the two ways of assigning an address.
         */
        public static final String NET_TYPE_ETH0 = "eth0";
        public static final String NET_TYPE_WLAN0 = "wlan0";
        public static final String GATEWAY_NET_TYPE_STATIC = "static";
        public static final String GATEWAY_NET_TYPE_DHCP = "dhcp";

        /**
         * Key names spelled as the field name in lower case. The side that writes a value and the
         * side that reads it must both use these constants.
         */
        public static final String GATEWAY_ID = "gateway_id";
        public static final String GATEWAY_NAME = "gateway_name";
        public static final String GATEWAY_CURRENT_VERSION = "gateway_current_version";
        public static final String GATEWAY_NEW_VERSION = "gateway_new_version";

        /**
         * Three short action words, add, mod and del. A push carrying any other action word
         * matches none of them.
         */
        public static final String ADD_ELECTRIC_PUSH = "add";
        public static final String MODIFY_ELECTRIC_PUSH = "mod";
        public static final String DELETE_ELECTRIC_PUSH = "del";

        public static final String BIND = "1";
        public static final String UNBIND = "0";

    }

    /**
     * 注册 重置密码 1 2
     * 注册账号
     * 找回密码
     */
    public static final int REGISTER = 1;
    /**
     * Two mode values, 1 to register an account and 2 to recover a password. They share their
     * numbers with unrelated codes such as STATUS_NORMAL, so pass them only where this mode is
     * expected.
     */
    public static final int RETRIEVE = 2;

    /**
     * 家庭角色 1 创建者 2 管理员 0 成员
     */
    public static final int FAMILY_CREATOR = 1;
    /**
     * Role numbers do not follow rank: member is 0, creator 1 and admin 2. A check such as role >=
     * FAMILY_ADMIN would leave out the creator, since 1 >= 2 is false, so compare against each
     * constant instead.
     */
    public static final int FAMILY_ADMIN = 2;
    public static final int FAMILY_MEMBER = 0;

    /**
     * 家庭来源
     * 1 不区分
     * 2 本人
     * 3 分享
     * 4 转让
     * 5 PAD
     */
    public static final int FAMILY_ORIGIN_DEFAULT = 1;
    /**
     * Origin codes run 1 to 5 without gaps. DEFAULT (1) means the origin is not distinguished, and
     * a default 0 matches none of them.
     */
    public static final int FAMILY_ORIGIN_ONESELF = 2;
    public static final int FAMILY_ORIGIN_SHARE = 3;
    public static final int FAMILY_ORIGIN_TRANSFER = 4;
    public static final int FAMILY_ORIGIN_PAD = 5;

    /**
     * 是否正式用户还是调试用户
     */
    public static final int REGULAR_USERS = 0;
    /**
     * 0 marks a regular user and 1 a debugging user, so an int field left at Java's default of 0
     * reads as a regular user.
     */
    public static final int DEBUGGING_USERS = 1;

    /**
     * QR code source types: 1 for a phone and 2 for a pad. These are separate from the
     * FAMILY_ORIGIN codes above, where PAD is 5 rather than 2.
     */
    public static class Family {

        public static final int QR_CODE_SOURCE_TYPE_PHONE = 1;
        public static final int QR_CODE_SOURCE_TYPE_PAD = 2;

    }

    public static class Electric {
        /**
         * Model strings are four upper-case characters, such as SL30 or WF20. They are compared as
         * exact text, so SL30 and sl30 are different values.
         */
        public static final String SL_01 = "SL01";
        public static final String SL_30 = "SL30";
        public static final String SL_35 = "SL35";
        public static final String SL_50 = "SL50";
        public static final String SL_36 = "SL36";
        public static final String SL_60 = "SL60";
        public static final String SL_70 = "SL70";
        public static final String SL_V1 = "SLV1";

        public static final String WF_20 = "WF20";

        /**
         * Validity, switch state and bind operation all use 1 for the active case and 0 for the
         * inactive one. An int left at its default of 0 therefore reads as invalid, closed or
         * unbind.
         */
        public static final int ELECTRIC_VALID = 1;
        public static final int ELECTRIC_INVALID = 0;

        public static final int ELECTRIC_OPEN = 1;
        public static final int ELECTRIC_CLOSE = 0;

        /**
         * Visibility uses 1 for hidden and 2 for displayed, so an unset 0 matches neither.
         */
        public static final int DEVICE_HIDE = 1;
        public static final int DEVICE_DISPLAY = 2;

        /**
         * 在线 离线
         */
        public static final String ELECTRIC_ON_LINE = "0";
        /**
         * Online state is a string and runs against the usual pattern: "0" is online and "1" is
         * offline. Compare with equals, because == tests object identity and can fail for strings
         * built at run time, such as values parsed from a response.
         */
        public static final String ELECTRIC_OFF_LINE = "1";

        // 解绑-绑定
        public static final int UNBIND_OPERATE = 0;
        public static final int BIND_OPERATE = 1;

    }

    /**
     * Device type names are compared as whole, case-sensitive strings. Their case is not uniform,
     * for example curtain, lSCurtain, Waterdetector and HumanSensor. Several share a prefix, such
     * as sightpanel, sightpanel2 and sightpanel3, so a type must be matched with equals on the
     * full string.
     */
    public static class ElectricType {

        public static final String NB_LOCK = "NBLock";
        public static final String TT_LOCK = "TTLock";

        public static final String SLSSZ010F = "SLSSZ010F";

        // 情景开关 CompoundSwitch -- 开关转换器
        public static final String COMPOUND_SWITCH = "CompoundSwitch";

        /**
         * A model-style name with a hyphen, kept exactly as written. ZG_205Z in the field name
         * becomes ZG-205Z in the value.
         */
        public static final String ZG_205Z = "ZG-205Z";

        // 面板
        public static final String SIGHTPANEL = "sightpanel";
        public static final String SIGHTPANEL2 = "sightpanel2";
        public static final String SIGHTPANEL3 = "sightpanel3";

        // FingerBotPlus
        public static final String FINGER_BOT_PLUS = "FingerBotPlus";

        //窗帘2G面板
        public static final String CURTAIN_PANEL = "curtain2g";

        // RGB 灯
        public static final String RGB_LIGHT = "RGBLight";

        //窗帘
        public static final String CURTAIN = "curtain";
        /**
         * CURTAIN and CURTAIN2 are two different type strings for curtains. A check meant to cover
         * both kinds has to list each one.
         */
        public static final String CURTAIN2 = "lSCurtain";

        //插座
        public static final String SWITCHSOCKET = "switchSocket";

        /**
         * Mixed case is part of the value: zigBeeGateway starts with a lower-case z and has an
         * upper-case B.
         */
        public static final String ZIGBEEGATEWAY = "zigBeeGateway";

        // Music Box SCR
        public static final String MUSIC_BOX_SCR = "MusicBoxScr";

        // Tea Service
        public static final String TEA_SERVICE = "TeaService";
        public static final String TEA_CABINET = "TeaCabinet";

        //Music Box Mini
        public static final String MUSICBOXMINI = "MusicBoxMini";

        public static final String AIR_COMPANION = "AirCompanion";

        //红外设备
        public static final String INFRAREDSENSORS = "infraredSensors";
        //烟雾
        public static final String SMOKE_DETECTOR = "SmokeDetector";
        public static final String DOORSENSOR = "doorsensor";
        public static final String DOORMAGNETIC = "doormagnetic";
        public static final String FLAME_SENSOR = "FlameSensor";
        public static final String HUMAN_SENSOR = "HumanSensor";
        public static final String HUMITURE_SENSOR = "HumitureSensor";
        public static final String WATER_DETECTOR = "Waterdetector";


        public static final String PAD = "Pad";

        //网关
        public static final String LOCK_GATEWAY = "LockGateway";

        /**
         * The four camera types all begin with Tiv. A startsWith test on Tiv would match the
         * doorbell, tiny and stereo variants as well as the plain camera, so use equals when only
         * one is meant.
         */
        public static final String TAN_GE_CAMERA = "Tiv";
        public static final String TAN_GE_CAMERA_DOORBELL = "TivDoorBell";
        public static final String TAN_GE_CAMERA_TINY = "TivTiny";
        public static final String TAN_GE_CAMERA_STEREO = "TivStereo";

        public static final String SIGNAL_REPEATER = "SignalRepeater";
        public static final String SMART_BREAKER = "SmartBreaker";
        /**
         * The SLLTC and JTB names differ only in their digits, so changing one character selects a
         * different device type.
         */
        public static final String SLLTC_201F = "SLLTC-201F";
        public static final String SLLTC_301F = "SLLTC-301F";
        public static final String SLLTC_401F = "SLLTC-401F";
        public static final String JTB300505 = "JTB300505";
        public static final String JTB300506 = "JTB300506";
        public static final String JTB300507 = "JTB300507";
        public static final String JTB300508 = "JTB300508";
        public static final String JTB100806 = "JTB100806";
        public static final String SMART_PET_HOUSE = "SmartPetHouse";
        public static final String SMART_PET_HOUSE_DOG = "SmartPetHouseDog";
        public static final String ZB_IPDH08 = "ZB-IPDH08";
        public static final String DUALTONELIGHT = "DualToneLight";
        public static final String DUALTONELIGHT_PRO = "DualToneLightPro";
        /**
         * DualToneLight, DualToneLightPro and DualToneLightProGroup are three distinct types that
         * each extend the previous name, so each one is a prefix of the next.
         */
        public static final String DUAL_TONE_LIGHT_PRO_GROUP = "DualToneLightProGroup";


        //多路开关
        public static final String MULTILAMP = "multilamp";
        /**
         * multilamp without a number and multilamp2 through multilamp4 are four separate type
         * strings, not one type with a count.
         */
        public static final String MULTILAMP2 = "multilamp2";
        public static final String MULTILAMP3 = "multilamp3";
        public static final String MULTILAMP4 = "multilamp4";

        public static final String ROLLERSHUTTER = "rollershutter";

        // WIFI 设备处理
        public static final String WIFI_FAN = "wifiFan";
        /**
         * The first WiFi types begin with wifi in lower case, from wifiFan to wifiDIYTV. From
         * WifiRollerShutter on, they begin with an upper-case W. A case-sensitive prefix test on
         * wifi therefore finds only the first group.
         */
        public static final String WIFI_CONTROLLER = "wifiController";
        public static final String WIFI_TV = "wifiTV";
        public static final String WIFI_AIR = "wifiAir";
        public static final String WIFI_AIR_COMP = "wifiAirComp";
        public static final String WIFI_AIR_COMP_DIY = "wifiAirCompDIY";
        public static final String WIFI_DIY = "wifiDIY";
        public static final String WIFI_DIY_AIR = "wifiDIYAir";
        public static final String WIFI_DIY_FAN = "wifiDIYFan";
        public static final String WIFI_DIY_TV = "wifiDIYTV";
        public static final String WIFI_ROLLER_SHUTTER = "WifiRollerShutter";
        public static final String WIFI_MULTI_LAMP = "WifiMultilamp";
        public static final String WIFI_CARE_BED = "WifiCareBed";
        public static final String WIFI_BED = "WifiBed";
        public static final String WIFI_THERMOSTAT = "WifiThermostat";
        public static final String WIFI_SMART_SWITCH = "WifiSmartSwitch";
        public static final String WIFI_SWITCH_SOCKET = "WifiSwitchSocket";
        public static final String WIFI_AIR_MOSQUITO_NET = "WifiAirMosquitoNet";
        public static final String WIFI_CURTAIN_2G = "WifiCurtain2g";
        public static final String WIFI_SOFA = "WifiSofa";
        /**
         * Differs from TEA_SERVICE only by its Wifi prefix, so the two type strings are not
         * interchangeable.
         */
        public static final String WIFI_TEA_SERVICE = "WifiTeaService";
    }

    /**
     * 摄像机清晰度
     */
    public static class BriroLinCamera {

        /**
         * Definition labels listed from SD up to UHD. They are strings, so compareTo orders them
         * alphabetically (FHD, HD, SD, UHD, WQHD), not by this listing.
         */
        public static final String DEFINITION_SD = "SD";
        public static final String DEFINITION_HD = "HD";
        public static final String DEFINITION_FHD = "FHD";
        public static final String DEFINITION_WQHD = "WQHD";
        public static final String DEFINITION_UHD = "UHD";

    }

    /**
     * Camera codes are grouped by what they describe. The same small numbers recur between groups,
     * since 1 is PAL, HD, monitor and defence on, so a value only makes sense next to its group.
     */
    public static class Camera {

        /**
         * 摄像机视频格式 NTSC 0 ; PAL 1
         */
        public static final int VIDEO_FORMAT_NTSC = 0;
        /**
         * NTSC is 0, so an unset int reads as NTSC.
         */
        public static final int VIDEO_FORMAT_PAL = 1;

        /**
         * 分辨率 0 流畅 1 高清 2 标清
         */
        public static final int VIDEO_MODE_LD = 0;
        /**
         * Quality order is not numeric order: LD is 0, HD is 1 and SD is 2. Sorting by value
         * therefore places SD after HD.
         */
        public static final int VIDEO_MODE_HD = 1;
        public static final int VIDEO_MODE_SD = 2;

        /**
         * 摄像机的各种应答类型
         */
        public static final int ACK_PWD_ERROR = 9999;
        /**
         * The four reply codes form one block from 9996 to 9999, so none of them equals any other
         * code in Camera, all of which are 0 to 3.
         */
        public static final int ACK_NET_ERROR = 9998;
        public static final int ACK_SUCCESS = 9997;
        public static final int ACK_INSUFFICIENT_PERMISSIONS = 9996;

        /**
         * p2p type
         * 0：通话，1：监视，2：回放
         */
        public static final int P2P_TYPE_CALL = 0;
        /**
         * Session types: 0 call, 1 monitor, 2 playback.
         */
        public static final int P2P_TYPE_MONITOR = 1;
        public static final int P2P_TYPE_PLAYBACK = 2;

        /**
         * 摄像机布撤防状态
         */
        public static final int DEFENCE_STATE_ON = 1;
        public static final int DEFENCE_STATE_OFF = 0;
        /**
         * The failure value is 3 rather than 2, so a reported state of 2 matches none of the three
         * defence constants.
         */
        public static final int GET_DEFENCE_STATE_FAIL = 3;

    }

    /**
     * 双控开关类型 1：网关联动  2：电器联动
     */
    public static class DoubleControl {

        /**
         * 1 for gateway linkage and 2 for electrical linkage.
         */
        public static final int GATEWAY_LINKAGE = 1;
        public static final int ELECTRICAL_LINKAGE = 2;

    }

    /**
     * 智能连接类型 1 2 3
     * 1 手机推送 MOBILE_PUSH_TYPE
     * 2 电器联动 ELECTRIC_TYPE
     * 3 场景联动 SCENE_TYPE
     */
    public static class Linkage {

        /**
         * Listed out of numeric order. The values are 1 mobile push, 2 device, 3 scene and 5 group
         * control.
         */
        public static final int ELECTRIC_TYPE = 2;
        public static final int SCENE_TYPE = 3;
        public static final int MOBILE_PUSH_TYPE = 1;

        // 群控组联动
        public static final int GROUP_CONTROL_GROUP_TYPE = 5;

        /**
         * Uses the same numbers as Camera.DEFENCE_STATE_ON and DEFENCE_STATE_OFF, with 1 for on
         * and 0 for off.
         */
        public static final int DEFENCE_ON = 1;
        public static final int DEFENCE_OFF = 0;

    }

    /**
     * 场景执行条件 1 2 3
     * 1 循环执行条件
     * 2 手动执行条件
     * 3 定时条件
     * 场景执行动作 1 2 3 4
     * 1 延时动作
     * 2 电器动作
     * 3 群控动作
     * 4 网址动作
     */
    public static class Scene {

        /**
         * Timing kinds are 1 once, 2 weekly and 3 daily. This is a different order from the
         * AIR_TIMING_PERIOD values in AirConditionController, which are 1 daily, 2 once and 3
         * weekly. A value from one group means something else in the other: 1 is once here but
         * every day there.
         */
        public static final int EXECUTE_ONCE_TIMING = 1;
        public static final int WEEK_TIMING = 2;
        public static final int EVERY_DAY_TIMING = 3;

        /**
         * Condition kinds are 1 loop, 2 manual and 3 timing. They are declared out of order, but
         * each number is used only once within this set.
         */
        public static final int MANUAL_EXECUTION_CONDITION = 2;
        public static final int LOOP_CONDITION = 1;
        public static final int TIMING_CONDITION = 3;

        /**
         * 0 means the scene is not synced to the gateway and 1 means it is, so an unset int reads
         * as not synced.
         */
        public static final int GATEWAY_NOT_SYNC = 0;
        public static final int GATEWAY_SYNC = 1;

        /**
         * Action kinds are 1 delay, 2 device, 3 group control and 4 address action, matching the
         * comment on the class.
         */
        public static final int DELAYED_ACTION = 1;
        public static final int ELECTRIC_ACTION = 2;
        public static final int GROUP_CONTROL_ACTION = 3;
        public static final int GATEWAY_URL = 4;

        /**
         * 0 disabled and 1 enabled, so a default 0 leaves a scene disabled.
         */
        public static final int SCENE_STATUS_DISABLE = 0;
        public static final int SCENE_STATUS_ENABLE = 1;

    }

    /**
     * 命令名称
     */
    public static class CommandName {

        /**
         * Command names are sent and matched as exact, case-sensitive strings. Some carry a digit
         * or unusual case as part of the name, such as wifiSendlearnedCode2,
         * wifiRemoteControlbyCmd and dualToneLightOn2, so reach them through these constants
         * rather than retyping them.
         */
        public static final String NORMAL_CMD = "normal";
        public static final String WIFI_CMD = "wifiCmd";
        public static final String HUMIDITY_CMD = "humidity";
        public static final String TEMPERATURE_CMD = "temperature";
        public static final String AIR_SET_CMD = "airSetCmd";
        public static final String AIR_SET_CMD_MINI = "airSetCmdMini";
        public static final String CHECK_CMD = "check";

        public static final String SET_ON = "setOn";
        public static final String SET_OFF = "setOff";

        /**
         * Sensor event words. someOne and someOneTime, like noOne and noOneTime, share a prefix,
         * so only equals tells them apart.
         */
        public static final String TOUCH = "touch";
        public static final String SOME_ONE = "someOne";
        public static final String SOME_ONE_TIME = "someOneTime";
        public static final String NO_ONE = "noOne";
        public static final String NO_ONE_TIME = "noOneTime";

        public static final String LIGHT_SEN = "lightSen";
        public static final String ALARM_CMD = "alarm";
        public static final String UNKNOWN_CMD = "unknown";

        public static final String WIFI_SEND_LEARNED_CODE = "wifiSendlearnedCode2";
        public static final String WIFI_REMOTE_CONTROL_BY_CMD = "wifiRemoteControlbyCmd";
        public static final String WIFI_SINGLE_CONTROL_AIR = "wifiSingleControlair2";
        public static final String WIFI_MULTI_CONTROL_AIR = "wifiMultiControlair2";

        // 开关转换器控制
        public static final String SET_SWITCH_ON = "setSwitchOn";
        public static final String SET_SWITCH_OFF = "setSwitchOff";
        /**
         * muliSwitch is kept with this exact spelling. Changing the text would change the string
         * that is sent or matched.
         */
        public static final String MULI_SWITCH = "muliSwitch";

        // 群控
        public static final String GROUP_DEVICE_ON = "setGroupDeviceOn";
        public static final String GROUP_DEVICE_OFF = "setGroupDeviceOff";

        /**
         * Movement commands: step up, step down, fully open, fully close, stop, distance and
         * position.
         */
        public static final String RISE = "rise";
        public static final String DROP = "drop";
        public static final String FULL_OPEN = "fullOpen";
        public static final String FULL_CLOSE = "fullClose";
        public static final String STOP_RUN = "stopRun";
        public static final String DISTANCE = "distance";
        public static final String SET_POSITION = "setPosition";

        // 智能门锁
        public static final String DOOR_LOCK_OPEN = "doorLockOpen";
        public static final String DOOR_LOCK_CLOSE = "doorLockClose";

        // 双色灯
        public static final String DUAL_TONE_LIGHT_BRT_2 = "dualToneLightBRT2";
        public static final String DUAL_TONE_LIGHT_OFF_2 = "dualToneLightOff2";
        public static final String DUAL_TONE_LIGHT_ON_2 = "dualToneLightOn2";
        public static final String DUAL_TONE_LIGHT_CT = "dualToneLightCT";

        public static final String COS_SET_ON = "cosSetOn";
        public static final String COS_SET_OFF = "cosSetOff";
        public static final String BROADCAST_ON = "broadcastOn";
        public static final String BROADCAST_OFF = "broadcastOff";
        /**
         * Short lower-case tokens with no further meaning shown here. Treat them as opaque values.
         */
        public static final String QE_COMP = "qe";
        public static final String IT_COMP = "it";
        public static final String GT_COMP = "gt";
        /**
         * Group commands for dual-tone lights, covering on, off, brightness and colour
         * temperature, each with a DTL abbreviation in the value.
         */
        public static final String SET_DTL_GROUP_ON = "setDTLGroupOn";
        public static final String SET_DTL_GROUP_OFF = "setDTLGroupOff";
        public static final String SET_DTL_GROUP_BRT = "setDTLGroupBrt";
        public static final String SET_DTL_GROUP_CT = "setDTLGroupCT";

        public static final String SOME_ONE_STATUS = "someOneStatus";
        public static final String LIGHT = "light";


    }

    /**
     * 语音面板
     */
    public static class VoicePanel {

        /**
         * GATEWAY_ENABLE is 0 and GATEWAY_DISABLE is 1, the reverse of the 1-for-on pattern used
         * elsewhere, such as Scene.SCENE_STATUS_ENABLE.
         */
        public static final int GATEWAY_ENABLE = 0;
        public static final int GATEWAY_DISABLE = 1;
        public static final int GATEWAY_CONNECTED = 1;
        /**
         * Action kinds: 2 device and 3 group control agree with Scene's action numbers. However, 1
         * here is a scene mode while in Scene it is a delay.
         */
        public static final int SCENE_MODE_ACTION = 1;
        public static final int ELECTRIC_ACTION = 2;
        public static final int GROUP_CONTROL_ACTION = 3;

        /**
         * 1 wired and 2 WiFi.
         */
        public static final int NET_TYPE_WIRED = 1;
        public static final int NET_TYPE_WIFI = 2;

        /**
         * Signal levels rise with the number, from DIFFERENCE (1) through GOOD (2) to EXCELLENT
         * (3), so levels can be compared with >=.
         */
        public static final int NET_SIGNAL_DIFFERENCE = 1;
        public static final int NET_SIGNAL_GOOD = 2;
        public static final int NET_SIGNAL_EXCELLENT = 3;

    }

    /**
     * 红外控制器
     */
    public static class WifiController {

        /**
         * Category numbers are sparse (2, 5, 8), and CUSTOM_LEARN is 999, far outside them, so a
         * custom entry cannot be mistaken for a category.
         */
        public static final int TELEVISION = 2;
        public static final int AIR_CONDITIONER = 5;
        public static final int ELECTRIC_FAN = 8;

        // 自定义
        public static final int CUSTOM_LEARN = 999;

    }

    /**
     * WiFi空调伴侣
     */
    public static class AirConditionController {
        /**
         * 1 when adding a controller and 2 when repairing one.
         */
        public static final int ADD_AIR_CONDITION_CONTROLLER = 1;
        public static final int REPAIR_AIR_CONDITION_CONTROLLER = 2;

        /**
         * Which setting a change targets: 1 switch, 2 temperature, 3 mode, 4 wind.
         */
        public static final int SET_TYPE_SWITCH = 1;
        public static final int SET_TYPE_TEMP = 2;
        public static final int SET_TYPE_MODE = 3;
        public static final int SET_TYPE_WIND = 4;

        /**
         * 1 on and 0 off.
         */
        public static final int AIR_CONDITIONING_ON = 1;
        public static final int AIR_CONDITIONING_OFF = 0;

        /**
         * Temperature bounds of 16 and 30. As an inclusive range of whole degrees, that is 30 - 16
         * + 1 = 15 settings, and a value stepped past either end leaves the range.
         */
        public static final int TEMP_MAX = 30;
        public static final int TEMP_MIN = 16;

        /**
         * Mode numbers run 0 to 6 and then 8 to 10. AUTOMATIC is 0, so an unset int selects
         * automatic mode.
         */
        public static final int MODE_COLD = 1;
        public static final int MODE_XERANSIS = 2;
        public static final int MODE_REFRESHING = 3;
        public static final int MODE_BLOW = 4;
        public static final int MODE_AUTO_XERANSIS = 5;
        public static final int MODE_SLEEP = 6;
        public static final int MODE_AUTOMATIC = 0;
        public static final int MODE_HEAT = 8;
        public static final int MODE_FLOOR_HEAT = 9;
        public static final int MODE_STRONG_HEAT = 10;

        /**
         * Wind codes do not follow strength. HIGH is 1, MID 2, MID_HIGH 3, LOW 4 and MID_LOW 5, so
         * stepping from high to low goes 1, 3, 2, 5, 4, and plain +1 or -1 arithmetic does not
         * move one speed.
         */
        public static final int WIND_HIGH = 1;
        public static final int WIND_MID_HIGH = 3;
        public static final int WIND_MID = 2;
        public static final int WIND_MID_LOW = 5;
        public static final int WIND_LOW = 4;
        public static final int WIND_AUTOMATIC = 0;

        /**
         * Timing enable uses 1 for enabled and 2 for disabled, while AIR_TIMING_OPEN and
         * AIR_TIMING_CLOSE below use 1 and 0. A 0 matches neither enable constant.
         */
        public static final int AIR_TIMING_DISABLED = 2;
        public static final int AIR_TIMING_ENABLE = 1;

        public static final int AIR_TIMING_OPEN = 1;
        public static final int AIR_TIMING_CLOSE = 0;

        /**
         * Period values; see the ordering difference from Scene's timing kinds.
         */
        public static final int AIR_TIMING_PERIOD_EVERY_DAY = 1; //   1 每天
        public static final int AIR_TIMING_PERIOD_ONLY_ONCE = 2; //   2 仅一次
        public static final int AIR_TIMING_PERIOD_WEEK = 3; //   3 周

        // 周一到周日  1、2、3、4、5、6、7
        public static final int AIR_TIMING_PERIOD_WEEK_1 = 1;
        /**
         * Weekdays are numbered 1 for Monday to 7 for Sunday. This matches
         * java.time.DayOfWeek.getValue but not java.util.Calendar, where Sunday is 1 and Saturday
         * 7. Converting from Calendar needs a shift, so Calendar's 1 (Sunday) becomes 7 here and
         * Calendar's 2 (Monday) becomes 1.
         */
        public static final int AIR_TIMING_PERIOD_WEEK_2 = 2;
        public static final int AIR_TIMING_PERIOD_WEEK_3 = 3;
        public static final int AIR_TIMING_PERIOD_WEEK_4 = 4;
        public static final int AIR_TIMING_PERIOD_WEEK_5 = 5;
        public static final int AIR_TIMING_PERIOD_WEEK_6 = 6;
        public static final int AIR_TIMING_PERIOD_WEEK_7 = 7;

    }

    /**
     * 设备管理-分类 1 2 3 4 5
     * 1 网关
     * 2 面板
     * 3 窗帘
     * 4 安防
     * 5 红外电器
     */
    public static class DeviceManage {
        /**
         * Category numbers run 1 to 10 without gaps. Values 6 to 10 add voice panel, pad control,
         * door lock, home appliance and pets to the five named in the class comment.
         */
        public static final int DEVICE_MANAGE_GATEWAY = 1;
        public static final int DEVICE_MANAGE_PANEL = 2;
        public static final int DEVICE_MANAGE_CURTAIN = 3;
        public static final int DEVICE_MANAGE_SECURITY = 4;
        public static final int DEVICE_MANAGE_INFRARED_ELECTRIC = 5;
        public static final int DEVICE_MANAGE_VOICE_PANEL = 6;
        public static final int DEVICE_MANAGE_PAD_CONTROL = 7;
        public static final int SMART_DOOR_LOCK = 8;
        public static final int SMART_HOME_APPLIANCE = 9;
        public static final int SMART_PETS = 10;
    }

    /**
     * 智能门锁
     * 在线：1 -- 离线：2
     * 开锁日志
     * 1 密码 2 卡 3 指纹 4 蓝牙 5 离线密码
     * 门锁操作类型
     * 增加修改 1 删除 2 冻结 3 解冻 4
     * 临时密码
     * 使用 1 失效 2
     * 开锁方式
     * 有效 1 失效 2
     */
    public static class DoorLock {

        /**
         * Door lock state is an int, 1 online and 2 offline, unlike Electric where online is the
         * string "0".
         */
        public static final int ON_LINE = 1;
        public static final int OFF_LINE = 2;

        /**
         * Log codes for how the door was opened: 1 password, 2 card, 3 fingerprint, 4 bluetooth, 5
         * offline password.
         */
        public static final int OPEN_DOOR_LOCK_LOG_PASSWORD = 1;
        public static final int OPEN_DOOR_LOCK_LOG_CARD = 2;
        public static final int OPEN_DOOR_LOCK_LOG_FINGERPRINT = 3;
        public static final int OPEN_DOOR_LOCK_LOG_BLUETOOTH = 4;
        public static final int OPEN_DOOR_LOCK_LOG_OFF_LINE_PASSWORD = 5;
        public static final int REMOTE_UNLOCK = 5;
        public static final int TEMPORARY_PASSWORD = 6;

        /**
         * Operation types: 1 add or modify, 2 delete, 3 freeze, 4 unfreeze.
         */
        public static final int DOOR_LOCK_ADD_MODIFY_OPERATION = 1;
        public static final int DOOR_LOCK_DELETE_OPERATION = 2;
        public static final int DOOR_LOCK_FREEZE_OPERATION = 3;
        public static final int DOOR_LOCK_THAWING_OPERATION = 4;

        /**
         * 1 for a temporary password that is in use and 2 for one that is invalid.
         */
        public static final int DOOR_LOCK_TEMP_PASSWORD_USE = 1;
        public static final int DOOR_LOCK_TEMP_PASSWORD_INVALID = 2;

        /**
         * Enabled is 1 and disabled is 2, the same pattern as AirConditionController's
         * AIR_TIMING_ENABLE and AIR_TIMING_DISABLED.
         */
        public static final int OPEN_DOOR_LOCK_TYPE_DISABLED = 2;
        public static final int OPEN_DOOR_LOCK_TYPE_ENABLE = 1;

        // 开门类型
        public static final int OPEN_DOOR_LOCK_TO_CARD = 1;
        /**
         * Opening types are numbered card 1, password 2, fingerprint 3, ID card 4. This is a
         * different order from the log codes above, where password is 1 and card is 2.
         */
        public static final int OPEN_DOOR_LOCK_TO_FINGERPRINT = 3;
        public static final int OPEN_DOOR_LOCK_TO_PASSWORD = 2;
        public static final int OPEN_DOOR_LOCK_TO_ID_CARD = 4;

    }

    /**
     * 页面间传值的键
     */
    public static class Intent {

        /**
         * Keys for values passed between pages. The page that puts a value and the page that reads
         * it must use the same constant. A bundle holds one value per key, so two keys sharing a
         * string would make one value replace the other. Most keys are the field name in lower
         * case.
         */
        public static final String FAMILY_BEAN = "family_bean";
        public static final String FAMILY_QR_CODE_BEAN = "family_qr_code_bean";
        public static final String GATEWAY_BEAN_LIST = "gateway_bean_list";
        public static final String ELECTRIC_BEAN_LIST = "electric_bean_list";
        public static final String ELECTRIC_BEAN = "electric_bean";
        public static final String ELECTRIC_STATUS_BEAN = "electric_status_bean";
        public static final String REMOTE_CONTROL_BEAN = "remote_control_bean";
        public static final String REMOTE_CONTROL_INDEX_BEAN_LIST = "remote_control_index_bean_list";
        public static final String GATEWAY_BEAN = "gateway_bean";
        public static final String ELECTRIC_TYPE = "electric_type";
        public static final String ELECTRIC_NAME = "electric_name";
        public static final String ELECTRIC_SUB_BIT_BEAN = "electric_sub_bit_bean";

        public static final String ROLE_TYPE = "role_type";
        public static final String VERIFICATION_CODE = "verification_code";
        public static final String PHONE_NUMBER = "phone_number";

        public static final String LOCAL_HOST_BEAN = "local_host_bean";
        public static final String FAMILY_USER_BEAN = "family_user_bean";
        public static final String FAMILY_USER_LIST = "family_user_list";

        public static final String ROOM_BEAN = "room_bean";
        public static final String ROOM_BEAN_LIST = "room_bean_list";

        public static final String WIFI_CONTROLLER_BRAND_BEAN = "wifi_controller_brand_bean";
        public static final String WIFI_CONTROLLER_CATEGORY_BEAN = "wifi_controller_category_bean";
        public static final String AIR_CONDITION_REMOTE_CONTROL_BEAN = "air_condition_remote_control_bean";
        public static final String AIR_CONDITION_REMOTE_CONTROL_BEAN_LIST = "air_condition_remote_control_bean_list";
        public static final String WIFI_CONTROLLER_IS_DIY = "wifi_controller_is_diy";


        public static final String SCENE_BEAN = "scene_bean";
        public static final String SCENE_BEAN_LIST = "scene_bean_list";
        public static final String SCENE_ACTIONS_BEAN = "scene_actions_bean";
        public static final String SCENE_ACTIONS_BEAN_LIST = "scene_actions_bean_list";
        public static final String SCENE_CONDITIONS_BEAN = "scene_conditions_bean";

        public static final String CAMERA_BEAN = "camera_bean";
        public static final String COMPOUND_SWITCH_BEAN = "compound_switch_bean";
        public static final String COMPOUND_SWITCH_BEAN_SCENE = "compound_switch_bean_scene";
        public static final String COMPOUND_SWITCH_BEAN_NORMAL = "compound_switch_bean_normal";

        public static final String LINKAGE_BEAN = "linkage_bean";
        public static final String LINKAGE_CONDITION_BEAN = "linkage_condition_bean";
        public static final String LINKAGE_ACTION_BEAN = "linkage_action_bean";

        public static final String ACCOUNT_FAMILY_BEAN = "account_family_bean";
        public static final String SELECT_ELECTRIC_BEAN = "select_electric_bean";

        public static final String QR_CODE_INFO = "qr_code_info";

        public static final String PAD_APP_FAMILY_ID = "pad_app_family_id";
        public static final String PAD_APP_FAMILY_NAME = "pad_app_family_name";
        /**
         * Mixed case is part of this key, so pad_control_deviceid would be a different key.
         */
        public static final String PAD_CONTROL_DEVICE_ID = "pad_control_deviceId";
        public static final String PAD_CONTROL_TIMESTAMP = "pad_control_timestamp";

        public static final String APP_ELECTRIC_STATUS_LIST_BEAN = "app_electric_status_list_bean";
        public static final String VOICE_DETAIL_BEAN = "voice_detail_bean";
        public static final String VOICE_PANEL_QR_CODE_BEAN = "voice_panel_qr_code_bean";
        public static final String GATEWAY_CHANNEL_BEAN = "gateway_channel_bean";

        public static final String VOICE_PANEL_COMMAND_BEAN = "voice_panel_command_bean";
        public static final String VOICE_PANEL_ACTIONS_BEAN = "voice_panel_actions_bean";

        /**
         * These keys spell the lock prefix as ttlock without an underscore, unlike the TT_LOCK
         * field names.
         */
        public static final String TT_LOCK_GATEWAY_BEAN = "ttlock_gateway_bean";
        public static final String TT_LOCK_DETAIL_BEAN = "ttlock_detail_bean";

        public static final String TT_LOCK_PASSWORD_BEAN = "ttlock_password_bean";
        public static final String TT_LOCK_CARD_BEAN = "ttlock_card_bean";
        public static final String TT_LOCK_FINGERPRINT_BEAN = "ttlock_fingerprint_bean";
        public static final String TT_LOCK_FACE_BEAN = "ttlock_face_bean";
        public static final String OPEN_DOOR_LOCK_TYPE_BEAN = "open_door_lock_type_bean";
        public static final String DOOR_LOCK_DETAILS_BEAN = "door_lock_details_bean";
        public static final String SET_PASSWORD = "set_password";
        public static final String CHANGE_PASSWORD_TYPE = "change_password_type";


    }

    /**
     * 双色灯
     */
    public static class DimmingAdapter {
        /**
         * Image file names, extension included, for the three dual-tone light shapes: down light,
         * spotlight and light belt.
         */
        public static final String DUAL_DOWN_LIGHT = "dual_down_light.png";
        public static final String DUAL_SPOTLIGHT = "dual_spotlight.png";
        public static final String DUAL_LIGHT_BELT = "dual_light_belt.png";
    }

    /**
     * 常见电器图标
     */
    public static class ElectricLamp {

        // 灯
        public static final String LIANGBA = "liangba.png";
        /**
         * Icon file names for lamp types, each a lower-case name with the .png extension.
         */
        public static final String DOWN_LIGHT = "down_light.png";
        public static final String CHANDELIER = "chandelier.png";
        public static final String SPOTLIGHT = "spotlight.png";
        public static final String LIGHT_BELT = "light_belt.png";
        public static final String BEDSIDE_LAMP = "bedside_lamp.png";
        public static final String WALL_LAMP = "wall_lamp.png";
        public static final String LAMP = "lamp.png";
        public static final String ATMOSPHERE_LAMP = "atmosphere_lamp.png";
        public static final String CEILING_LAMP = "ceiling_lamp.png";

        // 茶艺柜
        public static final String TEA_CABINET_HOT_WATER_TEA = "teaCabinet_hotWaterTea_icon";
        /**
         * Icon file names for parts of a tea cabinet, written in mixed case. File names on Android
         * storage are case-sensitive, so the case must match the stored file.
         */
        public static final String TEA_CABINET_CABINET = "teaCabinet_cabinet_icon.png";
        public static final String TEA_CABINET_SERVE_TEA = "teaCabinet_Servetea_icon.png";
        public static final String TEA_CABINET_LAMP = "teaCabinet_lamp_icon.png";

        // 智能柜
        public static final String SMART_CABINET = "SmartCabinet.png";
        /**
         * Icon file names for smart furniture, in upper camel case with the .png extension.
         */
        public static final String SMART_TV_CABINET = "SmartTVCabinet.png";
        public static final String SMART_TEA_CABINET = "SmartTeaCabinet.png";
        public static final String SMART_MASSAGE_CHAIR = "SmartMassageChair.png";

        // 电动设备
        public static final String WINDOW_CURTAINS = "window_curtains.png";
        /**
         * Icon file names for motorised devices.
         */
        public static final String EXHAUST_FAN = "exhaust_fan.png";
        public static final String CLOTHES_HANGER = "clothes_hanger.png";

        // 智能床
        public static final String WHOLE_BED = "whole_bed.png";
        /**
         * Icon file names for the whole bed and for each movable part of it.
         */
        public static final String BED_HEAD = "bed_head.png";
        public static final String BED_BACK = "bed_back.png";
        public static final String BED_TAIL = "bed_tail.png";
        public static final String BED_FOOT = "bed_foot.png";
        public static final String BED_ROTATE = "bed_rotate.png";

        /**
         * Icon file name for devices in the other group.
         */
        public static final String OTHER_DEVICE = "other_device.png";

    }


}
