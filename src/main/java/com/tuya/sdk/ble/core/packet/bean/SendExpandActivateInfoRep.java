/*
 * Reads the first reply byte as an unsigned status; null or empty data throws inside the try, and
 * success is left unset.
 */
package com.tuya.sdk.ble.core.packet.bean;

public class SendExpandActivateInfoRep extends Reps {
    public int status;

    @Override
    public void parseRep(byte[] data) {
        try {
            status = (data[0]&0xFF);
            this.success = true;
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
