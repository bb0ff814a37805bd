// Stand-in for the unserved Tuya Home SDK (com.tuya.smart): only the members this app calls.
package com.tuya.smart.sdk.api;

public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
