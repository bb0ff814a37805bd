// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

public interface SetPassageModeCallback {
    void onSetPassageModeSuccess();

    void onFail(LockError error);
}
