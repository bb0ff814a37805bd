// Stand-in for the unserved Tuya default panel SDK (com.tuya.smart.androiddefaultpanel): only the members this app calls.
package com.tuya.smart.androiddefaultpanel.bean;

import java.util.List;

public class DefaultPanelBean {
    private String deviceName;
    private String category;
    private boolean standard;
    private List<Object> functions;

    public String getDeviceName() {
        return deviceName;
    }

    public String getCategory() {
        return category;
    }

    public boolean isStandard() {
        return standard;
    }

    public List<Object> getFunctions() {
        return functions;
    }
}
