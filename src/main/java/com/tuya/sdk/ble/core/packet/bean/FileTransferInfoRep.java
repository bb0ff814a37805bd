/*
 * Parses a file-transfer info reply: file type byte, two-byte file id, status byte matching the
 * STATUS_ constants, two-byte max package size, four-byte stored length, then a 16-byte MD5 stored
 * as a hex string.
 */
package com.tuya.sdk.ble.core.packet.bean;

import com.tuya.sdk.bluetooth.ByteUtils;

import java.nio.ByteBuffer;

public class FileTransferInfoRep extends FileTransferBaseRep {

    //0：成功
    public static final int STATUS_SUCCESS = 0;
    //1：无此文件可以传输
    public static final int STATUS_NO_FILE = 1;
    //2：版本号高于推送的文件版本号
    public static final int STATUS_VERSION_LOWER = 2;
    //3：文件大小超过 存储空间
    public static final int STATUS_FILE_IS_TOO_BIG = 3;
    //4：其他错误的情况
    public static final int STATUS_OTHER = 4;

    public String md5;

    public int status;
    public int packageMaxSize;
    public int saveFileLength;

    @Override
    public void parseRep(byte[] data) {

        // The fixed layout is 1+2+1+2+4+16 = 26 bytes; shorter input fails before anything is
        // read.
        if (null == data || data.length < 26) {
            this.success = false;
            return;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        fileType = byteBuffer.get();
        fileId = byteBuffer.getShort();
        // Status is read as a signed byte, so 0 to 4 map directly onto the constants.
        status = byteBuffer.get();
        packageMaxSize = byteBuffer.getShort();
        saveFileLength = byteBuffer.getInt();
        byte[] fileMd5 = new byte[16];

        if (byteBuffer.hasRemaining() && byteBuffer.remaining() < 16) {
            success = false;
            return;
        }
        byteBuffer.get(fileMd5);
        // The hex string is built from the 16 digest bytes exactly as received.
        md5 = ByteUtils.bytesToHexString(fileMd5);
        this.success = true;
    }

}
