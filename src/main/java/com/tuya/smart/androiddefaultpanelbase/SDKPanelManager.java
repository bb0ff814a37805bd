/*
 * Keeps one process-wide registry of panel devices by category, plus the single IDefaultPanel that
 * StandardPanelActivity queries. The holder class creates the instance on the first getInstance
 * call. Registering a category again replaces its entry, and getPanelDevices returns the map field
 * itself rather than a copy, so callers' changes affect the registry.
 */
package com.tuya.smart.androiddefaultpanelbase;

import com.tuya.smart.androiddefaultpanel.api.IDefaultPanel;
import com.tuya.smart.androiddefaultpanel.api.IPanelDevice;

import java.util.HashMap;
import java.util.Map;

public class SDKPanelManager {
    private Map<String, IPanelDevice> panelDevices = new HashMap<>(5);

    public static SDKPanelManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public Map<String, IPanelDevice> getPanelDevices() {
        return panelDevices;
    }

    public IDefaultPanel getSDKPanel() {
        return SDKPanel;
    }

    public void registerPanel(String category, IPanelDevice iPanelDevice) {
        panelDevices.put(category, iPanelDevice);
    }

    /**
     * Null until setSDKPanel is called; StandardPanelActivity calls methods on it in onCreate and
     * onDestroy with no null check, so it must be set before that screen opens.
     */
    private IDefaultPanel SDKPanel;

    public void setSDKPanel(IDefaultPanel SDKPanel) {
        this.SDKPanel = SDKPanel;
    }

    public void unRegisterPanel(String category) {
        panelDevices.remove(category);
    }

    public static class SingletonInstance {
        private static final SDKPanelManager INSTANCE = new SDKPanelManager();

        private SingletonInstance() {
        }
    }

    private SDKPanelManager() {
    }


}
