/*
 * Carries one linkage command: a cmd string, a json string, a description, and a list of
 * LinkageActionBean actions. They are parcelled in the order cmd, json, cmdDesc, then the typed
 * action list.
 */
package com.calletor.solaiot.bean.linkage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LinkageCmdBean implements Parcelable {
    /**
     * These three strings are empty strings only after the no-arg constructor; the Parcel
     * constructor and the setters can replace them with null.
     */
    private String cmd = "";
    private String json = "";
    /**
     * 联动条件或执行动作描述
     */
    private String cmdDesc = "";
    /**
     * 联动动作
     */
    private List<LinkageActionBean> linkageActionBeanList;

    public LinkageCmdBean() {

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

    /**
     * Returns the live list, so edits made by callers change what writeToParcel later sends.
     */
    public List<LinkageActionBean> getLinkageActionBeanList() {
        return linkageActionBeanList;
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

    public void setLinkageActionBeanList(List<LinkageActionBean> linkageActionBeanList) {
        this.linkageActionBeanList = linkageActionBeanList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cmd);
        dest.writeString(this.json);
        dest.writeString(this.cmdDesc);
        // Each action is written through its own writeToParcel with no class name, so the read
        // must use LinkageActionBean.CREATOR. A null list is read back as null.
        dest.writeTypedList(this.linkageActionBeanList);
    }

    public LinkageCmdBean(Parcel in) {
        this.cmd = in.readString();
        this.json = in.readString();
        this.cmdDesc = in.readString();
        this.linkageActionBeanList = in.createTypedArrayList(LinkageActionBean.CREATOR);
    }

    public static final Creator<LinkageCmdBean> CREATOR = new Creator<LinkageCmdBean>() {
        @Override
        public LinkageCmdBean createFromParcel(Parcel source) {
            return new LinkageCmdBean(source);
        }

        @Override
        public LinkageCmdBean[] newArray(int size) {
            return new LinkageCmdBean[size];
        }
    };
}
