/*
 * Holds one lock log entry and carries it between Android components as a Parcelable. There are no
 * nested types or lists: writeToParcel emits eleven values in declaration order, and the Parcel
 * constructor reads them back in that same order. That shared order is the only link between the
 * two methods. CREATOR is the entry point the framework uses to rebuild an entry.
 */
package com.calletor.solaiot.bean.ttlock;

import android.os.Parcel;
import android.os.Parcelable;

public class TTLockLogBean implements Parcelable {

    /**
     * A long, unlike lockId, so it is written with writeLong and must be read with readLong.
     * Changing its type means changing both methods together.
     */
    private long recordId;
    private int lockId;
    /**
     * The numeric date and its String form are independent fields. Setting one never updates the
     * other, and both are parceled exactly as set.
     */
    private long serverDate;
    private String serverDateTime;
    private int recordTypeFromLock;
    private int recordType;
    /**
     * Kept as an int, not a boolean, so any value that is set passes through parceling unchanged.
     */
    private int success;
    private long lockDate;
    private String lockDateTime;
    private String keyboardPwd;
    private String username;

    public TTLockLogBean() {
    }

    public String getKeyboardPwd() {
        return keyboardPwd;
    }

    public long getLockDate() {
        return lockDate;
    }

    public String getLockDateTime() {
        return lockDateTime;
    }

    public int getLockId() {
        return lockId;
    }

    public long getRecordId() {
        return recordId;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getRecordTypeFromLock() {
        return recordTypeFromLock;
    }

    public long getServerDate() {
        return serverDate;
    }

    public String getServerDateTime() {
        return serverDateTime;
    }

    public int getSuccess() {
        return success;
    }

    public String getUsername() {
        return username;
    }

    public void setKeyboardPwd(String keyboardPwd) {
        this.keyboardPwd = keyboardPwd;
    }

    public void setLockDate(long lockDate) {
        this.lockDate = lockDate;
    }

    public void setLockDateTime(String lockDateTime) {
        this.lockDateTime = lockDateTime;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRecordTypeFromLock(int recordTypeFromLock) {
        this.recordTypeFromLock = recordTypeFromLock;
    }

    public void setServerDate(long serverDate) {
        this.serverDate = serverDate;
    }

    public void setServerDateTime(String serverDateTime) {
        this.serverDateTime = serverDateTime;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor depends on this exact sequence of long, int, long and String writes.
        // Reading one long as an int would misplace every field after it.
        dest.writeLong(this.recordId);
        dest.writeInt(this.lockId);
        dest.writeLong(this.serverDate);
        dest.writeString(this.serverDateTime);
        dest.writeInt(this.recordTypeFromLock);
        dest.writeInt(this.recordType);
        dest.writeInt(this.success);
        dest.writeLong(this.lockDate);
        dest.writeString(this.lockDateTime);
        dest.writeString(this.keyboardPwd);
        // Strings may be null: writeString records the null and readString returns null, so a
        // missing username survives the round trip.
        dest.writeString(this.username);
    }

    public TTLockLogBean(Parcel in) {
        this.recordId = in.readLong();
        this.lockId = in.readInt();
        this.serverDate = in.readLong();
        this.serverDateTime = in.readString();
        this.recordTypeFromLock = in.readInt();
        this.recordType = in.readInt();
        this.success = in.readInt();
        this.lockDate = in.readLong();
        this.lockDateTime = in.readString();
        this.keyboardPwd = in.readString();
        // Reads must end exactly where writeToParcel ended, or the values that follow this bean in
        // the same Parcel would be read from the wrong position.
        this.username = in.readString();
    }

    public static final Creator<TTLockLogBean> CREATOR = new Creator<TTLockLogBean>() {
        @Override
        public TTLockLogBean createFromParcel(Parcel source) {
            return new TTLockLogBean(source);
        }

        @Override
        public TTLockLogBean[] newArray(int size) {
            return new TTLockLogBean[size];
        }
    };
}
