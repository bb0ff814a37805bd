/*
 * Holds one linkage condition as a command string, its description and a json string. They are
 * parcelled as cmd, cmdDesc, json, which differs from LinkageCmdBean's order of cmd, json,
 * cmdDesc, so the two layouts cannot be swapped.
 */
package com.calletor.solaiot.bean.linkage;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkageConditionBean implements Parcelable {

    private String cmd = "";
    /**
     * 命令描述
     */
    private String cmdDesc = "";
    private String json = "";

    public LinkageConditionBean() {

    }

    /**
     * Keeps json as the empty string it was initialised with and takes only cmd and cmdDesc from
     * the arguments. Null arguments are stored as given.
     */
    public LinkageConditionBean(String cmd, String cmdDesc) {
        this.cmd = cmd;
        this.cmdDesc = cmdDesc;
    }

    public String getCmd() {
        return cmd;
    }

    public String getCmdDesc() {
        return cmdDesc;
    }

    public String getJson() {
        return json;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCmdDesc(String cmdDesc) {
        this.cmdDesc = cmdDesc;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cmd);
        dest.writeString(this.cmdDesc);
        dest.writeString(this.json);
    }

    /**
     * Reads the strings back in write order. A null written by writeString returns as null rather
     * than as the empty default.
     */
    public LinkageConditionBean(Parcel in) {
        this.cmd = in.readString();
        this.cmdDesc = in.readString();
        this.json = in.readString();
    }

    public static final Creator<LinkageConditionBean> CREATOR = new Creator<LinkageConditionBean>() {
        @Override
        public LinkageConditionBean createFromParcel(Parcel source) {
            return new LinkageConditionBean(source);
        }

        @Override
        public LinkageConditionBean[] newArray(int size) {
            return new LinkageConditionBean[size];
        }
    };
}
