/*
 * Translates a TTLock SDK error code by a linear scan over every LockError constant. It returns
 * the first match's message, or a localized unknown-error string when none matches.
 */
package com.calletor.solaiot.utils;

import android.content.Context;

import com.calletor.solaiot.R;
import com.ttlock.bl.sdk.entity.LockError;

/**
 * 通通锁错误码转错误描述
 */
public class TTLockErrorUtils {

    public static String errorCodeToDesc(Context context, int errorCode) {
        for (LockError lockError : LockError.values()) {
            if (lockError.getIntErrorCode() == errorCode) {
                return lockError.getErrorMsg();
            }
        }
        return context.getString(R.string.unknown_error);
    }
}
