/*
 * Carries a notice summary across Android components as a Parcel: its title, a creation date
 * string, a read flag and annmId. writeToParcel and the Parcel constructor share the order title,
 * createDate, readFlag, annmId.
 */
package com.calletor.solaiot.bean.notice;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeBean implements Parcelable {

    private String title;
    private String createDate;
    /**
     * A plain int. This class gives no meaning to particular values and does not check them.
     */
    private int readFlag;
    private int annmId;

    public NoticeBean() {
    }


    public int getAnnmId() {
        return annmId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setAnnmId(int annmId) {
        this.annmId = annmId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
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
        dest.writeString(this.title);
        dest.writeString(this.createDate);
        // The two ints follow the two strings. Reading them in the other order would swap readFlag
        // and annmId with no error, since both are ints.
        dest.writeInt(this.readFlag);
        dest.writeInt(this.annmId);
    }

    public NoticeBean(Parcel in) {
        this.title = in.readString();
        this.createDate = in.readString();
        this.readFlag = in.readInt();
        this.annmId = in.readInt();
    }

    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel source) {
            return new NoticeBean(source);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };
}
