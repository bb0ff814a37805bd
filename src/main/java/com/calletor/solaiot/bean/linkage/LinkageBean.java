/*
 * Describes one linkage setting as it is passed between Android components: its electric
 * appliance, the home, floor and room ids, the gateways involved and the command it carries. Data
 * goes out through writeToParcel and comes back through the Parcel constructor, which reads the
 * same fourteen fields in the same order. The Gateway list goes through writeTypedList and
 * Gateway.CREATOR. The command goes through writeParcelable and LinkageCmdBean's own parcel code,
 * which in turn parcels its LinkageActionBean list. The layout depends on position, so adding,
 * removing or reordering a field must be done the same way in both places.
 */
package com.calletor.solaiot.bean.linkage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LinkageBean implements Parcelable {
    /**
     * 电器id
     */
    private int appElectricId;
    /**
     * 家庭id
     */
    private int appFamilyId;
    /**
     * 楼层id
     */
    private int appFloorId;
    /**
     * 房间id
     */
    private int appRoomId;
    /**
     * 电器当前状态
     */
    private int currentStatus;
    /**
     * 电器id
     */
    private String electricId;
    /**
     * 电器名称
     */
    private String electricName;
    /**
     * 电器类型
     */
    private String electricType;
    /**
     * 电器所属网关devid
     */
    private String devid;
    /**
     * 联动设置名称
     */
    private String linkName;
    /**
     * 联动设置编号
     */
    private int linkedId;
    /**
     * 联动设置生效时间
     */
    private String validTime;
    /**
     * Gateway entries, each holding a devId string and a gatewaySync int. They are kept apart from
     * this setting's own devid field.
     */
    private List<Gateway> gatewayList;
    /**
     * 联动设置命令
     */
    private LinkageCmdBean linkageCmdBean;

    /**
     * Leaves every int at 0 and every reference at null until the setters fill them in.
     */
    public LinkageBean() {
    }


    public int getAppElectricId() {
        return appElectricId;
    }

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getAppFloorId() {
        return appFloorId;
    }

    public int getAppRoomId() {
        return appRoomId;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public String getDevid() {
        return devid;
    }

    public String getElectricId() {
        return electricId;
    }

    public String getElectricName() {
        return electricName;
    }

    public String getElectricType() {
        return electricType;
    }

    /**
     * Returns the stored list itself, not a copy, so any change the caller makes shows up in this
     * bean and in what is parcelled later.
     */
    public List<Gateway> getGatewayList() {
        return gatewayList;
    }

    public String getLinkName() {
        return linkName;
    }

    public LinkageCmdBean getLinkageCmdBean() {
        return linkageCmdBean;
    }

    public int getLinkedId() {
        return linkedId;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setAppElectricId(int appElectricId) {
        this.appElectricId = appElectricId;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setAppFloorId(int appFloorId) {
        this.appFloorId = appFloorId;
    }

    public void setAppRoomId(int appRoomId) {
        this.appRoomId = appRoomId;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public void setElectricId(String electricId) {
        this.electricId = electricId;
    }

    public void setElectricName(String electricName) {
        this.electricName = electricName;
    }

    public void setElectricType(String electricType) {
        this.electricType = electricType;
    }

    public void setGatewayList(List<Gateway> gatewayList) {
        this.gatewayList = gatewayList;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setLinkageCmdBean(LinkageCmdBean linkageCmdBean) {
        this.linkageCmdBean = linkageCmdBean;
    }

    public void setLinkedId(int linkedId) {
        this.linkedId = linkedId;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appElectricId);
        dest.writeInt(this.appFamilyId);
        dest.writeInt(this.appFloorId);
        dest.writeInt(this.appRoomId);
        dest.writeInt(this.currentStatus);
        dest.writeString(this.electricId);
        dest.writeString(this.electricName);
        dest.writeString(this.electricType);
        dest.writeString(this.devid);
        dest.writeString(this.linkName);
        // linkedId is an int written between two strings. The reader at the matching position must
        // use readInt, or every later field shifts.
        dest.writeInt(this.linkedId);
        dest.writeString(this.validTime);
        // The list may be null: writeTypedList writes a -1 length marker for null, and
        // createTypedArrayList then returns null. Readers must handle a missing list as well as an
        // empty one.
        dest.writeTypedList(this.gatewayList);
        dest.writeParcelable(this.linkageCmdBean, flags);
    }

    public LinkageBean(Parcel in) {
        this.appElectricId = in.readInt();
        this.appFamilyId = in.readInt();
        this.appFloorId = in.readInt();
        this.appRoomId = in.readInt();
        this.currentStatus = in.readInt();
        this.electricId = in.readString();
        this.electricName = in.readString();
        this.electricType = in.readString();
        this.devid = in.readString();
        this.linkName = in.readString();
        this.linkedId = in.readInt();
        this.validTime = in.readString();
        // Uses Gateway.CREATOR directly instead of a class loader, because writeTypedList stores
        // only each item's fields and no class names.
        this.gatewayList = in.createTypedArrayList(Gateway.CREATOR);
        // readParcelable needs LinkageCmdBean's class loader to rebuild the command along with its
        // nested action list. A command written as null comes back as null.
        this.linkageCmdBean = in.readParcelable(LinkageCmdBean.class.getClassLoader());
    }

    public static final Creator<LinkageBean> CREATOR = new Creator<LinkageBean>() {
        @Override
        public LinkageBean createFromParcel(Parcel source) {
            return new LinkageBean(source);
        }

        @Override
        public LinkageBean[] newArray(int size) {
            return new LinkageBean[size];
        }
    };

    /**
     * A nested Parcelable for one gateway entry, written and read as devId then gatewaySync.
     * Inside writeTypedList it carries no type marker, so its writeToParcel and its Parcel
     * constructor must match exactly.
     */
    public static class Gateway implements Parcelable {
        /**
         * 网关devid
         */
        private String devId;
        /**
         * 网关同步状态
         */
        private int gatewaySync;

        public Gateway() {
        }

        public String getDevId() {
            return devId;
        }

        public int getGatewaySync() {
            return gatewaySync;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public void setGatewaySync(int gatewaySync) {
            this.gatewaySync = gatewaySync;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.devId);
            dest.writeInt(this.gatewaySync);
        }

        public Gateway(Parcel in) {
            this.devId = in.readString();
            this.gatewaySync = in.readInt();
        }

        public static final Creator<Gateway> CREATOR = new Creator<Gateway>() {
            @Override
            public Gateway createFromParcel(Parcel source) {
                return new Gateway(source);
            }

            @Override
            public Gateway[] newArray(int size) {
                return new Gateway[size];
            }
        };
    }
}
