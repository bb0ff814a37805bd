// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.manage;

import java.util.Map;

/** What the platform tells of a camera. */
public class DeviceInfoBasic {
    private final String deviceId;
    private final String deviceName;
    private final Map<String, String> deviceAbilities;
    private final String deviceAttributes;
    private final String extraDeviceAttributes;

    public DeviceInfoBasic(String deviceId, String deviceName, Map<String, String> deviceAbilities,
                           String deviceAttributes, String extraDeviceAttributes) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceAbilities = deviceAbilities;
        this.deviceAttributes = deviceAttributes;
        this.extraDeviceAttributes = extraDeviceAttributes;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Map<String, String> getDeviceAbilities() {
        return deviceAbilities;
    }

    public String getDeviceAttributes() {
        return deviceAttributes;
    }

    /** JSON text of further attributes. */
    public String getExtraDeviceAttributes() {
        return extraDeviceAttributes;
    }
}
