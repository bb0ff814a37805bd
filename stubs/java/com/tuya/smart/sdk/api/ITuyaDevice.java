// Stand-in for the unserved Tuya Home SDK (com.tuya.smart): only the members this app calls.
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void publishDps(String dps, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);
}
