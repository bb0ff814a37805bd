/*
 * Maps one data point value to output fields using a JSON rule string, and hands out a single
 * shared instance that is created on first request.
 */
package com.tuya.sdk.device;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;

import java.util.HashMap;
import java.util.Map;

public class EnumStrategy implements EnumMapper {

    public static volatile EnumStrategy instance;

    /**
     * Double-checked locking: the volatile field makes the finished instance visible to other
     * threads, and the second null check inside the lock stops two racing threads from each
     * creating one.
     */
    public static EnumMapper getInstance() {
        if (instance == null) {
            synchronized (EnumStrategy.class) {
                if (instance == null) {
                    instance = new EnumStrategy();
                }
            }
        }
        return instance;
    }

    @Override
    public Map<String, Object> mapEnumValues(String enumMapping, Object dpValue, String strategyValue) {
        Map<String, Object> enumValue = new HashMap<>();
        JSONObject enumValuesJsonObject = JSON.parseObject(strategyValue);
        if (enumValuesJsonObject != null) {
            for (String key : enumValuesJsonObject.keySet()) {
                // Each outer value is itself a JSON object string; for example, strategyValue
                // {"color":"{\"2\":\"blue\"}"} with dpValue 2 yields {"color":"blue"}.
                JSONObject realValue = JSON.parseObject((String) enumValuesJsonObject.get(key));
                if (realValue != null) {
                    for (String key2 : realValue.keySet()) {
                        // Matching is by string form, so an integer 2 and the string "2" both
                        // match key "2".
                        if (key2.equals(String.valueOf(dpValue))) {
                            Object value = realValue.get(key2);
                            if (value != null) {
                                enumValue.put(key, value);
                            }
                        }
                    }
                } else {
                    L.e("EnumStrategy", "enumMapping value is empty");
                }
            }
        } else {
            L.e("EnumStrategy", "strategyValue is empty");
        }
        return enumValue;
    }
}
