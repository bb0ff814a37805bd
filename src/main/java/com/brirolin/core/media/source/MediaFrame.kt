/*
 * Wraps an AVFrames payload, and builds marker frames whose payload has only setEnd(true) or
 * setSpeed(true) applied.
 */
package com.brirolin.core.media.source

import com.tg.data.http.entity.AVFrames

data class MediaFrame(
    val data: AVFrames
) {
    companion object {
        fun End(): MediaFrame {
            return MediaFrame(data = AVFrames().apply {
                setEnd(true)
            })
        }

        fun Speed(): MediaFrame {
            return MediaFrame(data = AVFrames().apply {
                setSpeed(true)
            })
        }
    }
}
