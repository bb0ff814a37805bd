/*
 * Persists app settings as key-value pairs: first-install and login flags, privacy-policy consent,
 * phone number, password, account token, selected floor and room, feature-module switches, area
 * and language. Most values go through the default SPUtils store under the public key constants.
 * The language goes to its own SharedPreferences file reached through a Context. Getters fill in a
 * default when a key is absent: "" for strings, -1 for ids, false for most flags, a JSON text for
 * area, and "system" for the language. After a remove call, the matching getter returns its
 * default again.
 */
package com.calletor.solaiot.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;

/**
 * The constants double as storage keys, so changing a value orphans data already saved under the
 * old key. Floor and room names and ids are stored and removed independently, so clearing one
 * leaves the others in place.
 */
public class MySpUtils {

    /**
     * 保存第一次安装程序
     */
    public static final String firstInstall = "first_install";

    /**
     * 保存是否可以登录
     */
    public static final String isLogin = "is_login";

    /**
     * 保存同意隐私政策
     */
    public static final String agreePrivacyPolicy = "agree_privacy_policy";

    /**
     * 保存手机号
     */
    public static final String phoneNumber = "phone_number";

    /**
     * 保存密码
     */
    public static final String password = "password";

    /**
     * 保存账号Token
     */
    public static final String account = "account";

    /**
     * 保存当前选择楼层Name
     */
    public static final String selectFloorName = "select_floor_name";

    /**
     * 保存当前选择楼层Id
     */
    public static final String selectFloorId = "select_floor_id";

    /**
     * 保存当前选择房间Name
     */
    public static final String selectRoomName = "select_room_name";

    /**
     * 保存当前选择房间id
     */
    public static final String selectRoomId = "select_room_id";

    /**
     * 面板状态实时与控制同步
     */
    public static final String switchPanelToObtainStatus = "switch_panel_to_obtain_status";

    /**
     * 保存电梯功能模块
     */
    public static final String liftFunctionModule = "lift_function_module";

    /**
     * 保存智慧社区功能模块
     */
    public static final String communityFunctionModule = "community_function_module";

    /**
     * 保存智慧办公功能模块
     */
    public static final String smartOffice = "smart_office";

    /**
     * 区域
     */
    public static final String area = "area=";

    /**
     * 语言设置
     */
    public static final String languageSettings = "language_settings";

    /**
     * 语言设置key
     */
    public static final String keySelectedLanguage = "key_selected_language";

    /**
     * 保存首次安装
     */
    public static void saveFirstInstall(boolean firstInstall) {
        // The class qualifier is needed because the parameter firstInstall shadows the key
        // constant of the same name.
        SPUtils.getInstance().put(MySpUtils.firstInstall, firstInstall);
    }

    /**
     * 获取首次安装
     */
    public static boolean getFirstInstall() {
        // Passes no explicit default, unlike getIsLogin, so the result for a missing key comes
        // from SPUtils' single-argument getBoolean.
        return SPUtils.getInstance().getBoolean(firstInstall);
    }

    /**
     * 保存是否可以登录
     */
    public static void saveIsLogin(boolean isLoginStatus) {
        SPUtils.getInstance().put(isLogin, isLoginStatus);
    }

    /**
     * 获取是否可以登录,默认否
     */
    public static boolean getIsLogin() {
        // Stays false until saveIsLogin(true) has been called.
        return SPUtils.getInstance().getBoolean(isLogin, false);
    }

    /**
     * 保存是否同意隐私政策
     */
    public static void saveAgreePrivacyPolicy(boolean agree) {
        SPUtils.getInstance().put(agreePrivacyPolicy, agree);
    }

    /**
     * 获取是否同意隐私政策
     */
    public static boolean getAgreePrivacyPolicy() {
        // Like getFirstInstall, relies on SPUtils' own default when consent was never saved.
        return SPUtils.getInstance().getBoolean(agreePrivacyPolicy);
    }

    /**
     * 保存手机号
     */
    public static void savePhoneNumber(String getPhoneNumber) {
        SPUtils.getInstance().put(phoneNumber, getPhoneNumber);
    }

    /**
     * 获取手机号
     */
    public static String getPhoneNumber() {
        // Returns "" rather than null when nothing is saved, so callers check for an empty string.
        return SPUtils.getInstance().getString(phoneNumber, "");
    }

    /**
     * 移除手机号
     */
    public static void removePhoneNumber() {
        // After removal, getPhoneNumber returns "" again.
        SPUtils.getInstance().remove(phoneNumber);
    }

    /**
     * 保存密码
     */
    public static void savePassword(String getPassword) {
        SPUtils.getInstance().put(password, getPassword);
    }

    /**
     * 获取密码
     */
    public static String getPassword() {
        // Yields "" both when no password was saved and after removePassword.
        return SPUtils.getInstance().getString(password, "");
    }

    /**
     * 移除密码
     */
    public static void removePassword() {
        SPUtils.getInstance().remove(password);
    }

    /**
     * 保存账号Token
     */
    public static void saveAccountToken(String getAccount) {
        // The key constant is named account but holds the account token string.
        SPUtils.getInstance().put(account, getAccount);
    }

    /**
     * 获取账号Token
     */
    public static String getAccountToken() {
        // "" means no token is stored.
        return SPUtils.getInstance().getString(account, "");
    }

    /**
     * 移除账号Token
     */
    public static void removeAccountToken() {
        SPUtils.getInstance().remove(account);
    }

    /**
     * 保存当前选择楼层Name
     */
    public static void saveSelectFloorName(String getSelectFloorName) {
        SPUtils.getInstance().put(selectFloorName, getSelectFloorName);
    }

    /**
     * 获取当前选择楼层Name
     */
    public static String getSelectFloorName() {
        return SPUtils.getInstance().getString(selectFloorName, "");
    }

    /**
     * 移除当前选择楼层Name
     */
    public static void removeSelectFloorName() {
        SPUtils.getInstance().remove(selectFloorName);
    }

    /**
     * 保存当前选择楼层Id
     */
    public static void saveSelectFloorId(int getSelectFloorId) {
        // Stored as an int, so it must be read back with getInt as in getSelectFloorId.
        SPUtils.getInstance().put(selectFloorId, getSelectFloorId);
    }

    /**
     * 获取当前选择楼层Id
     */
    public static int getSelectFloorId() {
        // -1 means no floor selected, so a real floor id of -1 could not be told apart from
        // "none".
        return SPUtils.getInstance().getInt(selectFloorId, -1);
    }

    /**
     * 移除当前选择楼层Id
     */
    public static void removeSelectFloorId() {
        // Removes only the id; the saved floor name stays until removeSelectFloorName is called.
        SPUtils.getInstance().remove(selectFloorId);
    }

    /**
     * 保存当前选择房间Name
     */
    public static void saveSelectRoomName(String getSelectRoomName) {
        SPUtils.getInstance().put(selectRoomName, getSelectRoomName);
    }

    /**
     * 获取当前选择房间Name
     */
    public static String getSelectRoomName() {
        return SPUtils.getInstance().getString(selectRoomName, "");
    }

    /**
     * 移除当前选择房间Name
     */
    public static void removeSelectRoomName() {
        SPUtils.getInstance().remove(selectRoomName);
    }

    /**
     * 保存当前选择房间id
     */
    public static void saveSelectRoomId(int getSelectRoomId) {
        SPUtils.getInstance().put(selectRoomId, getSelectRoomId);
    }

    /**
     * 获取当前选择房间id
     */
    public static int getSelectRoomId() {
        // -1 means no room selected, in the same way as for the floor id.
        return SPUtils.getInstance().getInt(selectRoomId, -1);
    }

    /**
     * 移除当前选择房间id
     */
    public static void removeSelectRoomId() {
        SPUtils.getInstance().remove(selectRoomId);
    }

    /**
     * 开启面板状态实时与控制同步
     */
    public static void saveSwitchPanelToObtainStatus(boolean isTrue) {
        SPUtils.getInstance().put(switchPanelToObtainStatus, isTrue);
    }

    /**
     * 获取面板状态实时与控制同步开关状态
     */
    public static boolean getSwitchPanelToObtainStatus() {
        // Defaults to false, so panel status sync stays off until it is saved as true.
        return SPUtils.getInstance().getBoolean(switchPanelToObtainStatus, false);
    }

    /**
     * 保存电梯功能模块
     */
    public static void saveLiftFunctionModule(boolean isTrue) {
        SPUtils.getInstance().put(liftFunctionModule, isTrue);
    }

    /**
     * 获取电梯功能模块
     */
    public static boolean getLiftFunctionModule() {
        // The lift module counts as disabled until it is explicitly saved as true.
        return SPUtils.getInstance().getBoolean(liftFunctionModule, false);
    }

    /**
     * 保存智慧社区功能模块
     */
    public static void saveCommunityFunctionModule(boolean isTrue) {
        SPUtils.getInstance().put(communityFunctionModule, isTrue);
    }

    /**
     * 获取智慧社区功能模块
     */
    public static boolean getCommunityFunctionModule() {
        // The community module counts as disabled by default.
        return SPUtils.getInstance().getBoolean(communityFunctionModule, false);
    }

    /**
     * 保存智慧办公功能模块
     */
    public static void saveSmartOfficeFunctionModule(boolean isTrue) {
        SPUtils.getInstance().put(smartOffice, isTrue);
    }

    /**
     * 获取智慧办公功能模块
     */
    public static boolean getSmartOfficeFunctionModule() {
        // Stored under the key "smart_office"; the module counts as disabled by default.
        return SPUtils.getInstance().getBoolean(smartOffice, false);
    }

    /**
     * 保存区域
     */
    public static void saveArea(String getArea) {
        // The key literally includes a trailing "=" and must stay as written to reach data already
        // stored.
        SPUtils.getInstance().put(area, getArea);
    }

    /**
     * 获取区域
     */
    public static String getArea() {
        // Without a saved area, returns a JSON object string with code "CN" and a name field, so
        // callers always get a value in the same shape as a saved one.
        return SPUtils.getInstance().getString(area, "{\"code\":\"CN\",\"name\":\"中国\"}");
    }

    /**
     * 保存语言
     */
    public static void saveLanguage(Context context, String getLanguage) {
        // Mode 0 equals Context.MODE_PRIVATE. The "language_settings" file is separate from the
        // SPUtils store, so the language is reached only through a Context.
        SharedPreferences sharedPreferences = context.getSharedPreferences(languageSettings, 0);
        // commit() writes synchronously before returning, so a getLanguage call made right
        // afterwards sees the new value.
        sharedPreferences.edit().putString(keySelectedLanguage, getLanguage).commit();
    }

    /**
     * 获取语言
     */
    public static String getLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(languageSettings, 0);
        // "system" is returned when no language has been chosen.
        return sharedPreferences.getString(keySelectedLanguage, "system");
    }
}
