/*
 * Tracks how far the last received video frame timestamp runs ahead of or behind the last audio
 * one, using static fields that callers fill through the setters before each calculate call.
 * calculate reports any single gap of 500 or more either way as a console notice. It also sums the
 * gaps over a window that, once more than 20 seconds old, reports an average beyond 50 and starts
 * over. clear resets the window and both timestamps.
 */
package com.brirolin.core.buffering;

import com.brirolin.core.camera.base.tookit.ConsoleEvents;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * 媒体数据接收同步统计
 */
public final class MediaReceivingSyncStatistic {
    @NotNull
    public static final MediaReceivingSyncStatistic INSTANCE = new MediaReceivingSyncStatistic();

    public static long lastReceivedVideoFrameTimestamp;
    public static long lastReceivedAudioFrameTimestamp;

    public static long calTime;
    public static long totalDiff;
    public static long windowStartTime;

    /**
     * 测量
     */
    @JvmStatic
    public static final void calculate() {
        // Until both timestamps are nonzero the gap counts as 0, yet it still adds to calTime and
        // so pulls the window average toward zero.
        long diff = 0L;
        if (lastReceivedVideoFrameTimestamp != 0 &&
                lastReceivedAudioFrameTimestamp != 0) {
            diff = lastReceivedVideoFrameTimestamp - lastReceivedAudioFrameTimestamp;
        }
        // Positive means video is ahead of audio; for example video 1500 against audio 900 gives
        // 600 and a notice.
        if (diff >= 500 || diff <= -500) {
            ConsoleEvents.broadcast(ConsoleEvents.Level.NOTICE, "",
                    "media-time-diff-too-big", String.valueOf(diff));
        }
        totalDiff += diff;
        calTime++;
        // The window is measured in wall-clock milliseconds, so it closes on the first call more
        // than 20 s after it opened. Example: gaps 100, 0 and -40 sum to 60 over 3 calls, an
        // average of 20, so no notice is sent.
        if (windowStartTime > 0L && (System.currentTimeMillis() - windowStartTime) > 20000) {
            if (calTime > 0) {
                long avg = totalDiff / calTime;
                if (Math.abs(avg) > 50L) {
                    ConsoleEvents.broadcast(ConsoleEvents.Level.NOTICE, "",
                            "media-time-diff-avg", String.valueOf(avg));
                }
            }
            // The closing call's gap was already added to the old window, so the new window starts
            // empty.
            calTime = 0L;
            totalDiff = 0L;
            windowStartTime = System.currentTimeMillis();
        }

        // The first call after class load or clear opens the window; that call's gap already
        // counts toward it.
        if (windowStartTime <= 0) {
            windowStartTime = System.currentTimeMillis();
        }
    }

    /**
     * 清除
     */
    @JvmStatic
    public static final void clear() {
        // Zeroing windowStartTime makes the next calculate open a fresh window.
        calTime = 0L;
        totalDiff = 0L;
        windowStartTime = 0L;
        lastReceivedVideoFrameTimestamp = 0L;
        lastReceivedAudioFrameTimestamp = 0L;
    }

    public static final long getCalTime() {
        return calTime;
    }

    public static final long getLastReceivedAudioFrameTimestamp() {
        return lastReceivedAudioFrameTimestamp;
    }

    public static final long getLastReceivedVideoFrameTimestamp() {
        return lastReceivedVideoFrameTimestamp;
    }

    public static final long getTotalDiff() {
        return totalDiff;
    }

    public static final void setCalTime(long calTime) {
        MediaReceivingSyncStatistic.calTime = calTime;
    }

    public static final void setLastReceivedAudioFrameTimestamp(long timestamp) {
        lastReceivedAudioFrameTimestamp = timestamp;
    }

    public static final void setLastReceivedVideoFrameTimestamp(long timestamp) {
        lastReceivedVideoFrameTimestamp = timestamp;
    }

    public static final void setTotalDiff(long totalDiff) {
        MediaReceivingSyncStatistic.totalDiff = totalDiff;
    }

}
