/*
 * Plays a MediaSource on a TextureView: video frames pass an optional filter and go to a video
 * decoder, and audio frames go to an audio decoder; each decoder is created lazily from the first
 * usable frame. When the video decoder is created it is wired with callbacks for play start and
 * complete, format changes, timestamps, resets and recording, which lead back into this object.
 * Layout is computed from the decoded size, the scale mode and the rotation, after two posts: one
 * to the parent view and one to the TextureView. Frames are dropped while playEnable is false or
 * the view has no parent, so attach must come before playback can begin. Speed, mute, timestamp
 * base and last size are kept here and handed to the decoders when they are created.
 */
package com.brirolin.core.media.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import com.brirolin.base.toolkit.DateUtil
import com.brirolin.base.toolkit.address
import com.brirolin.base.toolkit.functions.Observer
import com.brirolin.base.toolkit.toEven
import com.brirolin.core.media.source.MediaFrame
import com.brirolin.core.media.source.MediaSource
import com.brirolin.core.media.source.impl.Speed
import com.brirolin.module.media.play.render.ForceSizeTextureView
import com.tg.appcommon.android.TGLog
import com.tg.data.http.entity.AVFrames
import com.tg.data.media.AudioDecoder
import com.tg.data.media.AvSyncController
import com.tg.data.media.MjpegVideoDecoder
import com.tg.data.media.OnMediaPlayListener
import com.tg.data.media.OnMediaPlayerResetListener
import com.tg.data.media.VideoDecoder
import com.tg.data.media.VideoDecoderFactory

/**
 * Construction subscribes to the source's video and audio frames right away, through init(). The
 * TextureView given here gets this class's own SurfaceTextureListener.
 */
class DeviceMediaRender(
    var context: Context,
    var mediaSource: MediaSource,
    private val textureView: TextureView
) {

    /**
     * 视频渲染控制
     */
    @Deprecated(message = "Use 'playEnable' instead", level = DeprecationLevel.WARNING)
    var videoRenderEnabled: Boolean = true
        /**
         * Only enableVideoRender writes this. Rendering reads playEnable, not this flag.
         */
        private set

    /**
     * 音频渲染控制
     */
    @Deprecated(message = "Use 'muted' instead", level = DeprecationLevel.WARNING)
    var audioRenderEnabled: Boolean = true
        /**
         * Only enableAudioRender writes this. The audio path reads muted and audioEnabled instead.
         */
        private set

    /**
     * 视频帧过滤器
     */
    var videoFrameFilter: MediaFrameFilter? = null

    /**
     * 渲染状态监听器
     */
    var renderStatusObserver: RenderStatusObserver? = null

    /**
     * 当前是否在播放状态
     */
    var playing: Boolean = false
        /**
         * Set true by the decoder's onMediaPlayChanged(true). It goes back to false only on a stop
         * that follows an end frame, or when the source play type is 2 or 3.
         */
        private set

    /**
     * 是否静音
     */
    var muted: Boolean = false
        /**
         * Written only by mute(). Any speed other than x1 mutes audio regardless of this value;
         * applySpeed restores this value when the speed returns to x1.
         */
        private set

    /**
     * 视频播放延迟回调
     */
    var onVideoDelayUpdate: Consumer<Double>? = null

    /**
     * 原始时间戳更新回调
     */
    var onOriginalTimestampUpdate: Consumer<Long>? = null
    /**
     * Passed to VideoDecoderFactory.create only when the video decoder is built. Changing it after
     * the decoder exists has no effect on that decoder.
     */
    var videoCapabilityEnable = false

    /**
     * 时间戳更新回调
     */
    var onTimestampUpdate: Consumer<Long>? = null

    /**
     * SurfaceTexture状态监听器
     */
    var surfaceTextureListener: TextureView.SurfaceTextureListener? = null

    /**
     * Uses a ForceSizeTextureView, which is the only view type whose size applySize pushes through
     * setCustomWidth and setCustomHeight.
     */
    constructor(context: Context, mediaSource: MediaSource) : this(context, mediaSource, ForceSizeTextureView(context))

    /**
     * These helpers take the render explicitly and reach its private state. The member lambdas and
     * listeners call them with this.
     */
    companion object {

        @Deprecated("")
        const val TAG = "DeviceMediaRender_";

        @Deprecated("")
        const val DELAY_ON_RENDER_NOTIFY = 200L // ms


        // Audio frames arrive here through the audio decoder's onRecordFile and are dropped unless
        // a recording has been started.
        private fun appendAudioRecord(render: DeviceMediaRender, frames: AVFrames) {
            if (render.screenRecord.isStarted()) {
                render.screenRecord.appendAudio(frames)
            }
        }

        // Same gate as the audio path; frames come from the video decoder's onRecordFile.
        private fun appendVideoRecord(render: DeviceMediaRender, frames: AVFrames) {
            if (render.screenRecord.isStarted()) {
                render.screenRecord.appendVideo(frames)
            }
        }

        // A null filter accepts every frame. A rejected frame never reaches renderVideo, so it
        // cannot create the decoder or change codecId.
        private fun onVideoFrame(render: DeviceMediaRender, frame: MediaFrame) {
            val filter = render.videoFrameFilter
            if (filter == null || filter.accept(frame)) {
                render.renderVideo(frame)
            }
        }

        private fun onVideoDelayUpdated(render: DeviceMediaRender, delay: Double) {
            render.onVideoDelayUpdate?.accept(delay)
        }

        // Converts decoder timestamps to the media's own timeline. The first update after
        // onUtcTimestampUpdate becomes the base, and each later value is origin + (timestamp -
        // base). Example: origin 5000, base 200, timestamp 1200 gives 6000.
        private fun onTimestampUpdated(render: DeviceMediaRender, timestamp: Long) {
            render.onOriginalTimestampUpdate?.accept(timestamp)

            // 记录基准时间戳（首次更新时）
            if (render.originTimestampPending) {
                render.renderTimestampBase = timestamp
                render.originTimestampPending = false
            }

            // 计算实际原始时间戳
            if (render.originTimestamp > 0) {
                val actualTimestamp =
                    render.originTimestamp + (timestamp - render.renderTimestampBase)
                render.onTimestampUpdate?.accept(actualTimestamp)
            }
        }

        // Runs on the TextureView's queue, so the parent's measured size is read after layout.
        // Width and height are computed in the video's displayed orientation and then swapped for
        // 90 or 270 degrees.
        private fun applySize(
            parentView: View,
            render: DeviceMediaRender,
            aspectRatio: Float,
            reverse: Boolean
        ) {
            val parentViewWidth = parentView.measuredWidth
            val parentViewHeight = parentView.measuredHeight

            var resizeWidth = parentViewWidth
            var resizeHeight = parentViewHeight
            TGLog.i(
                TAG,
                "[${render.instanceAddress}][resizeInternal]  |__ parentViewWidth = $parentViewWidth"
            )
            TGLog.i(
                TAG,
                "[${render.instanceAddress}][resizeInternal]  |__ parentViewHeight = $parentViewHeight"
            )

            // RATIO example: parent 1000x1000 and aspect 2.0 give heightByWidth 500; 1000 > 500,
            // so the view becomes 1000x500. With aspect 0.5, heightByWidth is 2000, so the height
            // stays 1000 and the width becomes 500.
            if (render.scaleMode == ScaleMode.RATIO) {
                // 按比例缩放模式
                val viewHeightByWidth = (parentViewWidth / aspectRatio).toInt()
                if (parentViewHeight > viewHeightByWidth) {
                    // 以宽度为基准
                    resizeHeight = viewHeightByWidth
                } else {
                    // 以高度为基准
                    resizeWidth = (parentViewHeight * aspectRatio).toInt()
                }
            } else { // FILL
                // 填充模式：使用父控件尺寸
                resizeWidth = parentViewWidth
                resizeHeight = parentViewHeight
            }

            // 确保尺寸为偶数
            resizeWidth = toEven(resizeWidth)
            resizeHeight = toEven(resizeHeight)

            val layoutParams = render.textureView.layoutParams
            // The view itself is rotated by rotationDegrees about its centre. Swapping the layout
            // size here lets the rotated content cover the computed width x height on screen.
            if (reverse) {
                layoutParams.width = resizeHeight
                layoutParams.height = resizeWidth
            } else {
                layoutParams.width = resizeWidth
                layoutParams.height = resizeHeight
            }
            // For any other TextureView type, only the layout params below carry the size.
            if (render.textureView is ForceSizeTextureView) {
                render.textureView.setCustomWidth(layoutParams.width)
                render.textureView.setCustomHeight(layoutParams.height)
                TGLog.e(
                    TAG,
                    "[${render.instanceAddress}][resizeInternal]  |__ size configured : $resizeWidth x $resizeHeight"
                )
            } else {
                TGLog.e(
                    TAG,
                    "[${render.instanceAddress}][resizeInternal]  |__ size-not-set : not ForceSizeTextureView"
                )
                TGLog.e(
                    TAG,
                    "[${render.instanceAddress}][resizeInternal]  |__ size-not-set :      |_____   ${render.textureView}"
                )
            }

            (render.videoDecoder as? MjpegVideoDecoder)?.let {
                // An MJPEG decoder is told the display size as laid out, after any swap for
                // rotation.
                it.setDispWidth(layoutParams.width)
                it.setDispHeight(layoutParams.height)

            }
            // Reassigning layoutParams makes the view request a new layout with the sizes set
            // above.
            render.textureView.layoutParams = layoutParams
        }


        // Second hop of resize(): resize() posts here to the parent's queue, and resizeInternal
        // posts applySize to the TextureView.
        private fun runResizeInternal(render: DeviceMediaRender) {
            TGLog.i(TAG, "[${render.instanceAddress}][resize] internal...")
            render.resizeInternal()
        }

        // Despite the name, this runs from onFormatChanged, so the observer hears every distinct
        // video size, not only the first frame.
        private fun notifyFirstFrameRendered(render: DeviceMediaRender) {
            render.firstFrameObserver?.onChanged()
        }

        // Posted through playHandler, on the main looper, from the decoder's play listener.
        private fun notifyPlayComplete(render: DeviceMediaRender) {
            render.renderStatusObserver?.onComplete()
        }

        private fun notifyPlayStart(render: DeviceMediaRender) {
            render.renderStatusObserver?.onStart()
        }

        // Posted on the main looper by the decoder's reset listener.
        private fun restartSurface(render: DeviceMediaRender) {
            render.restartSurfaceTexture()
        }

        // Records the media's start time and arms originTimestampPending, so the next
        // onTimestampUpdated captures the matching decoder base.
        private fun onUtcTimestampUpdate(render: DeviceMediaRender, timestamp: Long) {
            TGLog.i(TAG, "[RenderTimestampUpdate][UTC] origin $timestamp")
            TGLog.i(TAG, "[RenderTimestampUpdate][UTC] format ${DateUtil.getStrToTime(timestamp)}")
            render.originTimestamp = timestamp
            render.originTimestampPending = true
        }

        // The decoder may report the same format more than once. Only a size different from
        // lastVideoWidth x lastVideoHeight triggers a resize and notifications. Example: 1280x720
        // followed by 1280x720 acts once. detach and reset zero the cache, so the next report acts
        // again.
        private fun onFormatChanged(render: DeviceMediaRender) {
            // 1. 获取视频尺寸并检查重复
            val width = render.videoDecoder?.videoWidth ?: 0
            val height = render.videoDecoder?.videoHeight ?: 0

            // 2. 防重复机制
            if (render.lastVideoWidth == width && render.lastVideoHeight == height) {
                TGLog.d(
                    TAG,
                    "[${render.instanceAddress}][onFormatChanged][format-changed] ignore duplicate callback, already $width x $height"
                )
                return
            }

            TGLog.i(
                TAG,
                "[${render.instanceAddress}][onFormatChanged][format-changed][size] $width x $height"
            )

            // 3. 更新缓存
            render.lastVideoWidth = width
            render.lastVideoHeight = height

            // 4. 触发一次重新布局和缩放
            render.resize()

            // The first-frame observer is posted to the main looper; onVideoSizeChanged is called
            // directly on the decoder's calling thread.
            render.mainHandler.post { notifyFirstFrameRendered(render) }

            // 通知外部视频尺寸变化
            render.onVideoSizeChanged?.accept(render.lastVideoWidth to render.lastVideoHeight)
        }
    }


    /**
     * Kept as fields so the same instance is set on the decoder in play/enableAudio and replaced
     * with null when turned off.
     */
    private val audioRecordConsumer = Consumer<AVFrames> { frames ->
        appendAudioRecord(this, frames)
    }

    private val videoRecordConsumer = Consumer<AVFrames> { frames ->
        appendVideoRecord(this, frames)
    }

    /**
     * Main-looper handler used for the first-frame notification and for surface restarts.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Default controller, replaced by setAvSyncController. Decoders receive whichever controller
     * is current when they are created.
     */
    private var avSyncController = AvSyncController()

    /**
     * Also bound to the main looper; it carries the onStart and onComplete notifications.
     */
    private val playHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The same consumer object is passed to observeVideoFrame and unObserveVideoFrame in play(),
     * so subscription can be switched on and off.
     */
    private val videoFrameConsumer = Consumer<MediaFrame> { frame ->
        onVideoFrame(this, frame)
    }

    private val audioFrameConsumer = Consumer<MediaFrame> { frame ->
        onAudioFrame(frame)
    }

    /**
     * Set in init() from address(this) and used only as a log prefix.
     */
    private var instanceAddress = ""
    /**
     * The speed last applied to the decoders. renderVideo compares it with
     * mediaSource.currentSpeed() to catch changes that come without a speed frame.
     */
    private var speed = Speed.x1

    // 时间跟踪
    private var originTimestamp: Long =
        0                 // 当前媒体的起始时间戳（毫秒）

    // 渲染时间戳基准
    private var renderTimestampBase: Long = 0
    /**
     * True from onUtcTimestampUpdate until the next decoder timestamp is taken as
     * renderTimestampBase.
     */
    private var originTimestampPending =
        false  // 标记是否需要重置 baseTs 等待首包

    // 缓存变量
    private var lastVideoWidth = 0
    /**
     * Together with lastVideoWidth, this is the size onFormatChanged last acted on; 0 means none.
     */
    private var lastVideoHeight = 0

    /**
     * Throws if the view already has a parent, so callers must detach first. Adding the view lets
     * its SurfaceTexture become available, and the listener then binds the decoder.
     */
    fun attach(parentView: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        TGLog.i(TAG, "[$instanceAddress][attach] parent: $parentView")
        if (textureView.parent != null) {
            throw IllegalStateException("textureView already attached before.")
        }
        parentView.addView(textureView, layoutParams)
        TGLog.i(TAG, "[$instanceAddress][attach]   |__ Done.")
    }


    /**
     * Kotlin runs this before the property initializers written below it. During init(), fields
     * such as playEnable and rotationDegrees still hold JVM defaults, while screenRecord, which
     * has no initializer, keeps the value set there.
     */
    init {
        init()
    }

    /**
     * Subscribes to frames, applies the current rotation to the view and creates the recorder.
     */
    private fun init() {
        instanceAddress = address(this)
        TGLog.i(TAG, "[$instanceAddress][init] ...")
        TGLog.i(TAG, "[$instanceAddress][init]     |__ context: $context")
        TGLog.i(TAG, "[$instanceAddress][init]     |__ mediaSource: $mediaSource")
        TGLog.i(TAG, "[$instanceAddress][init]     |__ textureView: $textureView")
        TGLog.i(TAG, "[$instanceAddress][init]     |__ rotation: $rotationDegrees")

        mediaSource.observeVideoFrame(videoFrameConsumer)
        mediaSource.observeAudioFrame(audioFrameConsumer)

        textureView.rotation = rotationDegrees.toFloat()

        // Replaces any listener already on the view. External code receives surface events through
        // the surfaceTextureListener property, which this listener forwards to.
        textureView.surfaceTextureListener = SurfaceTextureStatusListener()

        screenRecord = DeviceScreenRecord(context)
    }

    /**
     * Built by createVideoDecoderOnce on the first frame with a non-zero codec. reset and
     * restartSurfaceTexture keep the same instance.
     */
    private var videoDecoder: VideoDecoder? = null
    private var audioDecoder: AudioDecoder? = null
    /**
     * Only 0, 90, 180 or 270, set by setRotation.
     */
    private var rotationDegrees = 0
    /**
     * Receives each playback UTC timestamp from the video decoder's play listener.
     */
    private var onMediaPlayUpdated: Consumer<Any>? = null
    private var firstFrameObserver: Observer? = null
    /**
     * 0 means no codec is known yet; bindTextureViewToVideoDecoder refuses to bind while it is 0.
     */
    private var codecId: Int = 0
    /**
     * Assigned in init(), so it is available as soon as construction completes.
     */
    private lateinit var screenRecord: DeviceScreenRecord

    // 视频播放结束标记
    private var receiveVideoEnd: Boolean = false

    /**
     * Called with (width, height) each time onFormatChanged accepts a new size.
     */
    private var onVideoSizeChanged: Consumer<Pair<Int, Int>>? = null


    /**
     * surface窗口隐藏或销毁标记
     */
    private var surfaceDestroyed: Boolean = false


    /**
     * 通道模式
     */
    var audioOutputChannel = AudioMode.MODE_NORMAL


    /**
     * 播放控制（核心）：
     * 控制视频的渲染和音频的播放
     */
    var playEnable: Boolean = true
        /**
         * renderVideo and onAudioFrame drop every frame while this is false.
         */
        private set


    /**
     * 音频控制（核心）：
     * 控制音频是否打开
     */
    var audioEnabled: Boolean = true
        /**
         * onAudioFrame also requires this, so after enableAudio(false) a later play(true) restarts
         * the audio decoder but its frames are still dropped.
         */
        private set


    enum class Rotation {
        CW_0,
        CW_90,
        CW_180,
        CW_270
    }

    enum class ScaleMode {
        RATIO, // 按比例缩放
        FILL   // 填充模式（拉伸适应控件）
    }

    // 成员变量中指定默认值
    private var scaleMode: ScaleMode = ScaleMode.RATIO



    /**
     * 90 and 270 swap the video's width and height for layout, so a resize follows.
     */
    fun setRotation(rotation: Rotation) {
        TGLog.i(TAG, "[$instanceAddress][setRotation] $rotation")
        rotationDegrees = when (rotation) {
            Rotation.CW_0 -> 0
            Rotation.CW_90 -> 90
            Rotation.CW_180 -> 180
            Rotation.CW_270 -> 270
        }
        textureView.rotation = rotationDegrees.toFloat()
        resize()
    }

    /**
     * Takes effect through the next resize; applySize reads scaleMode when it runs.
     */
    fun setScaleMode(mode: ScaleMode) {
        TGLog.i(TAG, "[$instanceAddress][setScaleMode] $mode")
        scaleMode = mode
        // 触发重新布局
        resize()
    }

    /**
     * Returns early if the view is not attached or no decoder exists yet. Before the first frame,
     * sizing waits for onFormatChanged to call resize again.
     */
    private fun resizeInternal() {
        TGLog.i(TAG, "[$instanceAddress][resizeInternal] ...")
        if (textureView.parent == null) {
            TGLog.i(TAG, "[$instanceAddress][resizeInternal] Not attached")
            return
        }
        val videoDecoder = videoDecoder
        if (videoDecoder == null) {
            TGLog.i(TAG, "[$instanceAddress][resizeInternal] Not ready")
            return
        }
        // Rotations of 90 and 270 display the video sideways, so its width and height are swapped
        // before the aspect ratio is taken.
        val reverse = (rotationDegrees == 90 || rotationDegrees == 270)

        val originalVideoWidth: Int =
            if (reverse) videoDecoder.videoHeight else videoDecoder.videoWidth
        val originalVideoHeight: Int =
            if (reverse) videoDecoder.videoWidth else videoDecoder.videoHeight
        // Example: a 1920x1080 video at 90 degrees gives 1080 / 1920 = 0.5625.
        val aspectRatio = originalVideoWidth.toFloat() / originalVideoHeight
        val parentView = textureView.parent as View
        TGLog.i(TAG, "[$instanceAddress][resizeInternal]  |__ reverse = $reverse")
        TGLog.i(TAG, "[$instanceAddress][resizeInternal]  |__ originalVideoWidth = $originalVideoWidth")
        TGLog.i(TAG, "[$instanceAddress][resizeInternal]  |__ originalVideoHeight = $originalVideoHeight")
        TGLog.i(TAG, "[$instanceAddress][resizeInternal]  |__ aspectRatio = $aspectRatio")
        TGLog.i(TAG, "[$instanceAddress][resizeInternal]  |__ parentView = $parentView")
        TGLog.i(TAG, "[$instanceAddress][resizeInternal]  |__ scaleMode = $scaleMode")
        // Posted so applySize reads the parent's measured size after the current layout pass.
        textureView.post { applySize(parentView, this, aspectRatio, reverse) }
    }

    /**
     * Clears the size cache so the next format report after reattaching resizes again. Stopping
     * the decoders is left to the surface-destroyed callback.
     */
    fun detach() {
        TGLog.i(TAG, "[$instanceAddress][detach] parent: ${textureView.parent}")
        lastVideoWidth = 0
        lastVideoHeight = 0
        if (textureView.parent is ViewGroup) {
            (textureView.parent as ViewGroup).removeView(textureView)
            TGLog.i(TAG, "[$instanceAddress][detach]   |__ Done.")
        }
    }


    /**
     * reset() runs first and reapplies the previous play state. Removing the view releases its
     * SurfaceTexture and re-adding it with the same layout params creates a new one, so the
     * listener's destroyed path stops the decoders and its available path rebinds them.
     */
    fun restartSurfaceTexture() {
        TGLog.i(TAG, "[$instanceAddress][restartSurfaceTexture] ")
        reset()
        if (textureView.parent is ViewGroup) {
            val layoutParams = textureView.layoutParams
            val viewGroup: ViewGroup = textureView.parent as ViewGroup
            viewGroup.removeView(textureView)
            attach(viewGroup, layoutParams)
        }
    }

    /**
     * Sets the gate used by onAudioFrame, then starts or stops the audio decoder, the source
     * subscription and audio recording.
     */
    fun enableAudio(isOpen: Boolean) {
        TGLog.i(TAG, "[enableAudio] ")
        audioEnabled = isOpen
        enableAudioRenderInternal(isOpen)
    }

    /**
     * 已废弃，请使用 mute
     */
    @Deprecated(message = "Use 'mute(Boolean)' instead.", level = DeprecationLevel.WARNING)
    fun enableAudioRender(enable: Boolean) {
        // Mapped to the current API: enabling render means unmuting.
        TGLog.i(TAG, "[$instanceAddress][enableAudioRender] $enable (Deprecated)")
        audioRenderEnabled = enable
        mute(!enable)
    }

    /**
     * 已废弃，请使用 play
     */
    @Deprecated(message = "Use 'play(Boolean)' instead.", level = DeprecationLevel.WARNING)
    fun enableVideoRender(enable: Boolean) {
        // Mapped to play(enable), which starts or stops video and audio together.
        TGLog.i(TAG, "[$instanceAddress][enableVideoRender] $enable (Deprecated)")
        videoRenderEnabled = enable
        play(enable)
    }

    /**
     * Returns a new listener bound to this render, which can be installed on another TextureView.
     * Its callbacks act on this render's decoders and state.
     */
    fun createSurfaceTextureListener(): SurfaceTextureStatusListener {
        return SurfaceTextureStatusListener()
    }

    /**
     * 控制音频静音
     */
    fun mute(mute: Boolean) {
        // The value is kept even before an audio decoder exists and is applied when one is
        // created. While speed is not x1, applySpeed keeps audio muted regardless.
        TGLog.i(TAG, "[$instanceAddress][mute] $mute")
        muted = mute
        audioDecoder?.setMuteOn(muted)

    }

    /**
     * 监听第一帧渲染完成
     */
    fun observeFirstFrameRendered(onFirstFrameRendered: Observer) {
        // Keeps only one observer; a later call replaces the earlier one.
        TGLog.i(TAG, "[$instanceAddress][observeFirstFrameRendered] $onFirstFrameRendered")
        firstFrameObserver = onFirstFrameRendered
    }

    /**
     * Only flags the decoders as paused. The source keeps delivering frames, and renderVideo keeps
     * passing them on.
     */
    fun pause() {
        TGLog.i(TAG, "[$instanceAddress][pause] ")
        videoDecoder?.paused = true
        audioDecoder?.paused = true
    }

    /**
     * 播放或暂停
     */
    fun play(play: Boolean) {
        // Both branches clear the paused flag, so play() also undoes pause(). true starts the
        // decoder and re-subscribes; false clears the decoder and unsubscribes. Audio then follows
        // the same flag.
        TGLog.i(TAG, "[$instanceAddress][play] $play")
        playEnable = play
        videoDecoder?.paused = false
        if (play) {

            videoDecoder?.let { it.start() }
            mediaSource.observeVideoFrame(videoFrameConsumer)
            videoDecoder?.onRecordFile = videoRecordConsumer
        } else {
            videoDecoder?.clear()
            mediaSource.unObserveVideoFrame(videoFrameConsumer)
            videoDecoder?.onRecordFile = null
        }
        enableAudioRenderInternal(play)
    }

    /**
     * Stops with play(false), clears the timestamp origin, then restores the earlier playEnable.
     * Example: if playEnable was true, the sequence is play(false) then play(true); if it was
     * false, it is play(false) twice.
     */
    fun reset() {
        lastVideoWidth = 0
        lastVideoHeight = 0
        TGLog.i(TAG, "[$instanceAddress][reset] ...")
        val shouldResumePlay = playEnable
        TGLog.i(TAG, "[$instanceAddress][reset]  |__ shouldResumePlay = $shouldResumePlay")
        play(false)
        originTimestamp = 0
        videoDecoder?.lastStarterUtcTimestamp = 0
        originTimestampPending = false
        play(shouldResumePlay)
        TGLog.i(TAG, "[$instanceAddress][reset]  |__ Done.")
    }


    /**
     * Does nothing while detached. The work is posted to the parent, and resizeInternal posts
     * again, so the sizing runs two message-queue turns later.
     */
    fun resize() {
        if (textureView.parent is ViewGroup) {
            val parent = textureView.parent as ViewGroup
            parent.post { runResizeInternal(this) }
        } else {
            TGLog.i(TAG, "[$instanceAddress][resize] Not attached.")
        }
    }

    /**
     * Clears the flags set by pause().
     */
    fun resume() {
        TGLog.i(TAG, "[$instanceAddress][resume] ")
        videoDecoder?.paused = false
        audioDecoder?.paused = false
    }

    /**
     * 录制功能实例
     */
    fun screenRecord(): DeviceScreenRecord {
        return screenRecord
    }

    /**
     * Returns null unless a decoder exists, the view is attached and its surface is available. The
     * bitmap is taken at the decoded video size, not at the view's size.
     */
    fun screenshot(): Bitmap? {
        TGLog.i(TAG, "[$instanceAddress][screenshot] ")
        if (videoDecoder == null || textureView.parent == null || !textureView.isAvailable) {
            TGLog.i(TAG, "[$instanceAddress][screenshot] |__ Not ready.")
            return null
        }


        val w = videoDecoder?.videoWidth ?: 0
        val h = videoDecoder?.videoHeight ?: 0


        // The decoder reports 0 until a size is known, and a 0 size means no screenshot is taken.
        if (w <= 0 || h <= 0) {
            return null
        }

        val srcBitmap: Bitmap? = textureView.getBitmap(w, h)

        if (srcBitmap != null) {
            TGLog.i(TAG, "[$instanceAddress][screenshot] |__ Success: ${srcBitmap.width} x ${srcBitmap.height}")
        }

        if (srcBitmap == null) {
            TGLog.i(TAG, "[$instanceAddress][screenshot] |__ Failure.")
        }

        return srcBitmap

    }

    /**
     * Applies to decoders that already exist and is stored so decoders created later use the same
     * controller.
     */
    fun setAvSyncController(avSyncControl: AvSyncController) {
        this.avSyncController = avSyncControl
        TGLog.i(TAG, "[$instanceAddress][setAvSyncControl] $avSyncControl")
        videoDecoder?.setAvSyncController(avSyncControl)
        audioDecoder?.setAvSyncController(avSyncControl)
    }

    /**
     * A scale of 0 or less, or exactly 1, means no scaling. Example: 1920x1080 at 0.5 records
     * 960x540. While scaling is on, renderVideo no longer overwrites the recorder size with the
     * native size.
     */
    fun setRecordScale(scale: Float) {
        screenRecord.setScale(!(scale <= 0f || scale == 1.0f))
        if (screenRecord.isScale()) {
            var videoWidth = videoDecoder?.videoWidth ?: 0
            var videoHeight = videoDecoder?.videoHeight ?: 0
            if (videoWidth > 0 && videoHeight > 0) {
                screenRecord.setHeight((videoHeight * scale).toInt())
                screenRecord.setWitdh((videoWidth * scale).toInt())
            }
        }
    }

    /**
     * Checks run in order: the play and attach gate, speed-marker frames, end frames, speed
     * catch-up, and then codec and decode. Frames with codec 0 pass the first steps but are never
     * decoded.
     */
    private fun renderVideo(frame: MediaFrame) {
        if (playEnable && textureView.parent != null) {
            // A speed-marker frame carries only a speed change; it is applied and not decoded.
            if (frame.data.isSpeed) {
                TGLog.i(TAG, "[$instanceAddress][renderVideo] speed-changed-frame.")
                applySpeed(mediaSource.currentSpeed())
                return
            }

            // The flag is read by the play listener: a later stop counts as completion only when
            // an end frame has been seen, unless the play type is 2 or 3.
            if (frame.data.isEnd) {
                receiveVideoEnd = true
                TGLog.i(TAG, "[$instanceAddress][renderVideo] receive end-frame")
                return
            }

            if (receiveVideoEnd) {
                receiveVideoEnd = false
                TGLog.i(TAG, "[$instanceAddress][renderVideo] new video frame arrived")
            }

            // Speed changes that arrive without a marker frame are picked up here, one frame late
            // at most.
            if (mediaSource.currentSpeed() != speed) {
                TGLog.i(TAG, "[$instanceAddress][renderVideo] update speed")
                applySpeed(mediaSource.currentSpeed())
            }

            val codec = frame.data.mediaCodec

            if (codecId != codec) {
                TGLog.i(TAG, "[$instanceAddress][renderVideo] codec = $codec")
            }

            // Frames with codec 0 never create a decoder and never update codecId.
            if (codec != 0) {
                codecId = codec
                screenRecord.setCodecId(codecId)
                // Only the first non-zero codec chooses the decoder. A later codec change updates
                // codecId and the recorder but keeps the existing decoder.
                createVideoDecoderOnce(codecId)
                // Before any surface has been destroyed, frames are still decoded while the view
                // is unavailable. After a destroy, frames are dropped until
                // onSurfaceTextureAvailable clears surfaceDestroyed.
                if(!textureView.isAvailable) {
                    if (surfaceDestroyed) {
                        TGLog.d(TAG, "[$instanceAddress][renderVideo] textureView not available")
                        return
                    }
                }

                videoDecoder?.addVideo(frame.data)

                val width = videoDecoder?.videoWidth ?: 0
                val height = videoDecoder?.videoHeight ?: 0
                // The recorder follows the decoded size once it is known, unless setRecordScale
                // turned scaling on.
                if (width > 0 && height > 0) {
                    if (!screenRecord.isScale()) {
                        screenRecord.setHeight(height)
                        screenRecord.setWitdh(width)
                    }
                }
            }
        }
    }

    /**
     * Any speed other than x1 forces audio mute. Example: at x2 with muted false, audio is silent;
     * returning to x1 restores muted = false.
     */
    private fun applySpeed(speed: Speed) {
        TGLog.i(TAG, "[$instanceAddress][setSpeed] $speed")
        this.speed = speed
        val value = speed.toValue()
        videoDecoder?.setSpeed(value)
        audioDecoder?.setPlaySpeed(value)

        if (speed != Speed.x1) {
            audioDecoder?.setMuteOn(true)
        } else {
            audioDecoder?.setMuteOn(muted)
        }
    }

    /**
     * Clears the paused flag, then starts or stops the audio decoder, its source subscription and
     * its recording consumer together.
     */
    private fun enableAudioRenderInternal(enable: Boolean) {
        TGLog.i(TAG, "[$instanceAddress][enableAudioRenderInternal] $enable")
        audioDecoder?.paused = false
        if (enable) {
            audioDecoder?.start()
            mediaSource.observeAudioFrame(audioFrameConsumer)
            audioDecoder?.onRecordFile = audioRecordConsumer
        } else {
            audioDecoder?.stop()
            mediaSource.unObserveAudioFrame(audioFrameConsumer)
            audioDecoder?.onRecordFile = null
        }
    }

    /**
     * Audio needs playEnable, audioEnabled and an attached view. The audio decoder is created on
     * the first frame that passes these checks.
     */
    private fun onAudioFrame(frame: MediaFrame) {
        if (playEnable && audioEnabled && textureView.parent != null) {
            //  创建或获取音频解码器
            createAudioDecoderOnce()
            audioDecoder?.addAudio(frame.data)
        }
    }

    /**
     * Synchronized, so two callers cannot both see null and build two decoders.
     */
    @Synchronized
    private fun createAudioDecoderOnce() {
        if (audioDecoder != null) {
            return
        }
        TGLog.i(TAG, "[$instanceAddress][createAudioDecoderOnce] ...")
        audioDecoder = AudioDecoder()

        TGLog.i(TAG, "[$instanceAddress][createAudioDecoderOnce]  |__ speed = $speed")
        TGLog.i(TAG, "[$instanceAddress][createAudioDecoderOnce]  |__ muted = $muted")

        audioDecoder?.setAvSyncController(avSyncController)
        audioDecoder?.setPlaySpeed(speed.toValue())
        // Applies the same rule as applySpeed, so a decoder created during fast playback starts
        // muted.
        audioDecoder?.setMuteOn(speed != Speed.x1 || muted)
        audioDecoder?.onRecordFile = audioRecordConsumer

        // audioOutputChannel is read only here, so changing it later does not reach an existing
        // decoder.
        audioDecoder?.setAudioPlayInCommunicationMode(audioOutputChannel == AudioMode.MODE_IN_COMMUNICATION)
        audioDecoder?.start()

        TGLog.i(TAG, "[$instanceAddress][createAudioDecoderOnce]  |__ Done.")
    }

    /**
     * Runs once. It wires every callback, starts the decoder, and then tries to bind the surface;
     * if the surface is not ready yet, the bind is left to onSurfaceTextureAvailable.
     */
    @Synchronized
    private fun createVideoDecoderOnce(codec: Int) {
        if (videoDecoder != null) {
            return
        }
        videoDecoder = VideoDecoderFactory.create(codec, videoCapabilityEnable)
        TGLog.i(TAG, "[$instanceAddress][createVideoDecoderOnce] ...")
        videoDecoder?.run {
            setAvSyncController(avSyncController)

            // The speed already applied, x1 or faster, is pushed here, as a later frame at the
            // same speed does not call applySpeed again.
            setSpeed(speed.toValue())
            // This listener maintains playing and sends onStart and onComplete only when playing
            // changes.
            setPlayListener(object : OnMediaPlayListener {
                override fun onMediaPlayFirstTimestamp(firstTimestamp: Long) {
                    TGLog.i(
                        TAG,
                        "[$instanceAddress][onMediaPlayFirstTimestamp] $firstTimestamp"
                    )
                }

                override fun onMediaPlayChanged(start: Boolean) {
                    TGLog.i(TAG, "[$instanceAddress][onMediaPlayChanged] $start")
                    if (!start) {
                        TGLog.i(
                            TAG,
                            "[$instanceAddress][RenderStatusObserver][onComplete] receiveVideoEnd: $receiveVideoEnd, mediaSourcePlayType: ${mediaSource.playType()}"
                        )
                        // A stop with no end frame and a play type other than 2 or 3 leaves
                        // playing true and sends nothing.
                        if (receiveVideoEnd || mediaSource.playType() == 2 || mediaSource.playType() == 3) {

                            if(playing) {
                                TGLog.i(TAG, "[$instanceAddress][RenderStatusObserver][onComplete]     |__ notify")
                                playHandler.post { notifyPlayComplete(this@DeviceMediaRender) }
                            }
                            playing = false
                        }
                    } else {
                        TGLog.i(TAG, "[$instanceAddress][RenderStatusObserver][onStart]")
                        if (!playing) {
                            TGLog.i(TAG, "[$instanceAddress][RenderStatusObserver][onStart]     |__ notify")
                            playHandler.post { notifyPlayStart(this@DeviceMediaRender) }
                        }
                        playing = true
                    }
                }

                // Each video playback timestamp is also given to the audio decoder so it can align
                // audio with the video.
                override fun onMediaPlayUpdated(playbackUtcTimestamp: Long) {
                    onMediaPlayUpdated?.accept(playbackUtcTimestamp)

                    // 音画同步控制
                    audioDecoder?.setVideoSyncPts(playbackUtcTimestamp)
                }


                override fun onMediaCloudPlayUpdated(cloudTimestamp: Long) {
                    TGLog.i(TAG, "[$instanceAddress][onMediaCloudPlayUpdated] $cloudTimestamp")
                }
            })

            // The error code is not used. Every reset restarts the surface on the main looper.
            setResetListener(object : OnMediaPlayerResetListener {

                override fun onMediaPlayerReset(errorCode: Int) {
                    TGLog.i(TAG, "[$instanceAddress][onMediaPlayerReset]")
                    mainHandler.post { restartSurface(this@DeviceMediaRender) }
                }
            })


            start()

            // Binding needs an attached, available view and a non-zero codecId. If any is missing,
            // the bind returns early and the surface callback retries it.
            bindTextureViewToVideoDecoder()
            TGLog.i(TAG, "[$instanceAddress][createVideoDecoderOnce] ")
            // 设置格式变化监听器
            setFormatChangedListener { onFormatChanged(this@DeviceMediaRender) }
            onRecordFile = videoRecordConsumer
            onUtcTimestampUpdate = { onUtcTimestampUpdate(this@DeviceMediaRender, it) }
            onVideoPlayDelay = { onVideoDelayUpdated(this@DeviceMediaRender, it) }
            onTimestampUpdate = { onTimestampUpdated(this@DeviceMediaRender, it) }
        }
        TGLog.i(TAG, "[$instanceAddress][createVideoDecoderOnce] done. instance = $videoDecoder")
    }

    /**
     * Called from createVideoDecoderOnce and from onSurfaceTextureAvailable. Whichever runs second
     * finds all four preconditions met and binds.
     */
    fun bindTextureViewToVideoDecoder() {
        TGLog.i(TAG, "[$instanceAddress][bindTextureViewToVideoDecoder] ...")
        if (videoDecoder == null) {
            TGLog.i(
                TAG,
                "[$instanceAddress][bindTextureViewToVideoDecoder] videoDecoder not ready"
            )
            return
        }
        if (textureView.parent == null) {
            TGLog.i(
                TAG,
                "[$instanceAddress][bindTextureViewToVideoDecoder] textureView not attached"
            )
            return
        }

        // TextureView可用性检查
        if (!textureView.isAvailable) {
            TGLog.i(
                TAG,
                "[$instanceAddress][bindTextureViewToVideoDecoder] textureView not available"
            )
            return
        }
        if (codecId == 0) {
            TGLog.i(TAG, "[$instanceAddress][bindTextureViewToVideoDecoder] codecId == 0")
            return
        }


        // Binds the current texture and codec and passes the source's play type to the decoder.
        videoDecoder?.let {
            it.initMediaSync(textureView, codecId)
            it.setPlayType(mediaSource.playType())
        }

        TGLog.i(
            TAG,
            "[$instanceAddress][bindTextureViewToVideoDecoder] bind with $videoDecoder"
        )
    }

    /**
     * Handles surface lifecycle for the decoders first and then forwards each event to
     * surfaceTextureListener.
     */
    inner class SurfaceTextureStatusListener : TextureView.SurfaceTextureListener {

        /**
         * Invoked when a [TextureView]'s SurfaceTexture is ready for use.
         * 当 TextureView 的 SurfaceTexture 准备好使用时调用
         * - SurfaceTexture 准备就绪
         */
        override fun onSurfaceTextureAvailable(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            TGLog.i(
                TAG,
                "[$instanceAddress][SurfaceTextureStatus][onSurfaceTextureAvailable] $width x $height, surface = $surface"
            )
            // Re-enables decoding in renderVideo, then binds the decoder to the new surface.
            surfaceDestroyed = false
            // 确保videoDecoder存在再绑定
            this@DeviceMediaRender.bindTextureViewToVideoDecoder()
            surfaceTextureListener?.onSurfaceTextureAvailable(surface, width, height)
        }


        /**
         * Invoked when the [SurfaceTexture]'s buffers size changed.
         * 当 SurfaceTexture 的缓冲区大小发生变化时调用
         */
        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            TGLog.i(
                TAG,
                "[$instanceAddress][SurfaceTextureStatus][onSurfaceTextureSizeChanged] $width x $height, surface = $surface"
            )
            surfaceTextureListener?.onSurfaceTextureSizeChanged(surface, width, height)
        }

        /**
         * Invoked when the [SurfaceTexture] is about to be destroyed.
         * 当 SurfaceTexture 即将被销毁时调用。在此方法，应该释放所有相关资源
         */
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            // Both decoders stop, and surfaceDestroyed makes renderVideo drop frames until a new
            // surface is available. Returning false tells TextureView not to release the
            // SurfaceTexture itself.
            videoDecoder?.stop()
            audioDecoder?.stop()
            surfaceDestroyed = true
            surfaceTextureListener?.onSurfaceTextureDestroyed(surface)
            TGLog.i(
                TAG,
                "[$instanceAddress][SurfaceTextureStatus][onSurfaceTextureDestroyed] surface = $surface"
            )
            return false
        }


        /**
         * Invoked when the specified [SurfaceTexture] is updated through
         * [SurfaceTexture.updateTexImage].
         */
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            surfaceTextureListener?.onSurfaceTextureUpdated(surface)
        }
    }

    /**
     * 视频帧过滤器
     */
    interface MediaFrameFilter {
        /**
         * A false result drops the frame before renderVideo.
         */
        fun accept(frame: MediaFrame?): Boolean
    }

    /**
     * 根据摄像头index过滤
     */
    class MediaFrameFilterByCameraIndex(private val cameraIndex: Int) : MediaFrameFilter {
        /**
         * A null frame, null data or null subType is rejected. Otherwise the frame is accepted
         * only if subType equals cameraIndex.
         */
        override fun accept(frame: MediaFrame?): Boolean {
            frame?.data?.subType?.let {
                return it == cameraIndex
            }
            return false
        }
    }

    /**
     * 渲染状态监听器
     */
    interface RenderStatusObserver {
        /**
         * Called on the main looper when playing turns true, and onComplete when it turns false.
         */
        fun onStart()
        fun onComplete()
    }

}
