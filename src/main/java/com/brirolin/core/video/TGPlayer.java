/*
 * Java front end to a native video decoder in the TGVideoCore library, loaded when the class
 * initializes. The constructor creates a native instance and keeps its handle. decoder feeds it
 * encoded packets, setSurface picks the output Surface, and the size getters ask it for decoded
 * dimensions. Once the handle is 0, which release sets after freeing the native instance, every
 * method makes no native call and the getters return 0.
 */
package com.brirolin.core.video;

import android.view.Surface;

/**
 * 播放器
 */
public class TGPlayer {
    public static final String TAG = "TGPlayer";

    /**
     * H265
     */
    public static final int MEDIA_CODEC_VIDEO_HEVC = 80;


    static {
        System.loadLibrary("TGVideoCore");
    }

    /**
     * 0 means there is no native instance; each method checks it before any native call.
     */
    public long nativeHandle;

    /**
     * 构造器
     *
     * @param codecType 编解码器类型
     * @param channel   通道号
     */
    public TGPlayer(int codecType, int channel) {
        // Codec 80 (HEVC) maps to native type 13; any other codec value maps to type 1.
        int type = 1;
        if (codecType == MEDIA_CODEC_VIDEO_HEVC) {
            type = 13;
        }
        nativeHandle = init(type, channel);
    }

    /**
     * 解码
     *
     * @param buffer 数据
     */
    public void decoder(byte[] buffer) {
        if (nativeHandle == 0) {
            return;
        }
        // This overload sends pts 0 and frame type 0.
        sendPacket(nativeHandle, buffer, buffer.length, 0, 0);
    }

    /**
     * 解码
     *
     * @param buffer 数据
     * @param pts    时间戳
     * @param frame  帧类型
     */
    public void decoder(byte[] buffer, long pts, int frame) {
        if (nativeHandle == 0) {
            return;
        }
        sendPacket(nativeHandle, buffer, buffer.length, pts, frame);
    }

    /**
     * 设置渲染控件
     *
     * @param surface Surface
     */
    public void setSurface(Surface surface) {
        if (nativeHandle == 0) {
            return;
        }
        setSurface(nativeHandle, surface);
    }

    /**
     * 释放资源
     */
    public void release() {
        if (nativeHandle == 0) {
            return;
        }
        release(nativeHandle);
        // Zeroing the handle makes later calls, including a repeated release, return without
        // touching the freed instance.
        nativeHandle = 0;
    }

    /**
     * 获取视频高度
     *
     * @return 视频高度
     */
    public int getVideoHeight() {
        if (nativeHandle == 0) {
            return 0;
        }
        return getHeight(nativeHandle);
    }

    /**
     * 获取视频宽度
     *
     * @return 视频宽度
     */
    public int getVideoWidth() {
        if (nativeHandle == 0) {
            return 0;
        }
        return getWidth(nativeHandle);
    }

    private native long init(int type, int channel);

    private native void sendPacket(long handle, byte[] packet, int size, long pts, int frame);

    private native void setSurface(long handle, Surface surface);

    private native void release(long handle);

    private native int getHeight(long handle);

    private native int getWidth(long handle);
}
