// Stand-in for the unserved Tuya Home SDK (com.tuya.smart): only the members this app calls.
// It behaves as an account and devices that are present and obey: logins, tokens, pairing and dp
// publishing succeed with the values the app passed, and an empty parameter is refused through
// the error callback. Callbacks arrive on the main thread. Nothing leaves this process.
// The devices already bound to the account (their dps and dp schema, as the Tuya cloud would hand them over with the
// home) come from a JSON data file, the file named by -Dsolaiot.tuya.data (default stubs/devices/tuya-devices.json):
//   {"devices": [{"devId": "...", "name": "...", "schema": [{"id": "1", "code": "switch_1", "name": "...",
//                 "property": "{\"min\":..,\"max\":..,\"scale\":..,\"unit\":..}"}], "dps": {"1": false}}]}
package com.tuya.smart.home.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TuyaHomeSdk {

    private static final UserInstance USER = new UserInstance();
    private static final ActivatorInstance ACTIVATOR = new ActivatorInstance();
    private static final DataInstance DATA = new DataInstance();
    private static final Map<String, DeviceInstance> DEVICES = new ConcurrentHashMap<>();

    private static volatile User loggedIn;

    /** Nothing to set up: this stand-in keeps its state in memory. */
    public static void init(Application application) {
    }

    public static UserInstance getUserInstance() {
        return USER;
    }

    public static ActivatorInstance getActivatorInstance() {
        return ACTIVATOR;
    }

    public static DataInstance getDataInstance() {
        return DATA;
    }

    public static HomeInstance newHomeInstance(long homeId) {
        return new HomeInstance(homeId);
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        if (TextUtils.isEmpty(devId)) {
            return null;
        }
        DeviceInstance device = DEVICES.get(devId);
        if (device == null) {
            device = new DeviceInstance(DATA.bean(devId));
            DEVICES.put(devId, device);
        }
        return device;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** The home id of an account: a stable number derived from the account's uid. */
    static long homeIdOf(String uid) {
        // A hash of the uid, masked to non-negative and plus one, so the id is at least 1 and
        // getHomeDetail accepts it; the Tuya SDK instead takes home ids from its cloud.
        return (uid.hashCode() & 0x7fffffffL) + 1;
    }

    public static class UserInstance {

        public void loginOrRegisterWithUid(String countryCode, String uid, String password, ILoginCallback callback) {
            // No server is asked: any non-empty country code, uid and password log in, unlike the
            // Tuya SDK, which checks them with its cloud.
            String refused = refuseLogin(countryCode, uid, password);
            if (refused != null) {
                main().post(() -> callback.onError("USER_PASSWD_WRONG", refused));
                return;
            }
            User user = login(uid);
            main().post(() -> callback.onSuccess(user));
        }

        public void loginOrRegisterWithUid(String countryCode, String uid, String password, boolean createHome,
                                           IUidLoginCallback callback) {
            String refused = refuseLogin(countryCode, uid, password);
            if (refused != null) {
                main().post(() -> callback.onError("USER_PASSWD_WRONG", refused));
                return;
            }
            User user = login(uid);
            long homeId = homeIdOf(uid);
            main().post(() -> callback.onSuccess(user, homeId));
        }

        public void logout(IResultCallback callback) {
            loggedIn = null;
            if (callback != null) {
                main().post(callback::onSuccess);
            }
        }

        private static String refuseLogin(String countryCode, String uid, String password) {
            if (TextUtils.isEmpty(countryCode)) {
                return "country code is empty";
            }
            if (TextUtils.isEmpty(uid)) {
                return "uid is empty";
            }
            if (TextUtils.isEmpty(password)) {
                return "password is empty";
            }
            return null;
        }

        private static User login(String uid) {
            User user = new User();
            user.setUid(uid);
            loggedIn = user;
            return user;
        }
    }

    public static class HomeInstance {
        private final long homeId;

        HomeInstance(long homeId) {
            this.homeId = homeId;
        }

        public void getHomeDetail(ITuyaHomeResultCallback callback) {
            if (loggedIn == null) {
                main().post(() -> callback.onError("USER_SESSION_LOSS", "not logged in"));
                return;
            }
            if (homeId <= 0) {
                main().post(() -> callback.onError("HOME_NOT_EXIST", "no home " + homeId));
                return;
            }
            DATA.load();
            HomeBean bean = new HomeBean();
            bean.setHomeId(homeId);
            main().post(() -> callback.onSuccess(bean));
        }
    }

    public static class ActivatorInstance {

        /** The pairing token of a home is the home id the app asked with, as text. */
        public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
            if (loggedIn == null) {
                main().post(() -> callback.onFailure("USER_SESSION_LOSS", "not logged in"));
                return;
            }
            if (homeId <= 0) {
                main().post(() -> callback.onFailure("HOME_NOT_EXIST", "no home " + homeId));
                return;
            }
            // No request is made here, while the Tuya SDK fetches the pairing token from its
            // cloud.
            String token = String.valueOf(homeId);
            main().post(() -> callback.onSuccess(token));
        }

        public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {
            return new Activator(builder);
        }
    }

    /** EZ pairing: the device joins the Wi-Fi the app named and binds to the token's home. */
    private static class Activator implements ITuyaActivator {
        private final ActivatorBuilder builder;
        private final Handler handler = main();

        Activator(ActivatorBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void start() {
            ITuyaSmartActivatorListener listener = builder.getListener();
            if (listener == null) {
                return;
            }
            // No device is contacted and the password and time-out are never read, so pairing
            // succeeds at once and never times out, unlike the Tuya SDK.
            String refused = null;
            if (TextUtils.isEmpty(builder.getSsid())) {
                refused = "ssid is empty";
            } else if (TextUtils.isEmpty(builder.getToken())) {
                refused = "token is empty";
            } else if (builder.getActivatorModel() == null) {
                refused = "activator model is empty";
            }
            if (refused != null) {
                String message = refused;
                handler.post(() -> listener.onError("1004", message));
                return;
            }
            // The device id is a name-based UUID of token and SSID without hyphens, so pairing
            // again with the same home and Wi-Fi gives the same device.
            String devId = UUID.nameUUIDFromBytes((builder.getToken() + "/" + builder.getSsid())
                    .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            DeviceBean bean = DATA.bean(devId);
            handler.post(() -> listener.onStep("device_find", devId));
            handler.post(() -> listener.onStep("device_bind_success", bean));
            handler.post(() -> listener.onActiveSuccess(bean));
        }

        @Override
        public void stop() {
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private static class DeviceInstance implements ITuyaDevice {
        private final DeviceBean bean;
        private volatile IDevListener listener;

        DeviceInstance(DeviceBean bean) {
            this.bean = bean;
        }

        @Override
        public void registerDevListener(IDevListener listener) {
            this.listener = listener;
        }

        @Override
        public void unRegisterDevListener() {
            listener = null;
        }

        /** The device takes the dps and reports them back as its new state. */
        @Override
        public void publishDps(String dps, IResultCallback callback) {
            JSONObject json;
            try {
                json = TextUtils.isEmpty(dps) ? null : new JSONObject(dps);
            } catch (JSONException e) {
                json = null;
            }
            if (json == null || json.length() == 0) {
                if (callback != null) {
                    main().post(() -> callback.onError("11001", "dps is empty or not json"));
                }
                return;
            }
            // The dps only go into the cached bean and are echoed to the listener; unlike the Tuya
            // SDK, no device receives them.
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                bean.getDps().put(key, json.opt(key));
            }
            String devId = bean.getDevId();
            main().post(() -> {
                if (callback != null) {
                    callback.onSuccess();
                }
                IDevListener l = listener;
                if (l != null) {
                    l.onDpUpdate(devId, dps);
                }
            });
        }

        @Override
        public void removeDevice(IResultCallback callback) {
            String devId = bean.getDevId();
            // Removal only drops the cached entries, while the Tuya SDK unbinds the device in its
            // cloud.
            DEVICES.remove(devId);
            DATA.devices.remove(devId);
            main().post(() -> {
                if (callback != null) {
                    callback.onSuccess();
                }
                IDevListener l = listener;
                if (l != null) {
                    l.onRemoved(devId);
                }
            });
        }

        @Override
        public void renameDevice(String name, IResultCallback callback) {
            if (TextUtils.isEmpty(name)) {
                if (callback != null) {
                    main().post(() -> callback.onError("11001", "name is empty"));
                }
                return;
            }
            bean.setName(name);
            String devId = bean.getDevId();
            main().post(() -> {
                if (callback != null) {
                    callback.onSuccess();
                }
                IDevListener l = listener;
                if (l != null) {
                    l.onDevInfoUpdate(devId);
                }
            });
        }
    }

    /** The cache of device data: a device's bean holds the dps it has been given. */
    public static class DataInstance {
        final Map<String, DeviceBean> devices = new ConcurrentHashMap<>();
        final Map<String, Map<String, SchemaBean>> schemas = new ConcurrentHashMap<>();

        DeviceBean bean(String devId) {
            DeviceBean bean = devices.get(devId);
            if (bean == null) {
                bean = new DeviceBean();
                bean.setDevId(devId);
                devices.put(devId, bean);
            }
            return bean;
        }

        public DeviceBean getDeviceBean(String devId) {
            return devId == null ? null : devices.get(devId);
        }

        /** The dp schema of a device (dp id to schema), as the data file gives it; null for a device it lacks. */
        public Map<String, SchemaBean> getSchema(String devId) {
            return devId == null ? null : schemas.get(devId);
        }

        /** Takes the data file's devices that are not cached yet (a device already loaded keeps the dps it was given since). */
        void load() {
            // The Tuya SDK gets devices and schemas from its cloud with the home; here a missing
            // file leaves the cache empty and a malformed one throws.
            File file = new File(System.getProperty("solaiot.tuya.data", "stubs/devices/tuya-devices.json"));
            if (!file.isFile()) {
                return;
            }
            try {
                JSONArray list = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                        .optJSONArray("devices");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject device = list.getJSONObject(i);
                    String devId = device.getString("devId");
                    if (schemas.containsKey(devId)) {
                        continue;
                    }
                    Map<String, SchemaBean> schema = new LinkedHashMap<>();
                    JSONArray dps = device.optJSONArray("schema");
                    for (int j = 0; dps != null && j < dps.length(); j++) {
                        JSONObject dp = dps.getJSONObject(j);
                        SchemaBean schemaBean = new SchemaBean();
                        schemaBean.id = dp.getString("id");
                        schemaBean.code = dp.getString("code");
                        schemaBean.name = dp.optString("name");
                        schemaBean.property = dp.optString("property", null);
                        schema.put(schemaBean.id, schemaBean);
                    }
                    DeviceBean bean = bean(devId);
                    bean.setName(device.optString("name"));
                    JSONObject values = device.optJSONObject("dps");
                    Iterator<String> keys = values == null ? null : values.keys();
                    while (keys != null && keys.hasNext()) {
                        String key = keys.next();
                        bean.getDps().put(key, values.get(key));
                    }
                    schemas.put(devId, schema);
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("bad Tuya data file " + file, e);
            }
        }
    }
}
