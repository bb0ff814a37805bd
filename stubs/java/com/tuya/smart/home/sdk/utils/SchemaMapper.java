// Stand-in for the unserved Tuya Home SDK (com.tuya.smart): only the members this app calls.
package com.tuya.smart.home.sdk.utils;

import com.tuya.smart.android.device.bean.ValueSchemaBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SchemaMapper {

    /** Reads a value-type dp description ({"min","max","scale","unit"}) from a schema property. */
    public static ValueSchemaBean toValueSchema(String property) {
        ValueSchemaBean bean = new ValueSchemaBean();
        if (property == null || property.isEmpty()) {
            return bean;
        }
        try {
            JSONObject json = new JSONObject(property);
            bean.min = json.optInt("min");
            bean.max = json.optInt("max");
            bean.scale = json.optInt("scale");
            bean.unit = json.optString("unit");
        } catch (JSONException ignored) {
        }
        return bean;
    }
}
