// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.manage;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Platform queries about a camera. The camera is present and online; it is known by the id the
 * app gives, its name and attributes are those of its data (PlatformDevices), and nothing more is
 * told of it (no model or abilities). Answers arrive on the main thread; an empty id is refused.
 */
public final class DeviceInfoQuery {
    private DeviceInfoQuery() {
    }

    private static <T> void answer(String deviceId, Consumer<Resp<T>> consumer, T data) {
        Resp<T> resp = TextUtils.isEmpty(deviceId) ? Resp.error(-1, "device id is empty") : Resp.success(data);
        new Handler(Looper.getMainLooper()).post(() -> consumer.accept(resp));
    }

    public static void requireBasic(String deviceId, Consumer<Resp<DeviceInfoBasic>> consumer) {
        JSONObject device = TextUtils.isEmpty(deviceId) ? null : PlatformDevices.find(deviceId);
        String name = device == null ? deviceId : device.optString("electricName", deviceId);
        String attributes = device == null ? "" : device.optJSONObject("brirolin").optString("attributes");
        answer(deviceId, consumer, new DeviceInfoBasic(deviceId, name, Collections.emptyMap(), attributes, "{}"));
    }

    public static void requireOnlineStatus(String deviceId, Consumer<Resp<OnlineStatus>> consumer) {
        answer(deviceId, consumer, new OnlineStatus(true));
    }

    /** The camera keeps the clock and time zone of the phone it was set up from. */
    public static void requireTimezone(String deviceId, Consumer<Resp<Timezone>> consumer) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        answer(deviceId, consumer, new Timezone(TimeZone.getDefault().getID(), now));
    }

    public static class OnlineStatus {
        private final boolean online;

        public OnlineStatus(boolean online) {
            this.online = online;
        }

        public boolean isOnline() {
            return online;
        }
    }

    public static class Timezone {
        private final String timezone;
        private final String deviceTime;

        public Timezone(String timezone, String deviceTime) {
            this.timezone = timezone;
            this.deviceTime = deviceTime;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getDeviceTime() {
            return deviceTime;
        }
    }
}
