// Stand-in for the unserved Tuya default panel SDK (com.tuya.smart.androiddefaultpanel): only the members this app calls.
package com.tuya.smart.androiddefaultpanel.api;

public interface IPanelCallback<T> {
    void onSuccess(T data);

    void onError(String errCode, String errMsg);
}
