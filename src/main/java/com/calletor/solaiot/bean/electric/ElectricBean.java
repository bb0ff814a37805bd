/*
 * Models one device in a home: where it sits (family, floor and room ids and names), how it is
 * addressed (device id, electric id, type, IP, port, node id), camera push and login details, a
 * list of ElectricStatusBean records and a UI selection flag. Three consumers use it: a multi-item
 * list adapter, which asks getItemType for a layout code derived from electricType; selection UIs,
 * through the ISelect methods; and Android Parcels, through writeToParcel and the Parcel
 * constructor, which handle every field in one fixed order. Getters and setters are plain field
 * accessors with no validation, so ints never set stay 0 and Strings stay null.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;
import com.calletor.solaiot.utils.ElectricUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * describe :电器类
 */
public class ElectricBean implements MultiItemEntity, Parcelable, ISelect {
    /**
     * Six distinct layout codes, 1 to 6. This class only declares them; getItemType takes its code
     * from ElectricUtil.electricTypeToLayout rather than choosing among these values itself.
     */
    public static final int ELECTRIC_LAYOUT_DEFAULT = 1;
    public static final int ELECTRIC_LAYOUT_OPEN_CLOSE = 2;
    public static final int ELECTRIC_LAYOUT_RISE_DROP = 3;
    public static final int ELECTRIC_LAYOUT_EXPAND_SHUTTING = 4;
    public static final int ELECTRIC_LAYOUT_CAMERA = 5;
    public static final int ELECTRIC_LAYOUT_DUAL_TONE_LIGHT_PRO_GROUP = 6;

    /**
     * App家庭Id
     */
    private int appFamilyId;

    /**
     * App楼层Id
     */
    private int appFloorId;

    /**
     * 楼层名称
     */
    private String floorName;

    /**
     * App房间Id
     */
    private int appRoomId;

    /**
     * 房间名称
     */
    private String roomName;

    /**
     * App电器Id
     */
    private int appElectricId;

    private int checkingTime;

    /**
     * devId
     */
    private String devid;

    /**
     * 电器Id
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

    private int hostElectricId;

    /**
     * 设备的IP地址
     */
    private String ip;

    private int isFailed;

    /**
     * 设备是否有效
     */
    private int deviceIsValid;


    private String level;

    /**
     * A long, written with writeLong and read with readLong; changing its type means changing both
     * Parcel methods together.
     */
    private long nodeId;

    /**
     * 端口
     */
    private int port;

    /**
     * 排序编号
     */
    private int sort;

    /**
     * 设备来源
     */
    private int source;

    /**
     * ZWave 电器类型
     */
    private String zwaveType;

    private String devicePwd;

    private String parentElectricId;

    /**
     * 电器其他信息列表
     */
    private List<ElectricStatusBean> electricStatusBeanList;

    private int collectFlag;

    /**
     * 电器开关状态
     */
    private int status;


    /**
     * camera 用
     */

    private int cameraDefenceState = 3;

    /**
     * 是否选中
     */

    private boolean isSelected;
    /**
     * The camera thumbnail path and the push type, time and tag are all kept as Strings and are
     * not parsed or checked here.
     */
    private String cameraThumbnailPath;
    private String cameraPushType;
    private String cameraPushTime;
    private String cameraPushTag;
    private String account;
    private String password;

    /**
     * 家庭ID
     */


    private long homeId;

    /**
     * The last field both written and read, so new fields appended after it in both Parcel methods
     * leave every earlier position unchanged.
     */
    private String parentElectricIcon;

    /**
     * Leaves every field at its Java default except the camera defence state, whose initializer
     * sets it to 3; the selection flag starts false.
     */
    public ElectricBean() {
    }

    public String getAccount() {
        return account;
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

    /**
     * Returns 3 for a bean built by the no-arg constructor until a setter or the Parcel
     * constructor overwrites it.
     */
    public int getCameraDefenceState() {
        return cameraDefenceState;
    }

    public String getCameraPushTag() {
        return cameraPushTag;
    }

    public String getCameraPushTime() {
        return cameraPushTime;
    }

    public String getCameraPushType() {
        return cameraPushType;
    }

    public String getCameraThumbnailPath() {
        return cameraThumbnailPath;
    }

    public int getCheckingTime() {
        return checkingTime;
    }

    public int getCollectFlag() {
        return collectFlag;
    }

    public int getDeviceIsValid() {
        return deviceIsValid;
    }

    public String getDevicePwd() {
        return devicePwd;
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

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this bean
     * and in whatever it later writes to a Parcel.
     */
    public List<ElectricStatusBean> getElectricStatusBeanList() {
        return electricStatusBeanList;
    }

    public String getElectricType() {
        return electricType;
    }

    public String getFloorName() {
        return floorName;
    }

    public long getHomeId() {
        return homeId;
    }

    public int getHostElectricId() {
        return hostElectricId;
    }

    public String getIp() {
        return ip;
    }

    public int getIsFailed() {
        return isFailed;
    }


    //用于适配不同的电器布局
    @Override
    public int getItemType() {
        // The multi-item adapter calls this to pick a view type. The value is computed on every
        // call from electricType, so after setElectricType the next binding can use a different
        // layout; the result for a null type depends on ElectricUtil.
        return ElectricUtil.electricTypeToLayout(electricType);
    }

    public String getLevel() {
        return level;
    }


    public long getNodeId() {
        return nodeId;
    }

    public String getParentElectricIcon() {
        return parentElectricIcon;
    }

    public String getParentElectricId() {
        return parentElectricId;
    }

    public String getPassword() {
        return password;
    }

    public int getPort() {
        return port;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getSort() {
        return sort;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getZwaveType() {
        return zwaveType;
    }

    /**
     * Although the selection flag is UI state, it is also written to Parcels, so a selection
     * survives when the bean is passed between components.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public void setCameraDefenceState(int cameraDefenceState) {
        this.cameraDefenceState = cameraDefenceState;
    }

    public void setCameraPushTag(String cameraPushTag) {
        this.cameraPushTag = cameraPushTag;
    }

    public void setCameraPushTime(String cameraPushTime) {
        this.cameraPushTime = cameraPushTime;
    }

    public void setCameraPushType(String cameraPushType) {
        this.cameraPushType = cameraPushType;
    }

    public void setCameraThumbnailPath(String cameraThumbnailPath) {
        this.cameraThumbnailPath = cameraThumbnailPath;
    }

    public void setCheckingTime(int checkingTime) {
        this.checkingTime = checkingTime;
    }

    public void setCollectFlag(int collectFlag) {
        this.collectFlag = collectFlag;
    }

    public void setDeviceIsValid(int deviceIsValid) {
        this.deviceIsValid = deviceIsValid;
    }

    public void setDevicePwd(String devicePwd) {
        this.devicePwd = devicePwd;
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

    public void setElectricStatusBeanList(List<ElectricStatusBean> electricStatusBeanList) {
        this.electricStatusBeanList = electricStatusBeanList;
    }

    public void setElectricType(String electricType) {
        this.electricType = electricType;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setHostElectricId(int hostElectricId) {
        this.hostElectricId = hostElectricId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsFailed(int isFailed) {
        this.isFailed = isFailed;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public void setParentElectricIcon(String parentElectricIcon) {
        this.parentElectricIcon = parentElectricIcon;
    }

    public void setParentElectricId(String parentElectricId) {
        this.parentElectricId = parentElectricId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Changes only the selection flag; no other field depends on it.
     */
    @Override
    public void setSelected(boolean flag) {
        isSelected = flag;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setZwaveType(String zwaveType) {
        this.zwaveType = zwaveType;
    }

    /**
     * Prints every field in declaration order. Quoted Strings that are null print as 'null'; for
     * example, an unset floorName appears as floorName='null'.
     */
    @Override
    public String toString() {
        return "ElectricBean{" +
                "appFamilyId=" + appFamilyId +
                ", appFloorId=" + appFloorId +
                ", floorName='" + floorName + '\'' +
                ", appRoomId=" + appRoomId +
                ", roomName='" + roomName + '\'' +
                ", appElectricId=" + appElectricId +
                ", checkingTime=" + checkingTime +
                ", devid='" + devid + '\'' +
                ", electricId='" + electricId + '\'' +
                ", electricName='" + electricName + '\'' +
                ", electricType='" + electricType + '\'' +
                ", hostElectricId=" + hostElectricId +
                ", ip='" + ip + '\'' +
                ", isFailed=" + isFailed +
                ", deviceIsValid=" + deviceIsValid +
                ", level='" + level + '\'' +
                ", nodeId=" + nodeId +
                ", port=" + port +
                ", sort=" + sort +
                ", source=" + source +
                ", zwaveType='" + zwaveType + '\'' +
                ", devicePwd='" + devicePwd + '\'' +
                ", parentElectricId='" + parentElectricId + '\'' +
                ", electricStatusBeanList=" + electricStatusBeanList +
                ", collectFlag=" + collectFlag +
                ", status=" + status +
                ", cameraDefenceState=" + cameraDefenceState +
                ", isSelected=" + isSelected +
                ", cameraThumbnailPath='" + cameraThumbnailPath + '\'' +
                ", cameraPushType='" + cameraPushType + '\'' +
                ", cameraPushTime='" + cameraPushTime + '\'' +
                ", cameraPushTag='" + cameraPushTag + '\'' +
                ", account='" + account + '\'' +
                ", password='" + password + '\'' +
                ", homeId=" + homeId +
                ", parentElectricIcon='" + parentElectricIcon + '\'' +
                '}';
    }

    /**
     * The write order is the wire format: fields in declaration order, as ints, longs and Strings,
     * then the typed list, with the boolean as one byte. The Parcel constructor reads in the same
     * order. For example, the fourth value is appRoomId, after appFamilyId, appFloorId and
     * floorName, so inserting a field anywhere needs a matching read at the same spot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appFamilyId);
        dest.writeInt(this.appFloorId);
        dest.writeString(this.floorName);
        dest.writeInt(this.appRoomId);
        dest.writeString(this.roomName);
        dest.writeInt(this.appElectricId);
        dest.writeInt(this.checkingTime);
        dest.writeString(this.devid);
        dest.writeString(this.electricId);
        dest.writeString(this.electricName);
        dest.writeString(this.electricType);
        dest.writeInt(this.hostElectricId);
        dest.writeString(this.ip);
        dest.writeInt(this.isFailed);
        dest.writeInt(this.deviceIsValid);
        dest.writeString(this.level);
        dest.writeLong(this.nodeId);
        dest.writeInt(this.port);
        dest.writeInt(this.sort);
        dest.writeInt(this.source);
        dest.writeString(this.zwaveType);
        dest.writeString(this.devicePwd);
        dest.writeString(this.parentElectricId);
        // Writes the element count and then each ElectricStatusBean through its own writeToParcel;
        // a null list is written as a count of -1.
        dest.writeTypedList(this.electricStatusBeanList);
        dest.writeInt(this.collectFlag);
        dest.writeInt(this.status);
        dest.writeInt(this.cameraDefenceState);
        // The boolean is written as a single byte, 1 or 0.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.cameraThumbnailPath);
        dest.writeString(this.cameraPushType);
        dest.writeString(this.cameraPushTime);
        dest.writeString(this.cameraPushTag);
        dest.writeString(this.account);
        dest.writeString(this.password);
        dest.writeLong(this.homeId);
        dest.writeString(this.parentElectricIcon);
    }

    /**
     * Rebuilds a bean written by writeToParcel. Field initializers run first, and then each value
     * is overwritten in write order.
     */
    public ElectricBean(Parcel in) {
        this.appFamilyId = in.readInt();
        this.appFloorId = in.readInt();
        this.floorName = in.readString();
        this.appRoomId = in.readInt();
        this.roomName = in.readString();
        this.appElectricId = in.readInt();
        this.checkingTime = in.readInt();
        this.devid = in.readString();
        this.electricId = in.readString();
        this.electricName = in.readString();
        this.electricType = in.readString();
        this.hostElectricId = in.readInt();
        this.ip = in.readString();
        this.isFailed = in.readInt();
        this.deviceIsValid = in.readInt();
        this.level = in.readString();
        this.nodeId = in.readLong();
        this.port = in.readInt();
        this.sort = in.readInt();
        this.source = in.readInt();
        this.zwaveType = in.readString();
        this.devicePwd = in.readString();
        this.parentElectricId = in.readString();
        // Uses ElectricStatusBean.CREATOR to build each element; a count of -1 gives null instead
        // of an empty list.
        this.electricStatusBeanList = in.createTypedArrayList(ElectricStatusBean.CREATOR);
        this.collectFlag = in.readInt();
        this.status = in.readInt();
        // Replaces the initializer's 3 with the value from the Parcel, so the default only applies
        // to beans made with the no-arg constructor.
        this.cameraDefenceState = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 that writeToParcel writes.
        this.isSelected = in.readByte() != 0;
        this.cameraThumbnailPath = in.readString();
        this.cameraPushType = in.readString();
        this.cameraPushTime = in.readString();
        this.cameraPushTag = in.readString();
        this.account = in.readString();
        this.password = in.readString();
        this.homeId = in.readLong();
        this.parentElectricIcon = in.readString();
    }

    /**
     * Android uses this to rebuild ElectricBean instances from a Parcel, including typed arrays
     * through newArray.
     */
    public static final Creator<ElectricBean> CREATOR = new Creator<ElectricBean>() {
        @Override
        public ElectricBean createFromParcel(Parcel source) {
            return new ElectricBean(source);
        }

        @Override
        public ElectricBean[] newArray(int size) {
            return new ElectricBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
