// Stand-in for the unserved Tuya default panel SDK (com.tuya.smart.androiddefaultpanel): only the members this app calls.
package com.tuya.smart.androiddefaultpanel.api;

/** The panel service for every device category. */
public interface IPanelAllCategory extends IPanelDevice {
}
