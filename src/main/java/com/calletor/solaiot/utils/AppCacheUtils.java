/*
 * Stores app data as strings and booleans in the default MMKV store through one lazily created
 * shared instance. Creating that instance compares the saved app version code with the running one
 * and wipes the whole store when they differ, so cached data does not survive an app update.
 * Per-entity caches build their key from a prefix constant plus ids, giving each family, floor,
 * room, tenant or device its own entry. Values are stored as given.
 */
package com.calletor.solaiot.utils;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.mmkv.MMKV;

/**
 * Description 缓存工具类
 */
public class AppCacheUtils {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    public volatile static AppCacheUtils appCacheUtils;

    public static AppCacheUtils getInstance() {
        if (appCacheUtils == null) {
            synchronized (AppCacheUtils.class) {
                if (appCacheUtils == null) {
                    appCacheUtils = new AppCacheUtils();
                }
            }
        }
        return appCacheUtils;
    }

    public final MMKV mmkv;

    public AppCacheUtils() {
        // MMKV must be initialized before the first getInstance call, because defaultMMKV depends
        // on it. checkAppVersion runs here, so the version check happens once per process, on
        // first access.
        mmkv = MMKV.defaultMMKV();
        checkAppVersion();
    }

    public final void checkAppVersion() {
        int appVersionCode = AppUtils.getAppVersionCode();
        //如果当前版本号和保存的版本号不一致 清空缓存
        if (mmkv.decodeInt(VERSION_CODE_KEY, -1) != appVersionCode) {
            // The store is cleared before the version is written. Clearing afterwards would remove
            // the version just stored and cause another wipe on the next start.
            clear();
            setAppVersion(appVersionCode);
        }
    }

    /**
     * 清空缓存
     */
    public void clear() {
        // This also removes the stored version code. The next process start then treats the store
        // as belonging to another version and clears whatever was written since.
        mmkv.clear();
    }

    /**
     * 删除登录数据
     */
    public void deleteLoginData() {
        // Only these four login keys are removed. Family, device and lock caches stay until they
        // are overwritten or cleared.
        mmkv.remove(LOGIN_TYPE_KEY);
        mmkv.remove(LOCAL_GATEWAY_ACCOUNT_NUMBER_KEY);
        mmkv.remove(LOCAL_GATEWAY_PASSWORD_KEY);
        mmkv.remove(LOCAL_HOST_LIST_KEY);
    }

    public static final String VERSION_CODE_KEY = "version_code";

    public void setAppVersion(int versionCode) {
        mmkv.encode(VERSION_CODE_KEY, versionCode);
    }

    public static final String FAMILY_LIST_DATA_KEY = "family_list_data";
    /**
     * Prefixes ending in '_' are followed by ids. For example, setRoomListData(3, 7, ...) uses
     * room_list_data_3_7, and setElectricListData(3, 7, 12, ...) uses electric_list_data_3_7_12.
     */
    public static final String GATEWAY_LIST_DATA_KEY = "gateway_list_data_";
    public static final String ROOM_LIST_DATA_KEY = "room_list_data_";
    public static final String ELECTRIC_LIST_DATA_KEY = "electric_list_data_";
    public static final String COLLECT_ELECTRIC_LIST_DATA_KEY = "collect_electric_list_data_";
    public static final String TT_LOCK_TOKEN_KEY = "tt_lock_token";
    public static final String TT_LOCK_DETAILS_DATA_KEY = "tt_lock_details_data_";
    public static final String TT_LOCK_LOG_SWITCH_KEY = "tt_lock_log_switch";
    public static final String TAN_GE_CAMERA_SPEED_KEY = "tan_ge_camera_speed_";
    public static final String TAN_GE_CAMERA_SIGNAL_INTENSITY_KEY = "tan_ge_camera_signal_intensity_";
    public static final String TAN_GE_CAMERA_FRAME_RATE_KEY = "tan_ge_camera_frame_rate_";
    public static final String LOGIN_TYPE_KEY = "login_type";
    public static final String LOCAL_GATEWAY_ACCOUNT_NUMBER_KEY = "local_gateway_account_number";
    public static final String LOCAL_GATEWAY_PASSWORD_KEY = "local_gateway_password";
    public static final String LOCAL_HOST_LIST_KEY = "local_host_list";
    public static final String DOOR_DEVICE_CURRENT_FUNCTION_KEY = "door_device_current_function";
    public static final String DOOR_DATA_KEY = "door_data";
    public static final String AUTO_FIND_DEVICE_KEY = "auto_find_device";
    /**
     * SCENE_MODE_LIST_KEY and GROUP_CONTROL_LIST_KEY have no trailing '_'. Family 5 gives
     * scene_mode_list5, and family 3 with room 12 gives group_control_list3_12.
     */
    public static final String SCENE_MODE_LIST_KEY = "scene_mode_list";
    public static final String GROUP_CONTROL_LIST_KEY = "group_control_list";

    public void setFamilyListData(String familyListData) {
        mmkv.encode(FAMILY_LIST_DATA_KEY, familyListData);
    }

    public String getFamilyListData() {
        // Returns null when nothing has been stored, as do the other decodeString getters that
        // pass no default.
        return mmkv.decodeString(FAMILY_LIST_DATA_KEY);
    }

    public void setGatewayListData(int appFloorId, String gatewayListData) {
        // Keyed by floor id only, unlike the room and electric caches, which also include the
        // family id.
        mmkv.encode(GATEWAY_LIST_DATA_KEY + appFloorId, gatewayListData);
    }

    public String getGatewayListData(int appFloorId) {
        return mmkv.decodeString(GATEWAY_LIST_DATA_KEY + appFloorId);
    }

    public void setRoomListData(int appFamilyId, int appFloorId, String roomListData) {
        mmkv.encode(ROOM_LIST_DATA_KEY + appFamilyId + "_" + appFloorId, roomListData);
    }

    public String getRoomListData(int appFamilyId, int appFloorId) {
        return mmkv.decodeString(ROOM_LIST_DATA_KEY + appFamilyId + "_" + appFloorId);
    }

    public void setElectricListData(int appFamilyId, int appFloorId, int appRoomId, String electricListData) {
        mmkv.encode(ELECTRIC_LIST_DATA_KEY + appFamilyId + "_" + appFloorId + "_" + appRoomId, electricListData);
    }

    public String getElectricListData(int appFamilyId, int appFloorId, int appRoomId) {
        return mmkv.decodeString(ELECTRIC_LIST_DATA_KEY + appFamilyId+ "_" + appFloorId+ "_" + appRoomId);
    }

    public void setCollectElectricListData(int appFamilyId, String collectElectricListData) {
        mmkv.encode(COLLECT_ELECTRIC_LIST_DATA_KEY + appFamilyId, collectElectricListData);
    }

    public String getCollectElectricListData(int appFamilyId) {
        return mmkv.decodeString(COLLECT_ELECTRIC_LIST_DATA_KEY + appFamilyId);
    }

    public void setTtLockToken(String ttLockToken) {
        mmkv.encode(TT_LOCK_TOKEN_KEY, ttLockToken);
    }

    public String getTtLockToken() {
        return mmkv.decodeString(TT_LOCK_TOKEN_KEY);
    }

    public void setTTLockDetailsData(String appTenantStrId, String ttLockDetailsData) {
        mmkv.encode(TT_LOCK_DETAILS_DATA_KEY + appTenantStrId, ttLockDetailsData);
    }

    public String getTTLockDetailsData(String appTenantStrId) {
        return mmkv.decodeString(TT_LOCK_DETAILS_DATA_KEY + appTenantStrId);
    }

    public void deleteTTLockDetailsData(String appTenantStrId) {
        // Removes the details for one tenant id only; other tenants' entries and the lock token
        // remain.
        mmkv.remove(TT_LOCK_DETAILS_DATA_KEY + appTenantStrId);
    }

    public void setTtLockLogSwitch(boolean ttLockLogSwitch) {
        mmkv.encode(TT_LOCK_LOG_SWITCH_KEY, ttLockLogSwitch);
    }

    /**
     * Defaults to true when never set, whereas getLoginType and getAutoFindDevice default to
     * false.
     */
    public boolean getTtLockLogSwitch() {
        return mmkv.decodeBool(TT_LOCK_LOG_SWITCH_KEY, true);
    }

    public void setBriroLinCameraSpeed(String deviceId, boolean cameraSpeed) {
        mmkv.encode(TAN_GE_CAMERA_SPEED_KEY + deviceId, cameraSpeed);
    }

    public boolean getBriroLinCameraSpeed(String deviceId) {
        // MMKV's decodeBool without a default yields false for a device with no stored value.
        return mmkv.decodeBool(TAN_GE_CAMERA_SPEED_KEY + deviceId);
    }

    public void setBriroLinCameraSignalIntensity(String deviceId, boolean cameraSignalIntensity) {
        mmkv.encode(TAN_GE_CAMERA_SIGNAL_INTENSITY_KEY + deviceId, cameraSignalIntensity);
    }

    public boolean getBriroLinCameraSignalIntensity(String deviceId) {
        return mmkv.decodeBool(TAN_GE_CAMERA_SIGNAL_INTENSITY_KEY + deviceId);
    }

    public void setBriroLinCameraFrameRate(String deviceId, boolean cameraFrameRate) {
        mmkv.encode(TAN_GE_CAMERA_FRAME_RATE_KEY + deviceId, cameraFrameRate);
    }

    public boolean getBriroLinCameraFrameRate(String deviceId) {
        return mmkv.decodeBool(TAN_GE_CAMERA_FRAME_RATE_KEY + deviceId);
    }

    public void setLoginType(boolean loginType) {
        mmkv.encode(LOGIN_TYPE_KEY, loginType);
    }

    public boolean getLoginType() {
        return mmkv.decodeBool(LOGIN_TYPE_KEY, false);
    }

    public void setLocalGatewayAccountNumber(String localGatewayAccountNumber) {
        mmkv.encode(LOCAL_GATEWAY_ACCOUNT_NUMBER_KEY, localGatewayAccountNumber);
    }

    public String getLocalGatewayAccountNumber() {
        return mmkv.decodeString(LOCAL_GATEWAY_ACCOUNT_NUMBER_KEY);
    }

    public void setLocalGatewayPassword(String localGatewayPassword) {
        mmkv.encode(LOCAL_GATEWAY_PASSWORD_KEY, localGatewayPassword);
    }

    public String getLocalGatewayPassword() {
        return mmkv.decodeString(LOCAL_GATEWAY_PASSWORD_KEY);
    }

    public void setLocalHostListData(String localHostListData) {
        mmkv.encode(LOCAL_HOST_LIST_KEY, localHostListData);
    }

    public String getLocalHostListData() {
        return mmkv.decodeString(LOCAL_HOST_LIST_KEY);
    }

    public void setDoorDeviceCurrentFunction(String doorDeviceCurrentFunction) {
        mmkv.encode(DOOR_DEVICE_CURRENT_FUNCTION_KEY, doorDeviceCurrentFunction);
    }

    public String getDoorDeviceCurrentFunction() {
        // Falls back to "1" when nothing is stored.
        return mmkv.decodeString(DOOR_DEVICE_CURRENT_FUNCTION_KEY, "1");
    }

    public void setDoorData(String doorData) {
        mmkv.encode(DOOR_DATA_KEY, doorData);
    }

    public String getDoorData() {
        return mmkv.decodeString(DOOR_DATA_KEY);
    }

    public void setAutoFindDevice(boolean autoFind) {
        mmkv.encode(AUTO_FIND_DEVICE_KEY, autoFind);
    }

    public boolean getAutoFindDevice() {
        return mmkv.decodeBool(AUTO_FIND_DEVICE_KEY, false);
    }

    public void setSceneModeList(int appFamilyId, String sceneData) {
        mmkv.encode(SCENE_MODE_LIST_KEY + appFamilyId, sceneData);
    }

    public String getSceneModeList(int appFamilyId) {
        return mmkv.decodeString(SCENE_MODE_LIST_KEY + appFamilyId);
    }

    public void setGroupControlList(int appFamilyId, int appRoomId, String groupControlData) {
        mmkv.encode(GROUP_CONTROL_LIST_KEY + appFamilyId + "_" + appRoomId, groupControlData);
    }

    public String getGroupControlList(int appFamilyId, int appRoomId) {
        return mmkv.decodeString(GROUP_CONTROL_LIST_KEY + appFamilyId + "_" + appRoomId);
    }

}
