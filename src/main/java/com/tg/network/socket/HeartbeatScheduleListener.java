/*
 * Heartbeat check that startSocketThread registers with HeartbeatTimer: each tick measures the
 * time since the last receive pass and either logs a timeout or re-broadcasts the search request.
 */
package com.tg.network.socket;

import com.tg.appcommon.android.TGLog;

public final class HeartbeatScheduleListener implements HeartbeatTimer.OnScheduleListener {

    private static final String TAG = "TGUDPSocket";

    public final TGUDPSocket socket;

    public HeartbeatScheduleListener(TGUDPSocket socket) {
        this.socket = socket;
    }

    @Override
    final public void onSchedule() {
        TGLog.d(TAG, "timer is onSchedule...");
        // 计算持续时长
        final long duration = System.currentTimeMillis() - socket.lastReceiveTime;
        TGLog.d(TAG, "duration:" + duration);
        if (duration > TGUDPSocket.TIME_OUT) {// 超时没有收到回复的
            TGLog.d(TAG, "超时，对方已经下线");
            // Resetting the clock means the next timeout is logged only after another full 120 s
            // of silence; meanwhile, search sends resume once 10 s have passed.
            socket.lastReceiveTime = System.currentTimeMillis();
        } else if (duration > TGUDPSocket.HEARTBEAT_MESSAGE_DURATION) {// 发送心跳协议
            socket.sendMessage(TGUDPSocket.search);
        }
    }
}
