// Stand-in for the unserved Tuya Home SDK (com.tuya.smart): only the members this app calls.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface IUidLoginCallback {
    void onSuccess(User user, long homeId);

    void onError(String code, String error);
}
