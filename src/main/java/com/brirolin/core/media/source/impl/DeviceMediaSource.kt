/*
 * Connects a device's camera frame callbacks to the MediaSource consumer sets and drives the
 * device streams through four abstract start and stop hooks. Turning production on registers the
 * camera callback and either starts the streams at once or asks the device to connect, after which
 * the connect-status listener starts them on success. While production is on, incoming frames are
 * wrapped and handed to the base class's notify methods; main video frames also feed a running
 * frame-rate and throughput measurement posted to the main thread about once per second. Turning
 * production off stops the streams and resets that measurement.
 */
package com.brirolin.core.media.source.impl

import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.core.util.Consumer
import com.brirolin.core.data.structure.Ret
import com.brirolin.core.device.facade.ConnectStatus
import com.brirolin.core.device.facade.DeviceFacade
import com.brirolin.core.device.facade.Status
import com.brirolin.core.media.source.MediaFrame
import com.brirolin.core.media.source.MediaSource
import com.tg.appcommon.android.TGLog
import com.tg.data.http.entity.AVFrames
import com.tg.data.media.OnICameraAVListener
import java.text.DecimalFormat
import kotlin.DeprecationLevel

/**
 * [DeviceMediaSource]
 *
 * 用于控制设备媒体数据的生产。
 */
abstract class DeviceMediaSource(
    val deviceFacade: DeviceFacade
) : MediaSource() {
    /**
     * Copied onto every main video frame in receiveVideoData before delivery; it stays 0 unless
     * set from outside.
     */
    var starterUtcTimestamp: Long = 0
    /**
     * Measurement window: bytes and frames counted since bitrateWindowStart, where a start of 0
     * means no window is open yet.
     */
    private var receivedBytes: Long = 0
    private var bitrateWindowStart: Long = 0
    /**
     * Time of the last rate check, used to limit reports to at most one per second.
     */
    private var lastReportTime: Long = 0
    private var receivedFrameCount: Long = 0

    /**
     * Both rate callbacks run on the main thread, frame rate in frames per second and bitrate in
     * KB per second.
     */
    var onFrameRate: Consumer<Double>? = null
    var onBitrate: Consumer<Double>? = null

    private val decimalFormat = DecimalFormat("#.00")
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Registered with the device in init; on a successful connection it re-registers the frame
     * callback and restarts both streams, but only while production is enabled, and it ignores
     * every other status.
     */
    private val connectStatusListener: Consumer<ConnectStatus> = Consumer<ConnectStatus> {
        TGLog.i(TAG, "[$instanceIdentity][$deviceId][connect-status] status = ${it.status}")
        if (Status.SUCCESS == it.status) {
            if (produceEnabled) {
                TGLog.i(TAG, "[$instanceIdentity][$deviceId][connect-status] resume media transport ...")
                deviceFacade.cameraDoNotUseMe?.registerCameraAVListener(internalDeprecatedFramesCallback)
                startVideo()
                startAudio()
            }
        }
    }

    @Deprecated("Would be removed.", level = DeprecationLevel.WARNING)
    @Suppress("DEPRECATION_ERROR")
    val internalDeprecatedFramesCallback: OnICameraAVListener = object : OnICameraAVListener {
        @Deprecated("Deprecated in Java", level = DeprecationLevel.ERROR)
        override fun receiveSubVideoData(videoDataList: AVFrames?) {
            if (produceEnabled) {
                if (null != videoDataList) {
                    super@DeviceMediaSource.notifyVideoFrame(MediaFrame(videoDataList))
                }
            }
        }

        override fun receiveVideoData(videoDataList: AVFrames?) {
            if (produceEnabled) {
                if (null != videoDataList) {
                    updateReceivedBitrate(videoDataList.data)

                    // Stamps the current start timestamp onto the frame object itself before
                    // wrapping it.
                    videoDataList.starterUtcTimestamp = starterUtcTimestamp
                    super@DeviceMediaSource.notifyVideoFrame(MediaFrame(videoDataList))
                }
            }
        }

        override fun receiveAudioData(audioDataList: AVFrames?) {
            if (produceEnabled) {
                if (null != audioDataList) {
                    super@DeviceMediaSource.notifyAudioFrame(MediaFrame(audioDataList))
                }
            }
        }
    }

    init {
        deviceId = deviceFacade.deviceId

        // Runs during base-class construction, so the listener is registered before any subclass
        // initialiser has run.
        deviceFacade.observeConnectStatus(connectStatusListener)
    }

    private fun updateReceivedBitrate(bs: ByteArray) {
        // A new window starts on the first frame, after enableProduce(false) has cleared the start
        // time, or once more than 54000 frames have been counted, so the averages cover a bounded
        // stretch of frames.
        if (0L == bitrateWindowStart || receivedFrameCount > 54000) {
            TGLog.i(TAG, "[updateReceivedBitrate] ...")
            TGLog.i(TAG, "[updateReceivedBitrate]   |__reset")

            bitrateWindowStart = System.currentTimeMillis()
            receivedBytes = 0
            receivedFrameCount = 0
        }

        receivedBytes += bs.size
        receivedFrameCount += 1

        // lastReportTime advances even when nothing is posted because the window is still under a
        // second old.
        if (System.currentTimeMillis()-lastReportTime > 1000) {
            // For a window started 2500 ms ago holding 75 frames and 256000 bytes, workingTime is
            // 2.5, giving 30 FPS and 256000/1024 = 250 KB over 2.5 s, that is 100 KB/s; the byte
            // count is divided by 1024 as a Long, so any remainder below 1 KB is dropped.
            val workingTime = (System.currentTimeMillis() - bitrateWindowStart) / 1000.0
            if (workingTime >= 1) {
                val currentFPS = receivedFrameCount * 1.0 / workingTime
                val currentBitrate = (receivedBytes/1024) / workingTime
                // Values are computed now and posted, so the callbacks and logging run later on
                // the main thread; logging happens only when the whole seconds elapsed are a
                // multiple of 10.
                mainHandler.post {
                    onBitrate?.accept(currentBitrate)
                    onFrameRate?.accept(currentFPS)
                    if ((workingTime.toInt() % 10) == 0) {
                        TGLog.i(TAG, "[updateReceivedBitrate] ...")
                        TGLog.i(TAG, "[updateReceivedBitrate]   |__${decimalFormat.format(currentBitrate)} KB/s")
                        TGLog.i(TAG, "[updateReceivedBitrate]   |__${decimalFormat.format(currentFPS)} FPS")
                    }
                }
            }

            lastReportTime = System.currentTimeMillis()
        }
    }

    @CallSuper override fun enableProduce(enable: Boolean) {
        super.enableProduce(enable)
        if (produceEnabled) {
            // grantPermission calls back synchronously with success, so the registration and the
            // start or connect happen before enableProduce returns.
            grantPermission {
                TGLog.i(TAG, "[$instanceIdentity][$deviceId][enableVideoTransport] permission $it")
                if (it.success) {
                    deviceFacade.cameraDoNotUseMe?.registerCameraAVListener(internalDeprecatedFramesCallback)
                    // When not connected the streams are not started here; connectStatusListener
                    // starts them once the connection succeeds.
                    if (!deviceFacade.connected()) {
                        TGLog.i(TAG, "[$instanceIdentity][$deviceId][enableVideoTransport] connect")
                        deviceFacade.connect()
                    } else {
                        TGLog.i(TAG, "[$instanceIdentity][$deviceId][enableVideoTransport] start video")
                        startVideo()
                        startAudio()
                    }
                } else {
                    stopVideo()
                    stopAudio()
                }
            }
        } else {
            // Clearing the window start makes the next main video frame after re-enabling open a
            // fresh measurement.
            bitrateWindowStart = 0
            stopVideo()
            stopAudio()
        }
    }

    /*
       * Always grants permission
       * */
    private fun grantPermission(pms: Consumer<Ret>) {
        pms.accept(Ret.success())
    }

    /**
     * Subclasses supply the actual stream commands; this class calls them from enableProduce and
     * from the connect-status listener, always video before audio.
     */
    abstract fun startVideo()
    abstract fun stopVideo()
    abstract fun startAudio()
    abstract fun stopAudio()

    companion object {
        const val TAG = "_MediaSource__Device"
        const val BITRATE_PRINT_INTERNAL = 10
    }
}
