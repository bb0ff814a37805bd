/*
 * Gives the rest of the SDK one shared entry point for device lookups, schema reads, connection
 * state and device removal, all handled by the device plugin. Every method looks up the
 * ITuyaDevicePlugin service through PluginManager on each call and keeps nothing between calls, so
 * each result comes straight from the plugin. When the service cannot be found, queries return
 * null, isServiceConnect returns false, and removeDevice reports an error through its callback.
 */
package com.tuya.sdk.beacon.business;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.api.IDevModel;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

public enum ModuleBusiness {
    /**
     * The single enum constant is the only instance, reached as ModuleBusiness.INSTANCE.
     */
    INSTANCE;

    public IDevModel getDevModel(String devId) {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin != null) {
            // Passes the SDK's application object along with the id, so the SDK must already hold
            // its application when this is called.
            return plugin.getDevModel(TuyaBaseSdk.getApplication(), devId);
        }
        return null;
    }

    // 获取设备信息
    public DeviceBean getDeviceBean(String devId) {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin != null) {
            // Reads the single device from the plugin's list manager; callers must handle null
            // both for an unknown id and for a missing plugin.
            return plugin.getDevListCacheManager().getDev(devId);
        }
        return null;
    }


    // 获取设备列表
    public List<DeviceBean> getDeviceBeanList() {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin != null) {
            // Returns whatever list the plugin's manager holds, or null when no plugin is
            // registered.
            return plugin.getDevListCacheManager().getDevList();
        }
        return null;
    }


    // 获取设备响应数据
    public DeviceRespBean getDeviceRespBean(String devId) {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin != null) {
            return plugin.getDevListCacheManager().getDevRespBean(devId);
        }
        return null;
    }


    // 获取设备列表
    public List<DeviceRespBean> getDeviceRespBeanList() {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin != null) {
            return plugin.getDevListCacheManager().getDevRespBeanList();
        }
        return null;
    }

    public Map<String, SchemaBean> getSchema(String devId) {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin != null) {
            // Schema lookup goes through the plugin's device instance rather than the list
            // manager.
            return plugin.getTuyaSmartDeviceInstance().getSchema(devId);
        }
        return null;
    }


    public ITuyaDevice newWiFiDeviceIntance(String devId) {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        // Stays null when the plugin is missing, so callers must check the returned device before
        // using it.
        ITuyaDevice device = null;
        if (plugin != null) {
            device = plugin.newWiFiDeviceInstance(devId);
        }
        return device;
    }


    public boolean isServiceConnect() {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin != null) {
            // Without a plugin, the connection is treated as down.
            return plugin.getServerInstance().isServerConnect();
        } else {
            return false;
        }
    }


    public void removeDevice(String devId, final IResultCallback iResultCallback) {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin != null) {
            // Creates a fresh device handle for this id; the removal result reaches the caller
            // only through the callback.
            ITuyaDevice device = plugin.newWiFiDeviceInstance(devId);
            device.removeDevice(iResultCallback);
        } else {
            // The callback is called directly in both branches, so it must not be null.
            iResultCallback.onError("error", "something wrong");
        }
    }


}
