/*
 * Builds HMAC-SHA1 request signatures. getPayload gathers the query parameters into a key-sorted
 * map and, for POST or PUT, adds the JSON body with its object keys sorted recursively.
 * getStringToSign turns that map into key:value lines, and sign keys them with the secret and
 * Base64-encodes the result. shaEnc256 and bytes2Hex give a separate SHA-256 hex digest.
 */
package com.cydara.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * 进行签名的工具类
 */
public class SignUtil {

    public static final String PAYLOAD = "payload";
    private static final String CHARSET = "UTF-8";
    private static final String TAG = "SignUitl";


    public static String bytes2Hex(byte[] byteArray) {
        String ret = "";
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF keeps negative bytes from sign-extending, and single digits get a
            // leading zero, so {0x0a, -1} gives 0aff.
            String hex = Integer.toHexString(byteArray[i] & 0xFF);
            if (hex.length() == 1) {
                ret += "0";
            }
            ret += hex;
        }
        return ret;
    }

    private static Comparator<String> getComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String k1, String k2) {
                return k1.compareTo(k2);
            }
        };
    }

    public static TreeMap<String, Object> getPayload(Request request) {
        RequestBody requestBody = request.body();
        TreeMap<String, Object> result = new TreeMap<>();
        HttpUrl url = request.url();
        Set<String> params = url.queryParameterNames();
        for (String param : params) {
            // Empty names and any existing signature parameter are left out; for a repeated name,
            // OkHttp's queryParameter yields its first value.
            if (!TextUtils.isEmpty(param) && !"signature".equals(param)) {
                 result.put(param, url.queryParameter(param));
            }
        }

        if ("POST".equals(request.method().toUpperCase()) || "PUT".equals(request.method().toUpperCase())) {
            String bodyStr = "";
            String method = request.method();
            try {
                Buffer buffer = new Buffer();
                // A missing body throws here; the catch leaves bodyStr empty, so no payload entry
                // is added.
                requestBody.writeTo(buffer);
                bodyStr = buffer.getBuffer().readUtf8();
            } catch (Exception e) {
                e.printStackTrace();
                String msg = e.getMessage();
                String cause = e.getCause() + "";
            }

            if (!TextUtils.isEmpty(bodyStr)) {
                String payload = null;
                try {
                    payload = sortJsonForKey(bodyStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                /*排序失败直接塞原始值进去*/
                payload = TextUtils.isEmpty(payload) ? bodyStr : payload;

                // A query parameter named payload is overwritten by the body, and the payload key
                // sorts among the query keys like any other.
                result.put(PAYLOAD, payload);
            }

        }
        return result;
    }

    /**
     * Produces "key:value" lines in TreeMap key order, skipping null values. For example, {a:1,
     * payload:x} gives "a:1\npayload:x". An empty map gives an empty string.
     */
    public static String getStringToSign(TreeMap<String, Object> params) {
        StringBuilder canonicalizedQueryString = new StringBuilder();
        for (String key : params.keySet()) {
            if (params.get(key) != null && !"signature".equals(key)) {
                canonicalizedQueryString.append(key).append(":").append(params.get(key).toString()).append("\n");
            }
        }

        String stringToSign = canonicalizedQueryString.toString();
        if (stringToSign.length() > 0) {
            stringToSign = stringToSign.substring(0, stringToSign.length() - 1);
        }
        return stringToSign;
    }

    public static String shaEnc256(String inStr) {

        MessageDigest sha;
        String outStr = null;

        try {
            sha = MessageDigest.getInstance("SHA-256");
            // getBytes uses the platform default charset, unlike the UTF-8 HMAC path; the result
            // is 64 hex characters, or null if SHA-256 is unavailable.
            byte[] inByte = inStr.getBytes();
            sha.update(inByte);
            outStr = SignUtil.bytes2Hex(sha.digest());
        } catch (NoSuchAlgorithmException e) {

        }

        return outStr;
    }

    /**
     * Throws when secret is null or the MAC cannot be set up, rather than returning null like the
     * digest helpers.
     */
    public static String sign(TreeMap<String, Object> params, String secret) throws Exception {
        String stringToSign = getStringToSign(params);
        return sign(stringToSign, secret);
    }

    public static void sort(JsonElement json) {
        try {
            if (json.isJsonNull() || json.isJsonPrimitive()) {
                return;
            } else if (json.isJsonArray()) {
                // Array elements keep their order; only the objects inside them get sorted.
                Iterator<JsonElement> iterator = json.getAsJsonArray().iterator();
                while (iterator.hasNext()) {
                    sort(iterator.next());
                }
            } else if (json.isJsonObject()) {
                // Gson keeps object members in insertion order, so removing and re-adding each key
                // in TreeMap order rewrites the object sorted: {b:1,a:{d:2,c:3}} becomes
                // {a:{c:3,d:2},b:1}.
                Map<String, JsonElement> map = new TreeMap<>(getComparator());
                for (Map.Entry<String, JsonElement> entity : json.getAsJsonObject().entrySet()) {
                    map.put(entity.getKey(), entity.getValue());
                }
                Set<Map.Entry<String, JsonElement>> entities = map.entrySet();
                Iterator<Map.Entry<String, JsonElement>> iterator = entities.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, JsonElement> next = iterator.next();
                    json.getAsJsonObject().remove(next.getKey());
                    json.getAsJsonObject().add(next.getKey(), next.getValue());
                    sort(next.getValue());
                }
            }
        } catch (Exception e) {
            // A failure midway leaves the element partly sorted, and the caller still serialises
            // it.
            e.printStackTrace();
        }
    }

    private static String sortJsonForKey(String bodyStr) {
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        // Malformed JSON throws out of here; getPayload catches it and signs the raw body instead.
        JsonElement json = parser.parse(bodyStr);
        sort(json);
        return gson.toJson(json);
    }

    private static String sign(String stringToSign, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(CHARSET), mac.getAlgorithm()));
        byte[] signData = mac.doFinal(stringToSign.getBytes(CHARSET));
        // Base64.DEFAULT wraps lines and ends with a newline, so the 20-byte HMAC becomes 28
        // characters plus a line terminator.
        return Base64.encodeToString(signData, Base64.DEFAULT);
    }
}
