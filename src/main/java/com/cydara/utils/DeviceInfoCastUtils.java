/*
 * Converts between a flat text device list and DeviceSync objects. In the text, commas separate
 * records and vertical bars separate fields. paresStr splits the text into a grid, getDevices
 * turns each row of at least eight fields into a DeviceSync, and getDeviceInfo writes a list back
 * in the same shape with an operation code in front.
 */
package com.cydara.utils;

import com.cydara.entity.DeviceSync;
import com.cydara.entity.GwellDevice;
import com.cydara.entity.OptionType;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class DeviceInfoCastUtils {

    private static DeviceSync castToDeviceSync(String[] group) {
        // Rows under eight fields are dropped by getDevices; fields past the eighth are ignored.
        if (group.length < 8) {
            return null;
        }

        DeviceSync sync = new DeviceSync();
        for (int i = 0; i < group.length; i++) {
            switch (i) {
                case 0:
                    sync.setModifyTime(group[i]);
                    break;
                case 1:
                    sync.setDeviceInfoVersion(group[i]);
                    break;
                case 2:
                    // The group field from the text is discarded and the group id is forced to 0.
                    sync.setGroupID("0");
                    break;
                case 3:
                    sync.setDeviceID(group[i]);
                    break;
                case 4:
                    sync.setPermission(group[i]);
                    break;
                case 5:
                    sync.setSecretKey(group[i]);
                    break;
                case 6:
                    String name = group[i];
                    try {
                        // The remark name arrives URL-encoded; if decoding fails, for example on a
                        // bad percent sequence, the raw text is kept.
                        sync.setRemarkName(URLDecoder.decode(name, "utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        sync.setRemarkName(name);
                    }
                    break;
                case 7:
                    sync.setDropFlag(group[i]);
                    break;
            }
        }
        return sync;
    }

    public static String getDeviceInfo(OptionType type, List<DeviceSync> list) {
        // OptionType values other than Add, Drop and Update are sent as 0.
        String typeStr = "0";
        switch(type) {
            case Add:
                typeStr = "1";
                break;
            case Drop:
                typeStr = "2";
                break;
            case Update:
                typeStr = "3";
                break;
        }

	 StringBuilder builder = new StringBuilder();
        for (DeviceSync sync : list) {
            GwellDevice dev = sync.getGwellDevice();
            // The seventh field is the secret key of the linked device, or empty when there is
            // none. For Add this gives records like 1|time|ver|group|id|perm|key|name.
            String devID = dev == null ? "" : dev.secretKey;
            builder.append(typeStr + '|' + sync.getModifyTime() + '|' + sync.getDeviceInfoVersion() +
                    '|' + sync.getGroupID() + '|' + sync.getDeviceID() + '|' + sync.getPermission() +
                    '|' + devID + '|' + sync.getRemarkName() + ',');
        }
        // This drops the trailing comma. An empty list returns an empty string.
        return builder.length() == 0 ? "" : builder.toString().substring(0, builder.length()-1);
    }

    public static List<DeviceSync> getDevices(String body) {
        List<DeviceSync> list = new ArrayList<>();
	 String[][] devices = paresStr(body);
        if (devices == null) {
            return list;
        }
        for (int i = 0; i < devices.length; i++) {
            DeviceSync sync = castToDeviceSync(devices[i]);
            if (sync != null)
                list.add(sync);
        }
        return list;
    }

    public static String[][] paresStr(String str) {
        if (str == null || "".equals(str)) {
            return null;
        }

        String[] split = str.split(",");
        String[][] result = new String[split.length][];
        for (int i = 0; i < split.length; i++) {
            // The bar is escaped because split takes a regex. split also drops trailing empty
            // fields, so a record ending in empty values has fewer than eight entries.
            String params[] = split[i].split("\\|");

            result[i] = new String[params.length];

            for (int j = 0; j < params.length; j++) {
                result[i][j] = params[j];
            }
        }
        return result;
    }
}
