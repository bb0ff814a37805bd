// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.PalmVeinCollectionStatus;

public interface AddPalmVeinCallback {
    void onEnterAddMode();

    void onCollectionStatus(PalmVeinCollectionStatus status);

    void onAddFinished(long palmVeinNumber);

    void onFail(LockError error);
}
