// Stand-in for the unserved Intelligoo door SDK (com.intelligoo.sdk): only the members this app calls.
// The door answers an accepted open request with result 0 on the main thread; a scan over no devices
// answers -119 (no device found). The door a request reaches logs (tag LibDevModel) its MAC and the
// key it was handed.
package com.intelligoo.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

public class LibDevModel {

    private static final int NO_DEVICE_FOUND = -119;

    public String devMac;
    public int devType;
    public String eKey;
    public String devSn;
    public int keyType;

    /** Returns 0 when the request is accepted; the outcome comes through the callback. */
    public static int openDoor(Context context, LibDevModel device, LibInterface.ManagerCallback callback) {
        answer(callback, 0, device);
        return 0;
    }

    /** Opens the first of the devices; returns 0 when the request is accepted. */
    public static int scanAndOpenDoor(Context context, ArrayList<LibDevModel> devices, int timeoutMillis,
                                      LibInterface.ManagerCallback callback) {
        if (devices.isEmpty()) {
            answer(callback, NO_DEVICE_FOUND, null);
        } else {
            answer(callback, 0, devices.get(0));
        }
        return 0;
    }

    private static void answer(LibInterface.ManagerCallback callback, int result, LibDevModel device) {
        Bundle bundle = new Bundle();
        if (device != null) {
            bundle.putString("devMac", device.devMac);
            Log.i("LibDevModel", "open " + device.devMac + " key " + device.eKey);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.setResult(result, bundle));
    }
}
