// Stand-in for the unserved Gwell device helpers (com.jwkj.device): only the members this app calls.
package com.jwkj.device.apmode;

public abstract class ResultCallback {

    public void onStart() {
    }

    public void onStateChange(String state, int result) {
    }

    public void onConfigPwdSuccess(String deviceId, int result) {
    }

    public void onError(Throwable throwable) {
    }
}
