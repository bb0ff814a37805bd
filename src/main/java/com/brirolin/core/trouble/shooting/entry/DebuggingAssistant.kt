/*
 * Builds a debugging overlay that is added over an Activity's content and opened by tapping or
 * long-pressing a given entry view. Its switches and buttons write straight into shared playback
 * settings: software decoding, audio/video sync, echo cancellation, and video buffering mode and
 * threshold. The panel can also start a log upload, a QR code, the HTTP request list and media
 * frame capture. While the console is open, it subscribes to ConsoleEvents and turns each event
 * into a prefixed, timestamped line, shown in a colour-coded list. `attach` creates the instance
 * and wires every view; `show`/`hide` switch between the panel and the capture indicator, and
 * detaching from the window unsubscribes the console.
 */
package com.brirolin.core.trouble.shooting.entry

import android.app.Activity
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer

import com.brirolin.base.toolkit.asTimeWithMs
import com.brirolin.core.buffering.BufferMode
import com.brirolin.core.buffering.VideoBufferingConfigure
import com.brirolin.core.camera.base.tookit.ConsoleEvents
import com.brirolin.core.data.structure.Resp
import com.brirolin.core.trouble.shooting.R
import com.brirolin.core.trouble.shooting.http.DebuggingHttpListActivity
import com.brirolin.core.trouble.shooting.logging.RuntimeLogging
import com.brirolin.core.trouble.shooting.qrcode.DebuggingQrcode
import com.tg.appcommon.android.TGLog
import com.tg.data.media.AudioDecoder
import com.tg.data.media.AudioRecorder
import com.tg.data.media.MediaDecoderConfig

/**
 * Created only through `attach`; the init block looks up every control and registers every
 * handler, so all fields are ready before the entry view can be tapped.
 */
class DebuggingAssistant private constructor(activity: Activity, view: View, useClick: Boolean) {
    private val mActivity: Activity
    private val mAttachLayout: AttachObservableFrameLayout
    private val mCaptureLayout: View? = null

    // 停止采集
    private val mCaptureText: View
    /**
     * The mask and tips appear only with the stop-capture button, while a capture is running and
     * the panel is hidden.
     */
    private val mCaptureMask: View
    private val mCaptureTips: View

    // 强制软解开关
    private val mEnableSoftDecoder: CheckBox

    // 音视频同步开关
    private val mEnableMediaSync: CheckBox

    // 回声消除开关
    private val mEnableAEC: CheckBox

    // 视频缓冲
    private val mEnableBuffering: CheckBox
    private val mEnableAdaptiveBuffering: CheckBox

    // 控制台
    private var mConsoleVisible = false
    private val mConsoleEvent: ImageView
    private val mConsoleListView: ListView
    /**
     * Backing list handed to the adapter by reference, so it is always cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private val mConsoleBrief: MutableList<String> = ArrayList<String>()
    /**
     * Every formatted line of every level since the console was last opened; it is cleared only
     * when the console is opened.
     */
    private val mConsoleFull: MutableList<String> = ArrayList<String>()
    private val mConsoleDebug: MutableList<String> = ArrayList<String>() // 排除掉LEVEL.DEBUG的事件条目
    private lateinit var mConsoleAdapter: ColorAlternatingArrayAdapter
    private val mConsoleScrollToEnd: ImageView
    /**
     * When true, each new event and each toggle to on schedules a scroll to the last row.
     */
    private var mConsoleScrollToEndEnabled = false
    private val mConsoleDebugMode: ImageView
    /**
     * Selects which list is copied into mConsoleBrief: true copies mConsoleFull, false copies
     * mConsoleDebug.
     */
    private var mConsoleDebugModeEnabled = false
    private val mConsoleClose: ImageView
    /**
     * false places the console at the bottom with no extra margin; true places it at the top below
     * the status bar.
     */
    private var mConsolePositionTop = false
    private val mConsoleView: View?

    // 加大缓冲阈值
    private val mIncreaseBuffering: ImageView
    private val mDecreaseBuffering: ImageView
    private val mTxtBuffering: TextView
    private val mBufferingLayout: View
    private val mBufferingAdjustLayout: View

    private val mContainer: View

    // 多余的头部距离
    private var mExtraTopMargin = 0

    /**
     * Pulsing background animation on the stop-capture button. It is cancelled and set to null
     * whenever the indicator is hidden, so at most one runs at a time.
     */
    private var mCapturePendingAnimator: ObjectAnimator? = null
    /**
     * Red with alpha 0, used as the start colour of the pulse. With ArgbEvaluator the button fades
     * from fully transparent to opaque red and back.
     */
    private val mColor = Color.argb(0, 255, 0, 0)

    // 媒体帧采集
    private val mCaptureExporter: MediaCaptureExporter

    /**
     * Progress for media export shares mProgress with the upload dialog: onStart replaces whatever
     * dialog is open, onUpdate rewrites the current one, and onFinish dismisses it before showing
     * the result.
     */
    private val mediaCaptureProcessListener = object : MediaCaptureExporter.ProgressListener {
        override fun onStart() {
            showProgressDialog("正在导出...")
        }

        override fun onUpdate(progress: Int, message: String) {
            mProgress?.setMessage("正在导出：$progress%")
        }

        override fun onFinish(success: Boolean, message: String) {
            mProgress?.dismiss()
            if (success) {
                showMessage("采集结束", "\n成功\n\n$message \n\n截图此页面，发给开发人员")
            } else {
                showMessage("采集结束", "\n失败 \n\n $message")
            }
        }
    }

    // 等待对话框
    private var mProgress: ProgressDialog? = null

    // 绑定设备ID，如果空，不做过滤
    var deviceId: String = ""

    /**
     * Adaptive box: checked gives AUTO, unchecked gives FIXED. For example, unticking it while
     * buffering is on switches to a fixed threshold and reveals the +/- controls.
     */
    private val onAdaptiveBufferingChange: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
        VideoBufferingConfigure.mode =
            if (isChecked) BufferMode.AUTO else BufferMode.FIXED
        refreshVideoBufferingConfiguration()
    }

    /**
     * Main buffering box: checked gives AUTO whatever the adaptive box shows, unchecked gives OFF.
     * The two boxes are re-synced from the mode only in show().
     */
    private val onFixedBufferingChange: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
        VideoBufferingConfigure.mode = if (isChecked) BufferMode.AUTO else BufferMode.OFF
        refreshVideoBufferingConfiguration()
    }

    /**
     * Kept as one field so that subscribe and both unsubscribe calls receive the same Consumer
     * instance.
     */
    private val mEvent: Consumer<ConsoleEvents.Event> = Consumer { event -> this.onEvent(event) }

    /**
     * 自定义ArrayAdapter类，用于在ListView中设置每行文本的颜色
     */
    private class ColorAlternatingArrayAdapter(
        context: Context,
        resource: Int,
        private val textViewResourceId: Int,
        private val items: List<String>
    ) : ArrayAdapter<String>(context, resource, textViewResourceId, items) {
        private val green: Int
        private val orange: Int
        private val grey: Int
        private val cyan: Int

        /**
         * Colours are parsed once per adapter rather than on every getView call.
         */
        init {
            this.green = Color.parseColor("#02EA0D")
            this.orange = Color.parseColor("#F9A825")
            this.grey = Color.parseColor("#DAD5CE")
            this.cyan = Color.parseColor("#00DDF1")
        }

        /**
         * Reuses the row from ArrayAdapter, then strips the level prefix from the displayed text
         * and picks a colour by level. onEventImpl gives every line one of the three prefixes, so
         * each row gets a colour.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // 调用父类的默认实现
            val view = super.getView(position, convertView, parent)

            // 获取TextView对象
            val textView = view.findViewById<TextView>(textViewResourceId)

            // 设置文本颜色
            if (items[position].startsWith("[NOTICE] ")) {
                // replace removes every occurrence of the prefix, so the same text appearing
                // inside the event detail is removed too.
                textView.text = items[position].replace("[NOTICE] ", "")
                textView.setTextColor(orange)
            } else if (items[position].startsWith("[DEBUG] ")) {
                textView.text = items[position].replace("[DEBUG] ", "")
                textView.setTextColor(grey)
            } else if (items[position].startsWith("[INFO] ")) {
                textView.text = items[position].replace("[INFO] ", "")
                textView.setTextColor(green)
            }

            // 服务端日志事件条目，则用青色
            if (items[position].contains("服务端日志")) {
                // Applied after the level colour, so it wins. The check runs on the whole line
                // including the detail, so any line containing this text turns cyan.
                textView.setTextColor(cyan)
            }

            return view
        }
    }

    /**
     * The layout is inflated without a parent; it joins the window only on the first show().
     */
    init {
        mActivity = activity

        // 创建界面
        mAttachLayout = LayoutInflater.from(activity)
            .inflate(R.layout.view_debugging_assistant, null) as AttachObservableFrameLayout

        // 获取主控件
        val loggingUpload = mAttachLayout.findViewById<View>(R.id.logging_upload)
        val title = mAttachLayout.findViewById<View>(R.id.title)
        val debuggingQrCode = mAttachLayout.findViewById<View>(R.id.debugging_qrcode)
        val captureMedia = mAttachLayout.findViewById<TextView>(R.id.media_capture)
        mCaptureText = mAttachLayout.findViewById(R.id.stop_capture_media)
        mCaptureMask = mAttachLayout.findViewById(R.id.stop_capture_media_bg)
        mCaptureTips = mAttachLayout.findViewById(R.id.stop_capture_media_tips)
        mEnableSoftDecoder = mAttachLayout.findViewById(R.id.force_software_decoding_check_box)
        mEnableMediaSync = mAttachLayout.findViewById(R.id.audio_noise_reduction_check_box)
        mEnableAEC = mAttachLayout.findViewById(R.id.force_aec_check_box)
        mConsoleEvent = mAttachLayout.findViewById(R.id.console_event)
        mEnableBuffering = mAttachLayout.findViewById(R.id.video_buffering_check_box)
        mEnableAdaptiveBuffering = mAttachLayout.findViewById(R.id.video_buffering_adaptive_check_box)
        mConsoleListView = mAttachLayout.findViewById(R.id.console_list_view)
        mConsoleScrollToEnd = mAttachLayout.findViewById(R.id.console_scroll_to_end)
        val consoleScrollToEnd = mAttachLayout.findViewById<View>(R.id.console_scroll_to_end_view)
        val consolePosition = mAttachLayout.findViewById<View>(R.id.window_position_view)
        val consoleClose = mAttachLayout.findViewById<View>(R.id.console_close_view)
        val consolePositionImg = mAttachLayout.findViewById<ImageView>(R.id.window_position)
        mConsoleDebugMode = mAttachLayout.findViewById(R.id.console_debug_mode)
        mConsoleClose = mAttachLayout.findViewById(R.id.console_close)

        // 视频缓冲
        mIncreaseBuffering = mAttachLayout.findViewById(R.id.increase_buffering_threshold)
        mDecreaseBuffering = mAttachLayout.findViewById(R.id.decrease_buffering_threshold)
        mTxtBuffering = mAttachLayout.findViewById(R.id.video_buffering_threshold)
        mBufferingLayout = mAttachLayout.findViewById(R.id.buffering_threshold_view)
        mBufferingAdjustLayout = mAttachLayout.findViewById(R.id.fixed_threshold_adjust_view)

        // 普通界面
        mContainer = mAttachLayout.findViewById(R.id.container)
        mConsoleView = mAttachLayout.findViewById(R.id.console_view)

        // 媒体帧采集
        mCaptureExporter = MediaCaptureExporter(mActivity)
        mCaptureExporter.setProgressListener(mediaCaptureProcessListener)

        // Clears the shared event store each time an assistant is constructed.
        ConsoleEvents.clear()
        TGLog.i(TAG, "[init] ")

        // View 启用开关
        if (useClick) {
            // Click or long-press on the entry view opens the panel, never both; the entry view's
            // listener keeps this instance alive.
            view.setOnClickListener { this.onShowClick(it) }
        } else {
            view.setOnLongClickListener { this.onShowLongClick(it) }
        }
        mAttachLayout.findViewById<View>(R.id.http_logging)
            .setOnClickListener { this.onHttpListClick(it) }

        // 监听Window
        mAttachLayout.setAttachmentListener { this.onAttachEvent(it) }

        // 整个容器点击事件
        mContainer.setOnClickListener { this.onContainerClick(it) }

        mCaptureText.setOnClickListener { this.onCaptureClick(it) }

        // 二维码分享
        debuggingQrCode.setOnClickListener { this.onDebuggingQrCode(it) }

        // 日志上传
        loggingUpload.setOnClickListener { this.onLoggingUpload(it) }

        // 媒体帧采集
        captureMedia.setOnClickListener { this.onMediaCapture(it) }

        // Each box gets its initial value before its listener is set, so initialising the state
        // does not run the handlers.
        mEnableSoftDecoder.setChecked(MediaDecoderConfig.getInstance().isUseSoftDecoder())
        mEnableSoftDecoder.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            this.onSoftDecoderChange(buttonView, isChecked)
        }

        mEnableMediaSync.setChecked(AudioDecoder.ENABLE_MEDIA_SYNC_BY_ASSISTANT)
        mEnableMediaSync.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            this.onMediaSyncChange(buttonView, isChecked)
        }

        mEnableAEC.setChecked(AudioRecorder.FORCE_MODE_IN_COMMUNICATION)
        mEnableAEC.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            this.onForceAec(isChecked)
        }

        consolePosition.setOnClickListener { this.onToggleConsolePosition(it) }
        mConsoleEvent.setOnClickListener { this.onConsoleEventClick(it) }
        consoleScrollToEnd.setOnClickListener { this.onScrollToEndClick(it) }
        consoleClose.setOnClickListener { this.onCloseConsoleClick(it) }
        mConsoleDebugMode.setOnClickListener { this.onDebugModeClick(it) }

        // 视频缓冲
        mIncreaseBuffering.setOnClickListener { this.onIncreaseBuffering(it) }
        mDecreaseBuffering.setOnClickListener { this.onDecreaseBuffering(it) }

        // 控制台列表
        mConsoleAdapter = ColorAlternatingArrayAdapter(
            mActivity,
            R.layout.view_assistant_console_item,
            R.id.text_view_item,
            mConsoleBrief
        )
        mConsoleListView.setAdapter(mConsoleAdapter)
    }

    /**
     * Opens the panel and refreshes every control from the shared settings, since these may have
     * changed since the last time it was shown.
     */
    fun show() {
        TGLog.i(TAG, "[show] ")
        // The parent check makes repeated calls add the overlay to the decor view only once; the
        // decor view is assumed to be a FrameLayout.
        if (mAttachLayout.parent == null) {
            val rootLayout = mActivity.window.decorView as FrameLayout
            rootLayout.addView(
                mAttachLayout,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        // Opening the panel hides the capture indicator even while capturing; the next hide()
        // shows it again.
        mContainer.visibility = VISIBLE
        mCaptureText.visibility = GONE
        mCaptureMask.visibility = GONE
        mCaptureTips.visibility = GONE

        // 更新编解码选项
        mEnableAEC.isChecked =  AudioRecorder.FORCE_MODE_IN_COMMUNICATION
        mEnableSoftDecoder.isChecked = MediaDecoderConfig.getInstance().isUseSoftDecoder()
        mEnableMediaSync.isChecked = AudioDecoder.ENABLE_MEDIA_SYNC_BY_ASSISTANT

        // 停止动画
        mCapturePendingAnimator?.cancel()
        mCaptureText.setBackgroundColor(Color.TRANSPARENT)
        mCapturePendingAnimator = null

        // 先取消监听再设置选中状态，延时后重新监听，避免触发回调
        mEnableBuffering.setOnCheckedChangeListener(null)
        mEnableAdaptiveBuffering.setOnCheckedChangeListener(null)
        mEnableBuffering.setChecked(VideoBufferingConfigure.mode != BufferMode.OFF)
        mEnableAdaptiveBuffering.setChecked(VideoBufferingConfigure.mode == BufferMode.AUTO)
        // Updates the threshold text and posts the visibility change for the current mode.
        refreshVideoBufferingConfiguration()
        // Listeners come back 500 ms later, after the programmatic setChecked calls above.
        mEnableBuffering.postDelayed({
            mEnableBuffering.setOnCheckedChangeListener(onFixedBufferingChange)
            mEnableAdaptiveBuffering.setOnCheckedChangeListener(onAdaptiveBufferingChange)
        }, 500)
    }

    /**
     * Closes the panel. If a capture is running, it shows the stop button with an endless 500 ms
     * transparent-to-red pulse that reverses each cycle; otherwise it clears the indicator and
     * animation.
     */
    fun hide() {
        TGLog.i(TAG, "[hide] ")
        mContainer.visibility = GONE

        if (mCaptureExporter.mediaCapturing) {
            mCaptureText.visibility = VISIBLE
            mCaptureMask.visibility = VISIBLE
            mCaptureTips.visibility = VISIBLE
            // Cancels any existing pulse before creating a new one, so repeated hide() calls do
            // not stack animators.
            mCapturePendingAnimator?.cancel()
            mCapturePendingAnimator = ObjectAnimator.ofInt(mCaptureText, "backgroundColor", mColor, Color.RED)
            mCapturePendingAnimator!!.setDuration(500)
            mCapturePendingAnimator!!.setEvaluator(ArgbEvaluator())
            mCapturePendingAnimator!!.repeatCount = ValueAnimator.INFINITE
            mCapturePendingAnimator!!.repeatMode = ValueAnimator.REVERSE
            mCapturePendingAnimator!!.start()
        } else {
            mCaptureText.visibility = GONE
            mCaptureMask.visibility = GONE
            mCaptureTips.visibility = GONE

            // 停止动画
            mCapturePendingAnimator?.cancel()
            mCaptureText.setBackgroundColor(Color.TRANSPARENT)
            mCapturePendingAnimator = null
        }
    }

    /**
     * Starts the upload, then shows a non-cancelable spinner that only onUploadCallback dismisses.
     * The callback's response is asserted non-null.
     */
    fun uploadLogs() {
        TGLog.i(TAG, "[onLoggingUpload] ")
        RuntimeLogging.upload(Consumer { r: Resp<String?>? ->
            this.onUploadCallback(
                r!!
            )
        })

        if (mProgress != null) {
            mProgress!!.dismiss()
        }
        mProgress = ProgressDialog(mActivity)
        mProgress!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        mProgress!!.setMessage("上传中，请稍候...")
        mProgress!!.isIndeterminate = true
        mProgress!!.setCancelable(false)
        mProgress!!.show()

        // The panel closes, but the spinner stays on top until the callback arrives.
        hide()
    }

    /**
     * hide() runs first with the old capture state; startOrFinish then flips it, and the indicator
     * is set from the new state. Example: when idle, hide() clears the indicator, the capture
     * starts, mediaCapturing becomes true and the pulse starts.
     */
    fun toggleMediaCapture() {
        TGLog.i(TAG, "[onMediaCapture] ")
        hide()
        mCaptureExporter.startOrFinish()

        if (mCaptureExporter.mediaCapturing) {
            mCaptureText.visibility = VISIBLE
            mCaptureMask.visibility = VISIBLE
            mCaptureTips.visibility = VISIBLE
            mCapturePendingAnimator = ObjectAnimator.ofInt(mCaptureText, "backgroundColor", mColor, Color.RED)
            mCapturePendingAnimator!!.setDuration(500)
            mCapturePendingAnimator!!.setEvaluator(ArgbEvaluator())
            mCapturePendingAnimator!!.repeatCount = ValueAnimator.INFINITE
            mCapturePendingAnimator!!.repeatMode = ValueAnimator.REVERSE
            mCapturePendingAnimator!!.start()
        } else {
            mCaptureText.visibility = GONE
            mCaptureMask.visibility = GONE
            mCaptureTips.visibility = GONE

            // 停止动画
            mCapturePendingAnimator?.cancel()
            mCaptureText.setBackgroundColor(Color.TRANSPARENT)
            mCapturePendingAnimator = null
        }
    }

    /**
     * Dismisses any open dialog first, so mProgress refers to only one dialog at a time.
     */
    private fun showProgressDialog(message: String) {
        mProgress?.dismiss()
        mProgress = ProgressDialog(mActivity)
        mProgress!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        mProgress?.setMessage(message)
        mProgress?.isIndeterminate = true
        mProgress?.setCancelable(false)
        mProgress?.show()
    }

    /**
     * Only detaching is handled; subscribing happens only when the console is opened.
     */
    private fun onAttachEvent(attached: Boolean) {
        TGLog.i(TAG, "[attach-event] $attached")
        if (!attached) {
            // 取消订阅
            ConsoleEvents.unsubscribe(mEvent)
        }
    }

    /**
     * Drops events for another device only when both IDs are non-empty. With deviceId "A", an
     * event for "B" is dropped, while an event with an empty ID is shown.
     */
    private fun onEvent(event: ConsoleEvents.Event?) {
        TGLog.i(TAG, "[onMediaEvent] $event")

        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(event!!.deviceId)) {
            if (event.deviceId != deviceId) {
                TGLog.i(TAG, "[onMediaEvent] filtered.")
                return
            }
        }
        // Posting through the list view moves the list changes and adapter updates onto the UI
        // thread.
        mConsoleListView.post { this.onEventImpl(event!!) }
    }

    /**
     * Formats one event and rebuilds the visible list. Known event names are replaced by display
     * text; any other name is shown as it is.
     */
    private fun onEventImpl(event: ConsoleEvents.Event) {
        val message: String

        // 前缀
        val level = when (event.level) {
            ConsoleEvents.Level.DEBUG -> "[DEBUG] "
            ConsoleEvents.Level.NOTICE -> "[NOTICE] "
            ConsoleEvents.Level.INFO -> "[INFO] "
        }
        // 四个部分
        var type = event.name
        when (type) {
            "start-show" -> type = "发送音视频出图指令"
            "query-device-setting" -> type = "设备属性配置"
            "query-device-feature" -> type = "设备能力配置"
            "audio-initial-frame" -> type = "音频-首帧抵达"
            "audio-received-delay" -> type = "音频接收超时"
            "audio-frame-interval-error" -> type = "时间戳异常-->音频帧"
            "audio_data_error" -> type = "音频数据非法"
            "audio-avg-fps" -> type = "音频平均帧率"
            "audio_data_dropped" -> type = "主动丢弃音频数据"
            "video-initial-frame" -> type = "视频-首帧抵达"
            "video-frame-interval-error" -> type = "时间戳异常-视频帧"
            "video-initial-utc-frame" -> type = "视频UTC帧抵达"
            "video-received-delay" -> type = "视频延迟"
            "video-avg-fps" -> type = "视频平均帧率"
            "video-frame-dropped" -> type = "视频发生丢帧"
            "video-buffering-init" -> type = "视频缓冲配置"
            "video-buffering-finished" -> type = "视频缓冲完成"
            "video-codec_type" -> type = "视频编码类型"
            "video-avg-bitrate" -> type = "视频平均码率"
            "video-decoder-create" -> type = "创建解码器"
            "video-size-changed" -> type = "视频首帧解码完成"
            "video-render-queue-empty" -> type = "视频播放队列无数据"
            "cloud_video_decode_error" -> type = "云录像解码失败"
            "media-time-diff-too-big" -> type = "视频与音频时间相差过大"
            "media-time-diff-avg" -> type = "视频与音频的时间戳相差较大（平均值）"
            "webrtc_connect_step" -> type = "WebRTC连接细节"
            "device-attrs" -> type = "设备属性"
            "connect" -> type = "==== 开始建立连接 ===="
            "connect-status-ing" -> type = "连接中..."
            "connect-status-failed" -> type = "连接失败"
            "connect-status-success" -> type = "连接建立成功"
            "connect-status-other" -> type = "连接异常"
            "connect-status-disconnected" -> type = "连接断开"
            "framework-connect-session-id" -> type = "底层连接状态"
            "core-connect-success" -> type = "底层连接已建立"
            "p2p_server_logging" -> type = "服务端日志"
            "pwd-error" -> type = "密码错误"
            "oss-token-info" -> type = "云存储鉴权信息"
            "cloud-file-download-start" -> type = "开始下载云录像"
            "cloud-file-download-success" -> type = "分片文件下载成功"
            "cloud-file-download-error" -> type = "分片文件下载失败"
            "cloud-file-download-not-found" -> type = "分片文件不存在"
            "instruction-sent" -> type = "指令发出"
            "instruction-received" -> type = "指令响应"
            "pwd-sent" -> type = "已发送密码"
            "pwd-pass" -> type = "密码校验通过"
            "talk-back-start" -> type = "开始语音对讲"
            "wake-by-server-start" -> type = "准备发送唤醒指令"
            "wake-by-server-command-sent" -> type = "已发送唤醒指令"
            "wake-by-server-and-listen" -> type = "监听唤醒状态"
            "wake-by-server-command-timeout" -> type = "远程唤醒超时"
            "wake-by-server-command-success" -> type = "远程唤醒成功"
            else -> {}
        }

        // Line layout: level prefix, time, three spaces, the bracketed type, then the detail. For
        // example, an INFO "connect-status-success" becomes "[INFO] <time>   [连接建立成功] <detail>".
        message = level + asTimeWithMs(event.time) + "   [" + type + "] " + event.detail
        mConsoleFull.add(message)

        // 排除掉 Debug 事件，仅开发模式下显示
        if (event.level != ConsoleEvents.Level.DEBUG) {
            // Non-DEBUG lines go to both lists, so switching debug mode later can show either view
            // without losing lines.
            mConsoleDebug.add(message)
        }

        // The whole visible list is copied again on every event, so each event costs time
        // proportional to the history size.
        mConsoleBrief.clear()
        if (mConsoleDebugModeEnabled) {
            mConsoleBrief.addAll(mConsoleFull)
        } else {
            mConsoleBrief.addAll(mConsoleDebug)
        }
        mConsoleAdapter.notifyDataSetChanged()

        // 滚动到最新事件
        if (mConsoleScrollToEndEnabled) {
            // Posted so that the scroll runs after the list has processed the data change.
            mConsoleListView.post { this.scrollListToLastItem() }
        }
    }

    private fun scrollListToLastItem() {
        // Selects the last index of the visible list, which is the newest line.
        mConsoleListView.setSelection(mConsoleBrief.size - 1)
    }

    private fun onSoftDecoderChange(buttonView: CompoundButton?, isChecked: Boolean) {
        // Written to the shared decoder config singleton; the decoder is not rebuilt here.
        MediaDecoderConfig.getInstance().setUseSoftDecoder(isChecked)
        T.show("下一次进入视频播放时才会生效")
    }

    private fun onMediaSyncChange(buttonView: CompoundButton?, isChecked: Boolean) {
        // Written to a shared static flag read by AudioDecoder.
        AudioDecoder.ENABLE_MEDIA_SYNC_BY_ASSISTANT = isChecked
        T.show("已实时生效")
    }

    /**
     * Writes the shared recorder flag, then closes the panel.
     */
    private fun onForceAec(checked: Boolean) {
        val finalValue = checked
        AudioRecorder.FORCE_MODE_IN_COMMUNICATION = finalValue
        hide()
    }

    private fun onToggleConsolePosition(v: View?) {
        mConsolePositionTop = !mConsolePositionTop
        layoutConsolePosition()
    }

    /**
     * Moves the console to the top or bottom. When it is on top, the top margin equals the system
     * status bar height; if that resource is missing, getIdentifier returns 0 and the margin stays
     * 0. Example: with a 72 px status bar, top gives margin 72 and bottom gives 0.
     */
    private fun layoutConsolePosition() {
        val params = mConsoleView!!.layoutParams as FrameLayout.LayoutParams
        val top = mConsolePositionTop
        params.gravity = if (top) Gravity.TOP else Gravity.BOTTOM
        val identifier = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0 // 状态栏高度
        if (identifier > 0) {
            statusBarHeight = mActivity.getResources().getDimensionPixelSize(identifier)
        }
        mExtraTopMargin = if (top) statusBarHeight else 0
        params.topMargin = mExtraTopMargin
        mConsoleView.setLayoutParams(params)
    }

    /**
     * Toggles the console. Opening it discards any earlier lines and subscribes; closing it
     * unsubscribes. Both paths close the panel.
     */
    private fun onConsoleEventClick(v: View?) {
        mConsoleVisible = !mConsoleVisible

        if (mConsoleVisible) {
            mConsoleView!!.visibility = VISIBLE
            mConsoleFull.clear()
            mConsoleDebug.clear()
            mConsoleBrief.clear()
            mConsoleAdapter.notifyDataSetChanged()
            // 订阅事件
            ConsoleEvents.subscribe(mEvent)

            // 调整窗口位置
            layoutConsolePosition()

            mConsoleEvent.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.baseline_event_note_24_activated
                )
            )

            // The panel closes, so the console remains as the only overlay.
            hide()
        } else {
            // 取消订阅
            mConsoleView!!.visibility = GONE
            ConsoleEvents.unsubscribe(mEvent)

            hide()
            mConsoleEvent.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.baseline_event_note_24
                )
            )
        }
    }

    /**
     * The close button turns off both the console and debug mode and resets their icons. The
     * scroll-to-end setting and the line lists are kept; the lists are cleared on the next open.
     */
    private fun onCloseConsoleClick(v: View?) {
        mConsoleVisible = false
        mConsoleDebugModeEnabled = mConsoleVisible
        mConsoleDebugMode.setImageDrawable(
            ContextCompat.getDrawable(
                mActivity,
                R.drawable.assistant_baseline_adb_24
            )
        )
        mConsoleEvent.setImageDrawable(
            ContextCompat.getDrawable(
                mActivity,
                R.drawable.baseline_event_note_24
            )
        )

        mConsoleView!!.visibility = GONE
        ConsoleEvents.unsubscribe(mEvent)
    }

    /**
     * Toggles auto-scroll and its icon. Turning it on jumps to the newest line at once, unless the
     * list is empty.
     */
    private fun onScrollToEndClick(v: View?) {
        mConsoleScrollToEndEnabled = !mConsoleScrollToEndEnabled

        if (mConsoleScrollToEndEnabled) {
            mConsoleScrollToEnd!!.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.assistent_scroll_to_end_activated
                )
            )
        } else {
            mConsoleScrollToEnd!!.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.assistent_scroll_to_end_disabled
                )
            )
        }

        // 立即滚动到底部
        if (mConsoleScrollToEndEnabled && mConsoleBrief.size > 0) {
            mConsoleListView.post { this.scrollListToLastItem() }
        }
    }

    /**
     * Switching the level filter rebuilds the visible list from the stored lists, so lines
     * received earlier appear or disappear immediately.
     */
    private fun onDebugModeClick(v: View?) {
        mConsoleDebugModeEnabled = !mConsoleDebugModeEnabled

        if (mConsoleDebugModeEnabled) {
            mConsoleDebugMode.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.assistant_baseline_adb_24_actived
                )
            )
        } else {
            mConsoleDebugMode.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.assistant_baseline_adb_24
                )
            )
        }

        mConsoleBrief.clear()
        if (mConsoleDebugModeEnabled) {
            mConsoleBrief.addAll(mConsoleFull)
        } else {
            mConsoleBrief.addAll(mConsoleDebug)
        }
        mConsoleAdapter.notifyDataSetChanged()

        // 滚动到最新事件
        if (mConsoleScrollToEndEnabled) {
            mConsoleListView.post { this.scrollListToLastItem() }
        }
    }

    /**
     * Dismisses the upload spinner and shows the outcome. Success shows resp.data as the log
     * number; failure shows the response code and message.
     */
    private fun onUploadCallback(resp: Resp<String?>) {
        if (mProgress != null) {
            mProgress!!.dismiss()
        }

        var msg: String?
        if (resp.success) {
            msg = ("成功！\n\n日志编号：" + resp.data
                    + "\n\n截图此页面，发给开发人员")
        } else {
            msg = "失败！\n\n${resp.code}, ${resp.message}"
        }

        showMessage(
            "上传日志",
            msg
        )
    }

    /**
     * Raises the threshold by 100 per tap, with no upper limit.
     */
    private fun onIncreaseBuffering(v: View?) {
        VideoBufferingConfigure.threshold = VideoBufferingConfigure.threshold + 100
        mTxtBuffering.text = VideoBufferingConfigure.threshold.toString()

        T.show("调整为 " + VideoBufferingConfigure.threshold + " 毫秒\n下一次进入视频播放时才会生效")
    }

    /**
     * Lowers the threshold by 50 with a floor of 50. Example: 120 gives 70; 90 gives 40, which is
     * clamped to 50; 100 gives 50, which stays 50.
     */
    private fun onDecreaseBuffering(v: View?) {
        VideoBufferingConfigure.threshold = VideoBufferingConfigure.threshold - 50
        if (VideoBufferingConfigure.threshold <= 50) {
            VideoBufferingConfigure.threshold = 50L
        }
        mTxtBuffering.text = VideoBufferingConfigure.threshold.toString()

        T.show("调整为 " + VideoBufferingConfigure.threshold + " 毫秒\n下一次进入视频播放时才会生效")
    }

    /**
     * The text is updated at once; the visibility change is posted so it runs after the current UI
     * work.
     */
    private fun refreshVideoBufferingConfiguration() {
        mTxtBuffering.text = VideoBufferingConfigure.threshold.toString()
        mBufferingLayout.post { this.adjustConfigurationView() }
    }

    /**
     * AUTO shows the threshold row without the +/- controls, FIXED shows both, and OFF hides both.
     */
    private fun adjustConfigurationView() {
        if (VideoBufferingConfigure.mode == BufferMode.AUTO) {
            mBufferingAdjustLayout.visibility = GONE
            mBufferingLayout.visibility = VISIBLE
        } else if (VideoBufferingConfigure.mode == BufferMode.FIXED) {
            mBufferingAdjustLayout.visibility = VISIBLE
            mBufferingLayout.visibility = VISIBLE
        } else {
            // off
            mBufferingAdjustLayout.visibility = GONE
            mBufferingLayout.visibility = GONE
        }
    }

    /**
     * A tap on the background container closes the panel.
     */
    private fun onContainerClick(view: View?) {
        hide()
    }

    /**
     * The stop-capture button toggles capture again, which ends it and clears the indicator.
     */
    private fun onCaptureClick(view: View?) {
        toggleMediaCapture()
    }

    private fun onDebuggingQrCode(view: View?) {
        TGLog.i(TAG, "[onDebuggingQrCode] ")
        // Closes the panel after creating the QR code for this Activity.
        DebuggingQrcode.create(mActivity)
        hide()
    }

    private fun onLoggingUpload(view: View?) {
        uploadLogs()
    }

    private fun onMediaCapture(view: View?) {
        toggleMediaCapture()
    }

    private fun onShowClick(view: View?) {
        show()
    }

    /**
     * Returning true consumes the long-press, so no click fires afterwards.
     */
    private fun onShowLongClick(view: View?): Boolean {
        show()
        return true
    }

    /**
     * Opens the HTTP request list on top of the Activity and closes the panel.
     */
    private fun onHttpListClick(view: View?) {
        mActivity.startActivity(
            Intent(
                mActivity,
                DebuggingHttpListActivity::class.java
            )
        )

        hide()
    }

    /**
     * Does nothing; the dialog button closes the dialog through AlertDialog's default behaviour.
     */
    private fun ignore(dialog: DialogInterface, which: Int) {
    }

    /**
     * Shows a result dialog that cannot be cancelled, so it closes only through its button.
     */
    private fun showMessage(title: String, msg: String?) {
        val ab = AlertDialog.Builder(mActivity)
        ab.setTitle(title)
        ab.setMessage(msg)
        ab.setCancelable(false)
        ab.setPositiveButton("确定", DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            this.ignore(
                dialog,
                which
            )
        })
        val pd = ab.create()
        pd.show()
    }

    companion object {
        const val TAG = "DebuggingAssistant_"

        /**
         * By default the entry view opens the panel on long-press; pass useClick = true to open it
         * with a normal tap.
         */
        @JvmStatic
        fun attach(activity: Activity, clickEntry: View, useClick: Boolean = false): DebuggingAssistant {
            return DebuggingAssistant(activity, clickEntry, useClick)
        }
    }
}
