// Stand-in for the unserved XXPermissions library (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that are granted; all is true when every asked one is. */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /** Called with the permissions that are denied; never is true when the system will not ask again. */
    default void onDenied(@NonNull List<String> permissions, boolean never) {
    }
}
