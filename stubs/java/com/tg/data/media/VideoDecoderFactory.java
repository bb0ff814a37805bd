// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.data.media;

/**
 * The video decoder for a camera stream's codec. This stand-in decodes Motion-JPEG only; for
 * other codecs it has no decoder and returns null.
 */
public final class VideoDecoderFactory {
    /** The codec id of Motion-JPEG streams. */
    public static final int CODEC_MJPEG = 79;

    private VideoDecoderFactory() {
    }

    public static VideoDecoder create(int codecId, boolean capabilityEnable) {
        return codecId == CODEC_MJPEG ? new MjpegVideoDecoder() : null;
    }
}
