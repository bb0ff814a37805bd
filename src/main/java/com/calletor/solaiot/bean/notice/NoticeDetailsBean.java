/*
 * Carries a full notice through an Android Parcel: its annmId, title, content, creation date,
 * sysName and nickName. writeToParcel puts the int annmId first and then the five strings, and the
 * Parcel constructor must read them back in exactly that sequence.
 */
package com.calletor.solaiot.bean.notice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Shares annmId, title and createDate with NoticeBean but parcels annmId first, while NoticeBean
 * writes it last. The byte layouts of the two classes therefore differ, and neither can read the
 * other's parcel.
 */
public class NoticeDetailsBean implements Parcelable {

    private int annmId;
    private String title;
    private String content;
    private String createDate;
    private String sysName;
    private String nickName;

    /**
     * All five strings start as null and annmId as 0 until the setters run.
     */
    public NoticeDetailsBean() {
    }

    public int getAnnmId() {
        return annmId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSysName() {
        return sysName;
    }

    public String getTitle() {
        return title;
    }

    public void setAnnmId(int annmId) {
        this.annmId = annmId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.annmId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.createDate);
        dest.writeString(this.sysName);
        dest.writeString(this.nickName);
    }

    public NoticeDetailsBean(Parcel in) {
        this.annmId = in.readInt();
        // All five strings are read with readString, so a wrong order here would not fail. It
        // would quietly put, for example, the content into title.
        this.title = in.readString();
        this.content = in.readString();
        this.createDate = in.readString();
        this.sysName = in.readString();
        this.nickName = in.readString();
    }

    public static final Creator<NoticeDetailsBean> CREATOR = new Creator<NoticeDetailsBean>() {
        @Override
        public NoticeDetailsBean createFromParcel(Parcel source) {
            return new NoticeDetailsBean(source);
        }

        @Override
        public NoticeDetailsBean[] newArray(int size) {
            return new NoticeDetailsBean[size];
        }
    };
}
