// Stand-in for the unserved Tuya Home SDK (com.tuya.smart): only the members this app calls.
package com.tuya.smart.android.device.bean;

public class ValueSchemaBean {
    public int min;
    public int max;
    public int scale;
    public String unit;

    public int getScale() {
        return scale;
    }

    public String getUnit() {
        return unit;
    }
}
