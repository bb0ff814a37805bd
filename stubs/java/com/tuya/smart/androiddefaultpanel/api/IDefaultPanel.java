// Stand-in for the unserved Tuya default panel SDK (com.tuya.smart.androiddefaultpanel): only the members this app calls.
package com.tuya.smart.androiddefaultpanel.api;

import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;

public interface IDefaultPanel {
    void getDeviceInfo(IPanelCallback<DefaultPanelBean> callback);

    void destroy();
}
