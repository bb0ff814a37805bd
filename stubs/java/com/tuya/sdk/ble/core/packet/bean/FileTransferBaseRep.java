// Stand-in for the unserved Tuya BLE SDK's file transfer reply base (com.tuya.sdk.ble): only the members this app calls.
package com.tuya.sdk.ble.core.packet.bean;

public abstract class FileTransferBaseRep extends Reps {
    public int fileType;
    public int fileId;
}
