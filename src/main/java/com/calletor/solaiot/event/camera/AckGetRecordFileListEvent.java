/*
 * Holds the single integer result code of a request for the record file list.
 */
package com.calletor.solaiot.event.camera;

/**
 * 获取录像文件列表的应答
 */
public class AckGetRecordFileListEvent {

    public int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
