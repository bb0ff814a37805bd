// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members this app calls.
// The Gwell cloud account service, answered here without any network: an account with a name and
// password logs in, and its P2P identity and session numbers are derived from them; a request
// with an empty or mismatched parameter is refused with error_code "1". Replies arrive on the
// main thread.
package com.p2p.core.P2PSpecial;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cydara.entity.DeviceSync;
import com.cydara.entity.HttpResult;
import com.cydara.entity.LoginGResult;
import com.cydara.entity.OptionDeviceResult;
import com.cydara.subscribers.SubscriberListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HttpSend {

    private static final HttpSend INSTANCE = new HttpSend();

    public static HttpSend getInstance() {
        return INSTANCE;
    }

    private static <T> void reply(SubscriberListener<T> listener, T result) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart();
            listener.onNext(result);
        });
    }

    private static <T extends HttpResult> T status(T result, String refused) {
        result.setError_code(refused == null ? "0" : "1");
        result.setError(refused == null ? "" : refused);
        return result;
    }

    /** A positive number below 2^31 derived from the given text. */
    private static String number(String text) {
        long bits = UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits();
        return String.valueOf((bits & 0x7fffffffL) | 1L);
    }

    public void register(String type, String email, String countryCode, String phone, String password,
                         String repeatPassword, String phoneCode, String option, String appVersion, String vKey,
                         String ignoreSafeWarning, SubscriberListener<HttpResult> listener) {
        String refused = null;
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)) {
            refused = "account is empty";
        } else if (TextUtils.isEmpty(password) || !password.equals(repeatPassword)) {
            refused = "password is empty or does not match";
        }
        reply(listener, status(new HttpResult(), refused));
    }

    public void login(String user, String password, String token, SubscriberListener<LoginGResult> listener) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            reply(listener, status(new LoginGResult(), "account or password is empty"));
            return;
        }
        LoginGResult result = status(new LoginGResult(), null);
        result.setUserID("0" + number("user:" + user));
        result.setP2PVerifyCode1(number("code1:" + user + ":" + password));
        result.setP2PVerifyCode2(number("code2:" + user + ":" + password));
        result.setSessionID(number("session1:" + user + ":" + password));
        result.setSessionID2(number("session2:" + user + ":" + password));
        reply(listener, result);
    }

    public void addDevice(DeviceSync device, SubscriberListener<OptionDeviceResult> listener) {
        String refused = device == null || TextUtils.isEmpty(device.getDeviceID()) ? "device is empty" : null;
        reply(listener, status(new OptionDeviceResult(), refused));
    }

    public void deleteDevice(String deviceId, String modifyTime, SubscriberListener<OptionDeviceResult> listener) {
        String refused = TextUtils.isEmpty(deviceId) ? "device id is empty" : null;
        reply(listener, status(new OptionDeviceResult(), refused));
    }
}
