/*
 * Static helpers for camera devices. They pack an IPv4 address or a dotted version string into an
 * int, map a definition code to a localized label, and test whether a string is all digits.
 * castContact2Device turns a camera Contact into a DeviceSync record. That record's secret key
 * comes from P2PHandler encryption, and its version field comes from getBitProcessingVersion.
 */
package com.calletor.solaiot.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.camera.Contact;
import com.cydara.entity.DeviceSync;
import com.cydara.entity.GwellDevice;
import com.p2p.core.P2PHandler;

import java.net.InetAddress;
import java.util.regex.Pattern;

/**
 * 摄像头 工具类
 */
public class CameraUtil {

    public static int ipToIntValue(InetAddress inet) {
        if (inet == null) {
            return 0;
        }
        byte[] bytes = inet.getAddress();
        return ((bytes[3] & 0xFF) << 24) |
                ((bytes[2] & 0xFF) << 16) |
                ((bytes[1] & 0xFF) << 8) |
                ((bytes[0] & 0xFF));
    }

    /**
     * Any code not listed falls back to the SD label. A null info throws, because switching on a
     * null String does.
     */
    public static String cameraDefinition(Context context, String info) {
        switch (info) {
            case "UHD":
                return context.getString(R.string.definition_uhd);
            case "FHD":
                return context.getString(R.string.definition_fhd);
            case "WQHD":
                return context.getString(R.string.definition_wqhd);
            case "HD":
                return context.getString(R.string.definition_hd);
            case "SD":
                return context.getString(R.string.definition_sd);
            default:
                return context.getString(R.string.definition_sd);
        }
    }

    public static boolean isNumeric(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }
        // matches() requires the whole string to be digits; an empty string is rejected above
        // because "*" would accept it.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static String getBitProcessingVersion(String version) {

        String text = "0";
        try {
            String firm = version;
            String[] split = firm.split("\\.");
            int hardwareVersion = (Integer.parseInt(split[0]) << 24)
                    | (Integer.parseInt(split[1]) << 16)
                    | (Integer.parseInt(split[2]) << 8)
                    | Integer.parseInt(split[3]);
            text = hardwareVersion + "";
        } catch (Exception e) {
            // 版本号格式不对时返回 "0"
        }
        return text;

    }

    public static DeviceSync castContact2Device(Contact contact, String name) {
        if (contact == null || TextUtils.isEmpty(name)) {
            return null;
        }
        // This edits the caller's Contact itself: '|' and ',' are removed before the name is
        // copied as the remark name.
        contact.contactName = contact.contactName.replace("|", "").replace(",", "");
        DeviceSync device = new DeviceSync();
        device.setModifyTime("" + contact.getModifyTime());
        device.setDropFlag("" + contact.getDropFlag());
        device.setDeviceID(contact.contactId);
        device.setRemarkName(contact.contactName);
        String password = contact.userPassword;
        // The user password is preferred, with the contact password as the fallback; if neither is
        // set, the result is null.
        if (TextUtils.isEmpty(password)) {
            password = contact.contactPassword;
        }
        if (TextUtils.isEmpty(password)) {
            return null;
        }
        try {
            device.setSecretKey(P2PHandler.getInstance().HTTPEncrypt(name, password, 128));
            // A missing current version is reported as "1".
            device.setDeviceInfoVersion(TextUtils.isEmpty(contact.cur_version) ? "1" : getBitProcessingVersion(contact.cur_version));
            device.setPermission(String.valueOf(contact.getPermission()));
            GwellDevice gwellDevice = new GwellDevice();
            gwellDevice.modifyTime = Long.parseLong(contact.getModifyTime());
            gwellDevice.permission = String.valueOf(contact.getPermission());
            gwellDevice.secretKey = P2PHandler.getInstance().HTTPEncrypt(name, password, 128);

            device.setGwellDevice(gwellDevice);

            return device;
        } catch (NullPointerException e) {
            return null;
        }
    }

}
