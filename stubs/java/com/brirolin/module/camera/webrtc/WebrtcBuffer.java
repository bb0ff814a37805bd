// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** What an engine's peer receives, queued until the engine reads it: connect statuses, commands, frames per channel. */
public class WebrtcBuffer {
    private final BlockingQueue<Integer> statuses = new LinkedBlockingQueue<>();
    private final BlockingQueue<byte[]> commands = new LinkedBlockingQueue<>();
    private final Map<Integer, BlockingQueue<byte[]>> frames = new ConcurrentHashMap<>();

    public void clear() {
        statuses.clear();
        commands.clear();
        frames.clear();
    }

    public void updateStatus(int status) {
        statuses.offer(status);
    }

    /** The next connect status, waiting up to timeoutMs; -1 when none came. */
    public int getRtcStatus(long timeoutMs) {
        Integer status = poll(statuses, timeoutMs);
        return status == null ? -1 : status;
    }

    public void revCmdData(byte[] cmd) {
        commands.offer(cmd);
    }

    public void revAVFrame(int channel, byte[] frame) {
        channel(channel).offer(frame);
    }

    public byte[] readCmd(long timeoutMs) {
        return poll(commands, timeoutMs);
    }

    public byte[] readFrameData(int channel, long timeoutMs) {
        return poll(channel(channel), timeoutMs);
    }

    /** Sends a command on the peer's command channel: its length, or -1 when it could not go. */
    public int sendCmd(Peer peer, byte[] cmd) {
        return peer.send(0, cmd) ? cmd.length : -1;
    }

    /** Sends a talk-back frame on the peer's audio channel (5). */
    public void sendAudio(Peer peer, byte[] frame) {
        peer.send(5, frame);
    }

    private BlockingQueue<byte[]> channel(int channel) {
        return frames.computeIfAbsent(channel, c -> new LinkedBlockingQueue<>());
    }

    private static <T> T poll(BlockingQueue<T> queue, long timeoutMs) {
        try {
            return queue.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
