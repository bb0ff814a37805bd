/*
 * Carries a list of record file names with two single-byte option values received alongside it.
 * The array is stored and returned as the same reference, with no copy, so a change made through
 * one holder is seen by all.
 */
package com.calletor.solaiot.event.camera;

/**
 * 录像文件列表
 */
public class GetRecordFilesEvent {

    public String[] recordList;
    public byte option0;
    public byte option1;

    public String[] getRecordList() {
        return recordList;
    }

    public byte getOption0() {
        return option0;
    }

    public byte getOption1() {
        return option1;
    }

    public void setRecordList(String[] recordList) {
        this.recordList = recordList;
    }

    public void setOption0(byte option0) {
        this.option0 = option0;
    }

    public void setOption1(byte option1) {
        this.option1 = option1;
    }
}
