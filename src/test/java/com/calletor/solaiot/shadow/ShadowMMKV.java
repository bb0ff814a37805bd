/*
 * Stands in for MMKV's native storage under Robolectric with one in-memory map shared by every
 * MMKV instance in the process. encode stores boolean, int, long and String values under their
 * key, and each decode reads them back, falling back to the caller's default or to false, 0, 0L or
 * null. defaultMMKV builds one real MMKV object by reflection and hands it back until reset.
 * remove and clear return that wrapped object as the editor. Robolectric calls reset between
 * tests, which empties the map and drops the cached instance, so no values carry over.
 */
package com.calletor.solaiot.shadow;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Robolectric host part for MMKV (the served com.tencent:mmkv): its storage engine is an Android native library that
 * the JVM can't load, so under Robolectric the key-value store of the calls the app makes is kept in memory.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Values stay boxed as stored; decoding a key as another type, such as decodeBool on an int,
     * throws ClassCastException when the result is unboxed.
     */
    private static final Map<String, Object> STORE = new ConcurrentHashMap<>();
    private static MMKV defaultMMKV;

    @RealObject
    private MMKV realMMKV;

    @Implementation
    protected static String initialize(Context context) {
        // Only builds the root path under the app's files dir; nothing is created and no native
        // library is loaded.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        if (defaultMMKV == null) {
            // Built once with handle 1 through the real constructor; the shadowed methods keep
            // data in STORE, not behind the handle.
            defaultMMKV = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 1L));
        }
        return defaultMMKV;
    }

    private static boolean put(String key, Object value) {
        // Storing null removes the key, so a later decodeString returns the caller's default
        // instead of null; every put reports success.
        if (value == null) {
            STORE.remove(key);
        } else {
            STORE.put(key, value);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(String key, T defaultValue) {
        Object value = STORE.get(key);
        // A missing key gives the default: decodeInt("x") with nothing stored returns 0.
        return value == null ? defaultValue : (T) value;
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected boolean encode(String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected boolean decodeBool(String key) {
        return get(key, false);
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected int decodeInt(String key) {
        return get(key, 0);
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected long decodeLong(String key) {
        return get(key, 0L);
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected String decodeString(String key) {
        return get(key, null);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    @Implementation
    protected SharedPreferences.Editor remove(String key) {
        STORE.remove(key);
        // Returns the real object this shadow wraps, so chained editor calls go back through the
        // shadow.
        return realMMKV;
    }

    @Implementation
    protected SharedPreferences.Editor clear() {
        STORE.clear();
        return realMMKV;
    }

    @Resetter
    public static void reset() {
        STORE.clear();
        defaultMMKV = null;
    }
}
