/*
 * Turns a device's extended-info reply into public fields. The data is read big-endian: a one-byte
 * flag, and when that flag is not zero, a one-byte emt value, a one-byte entry count, and then
 * that many entries. Each entry has a one-byte type, a two-byte length and a value, and
 * transformData stores it by type. A truncated buffer or a bad entry throws; the exception is
 * printed, success is not set, and fields filled before the failure keep their values.
 */
package com.tuya.sdk.ble.core.packet.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.ble.core.protocol.entity.OtaExtChannel;
import com.tuya.sdk.bluetooth.ByteUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ExpandDeviceInfoRep extends Reps {
    public int include_emt_info;
    public int packetMaxSize;
    public int emt;
    public int n_tld;
    public int  isActivation;
    public int mExpandStatus;

    public ExpandInfo mExpandInfo;

    /**
     * One unsigned value for each byte of a type 3 entry, kept in received order.
     */
    public int[] mChannelPriority;

    /**
     * Filled by type 6 entries; it is created only when null and never cleared, so parsing twice
     * adds to the same list.
     */
    public List<OtaExtChannel> otaChannelList;

    public int getPacketMaxSize() {
        return packetMaxSize;
    }


    public void setPacketMaxSize(int packetMaxSize) {
        this.packetMaxSize = packetMaxSize;
    }

    @Override
    public void parseRep(byte[] data) {
        if (null == data) {
            this.success = false;
            return;
        }

        try {
            if(otaChannelList==null){
                otaChannelList = new ArrayList<>();
            }
            byte[] emtInfoBytes = new byte[1];
            byte[] expandBytes = new byte[1];
            byte[] expandCountBytes = new byte[1];

            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            byteBuffer.get(emtInfoBytes);
            include_emt_info = byteToInt(emtInfoBytes);
            // A zero flag counts as a full success with no entries, leaving emt, n_tld and the
            // entry fields as they were.
            if (include_emt_info == 0) {
                this.success = true;
                return;
            }
            byteBuffer.get(expandBytes);

            byteBuffer.get(expandCountBytes);

            emt = byteToInt(expandBytes);
            n_tld = byteToInt(expandCountBytes);
            for (int i = 0; i < n_tld; i++) {
                // Type is a signed byte, so values above 127 come out negative and match no case;
                // getShort is signed too, so a length above 32767 is negative, throws when the
                // array is made, and ends in the catch.
                int type = byteBuffer.get();
                int length = byteBuffer.getShort();
                byte[] valueBytes = new byte[length];
                byteBuffer.get(valueBytes);
                // Example: bytes 01 05 01 02 00 01 03 give include_emt_info 1, emt 5, n_tld 1,
                // then one type 2 entry of length 1 that sets mExpandStatus to 3.
                transformData(type, valueBytes);
            }


            this.success = true;

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Types with no case here, such as 4, are read from the buffer but ignored.
     */
    private void transformData(int type, byte[] data) {
        switch (type) {
            case 1:
                String str =  ByteUtils.bytesToString(data);
                if(!TextUtils.isEmpty(str)){
                    // Type 1 holds a JSON string mapped onto ExpandInfo; an empty string keeps the
                    // earlier value.
                    mExpandInfo = JSON.parseObject(str,ExpandInfo.class);
                }
                break;
            case 2:
                 mExpandStatus =  data[0] & 0xFF;
                 break;
            case 3:
                mChannelPriority = new int[data.length];
                for (int i = 0; i < data.length; i++) {
                    mChannelPriority[i] = byteToInt(new byte[]{data[i]});
                }

                break;
            case  5:
                isActivation = data[0] & 0xFF;
                break;
            case  6:
                // Type 6 packs 4-byte groups: an id byte and three version bytes, so 02 01 00 05
                // adds id 2 with version "1.0.5"; a shorter trailing group throws after the
                // earlier groups are already added.
                ByteBuffer byteBuffer = ByteBuffer.wrap(data);
                while (byteBuffer.hasRemaining()) {
                    int id = byteToInt(new byte[]{byteBuffer.get()});
                    byte[] readbuff = new byte[3];
                    byteBuffer.get(readbuff);
                    OtaExtChannel otaExtChannel = new OtaExtChannel();
                    otaExtChannel.id = id;
                    otaExtChannel.version = version2(readbuff);
                    otaChannelList.add(otaExtChannel);
                }

                break;
        }
    }

    /**
     * Joins three unsigned bytes with dots; fewer than three bytes gives an empty string.
     */
    private String version2(byte[] data) {
        String version = "";
        if (data.length < 3) {
            return version;
        }
        int mainVersion = byteToInt(new byte[]{data[0]});
        int minorVersion = byteToInt(new byte[]{data[1]});
        int testVersion = byteToInt(new byte[]{data[2]});
        version = mainVersion + "." + minorVersion + "." + testVersion;
        return version;
    }

    /**
     * Reads only the first byte as 0 to 255, or returns 0 for an empty array.
     */
    private int byteToInt(byte[] value) {
        if (value.length < 1) {
            return 0;
        }
        return (value[0] & 0xFF);
    }

}
