// Stand-in for the unserved Intelligoo door SDK (com.intelligoo.sdk): only the members this app calls.
package com.intelligoo.sdk;

import android.os.Bundle;

public interface LibInterface {

    /** Result of an open request: 0 is success. */
    interface ManagerCallback {
        void setResult(int result, Bundle bundle);
    }
}
