/*
 * Re-keys device data point values from their id to their schema code, using the schema map the
 * Tuya SDK caches per device. Callers fetch that map with getSchemaMap and pass it, together with
 * the JSON text, to convertIdToCodeMap.
 */
package com.calletor.solaiot.utils;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 涂鸦设备dp点转换：把以dp id为键的dp数据转换成以dp code为键
 */
public class StandardDpConverter {

    /**
     * 获取缓存内设备的dp点信息（key：dp id）
     */
    public static Map<String, SchemaBean> getSchemaMap(String devId) {
        return TuyaHomeSdk.getDataInstance().getSchema(devId);
    }

    /**
     * 把dp id为键的JSON数据转换成dp code为键的Map，schema中没有的dp id被忽略
     */
    public static Map<String, Object> convertIdToCodeMap(String dps, Map<String, SchemaBean> schemaMap) {
        Map<String, Object> codeMap = new HashMap<>();
        try {
            // Malformed JSON text is caught below and gives an empty map rather than an exception.
            JSONObject jsonObject = new JSONObject(dps);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String id = keys.next();
                SchemaBean schemaBean = schemaMap.get(id);
                if (schemaBean != null) {
                    // Values keep their JSON types. For example, {"1":true} with id 1 mapped to
                    // code "switch" gives {switch=true}. If two ids share a code, only the value
                    // iterated last remains.
                    codeMap.put(schemaBean.getCode(), jsonObject.get(id));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return codeMap;
    }
}
