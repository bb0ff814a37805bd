/*
 * Holds one device's permission values as strings, with plain getters and setters and a toString
 * that prints every field. Each field starts as an empty string except vssflag, which starts as
 * "1", so an untouched instance returns no nulls until a setter is given one.
 */
package com.cydara.entity;

public class VasAllDevicePermissionReuslt {

    private String device_id = "";
    private String p_storage = "";
    private String p_alert = "";
    private String p_live = "";
    private String p_tel = "";
    private String vssflag = "1";


    public String getDevice_id() {
        return device_id;
    }

    public String getP_alert() {
        return p_alert;
    }

    public String getP_live() {
        return p_live;
    }

    public String getP_storage() {
        return p_storage;
    }

    public String getP_tel() {
        return p_tel;
    }

    public String getVssflag() {
        return vssflag;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setP_alert(String p_alert) {
        this.p_alert = p_alert;
    }

    public void setP_live(String p_live) {
        this.p_live = p_live;
    }

    public void setP_storage(String p_storage) {
        this.p_storage = p_storage;
    }

    public void setP_tel(String p_tel) {
        this.p_tel = p_tel;
    }

    public void setVssflag(String vssflag) {
        this.vssflag = vssflag;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an empty value prints as '' and a null passed
        // to a setter prints as 'null'.
        return "VasAllDevicePermissionReuslt{" +
                "device_id='" + device_id + '\'' +
                ", p_storage='" + p_storage + '\'' +
                ", p_alert='" + p_alert + '\'' +
                ", p_live='" + p_live + '\'' +
                ", p_tel='" + p_tel + '\'' +
                ", vssflag='" + vssflag + '\'' +
                '}';
    }
}
