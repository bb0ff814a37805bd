/*
 * Splits queued cloud media buffers into frames and hands them to a listener on the thread that
 * runs run(). Each buffer is a sequence of records, each a 16-byte big-endian header followed by
 * its payload, which is DES-decrypted when the header's encode field is 1. Frames are wrapped in
 * AVFrames and routed by media type to the video or audio callback. Type-0 payloads set a UTC
 * start time that is copied onto later frames. desKey must be set before run starts, stop ends the
 * loop by interrupting the blocking take, and pause or forceStopped abandon the rest of the
 * current buffer.
 */
package com.tg.data.media;

import com.appbase.custom.base.InfoHelper;
import com.brirolin.base.toolkit.DESDecrypt;
import com.brirolin.core.camera.base.tookit.ConsoleEvents;
import com.tg.appcommon.android.Packet;
import com.tg.appcommon.android.TGLog;
import com.tg.data.http.entity.AVFrames;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.concurrent.LinkedBlockingQueue;

public class CloudDecodeThread implements Runnable {

    private static final String TAG = "CloudDecodeThreadTAG";

    protected static final int MEDIATYPE_VIDEO_H264 = 1;
    protected static final int MEDIATYPE_AUDIO_G711A = 2;
    protected static final int MEDIATYPE_VIDEO_H265 = 13;
    protected static final int MEDIATYPE_VIDEO_TIMESTAMP = 0;
    protected static final int TCMEDIA_VIDEO_IJPG = 10;

    /**
     * Unbounded, so addData never blocks. run takes one whole buffer per outer iteration.
     */
    protected final LinkedBlockingQueue<byte[]> dataQueue = new LinkedBlockingQueue<>();
    protected volatile boolean isPlayThreadRunning = true;
    /**
     * Recorded when run starts so that stop can interrupt a blocked take.
     */
    private volatile Thread decodeThread;
    protected String desKey;

    private boolean isWifiDevice = false;
    /**
     * Reset to 0 for every buffer and then set from the first header timestamp in that buffer.
     */
    protected int firstAVFramesTimeStamp = 0;
    /**
     * Stays -1 until a type-0 frame carries a positive value, and persists across buffers.
     */
    private long lastStartUtcTimestamp = -1;

    /**
     * Checked before each record. It ends only the current buffer, and the outer loop goes on
     * taking buffers.
     */
    public boolean forceStopped = false;
    /**
     * Returns 0 here. The value is passed to createAVFrames, which does not use it in this class.
     */
    public long getFirstFramesBeginTime(){
        return 0;
    }

    public void start() {
    }

    public void addData(byte[] data) {
        dataQueue.offer(data);

    }

    /**
     * The timestamp is applied through both the constructor and setTimes, and firstFramesBeginTime
     * is not used here.
     */
    public AVFrames createAVFrames(int keyFrame, byte[] frame, long timestamp, long firstFramesBeginTime){
       AVFrames avFrames = new AVFrames(keyFrame, frame, timestamp);
       avFrames.setTimes(timestamp);
       return avFrames;
    }

    /**
     * Takes effect at the next header of the current buffer. The records left in that buffer are
     * not re-queued, and onCloudDecodeFileStart is skipped for it.
     */
    public void pause() {
        isPause = true;
    }

    public void resume() {
        isPause = false;
    }

    protected OnCloudDecodeListener listener;
    protected OnCloudDecodeEmptyListener emptyListener;

    public void clearData() {
        dataQueue.clear();
    }

    @Override
    public void run() {

        InfoHelper.McFrameHeader frameHeader = null;
        byte[] tempFrame = null;
        AVFrames avFrames = null;
        int offset = 0;
        int headerSise = 16;
        // The decryptor is built once per run from the key set at that moment, so a later
        // setDesKey does not affect a running loop.
        DESDecrypt des = new DESDecrypt(desKey);
        decodeThread = Thread.currentThread();

        while (isPlayThreadRunning) {

            try {


                TGLog.d(TAG, "GetCloudFileThread CloudDecodeThread " + " start");
                // The empty callback fires just before take blocks on an empty queue.
                if (dataQueue.size() == 0) {
                    if (emptyListener != null) {
                        emptyListener.onCloudDecodeEmpty();
                    }
                }
                byte[] data = dataQueue.take();
                int subType = 0;
                firstAVFramesTimeStamp = 0;
                long beginTime = getFirstFramesBeginTime();
                TGLog.d(TAG, "timestamp beginTime = " + beginTime);

                offset = 0;
                int totalSize = data.length;
                frameHeader = new InfoHelper.McFrameHeader();
                while (offset < totalSize) {
                    if(forceStopped){
                        TGLog.i(TAG,"[_MediaSource_Cloud_] decode-force-stopped.");
                        break;
                    }
                    // Fewer than 16 bytes left cannot hold a header, so parsing of this buffer
                    // ends.
                    if (offset + 16 <= totalSize) {
                        // 防止数组越界
                        byte[] tmp = new byte[16];
                        System.arraycopy(data, offset, tmp, 0, 16);

                        // A header of sixteen zero bytes is treated as padding, and the rest of
                        // the buffer is skipped.
                        boolean isFill = true;
                        for (int i = 0; i < 16; i++) {
                            if(tmp[i] != 0){
                                isFill = false;
                                break;
                            }
                        }
                        if (isFill) {
                            TGLog.e(TAG,"run: 帧头数据为全0，表示是填充字节，退出解析");
                            break;
                        }


                        // Byte 1 is the media type. keyFrame is read at offset 2 by
                        // Packet.byteArrayToShort_Big and so overlaps byte 3, which is also read
                        // as flags. subType is the first two bytes read as a short and shifted
                        // right by 8. Length, timestamp and encode type come from the ints at 4, 8
                        // and 12.
                        frameHeader.mediaType = tmp[1] & 0xff;
                        frameHeader.keyFrame = Packet.byteArrayToShort_Big(tmp, 2);
                        int flags = tmp[3] & 0xff;
                        subType = Packet.byteArrayToShort_Big(tmp, 0) >> 8;
                        frameHeader.length = Packet.byteArrayToInt_Big(tmp, 4);
                        frameHeader.timestamp = Packet.byteArrayToInt_Big(tmp, 8);

                        frameHeader.encodeType = Packet.byteArrayToInt_Big(tmp, 12);
                        TGLog.d(TAG,"timestamp = " + frameHeader.timestamp);


                        if(firstAVFramesTimeStamp == 0){
                            firstAVFramesTimeStamp = frameHeader.timestamp;
                        }

                        // DateFormat.format takes the int timestamp as milliseconds since the
                        // epoch. The resulting key is only logged.
                        String timestamp = new SimpleDateFormat("yyyy/MM/dd/HH/mm-ss").format(frameHeader.timestamp);
                        String objectKey = String.format("%s.data", timestamp);
                        TGLog.d(TAG,"objectKey = " + objectKey);

                        if(isPause){
                            break;
                        }
                        // A non-positive length reports a file error and abandons the rest of the
                        // buffer.
                        if(frameHeader.length <= 0){
                            TGLog.i(TAG,"[run][decode-error] on length = " + frameHeader.length);
                            ConsoleEvents.enqueue(ConsoleEvents.Level.NOTICE, "", "cloud_video_decode_error", "数据帧头长度错误：" + frameHeader.length);
                            if (listener != null) {
                                listener.onCloudDecodeFileError();
                            }
                            break;
                        }
                        // A very large length can make allocation throw OutOfMemoryError, so
                        // Throwable is caught and handled as a bad header.
                        try{
                            tempFrame = new byte[frameHeader.length];
                        } catch (Throwable throwable) {
                            TGLog.i(TAG,"[run][decode-error] on length = " + frameHeader.length + ", Error: " + throwable.getMessage());
                            ConsoleEvents.enqueue(ConsoleEvents.Level.NOTICE, "", "cloud_video_decode_error", "数据帧头长度错误：" + frameHeader.length);
                            if (listener != null) {
                                listener.onCloudDecodeFileError();
                            }
                            break;
                        }



                        // The payload must fit in the buffer. With totalSize 100, offset 0 and
                        // length 90, the check gives 16 + 90 = 106, which exceeds 100, so parsing
                        // stops.
                        if (offset + 16 + frameHeader.length <= totalSize) {
                            System.arraycopy(data, offset + 16, tempFrame, 0, frameHeader.length);
                            if (frameHeader.encodeType == 1) {
                                try {
                                    // If decryption fails, the rest of the buffer is abandoned
                                    // without a listener callback.
                                    tempFrame = des.decrypt(tempFrame);
                                } catch (Exception e) {
                                    TGLog.e(TAG, "解密失败  %s ", e.toString());
                                    break;
                                }
                            }
                            if (tempFrame != null && listener != null) {
                                TGLog.d(TAG, String.format("CloudDecodeThread GetCloudFileThread mediaType:%d ,keyFrame:%d length:%d timestamp:%d ,encodeType:%d subType:%d",
                                        frameHeader.mediaType,
                                        frameHeader.keyFrame, frameHeader.length, frameHeader.timestamp, frameHeader.encodeType,subType));
                                avFrames = createAVFrames(frameHeader.keyFrame, tempFrame, frameHeader.timestamp, beginTime);
                                avFrames.setPlayback(true);
                                avFrames.setSubType(subType);
                                // Every frame receives the current UTC start, which type-0 frames
                                // update first.
                                avFrames.starterUtcTimestamp = lastStartUtcTimestamp;
                                switch (frameHeader.mediaType) {
                                    case MEDIATYPE_VIDEO_H264:
                                    case MEDIATYPE_VIDEO_H265:
                                    case MEDIATYPE_VIDEO_TIMESTAMP: {
                                        if (frameHeader.mediaType == MEDIATYPE_VIDEO_H264) {
                                            avFrames.setMediaCodec(78);
                                        } else if(frameHeader.mediaType == MEDIATYPE_VIDEO_H265){
                                            avFrames.setMediaCodec(80);
                                        } else if (frameHeader.mediaType == MEDIATYPE_VIDEO_TIMESTAMP) {
                                            avFrames.setMediaCodec(MEDIATYPE_VIDEO_TIMESTAMP);
                                            // The payload's first four bytes are read as a
                                            // little-endian count of seconds. Multiplying by 1000L
                                            // in long avoids int overflow, so 5 becomes 5000 ms.
                                            int outUtcTimestamp = Packet.byteArrayToInt_Little(avFrames.getData());
                                            if (outUtcTimestamp > 0) {
                                                lastStartUtcTimestamp = outUtcTimestamp * 1000L;
                                                avFrames.starterUtcTimestamp = lastStartUtcTimestamp;
                                            }
                                        }
                                        if (listener != null) {
                                            listener.onCloudDecodeVideoData(avFrames);
                                        }
                                        break;
                                    }
                                    case MEDIATYPE_AUDIO_G711A: {
                                        avFrames.setFlags(flags);
                                        if (listener != null) {
                                            listener.onCloudDecodeAudioData(avFrames);
                                        }
                                        break;
                                    }

                                    case 12: {
                                        avFrames.setMediaCodec(12);
                                        if (listener != null) {
                                            listener.onCloudDecodeVideoData(avFrames);
                                        }
                                        break;
                                    }

                                    case TCMEDIA_VIDEO_IJPG:{
                                        avFrames.setMediaCodec(TCMEDIA_VIDEO_IJPG);
                                        if (listener != null) {
                                            listener.onCloudDecodeVideoData(avFrames);
                                        }
                                        break;
                                    }
                                    default: {
                                        TGLog.i(TAG, "[run] Unkown-Media " + frameHeader.mediaType);
                                        break;
                                    }
                                }
                            }
                        } else {
                            break;
                        }
                        // The offset advances past the header and the payload. Lengths of 100 and
                        // 200 place records at offsets 0, 116 and 332.
                        tempFrame = null;
                        offset += headerSise;
                        offset += frameHeader.length;
                    } else {
                        break;
                    }
                }

                // Runs after each buffer unless paused, including when parsing stopped early on an
                // error.
                if (!isPause) {
                    if (listener != null) {
                        listener.onCloudDecodeFileStart();
                    }
                }
                TGLog.d(TAG, "GetCloudFileThread CloudDecodeThread " + " end");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        isPlayThreadRunning = false;
        Thread thread = decodeThread;
        if (thread != null) {
            thread.interrupt();
        }
    }

    public void setListener(OnCloudDecodeListener listener) {

        WeakReference<OnCloudDecodeListener> weakReference = new WeakReference<>(listener);
        this.listener = weakReference.get();
    }

    public void setEmptyListener(OnCloudDecodeEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Must be called before run starts, because the key is read only once there.
     */
    public void setDesKey(String desKey) {
        this.desKey = desKey;
    }

    public void setWifiDevice(boolean wifiDevice) {
        isWifiDevice = wifiDevice;
    }

    /**
     * Volatile because pause and resume are called from other threads while the decode thread
     * reads the flag for every record.
     */
    protected volatile boolean isPause = false;
}
