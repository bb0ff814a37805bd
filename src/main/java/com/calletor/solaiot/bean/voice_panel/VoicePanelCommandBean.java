/*
 * Describes one voice panel command: its text, ids, a device count and a list of gateways, each
 * with a device id and a sync value. The outer bean and the nested Gateway both flatten to a
 * Parcel. writeToParcel ends with the gateway list, and the Parcel constructor rebuilds it with
 * Gateway.CREATOR, so both classes' write and read orders must agree. countDevice is stored on its
 * own, and nothing here ties it to the size of gatewayList.
 */
package com.calletor.solaiot.bean.voice_panel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 说明：语音面板命令
 */
public class VoicePanelCommandBean implements Parcelable {
    private String command;
    private int commandId;
    //设备个数
    private int countDevice;
    private int electricLibraryId;
    private int libraryId;

    /**
     * May be null. The getter returns this same list object, so callers that change it change this
     * bean.
     */
    private List<Gateway> gatewayList;//设备列表


    /**
     * Fields start at 0 or null, including gatewayList.
     */
    public VoicePanelCommandBean() {
    }

    public String getCommand() {
        return command;
    }

    public int getCommandId() {
        return commandId;
    }

    public int getCountDevice() {
        return countDevice;
    }

    public int getElectricLibraryId() {
        return electricLibraryId;
    }

    public List<Gateway> getGatewayList() {
        return gatewayList;
    }

    public int getLibraryId() {
        return libraryId;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public void setCountDevice(int countDevice) {
        this.countDevice = countDevice;
    }

    public void setElectricLibraryId(int electricLibraryId) {
        this.electricLibraryId = electricLibraryId;
    }

    public void setGatewayList(List<Gateway> gatewayList) {
        this.gatewayList = gatewayList;
    }

    public void setLibraryId(int libraryId) {
        this.libraryId = libraryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.command);
        dest.writeInt(this.commandId);
        dest.writeInt(this.countDevice);
        dest.writeInt(this.electricLibraryId);
        dest.writeInt(this.libraryId);
        // writeTypedList writes a count and then each Gateway through its own writeToParcel. A
        // null list is written as -1.
        dest.writeTypedList(this.gatewayList);
    }

    public VoicePanelCommandBean(Parcel in) {
        this.command = in.readString();
        this.commandId = in.readInt();
        this.countDevice = in.readInt();
        this.electricLibraryId = in.readInt();
        this.libraryId = in.readInt();
        // createTypedArrayList reads that count and calls Gateway.CREATOR once per element,
        // returning null for the -1 marker. So a null list comes back null, an empty list comes
        // back empty, and two gateways come back as a new two-element ArrayList.
        this.gatewayList = in.createTypedArrayList(Gateway.CREATOR);
    }

    public static final Creator<VoicePanelCommandBean> CREATOR = new Creator<VoicePanelCommandBean>() {
        @Override
        public VoicePanelCommandBean createFromParcel(Parcel source) {
            return new VoicePanelCommandBean(source);
        }

        @Override
        public VoicePanelCommandBean[] newArray(int size) {
            return new VoicePanelCommandBean[size];
        }
    };

    /**
     * Static nested, so its CREATOR can build instances without an enclosing
     * VoicePanelCommandBean.
     */
    public static class Gateway implements Parcelable {
        private String devId;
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

        /**
         * Writes devId and then gatewaySync; the constructor below reads them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.devId);
            dest.writeInt(this.gatewaySync);
        }

        public Gateway(Parcel in) {
            this.devId = in.readString();
            this.gatewaySync = in.readInt();
        }

        /**
         * Called per element by the outer bean's createTypedArrayList. newArray returns null
         * slots.
         */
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
