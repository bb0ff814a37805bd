/*
 * Reports the result of an alarm image download: the integer id of the request, the filename
 * written, and an errorCode for the outcome.
 */
package com.calletor.solaiot.event.camera;

/**
 * 报警图片下载结果
 */
public class RetGetAlarmImageEvent {

    public int id;
    public String filename;
    public int errorCode;

    public int getId() {
        return id;
    }

    public String getFilename() {
        return filename;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
