/*
 * Decodes one response packet of a device playback query into segments whose start and end are
 * seconds of the day, and appends them to a list the caller keeps across packets. parse returns
 * false while the packet says more will follow. On the last packet, or on one with no records, it
 * re-sorts the whole list in place, latest start first.
 */
package com.brirolin.core.media.source.impl.local;

import com.brirolin.base.toolkit.DateUtil;
import com.tg.app.camera.AVIOCTRLDEFs;
import com.tg.appcommon.android.Packet;
import com.tg.appcommon.android.TGLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备回放查询解析器
 */
public class DevicePlaybackQueryParser {
    public static final String TAG = "InternalDevicePlaybackQuery_";

    /**
     * 解析
     *
     * @param day       日期
     * @param dataRaw   数据
     * @param playbacks 回放数据队列
     * @return 是否结束
     */
    public static boolean parse(String day, byte[] dataRaw, List<PlaybackSegment> playbacks) {
        boolean isEnd = false;
        byte[] items;

        // Byte 9 nonzero marks the final packet.
        isEnd = dataRaw[9] != 0;

        int count = dataRaw[10];
        // Java bytes are signed, so a count byte of 0xFF reads as -1 and becomes 255.
        if (count < 0) {
            count = count + 256;
        }

        int dayRef = DateUtil.getCalendarDayOfMonth(day);
        TGLog.i(TAG, "[parse] count " + count);
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // Records are 16 bytes apart, starting at offset 12. Each has an 8-byte start
                // time, a little-endian duration at +8 and a flag byte at +12, so record 1 reads
                // bytes 28, 36 and 40.
                int off = i * 16;
                int stime_offset = off + 12;
                int duration_offset = off + 20;
                int reserve_offset = off + 24;
                // If the packet holds fewer records than its count says, the loop ends early and
                // keeps the records already added.
                if (dataRaw.length < reserve_offset) {
                    break;
                }
                items = new byte[8];
                System.arraycopy(dataRaw, stime_offset, items, 0, 8);
                AVIOCTRLDEFs.STimeDay stimeDay = new AVIOCTRLDEFs.STimeDay(items);
                long duration = Packet.byteArrayToInt_Little(dataRaw, duration_offset);
                byte reserve = dataRaw[reserve_offset];
                PlaybackSegment playbackItem = new PlaybackSegment();
                // Seconds since midnight, for example 01:02:03 gives 3723.
                playbackItem.startTime = (stimeDay.hour * 3600 + stimeDay.minute * 60 + stimeDay.second);
                // A segment that starts at 23:xx on an earlier day than the queried one is clipped
                // to start at midnight, with its duration cut by what remained of that day. This
                // includes a previous month's day when the query is the 1st. Example: 23:30:00
                // with duration 3600 becomes start 0, duration 1800, end 1800.
                if (stimeDay.hour == 23 && (dayRef > stimeDay.day || (dayRef == 1 && stimeDay.day > 1))) {
                    duration = duration - (24 * 3600 - playbackItem.startTime);
                    playbackItem.startTime = 0;
                }
                if (playbackItem.startTime < 0) {
                    playbackItem.startTime = 0;
                }
                playbackItem.endTime = playbackItem.startTime + duration;
                // Only positive flag bytes are kept; 0 or bytes above 127 leave flag at 0.
                if (reserve > 0) {
                    TGLog.i(TAG, "[parse] ");
                    playbackItem.flag = reserve;
                }
                playbacks.add(playbackItem);
            }
            // While more packets are due, records stay in arrival order and are sorted only once
            // the final packet arrives.
            if (!isEnd) {
                TGLog.i(TAG, "[parse] not end");
                return false;
            }
        }

        ArrayList<PlaybackSegment> lists = sortByTimeDesc(playbacks);
        // The list is refilled rather than replaced so the caller's reference sees the sorted
        // order.
        playbacks.clear();
        playbacks.addAll(lists);

        return true;
    }


    public static ArrayList<PlaybackSegment> sortByTimeDesc(List<PlaybackSegment> playbacks) {
        ArrayList<PlaybackSegment> lists = new ArrayList<>(playbacks);
        try {
            // The sort runs on a copy; if it throws, the copy comes back in its input order.
            lists.sort((o1, o2) -> Long.compare(o2.startTime, o1.startTime));
        } catch (Exception e) {
        }
        return lists;
    }


    /**
     * 回放片段
     */
    public static class PlaybackSegment {
        /**
         * 开始时间
         */
        public long startTime;

        /**
         * 结束时间
         */
        public long endTime;

        /**
         * 标注
         */
        public int flag;


        @Override
        public boolean equals(Object obj) {
            // Segments are equal by start and end alone; flag is ignored.
            PlaybackSegment item = (PlaybackSegment) obj;
            return item != null && startTime == item.startTime && endTime == item.endTime;
        }
    }
}
