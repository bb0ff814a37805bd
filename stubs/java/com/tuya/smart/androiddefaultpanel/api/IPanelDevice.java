// Stand-in for the unserved Tuya default panel SDK (com.tuya.smart.androiddefaultpanel): only the members this app calls.
package com.tuya.smart.androiddefaultpanel.api;

import androidx.fragment.app.Fragment;

import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;

public interface IPanelDevice {
    Fragment getFragment(DefaultPanelBean defaultPanelBean);
}
