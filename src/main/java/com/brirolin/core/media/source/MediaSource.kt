/*
 * Holds a media producer's on/off flag, playback speed and device id, and fans produced frames out
 * to separately locked sets of audio and video consumers. Frames are pushed through
 * notifyAudioFrame and notifyVideoFrame, which call each registered consumer in turn while holding
 * that kind's lock; the first video frame also fires the single first-frame observer.
 * Configuration is plain state set from outside: enableProduce and setSpeed only log and store
 * here, and subclasses override them to act. The source-obtain-status listener is only stored by
 * this class.
 */
package com.brirolin.core.media.source

import androidx.core.util.Consumer
import com.brirolin.base.toolkit.address
import com.brirolin.base.toolkit.functions.Observer
import com.brirolin.core.data.structure.Ret
import com.brirolin.core.media.source.impl.Speed
import com.tg.appcommon.android.TGLog
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/*
 * MediaSource 应该专注于两个行为：
 *
 * 1. 开始/停止 生产 媒体数据
 * 2. 提供 媒体数据 以供消费
 *
 * 配置相关的行为，直接提供 set 方法，由外部主动修改配置。
 * */
open class MediaSource {
    /**
     * Used as a tag in every log line so that messages from different instances can be told apart.
     */
    val instanceIdentity: String = address(this)

    @Deprecated("video and audio will be enable together, and NOT support separate control anymore, use\"produceEnabled\" instead", level = DeprecationLevel.WARNING)
    var videoEnabled: Boolean = false

    @Deprecated("video and audio will be enable together, and NOT support separate control anymore, use\"produceEnabled\" instead", level = DeprecationLevel.WARNING)
    var audioEnabled: Boolean = false

    /**
     * Single switch for producing both audio and video; videoEnabled is not read here, and
     * audioEnabled is read only by isAudioProduceEnabled.
     */
    var produceEnabled: Boolean = false

    /**
     * Returns 0 unless a subclass overrides it.
     */
    open fun playType(): Int {
        return 0
    }

    var onFirstFrameDataReceived: Observer? = null
    var sourceObtainStatusListener: Consumer<Ret>? = null
    var deviceId: String = ""
    /**
     * Consumers are kept in hash sets, so one consumer (by equals and hashCode) is registered at
     * most once and delivery order is unspecified.
     */
    private val videoObservers: HashSet<Consumer<MediaFrame>> = HashSet()
    private val audioObservers: HashSet<Consumer<MediaFrame>> = HashSet()
    /**
     * Separate locks let audio and video delivery run at the same time without blocking each
     * other.
     */
    private val videoLock = Any()
    private val audioLock = Any()
    /**
     * True until the first video frame is delivered; audio frames do not clear it, and setting it
     * back to true makes the next video frame fire the first-frame observer again.
     */
    var firstReceived = true

    /**
     * Starts at x1; setSpeed replaces it and currentSpeed reads it.
     */
    var internalSpeed: Speed = Speed.x1

    fun currentSpeed(): Speed {
        return internalSpeed
    }

    @Deprecated("Video and audio are no longer controlled separately; [ Please REMOVE it ]")
    open fun enableAudioProduce(enable: Boolean) {
        TGLog.i(TAG, "[${instanceIdentity}][$deviceId][enableAudioProduce] enable = $enable")
        audioEnabled = enable
    }

    @Deprecated("Video and audio are no longer controlled separately;. Use 'enableProduce' instead",
        ReplaceWith("enableProduce(Boolean)"))
    /**
     * Forwards to enableProduce, so it switches audio as well as video.
     */
    open fun enableVideoProduce(enable: Boolean) {
        TGLog.i(TAG, "[${instanceIdentity}][$deviceId][enableVideoProduce] enable = $enable")
        enableProduce(enable)
    }

    @Deprecated("Video and audio are no longer controlled separately; Use 'isProducingEnabled()' instead.",
        ReplaceWith("isProducingEnabled()"))
    fun isAudioProduceEnabled(): Boolean {
        return audioEnabled
    }

    /**
     * The base version only stores the flag; DeviceMediaSource overrides it to start or stop the
     * device streams.
     */
    open fun enableProduce(enable: Boolean) {
        TGLog.i(TAG, "[$instanceIdentity][$deviceId][enableProduce] $enable")
        produceEnabled = enable
    }

    fun isProducingEnabled(): Boolean {
        return produceEnabled
    }

    open fun setSpeed(speed: Speed) {
        TGLog.i(TAG, "[$instanceIdentity][$deviceId][setSpeed] $speed")
        internalSpeed = speed
    }

    @Deprecated("Use 'isProducingEnabled()' instead",
        ReplaceWith("isProducingEnabled()"))
    /**
     * Reports the shared flag, not videoEnabled.
     */
    fun isVideoProduceEnabled(): Boolean {
        return produceEnabled
    }

    /**
     * Each consumer runs synchronously on the caller's thread while audioLock is held, so a slow
     * consumer delays the others and blocks concurrent audio observe or unObserve calls; a
     * consumer must not add or remove audio observers from inside accept, because the set is being
     * iterated.
     */
    fun notifyAudioFrame(avFrames: MediaFrame) {
        synchronized(audioLock) {
            for (l in audioObservers) {
                l.accept(avFrames)
            }
        }
    }

    fun notifyVideoFrame(avFrames: MediaFrame) {
        synchronized(videoLock) {
            for (l in videoObservers) {
                l.accept(avFrames)
            }
        }

        // The observer is read after the consumers have run, so one registered during delivery of
        // the first video frame still fires; with no observer set the flag is cleared anyway and
        // that first-frame notice is not repeated.
        if (firstReceived) {
            onFirstFrameDataReceived?.onChanged()
        }
        firstReceived = false
    }

    fun observeAudioFrame(l: Consumer<MediaFrame>) {
        TGLog.i(TAG, "[$instanceIdentity][$deviceId][observeAudioFrame] l = $l")
        synchronized(audioLock) {
            if (!audioObservers.contains(l)) {
                audioObservers.add(l)
                TGLog.i(TAG, "[$instanceIdentity][$deviceId][observeAudioFrame]   |___ Added.")
            } else {
                TGLog.i(TAG, "[$instanceIdentity][$deviceId][observeAudioFrame]   |___ Add Before.")
            }
        }
    }

    /**
     * Replaces any earlier observer; passing null removes it.
     */
    fun observeFirstFrameReceived(onFirstFrameDataReceived: Observer?) {
        TGLog.i(TAG, "[$instanceIdentity][$deviceId][observeFirstFrameReceived] observer = $onFirstFrameDataReceived")
        this.onFirstFrameDataReceived = onFirstFrameDataReceived
    }

    /**
     * Replaces any earlier listener; passing null removes it.
     */
    fun observeSourceObtainStatus(consumer: Consumer<Ret>?) {
        TGLog.i(TAG, "[$instanceIdentity][$deviceId][observeSourceObtainStatus] consumer = $consumer")
        this.sourceObtainStatusListener = consumer;
    }

    /**
     * Unlike the audio variant, a duplicate registration is ignored without logging.
     */
    fun observeVideoFrame(l: Consumer<MediaFrame>) {
        TGLog.i(TAG, "[$instanceIdentity][$deviceId][observeVideoFrame] l = $l")
        synchronized(videoLock) {
            if (!videoObservers.contains(l)) {
                videoObservers.add(l)
            }
        }
    }

    fun unObserveAudioFrame(l: Consumer<MediaFrame>) {
        TGLog.i(TAG, "[$instanceIdentity][$deviceId][unObserveAudioFrame] l = $l")
        synchronized(audioLock) {
            if (audioObservers.contains(l)) {
                audioObservers.remove(l)
                TGLog.i(TAG, "[$instanceIdentity][$deviceId][unObserveAudioFrame]   |___ Removed.")
            } else {
                TGLog.i(TAG, "[$instanceIdentity][$deviceId][unObserveAudioFrame]   |___ Not Found.")
            }
        }
    }

    /**
     * Removing a consumer that is not registered does nothing and logs nothing.
     */
    fun unObserveVideoFrame(l: Consumer<MediaFrame>) {
        TGLog.i(TAG, "[$instanceIdentity][$deviceId][unObserveVideoFrame] l = $l")
        synchronized(videoLock) {
            if (videoObservers.contains(l)) {
                videoObservers.remove(l)
                TGLog.i(TAG, "[$instanceIdentity][$deviceId][unObserveVideoFrame] removed: $l")
            }
        }
    }

    companion object {
        const val TAG = "_MediaSource_"
    }
}
