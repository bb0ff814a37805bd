/*
 * Paces video frames from a queue onto a background handler thread and hands each playable frame
 * to a subclass through videoSync for rendering. Producers call addVideo, which queues the frame.
 * When start() has been called, isInit is true and the optional one-second cache is filled,
 * addVideo calls startVideo, which posts the videoSyncThread loop. Each run of that loop polls one
 * frame, checks key-frame continuity through sortNo, derives the delay to the next frame from
 * queued timestamps, trims that delay by queue depth and a sampled reference value, and reposts
 * itself. A delayed EVENT_COUNT_TIMER message acts as a watchdog that clears isVideoStart if the
 * loop stops reposting. Separately, recordFile merges small I-frame pieces and feeds
 * VideoFileRecorder between recordStart and recordEnd.
 */
package com.tg.data.media;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.util.Consumer;

import com.brirolin.core.buffering.VideoRenderDelayStatistic;
import com.brirolin.core.camera.base.tookit.ConsoleEvents;
import com.tg.appcommon.android.Packet;
import com.tg.appcommon.android.TGLog;
import com.tg.data.http.entity.AVFrames;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public abstract class VideoDecoder {
    private static final String TAG = "VideoDecoder";
    private static final int MIN_TIMESTAMP_SAMPLE_INTERVAL_MS = 500;
    /**
     * Span of frame timestamps that must be buffered beyond the first queued frame before
     * checkCache lets playback start.
     */
    private static final int CACHE_DURATION_TIME = 1000;
    private static final int VIDEO_TIME_EMPTY_NUM = 10;
    /**
     * Message code for the watchdog. Each loop run removes the pending message and sends a new one
     * 3000 ms ahead, so it only fires when no run happens for three seconds.
     */
    protected static final int EVENT_COUNT_TIMER = 0;

    public static final int MEDIA_PLAY_TYPE_CLOUD =1;
    public static final int MEDIA_PLAY_TYPE_LIVE =2;
    public static final int MEDIA_PLAY_TYPE_SDCARD =3;

    /**
     * Set by a codec-0 frame that has null data and flag 1; nothing in this class resets it.
     */
    protected boolean isOverScaleFrame;
    protected LinkedBlockingDeque<AVFrames> videoQueue = new LinkedBlockingDeque<>();
    protected HandlerThread videoThread;
    protected Handler videoHandler;
    /**
     * startVideo only starts the loop when the queue holds more than this many frames; at 0, one
     * frame is enough.
     */
    protected int frameBufferMin = 0;
    /**
     * Delay in ms before the loop's next run, before it is divided by speed. It is rebuilt for
     * every frame and clamped to at least 0 after processing time is subtracted while isStart
     * holds.
     */
    protected long videoTimedifference = 0;
    /**
     * Milliseconds that diffTime takes off each delay above this value for non-cloud playback once
     * two or more frames are queued.
     */
    protected int frameControltime = 10;
    /**
     * Sixth-smallest of the last nine delays diffTime sampled; it stays 0 until the first nine are
     * collected, and it is used to cap spikes.
     */
    protected long frameControlMiddTime = 0;
    protected volatile boolean isInit = false; //解码器初始化
    protected volatile boolean isStart = false; //是否开始播放
    protected volatile boolean isVideoStart = false; //是否开始播放视频
    protected boolean isVideoPause = false;
    protected boolean isFastForward = false;
    /**
     * Turned on by a flag-1 frame and off by a sortNo break; while it is false, video frames are
     * polled and dropped instead of rendered.
     */
    protected volatile boolean hasKeyFrame = false;
    protected volatile boolean mRecordStarted = false;
    /**
     * Divides the final loop delay, so 2 halves each wait; it must not be 0 because it is a
     * divisor.
     */
    protected int speed = 1;

    protected int playType = 0;
    protected long recordDuration = 0;
    protected boolean recordIFrame = false;
    /**
     * lastTimestamp and lastSortNo belong to the last video frame polled, whether it was rendered
     * or dropped.
     */
    protected long lastTimestamp = 0;
    protected long lastSortNo = 0;
    /**
     * Frame spacing in ms used as the loop delay for a rendered frame. It starts at 120 and is
     * then replaced by timestamp gaps from findKeyFrame and nextFrames.
     */
    protected long defaultTs = 120;

    protected OnMediaPlayListener playListener;
    protected OnScreencapListener screencapListener;
    protected OnMediaPlayerResetListener resetListener;
    protected OnMediaFormatChangedListener formatChangedListener;
    protected OnMediaScaleChangedListener onMediaScaleChangedListener;

    /**
     * Consecutive empty-queue retries in videoSyncEmpty; reset when a frame renders or after the
     * third retry.
     */
    int videoEmptyCount = 0;
    protected int nCodeId = 0;
    /**
     * Largest gap in ms to the next frame that still counts as ordinary spacing; larger or
     * negative gaps count as a discontinuity.
     */
    protected int TIMESTAMP_MAX = 300;
    /**
     * Fast-forward hysteresis: live playback turns it on at 5 or more queued frames, and diffTime
     * turns it off at 3 or fewer. getFastForwardTime also divides by the lower bound.
     */
    protected int FRAME_FAST_SIZE_MAX = 5;
    protected int FRAME_FAST_SIZE_MIN = 3;
    /**
     * Delay samples collected by diffTime; emptied each time they reach TIME_COUNT_MAX entries.
     */
    private List<Long> timeList = new ArrayList<>();
    private int TIME_COUNT_MAX = 9;
    /**
     * Last starterUtcTimestamp passed to onUtcTimestampUpdate, so each value is reported only when
     * it changes.
     */
    public long lastStarterUtcTimestamp = 0;//利用时间上报

    public Consumer<AVFrames> onRecordFile;
    public Consumer<Long> onTimestampUpdate;
    public Consumer<Long> onUtcTimestampUpdate;
    public Consumer<Double> onVideoPlayDelay;

    /**
     * Main-thread handler through which onTimestampUpdate runs, so that callback is not invoked on
     * the video thread.
     */
    final Handler timestampUpdateHandler = new Handler(Looper.getMainLooper());

    protected int alignWidth;
    protected int alignHight;

    /**
     * When true, checkCache holds back playback until enough timestamps are buffered.
     */
    private boolean isUseCache = false;

    /**
     * Timestamp of the first frame seen while caching. 0 means no frame has been seen yet; clear()
     * and stop() reset it so the next session buffers again.
     */
    private long cacheAudioTimestamp = 0;
    private int videoTimeEmptyCount = 0;
    private long lastAudioSyncTimeMs = 0;
    /**
     * Pieces held by recordIFrameBuild until a frame above 200 bytes completes them.
     */
    private List<AVFrames> videoIFrames = new ArrayList<>();


    /**
     * Timestamp and sortNo of the previous frame in arrival order, as seen by
     * frameIntervalObserver; a timestamp of 0 means none yet.
     */
    private long lastVideoFrameTimestamp = 0;
    private long lastVideoFrameNo = 0;

    public volatile boolean paused = false;

    private AvSyncController avSyncController;

    public void setAvSyncController(AvSyncController avSyncController) {
        this.avSyncController = avSyncController;
    }


    private void avSyncTime(AVFrames avFrames) {
        if (avSyncController == null) {
            return;
        }
        long audioSyncTimeMs = avSyncController.getAudioSyncTimeUs();
        if (!avSyncController.isHasAudioSync()) {
            if (videoTimeEmptyCount < VIDEO_TIME_EMPTY_NUM) {
                if (audioSyncTimeMs == 0) {
                    videoTimeEmptyCount++;
                } else {
                    videoTimeEmptyCount = 0;
                }
            } else {
                if (avFrames.getSubType() == 0) {
                    avSyncController.setAudioSyncTimeUs(avFrames.getTimestamp());
                    avSyncController.setHasAudioSync(false);
                    audioSyncTimeMs = 0L;
                }
            }
        } else {
            videoTimeEmptyCount = 0;
        }
        if (avFrames.getSubType() == 0) {
            avSyncController.setVideoSyncTimeUs(avFrames.getTimestamp());
        }

        //保证音视频同步
        long syncTimeMs = audioSyncTimeMs;
        if (lastAudioSyncTimeMs == audioSyncTimeMs) {
            syncTimeMs = 0;
        }
        lastAudioSyncTimeMs = audioSyncTimeMs;
        if(syncTimeMs != 0){
            //防止写入0
            if(avFrames.getTimestamp() + MIN_TIMESTAMP_SAMPLE_INTERVAL_MS < syncTimeMs){
                videoTimedifference = 0;
            }else{
                videoTimedifference = Math.min(MIN_TIMESTAMP_SAMPLE_INTERVAL_MS,  Math.max(0, avFrames.getTimestamp() - syncTimeMs));
            }
        }
        TGLog.d(getTag()+" getAudioSyncTimeUs videoSyncThread  "
                + (videoTimedifference / speed)
                + " size :" + videoQueue.size()
                + " ts: " + avFrames.getTimestamp()
                + " getSubType: " + avFrames.getSubType()
                + " sortNo: " + avFrames.getSortNo()
                + " audioSyncTimeMs: " + syncTimeMs
        );
    }

    /**
     * 当前的时间戳是否能播放
     *
     * @param avFrames 当前帧
     * @return 是否要开始播放此时间戳的帧
     */
    private boolean checkCache(AVFrames avFrames) {
        // Without caching, every added frame may trigger startVideo at once.
        if (!isUseCache) {
            return true;
        }
        boolean playAudio;
        // The first frame only sets the base and returns false. Example: with a base of 5000, a
        // frame at 6000 still returns false, and one at 6001 returns true, because the gap must
        // exceed 1000.
        if (cacheAudioTimestamp == 0) {
            cacheAudioTimestamp = avFrames.getTimestamp();
            playAudio = false;
        } else {
            playAudio = avFrames.getTimestamp() - cacheAudioTimestamp > CACHE_DURATION_TIME;
        }
        return playAudio;
    }

    public VideoDecoder() {
    }

    /**
     * One step of the playback loop, run on videoHandler's thread and reposted by itself. It stops
     * rescheduling when playback is paused, stopped or starved, and startVideo or resume must post
     * it again.
     */
    protected Runnable videoSyncThread = new Runnable() {
        public void run() {
            // Locks the Runnable itself, which serialises runs of this loop but is a different
            // monitor from the decoder's synchronized methods.
            synchronized (this) {
                if (isStart && (!isVideoPause)) {
                    if (videoHandler != null) {
                        // Cancels the pending watchdog; a fresh one is sent when the loop
                        // reschedules, so the watchdog fires only if this run is the last for
                        // three seconds.
                        videoHandler.removeMessages(EVENT_COUNT_TIMER);
                    }
                    // When the watchdog or onMediaPlayStop has cleared isVideoStart, this falls
                    // through to videoSyncEmpty instead of rendering.
                    if (isVideoStart && !videoQueue.isEmpty()) {
                        while (paused) {
                        }
                        final AVFrames frames = videoQueue.poll();
                        if(onUtcTimestampUpdate != null && frames != null){
                            // Only positive UTC stamps that differ from the last reported one are
                            // passed on.
                            if(frames.starterUtcTimestamp > 0 && lastStarterUtcTimestamp != frames.starterUtcTimestamp){
                                onUtcTimestampUpdate.accept(frames.starterUtcTimestamp);
                                lastStarterUtcTimestamp = frames.starterUtcTimestamp;
                            }
                        }

                        if(onTimestampUpdate != null && frames != null){
                            // The listener is checked again inside the posted task because it may
                            // be cleared before that task runs.
                            timestampUpdateHandler.post(() -> {
                                if(onTimestampUpdate != null) onTimestampUpdate.accept(frames.getTimestamp());
                            });
                        }

                        if (frames != null) {
                            TGLog.d(TAG,"[videoSyncThread-run] === " + frames.getTimes()
                                    + ", " + frames.isUpdatedIfNoKeyFrame()
                                    + "," + frames.getMediaCodec()
                            );
                            // Codec id 0 marks a metadata frame that is never rendered; every
                            // other id is treated as video.
                            switch (frames.getMediaCodec()) {
                                case 0:
                                    // A metadata frame with null data and flag 1 marks the stream
                                    // as over-scale. One with data carries a cloud play time for
                                    // playListener, and the next run follows with delay 0.
                                    if (frames.getData() == null && frames.getFlags() == 1) {
                                        //判断是否为特殊H264U 做特定帧分辨率对应
                                        TGLog.d(TAG,"[run] analogZoom Index isOverScaleFrame");
                                        isOverScaleFrame = true;
                                    } else if (frames.getData() != null) {
                                        videoTimedifference = 0;
                                        if (null != playListener) {
                                            if (frames.isCloudPlayUpdateFromCloudData()) {
                                                // Reads a little-endian int from the start of the
                                                // frame data as the play time.
                                                int timestamp =
                                                        Packet.byteArrayToInt_Little(frames.getData());//将云播的的时间戳，传给view
                                                playListener.onMediaCloudPlayUpdated(timestamp);
                                            } else {
                                                playListener.onMediaCloudPlayUpdated(frames.getTimes());//将云播的的时间戳，传给view
                                            }

                                        }
                                    }
                                    break;
                                default:
                                    long currentTime = System.currentTimeMillis();
                                    // Updates hasKeyFrame and, for consecutive sortNos, defaultTs
                                    // before this frame is judged.
                                    findKeyFrame(frames);
                                    if (!hasKeyFrame) {
                                        //没有关键帧放弃绘制
                                        videoTimedifference = 0;
                                        TGLog.d(getTag() ,"Resolution videoSyncThread " + frames.getTimestamp() + ", " + frames.isUpdatedIfNoKeyFrame() + ",hasKeyFrame " + hasKeyFrame);
                                        if (frames.isUpdatedIfNoKeyFrame() && playListener != null) {
                                            playListener.onMediaPlayUpdated(frames.getTimes());
                                        }
                                    } else {
                                        videoEmptyCount = 0;
                                        // The order matters. nextFrames sets defaultTs from the
                                        // next queued frame, that value becomes the base delay,
                                        // and then diffTime trims it by queue depth.
                                        nextFrames(frames);
                                        videoTimedifference = defaultTs;
                                        diffTime();

                                        // 设置时间戳给视频
                                        VideoRenderDelayStatistic.setLastRenderedFrameTimestamp(frames.getTimestamp());

                                        if(onVideoPlayDelay != null){
                                            double videoPlayDelay = VideoRenderDelayStatistic.calculate();
                                            onVideoPlayDelay.accept(videoPlayDelay);
                                        }

                                        // The subclass renders here; time spent in it is counted
                                        // in pastTime below.
                                        videoSync(frames);

                                        if (playListener != null) {
                                            playListener.onMediaPlayUpdated(frames.getTimes());
                                        }
                                        if (isStart) {
                                            // 扣除本帧处理耗时
                                            long pastTime = System.currentTimeMillis() - currentTime;
                                            videoTimedifference = videoTimedifference - pastTime;
                                            if(isFastForward) {
                                                videoTimedifference = getFastForwardTime(videoTimedifference);
                                            }
                                            if(videoTimedifference < 0){
                                                videoTimedifference = 0;
                                            }
                                            TGLog.d(getTag(), getTag() + " Resolution videoSyncThread  isVideoStart " + isVideoStart);
                                            TGLog.d(getTag(), getTag() + " Resolution videoSyncThread  isFastForward " + isFastForward);
                                            TGLog.d(getTag(),getTag() + " Resolution videoSyncThread  " + videoTimedifference / speed + " size :" + videoQueue.size() + " ts: " + frames.getTimestamp() + " " + playType + " sortNo: " + frames.getSortNo() + " speed:" + speed + " Flag:" + frames.getFlags() + " nCodecId:" + frames.getMediaCodec() + " recvSize:" + (frames.getData() != null ? frames.getData().length : 0) + " subType:" + frames.getSubType() + " " + Thread.currentThread().getName());
                                        }
                                    }
                                    // Set for dropped frames too, so findKeyFrame compares the
                                    // next sortNo with the last polled frame, not the last
                                    // rendered one.
                                    lastSortNo = frames.getSortNo();
                                    lastTimestamp = frames.getTimestamp();
                                    break;
                            }
                        } else {
                            // poll returned null because the queue was emptied between the check
                            // and the poll; the loop retries after 80 ms.
                            videoTimedifference = 80;
                        }

                        if (videoHandler != null && isStart) {
                            TGLog.d("Resolution videoSyncThread  videoTimedifference " + (videoTimedifference / speed));
                            // Example: a 40 ms delay at speed 2 waits 20 ms. The watchdog is
                            // rearmed 3000 ms out at the same time.
                            videoHandler.postDelayed(this, videoTimedifference / speed);
                            videoHandler.sendEmptyMessageDelayed(EVENT_COUNT_TIMER, 3000);
                        }
                    } else {
                        TGLog.i(TAG," videoSyncThread videoQueue size:" + (videoQueue.isEmpty() ? " empty" : videoQueue.size()));
                        ConsoleEvents.enqueue(ConsoleEvents.Level.DEBUG, "", "video-render-queue-empty", "");
                        // The queue is empty or the loop was not started: retry at 200 ms up to
                        // three times, then stop.
                        videoSyncEmpty();
                    }
                } else {
                    // Paused or stopped: reports the stop and resets key-frame and fast-forward
                    // state without rescheduling.
                    onMediaPlayStop();
                }
            }
        }
    };

    /**
     * Flag 1 marks a key frame and enables rendering. Otherwise, a positive sortNo exactly one
     * above lastSortNo updates defaultTs from the timestamp gap: lastSortNo 41 at 1000 and sortNo
     * 42 at 1066 give 66 ms. Any other positive sortNo, such as 44, clears hasKeyFrame until the
     * next key frame. sortNo 0 changes nothing.
     */
    final void findKeyFrame(AVFrames frames) {
        if (frames.getFlags() == 1) {
            hasKeyFrame = true;
        } else {
            if (frames.getSortNo() > 0) {
                //计算时间差
                if (frames.getSortNo() - lastSortNo == 1) {
                    defaultTs = frames.getTimestamp() - lastTimestamp;
                } else {
                    hasKeyFrame = false;
                }
            }
        }
    }

    /**
     * 帧间隔
     * @param frames
     */
    private void frameIntervalObserver(AVFrames frames){
        // Checks arrival order, not playback order. A gap above 200 ms, an equal timestamp or a
        // decreasing timestamp is logged and sent as a NOTICE console event. The first frame after
        // a reset is only remembered.
        if(lastVideoFrameTimestamp != 0){
            long diff = frames.getTimestamp() - lastVideoFrameTimestamp;
            if(diff > 200 || diff <= 0){
                String diffRemark = "";
                if(diff > 200){
                    diffRemark = "毫秒（相差过大）";
                }else if(diff < 0){
                    diffRemark = "毫秒（后比前小）";
                }else if(diff == 0){
                    diffRemark = "毫秒（相同）";
                }
                String message = " 差值=" + diff + diffRemark
                        + ",前帧序号:" +  lastVideoFrameNo
                        + ",当前序号:" +  frames.getSortNo();
                TGLog.i(TAG,"[frame-interval-observer][error] " + message);
                ConsoleEvents.enqueue(ConsoleEvents.Level.NOTICE, "", "video-frame-interval-error", message);
            }
        }
        lastVideoFrameTimestamp = frames.getTimestamp();
        lastVideoFrameNo = frames.getSortNo();
    }


    private boolean isDevice() {
        // Live and SD-card sources are the only ones for which nextFrames reports a break through
        // onMediaPlayFirstTimestamp.
        return playType == MEDIA_PLAY_TYPE_LIVE || playType == MEDIA_PLAY_TYPE_SDCARD;
    }

    /**
     * Peeks at the next queued frame without removing it, to set the spacing after the current
     * frame and to detect breaks that stop rendering.
     */
    final void nextFrames(AVFrames currentFrames) {
        if(!videoQueue.isEmpty()) {
            AVFrames nFrame = videoQueue.peek();
            long ts = 0;
            boolean firstIndex = false;
            if (nFrame != null) {
                ts = nFrame.getTimestamp();
                // For current sortNo 0, a gap to the next frame outside 0..300 ms counts as a
                // break.
                if (currentFrames.getSortNo() == 0) {
                    long diffMs = ts - currentFrames.getTimestamp();
                    if (isPassTimestampThreshold(diffMs)) { //当前帧为0，判断时间戳是否过大
                        hasKeyFrame = false;
                        if (playListener != null && isDevice()) {
                            playListener.onMediaPlayFirstTimestamp(nFrame.getTimes());
                        }
                    }
                } else if (currentFrames.getSortNo() != 0xFFFFFF && nFrame.getSortNo() != 1) {
                    //缓存队列的切片序号和下一帧的差值
                    int timestampSortNo = nFrame.getSortNo() - currentFrames.getSortNo();
                    // A next sortNo more than one ahead is a break. A step of one or less marks
                    // the frames as contiguous, so their gap is used whatever its size. A current
                    // sortNo of 0xFFFFFF, or a next sortNo of 1, skips this check.
                    if (timestampSortNo > 1) {
                        hasKeyFrame = false;
                        if (playListener != null && isDevice()) {
                            playListener.onMediaPlayFirstTimestamp(nFrame.getTimes());
                        }
                    } else {
                        firstIndex = true;
                    }
                }
            }

            // Cloud playback starts from TIMESTAMP_MAX, so an out-of-range gap leaves a 300 ms
            // spacing.
            if(playType == MEDIA_PLAY_TYPE_CLOUD) {
                defaultTs = TIMESTAMP_MAX;
            }

            long avTs = currentFrames.getTimestamp();
            long diffMs = (ts - avTs);
            TGLog.d(getTag()
                    + " ts: " + ts + " avTs :"
                    + avTs + " diffMs:" + diffMs);
            // Example: current 2000 and next 2040 give defaultTs 40. Next 2500 gives 500, over the
            // threshold, so defaultTs keeps its earlier value unless the frames were marked
            // contiguous.
            if (firstIndex || (!isPassTimestampThreshold(diffMs))) {
                defaultTs = diffMs;
            }

        }
    }

    /**
     * Clears the loop's running state but leaves the queue and thread alone, so startVideo can
     * restart playback. The listener hears false only if playback had started.
     */
    final void onMediaPlayStop() {
        TGLog.i(getTag(),"onMediaPlayStop isVideoPause = " + isVideoPause);
        if (playListener != null&&isVideoStart) {
            playListener.onMediaPlayChanged(false);
        }
        isVideoStart = false;
        isFastForward = false;
        hasKeyFrame = false;
        videoTimeEmptyCount = 0;
    }


    private AVFrames recordIFrameBuild(AVFrames avFrames) {
        long size = avFrames.getData().length;
        if (videoIFrames.isEmpty() && isIFrame(avFrames) && size < 200) {
            videoIFrames.add(avFrames);
            return null;
        } else if (!videoIFrames.isEmpty() && size < 200) {
            videoIFrames.add(avFrames);
            return null;
        } else if (!videoIFrames.isEmpty() && size > 200) {
            byte[] bytes = new byte[0];
            videoIFrames.add(avFrames);
            for (AVFrames avFrame : videoIFrames) {
                ByteBuffer buffer = ByteBuffer.allocate(bytes.length + avFrame.getData().length);
                if (bytes.length > 0) {
                    buffer.put(bytes);
                } else {
                    avFrames.setTimestamp(avFrame.getTimestamp());
                    avFrames.setFlags(avFrame.getFlags());
                }
                buffer.put(avFrame.getData());
                bytes = buffer.array();
            }
            avFrames.setData(bytes);
            videoIFrames.clear();
        }

        return avFrames;
    }

    /**
     * 视频同步唤醒
     */
    final void videoSyncEmpty() {
        final int VIDEO_EMPTY_MAX = 3;
        // Retries are counted only while isStart holds. After the third, the counter resets and
        // playback stops.
        if (videoEmptyCount < VIDEO_EMPTY_MAX) {
            if (videoHandler != null && isStart) {
                videoEmptyCount++;
                videoHandler.postDelayed(videoSyncThread, 200);
            }
        } else {
            videoEmptyCount = 0;
            onMediaPlayStop();
        }
    }

    /**
     * 视频同步
     */
    public abstract void videoSync(AVFrames frames);

    /**
     * Runs on the producer's thread. The queue is unbounded, so frames pile up while the loop is
     * stopped. startVideo is tried after every frame but returns early once playback is running.
     */
    public synchronized void addVideo(AVFrames frames) {
        TGLog.d(getTag(), "addVideo ==== " + frames.getTimes() + "  " + frames.getSortNo() + " " + frames.getTimestamp() + " getFlags: " + frames.getFlags()  + ", size = "  + videoQueue.size());
        videoQueue.offer(frames);

        if (checkCache(frames)) {
            startVideo();
        }
        frameIntervalObserver(frames);
    }

    /**
     * Empties the queue and pending runs but keeps the thread alive, unlike stop(). start() is
     * needed again, and cached-start timing begins afresh.
     */
    public void clear() {
        isVideoPause = false;
        videoQueue.clear();
        TGLog.d(getTag(), " videoSyncThread  stop");
        if (videoHandler != null) {
            videoHandler.removeCallbacksAndMessages(null);
        }
        if (playListener != null & isVideoStart) {
            playListener.onMediaPlayChanged(false);
        }

        lastVideoFrameTimestamp = 0;
        cacheAudioTimestamp = 0;
        isStart = false;
        isVideoStart = false;
        hasKeyFrame = false;
        isFastForward = false;
        TGLog.d("VideoDecoder videoSyncThread clear");
    }

    public void diffTime() {
        // Trimming only happens for non-cloud playback with at least two queued frames, and only
        // for delays above frameControltime.
        if (videoQueue.size() != 0 && playType != MEDIA_PLAY_TYPE_CLOUD && videoQueue.size() >= 2) {
            if(videoTimedifference > frameControltime) {
                videoTimedifference = videoTimedifference - frameControltime;
                //快进处理
                if(videoQueue.size() >= FRAME_FAST_SIZE_MAX && playType == MEDIA_PLAY_TYPE_LIVE){
                    isFastForward = true;
                } else if(videoQueue.size() <= FRAME_FAST_SIZE_MIN){
                    isFastForward = false;
                }
            }
        }

        timeList.add(videoTimedifference);
        // Example: the nine samples 28,30,30,31,32,33,34,35,90 sort so that index 5 holds 33,
        // which becomes the reference. A later delay of 60 exceeds 49.5 and is cut to 33.
        if(timeList.size() == TIME_COUNT_MAX) {
            Collections.sort(timeList);
            frameControlMiddTime = timeList.get(5);
            timeList.clear();
        }
        //检测差值修复
        if ((frameControlMiddTime != 0) && videoTimedifference > ((frameControlMiddTime) * 1.5)) {
            videoTimedifference = frameControlMiddTime;
        }
    }

    public int getAlignHight() {
        return alignHight;
    }

    public int getAlignWidth() {
        return alignWidth;
    }

    /**
     * Divides the delay by the queue size over FRAME_FAST_SIZE_MIN, using integer division. 30 ms
     * gives 10 ms with 9 frames queued and 15 ms with 6. With fewer than 3 queued, the result is
     * 0.
     */
    public long getFastForwardTime(long time) {
        long returnTime = 0;
        int size = videoQueue.size()/FRAME_FAST_SIZE_MIN;
        if(size != 0) {
            returnTime = time /size;
        }
        return returnTime;
    }

    public String getTag() {
        return TAG;
    }

    public int getVideoBufferSize() {
        return videoQueue.size();
    }

    public abstract boolean isIFrame(AVFrames avFrames);

    /**
     * Stores the codec id that recorderInit passes to VideoFileRecorder and turns recorder scaling
     * off.
     */
    public synchronized void initMediaSync(Surface surface, int width, int height, int nCodecId) {
        this.nCodeId = nCodecId;
        VideoFileRecorder.getInstance().setScaleVideo(false);
    }

    public synchronized void initMediaSync(TextureView textureView, int nCodecId) {
        this.nCodeId = nCodecId;
        VideoFileRecorder.getInstance().setScaleVideo(false);
    }

    /**
     * Creates a new thread and handler on each call but does not post the loop. The startVideo
     * call that creates the thread therefore leaves isVideoStart false, and a later startVideo
     * begins playback.
     */
    public void initThread() {
        videoThread = new HandlerThread("media_sync_video_thread" + SystemClock.currentThreadTimeMillis());

        videoThread.start();
        videoHandler = new MediaSyncHandler(videoThread.getLooper());
    }

    /**
     * 判断时间戳是否超过阈值
     *
     * @param timestampDiff
     * @return
     */
    public boolean isPassTimestampThreshold(long timestampDiff) {
        // Negative gaps and gaps over TIMESTAMP_MAX both count; exactly 300 does not.
        return (timestampDiff < 0 || timestampDiff > TIMESTAMP_MAX);
    }

    public boolean isVideoPause() {
        return isVideoPause;
    }

    public void pause() {
        isVideoPause = true;
        TGLog.trace("VideoDecoder.pause())");
    }

    /**
     * Closes the file with the accumulated duration, resets recording state and reports success to
     * screencapListener.
     */
    public void recordEnd(Context context) {
        boolean isSuccess = VideoFileRecorder.getInstance().end(recordDuration, true);
        mRecordStarted = false;
        recordDuration = 0;
        if (null != screencapListener) {
            screencapListener.recordEnd(isSuccess);
        }
    }

    public void recordFile(AVFrames frames) {
        frames = recordIFrameBuild(frames);
        if (frames == null) {
            return;
        }
        if (onRecordFile != null) {
            onRecordFile.accept(frames);
        }
        if (mRecordStarted) {
            TGLog.d("recordFile>>");
            // Writing begins at the first I-frame after recorderInit; earlier frames are passed to
            // onRecordFile but not written.
            if (!recordIFrame && isIFrame(frames)) {
                recordIFrame = true;
                VideoFileRecorder.getInstance().start();
            }
            if (recordIFrame) {
                VideoFileRecorder.getInstance().writeVideo(frames);
                //统计录像时间
                long diff = frames.getTimestamp() - lastTimestamp;
                recordDuration = recordDuration + diff;
                if (screencapListener != null) {
                    screencapListener.recordingUpdate(recordDuration);
                }
            }
        }
    }

    public void recordStart() {
        recorderInit();
    }

    /**
     * Does nothing while already recording or paused. init's result becomes mRecordStarted and is
     * reported, and the I-frame gate is reset.
     */
    public void recorderInit() {
        TGLog.i("VideoDecoder","[recordStart] VideoFileRecorder mRecordStarted:" + mRecordStarted + " isVideoPause:" + isVideoPause);
        if (!mRecordStarted && !isVideoPause) {
            mRecordStarted = VideoFileRecorder.getInstance().init(nCodeId);
            recordDuration = 0;
            recordIFrame = false;
            if (null != screencapListener) {
                screencapListener.recordStart(mRecordStarted);
            }
        }
    }

    /**
     * 恢复
     */
    public void resume() {
        isVideoPause = false;
        // Clearing the pause flag first lets the guard in startVideo pass.
        startVideo();
    }

    public void setDispHeight(int height) {
    }

    public void setDispWidth(int width) {
    }

    public void setFormatChangedListener(OnMediaFormatChangedListener formatChangedListener) {
        this.formatChangedListener = formatChangedListener;
    }

    public void setFrameBufferMin(int frameBufferMin) {
    }

    public void setOnMediaScaleChangedListener(OnMediaScaleChangedListener onMediaScaleChangedListener) {
        this.onMediaScaleChangedListener = onMediaScaleChangedListener;
    }

    public void setOnScreencapListener(OnScreencapListener screencapListener) {
        this.screencapListener = screencapListener;
    }

    public void setPlayListener(OnMediaPlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * 设置播放类型
     *
     * @param playType
     */
    public void setPlayType(int playType) {
        this.playType = playType;
        TGLog.i(getTag(), "[setPlayType] playType: " + playType);
        TGLog.trace(getTag() + " [setPlayType] playType: " + playType);
    }

    public void setResetListener(OnMediaPlayerResetListener resetListener) {
        this.resetListener = resetListener;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * 是否启用缓存
     *
     * @param isUseCache 是否使用缓存机制
     */
    public void setUseCache(boolean isUseCache) {
        TGLog.i(TAG, "[setUseCache] " + isUseCache);
        this.isUseCache = isUseCache;
    }

    /**
     * Enables the loop but leaves the thread and queue alone; a later addVideo or startVideo
     * begins playback.
     */
    public void start() {
        isStart = true;
        isVideoStart = false;
        isFastForward = false;
        TGLog.i(TAG, " videoSyncThread  start");
    }

    public synchronized void startVideo() {
        // Returns unless started, initialised, not paused and not already running.
        if (!isStart || !isInit || isVideoPause || isVideoStart) {
            return;
        }
        TGLog.d(TAG + " videoSyncThread start " + videoQueue.size());
        if (videoQueue.size() > frameBufferMin) {
            if (playListener != null) {
                if(videoQueue != null && !videoQueue.isEmpty()) {
                    AVFrames frames = null;
                    try {
                        frames = videoQueue.getFirst();
                        // The first queued frame counts as renderable without a key frame only
                        // when its sortNo follows lastSortNo.
                        if (frames.getSortNo() > 0) {
                            hasKeyFrame = frames.getSortNo() - lastSortNo == 1;
                        }
                    } catch (Throwable e){
                    }

                    if(frames != null)
                        playListener.onMediaPlayFirstTimestamp(frames.getTimes());
                }

            }
            if (videoHandler != null && videoThread != null && videoThread.isAlive()) {
                isVideoStart = true;

                videoHandler.removeCallbacksAndMessages(null);
                videoHandler.post(videoSyncThread);
            } else {
                initThread();
            }
            if (playListener != null) {
                playListener.onMediaPlayChanged(true);
            }
        }
    }

    /**
     * Unlike clear(), also drops the recording flag and ends the thread; the next startVideo
     * builds a new one.
     */
    public void stop() {
        TGLog.d(TAG + " videoSyncThread  stop");
        isVideoStart = false;
        mRecordStarted = false;
        isStart = false;
        isFastForward = false;
        videoQueue.clear();
        videoTimeEmptyCount = 0;
        cacheAudioTimestamp = 0;
        TGLog.d(TAG, " videoSyncThread  stop");
        if (videoHandler != null) {
            videoHandler.removeCallbacksAndMessages(null);
        }

        if (videoThread != null) {
            videoThread.quitSafely();
        }
    }

    /**
     * Rounds up to an even number: 7 gives 8, 8 stays 8, and -3 gives -2.
     */
    public int toEvenNumber(int iNumber) {
        return ((iNumber + 1) / 2) * 2;
    }

    /**
     * Handles only the watchdog. If no loop run cancels it within 3000 ms, isVideoStart is cleared
     * so the next startVideo can post the loop again.
     */
    public class MediaSyncHandler extends Handler {

        public MediaSyncHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EVENT_COUNT_TIMER) {
                isVideoStart = false; // 判断是否解码超时
            }
        }
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

}
