// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.callback;

public interface DfuCallback {
    void onDfuSuccess(String deviceMac);

    void onDfuAborted(String deviceMac);

    void onProgressChanged(String deviceMac, int percent, float speed, float avgSpeed, int currentPart, int partsTotal);

    void onStatusChanged(int status);

    void onError(int errorCode, String errorMsg);
}
