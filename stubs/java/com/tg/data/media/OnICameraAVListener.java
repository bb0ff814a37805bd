// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.tg.data.media;

import com.tg.data.http.entity.AVFrames;

/** Hears a camera's audio and video frames. */
public interface OnICameraAVListener {
    @Deprecated
    void receiveSubVideoData(AVFrames videoDataList);

    void receiveVideoData(AVFrames videoDataList);

    void receiveAudioData(AVFrames audioDataList);
}
