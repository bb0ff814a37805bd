// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
// The locks and gateways in reach of the phone come from a JSON data file, the file named by
// -Dsolaiot.ttlock.data (default stubs/devices/ttlock-devices.json):
//   {"locks": [{"address": "..", "name": "..", "settingMode": true}],
//    "gateways": [{"address": "..", "name": "..", "settingMode": true, "gatewayType": 2}]}
package com.ttlock.bl.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A lock or gateway found by a Bluetooth scan. */
public class ExtendedBluetoothDevice implements Parcelable {
    private String address;
    private String name;
    private boolean settingMode;
    private int gatewayType;

    protected ExtendedBluetoothDevice(Parcel in) {
        address = in.readString();
        name = in.readString();
        settingMode = in.readByte() != 0;
        gatewayType = in.readInt();
    }

    private ExtendedBluetoothDevice(JSONObject data) {
        address = data.optString("address");
        name = data.optString("name");
        settingMode = data.optBoolean("settingMode");
        gatewayType = data.optInt("gatewayType");
    }

    /** The devices of the data file's list ("locks" or "gateways"); none without the file. */
    public static List<ExtendedBluetoothDevice> inReach(String list) {
        List<ExtendedBluetoothDevice> devices = new ArrayList<>();
        File file = new File(System.getProperty("solaiot.ttlock.data", "stubs/devices/ttlock-devices.json"));
        try {
            JSONArray array = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .optJSONArray(list);
            for (int i = 0; array != null && i < array.length(); i++) {
                devices.add(new ExtendedBluetoothDevice(array.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            return new ArrayList<>();
        }
        return devices;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public boolean isSettingMode() {
        return settingMode;
    }

    public int getGatewayType() {
        return gatewayType;
    }

    /** One device per Bluetooth address. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ExtendedBluetoothDevice && Objects.equals(address, ((ExtendedBluetoothDevice) o).address);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(address);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(name);
        dest.writeByte((byte) (settingMode ? 1 : 0));
        dest.writeInt(gatewayType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtendedBluetoothDevice> CREATOR = new Creator<ExtendedBluetoothDevice>() {
        @Override
        public ExtendedBluetoothDevice createFromParcel(Parcel in) {
            return new ExtendedBluetoothDevice(in);
        }

        @Override
        public ExtendedBluetoothDevice[] newArray(int size) {
            return new ExtendedBluetoothDevice[size];
        }
    };
}
