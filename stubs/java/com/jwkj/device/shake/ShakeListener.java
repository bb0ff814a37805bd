// Stand-in for the unserved Gwell device helpers (com.jwkj.device): only the members this app calls.
package com.jwkj.device.shake;

import com.jwkj.device.entity.LocalDevice;

public abstract class ShakeListener {

    public void onStart() {
    }

    public void onNext(LocalDevice device) {
    }

    public void onError(Throwable e) {
    }

    public void onCompleted() {
    }
}
