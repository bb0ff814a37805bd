// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.data.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.TextureView;

import com.tg.data.http.entity.AVFrames;

/** Shows Motion-JPEG video: each frame is a JPEG picture, drawn onto the bound TextureView. */
public class MjpegVideoDecoder extends VideoDecoder {
    private TextureView textureView;
    private int dispWidth;
    private int dispHeight;
    private int videoWidth;
    private int videoHeight;

    @Override
    public synchronized void initMediaSync(TextureView textureView, int nCodecId) {
        super.initMediaSync(textureView, nCodecId);
        this.textureView = textureView;
    }

    @Override
    public void setDispWidth(int width) {
        dispWidth = width;
    }

    @Override
    public void setDispHeight(int height) {
        dispHeight = height;
    }

    /** Every JPEG picture stands alone. */
    @Override
    public boolean isIFrame(AVFrames avFrames) {
        return true;
    }

    @Override
    public void videoSync(AVFrames frames) {
        byte[] data = frames.getData();
        TextureView view = textureView;
        if (data == null || view == null || !view.isAvailable()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return;
        }
        videoWidth = bitmap.getWidth();
        videoHeight = bitmap.getHeight();
        Canvas canvas = view.lockCanvas();
        if (canvas != null) {
            int w = dispWidth > 0 ? dispWidth : canvas.getWidth();
            int h = dispHeight > 0 ? dispHeight : canvas.getHeight();
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, w, h), null);
            view.unlockCanvasAndPost(canvas);
        }
        bitmap.recycle();
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }
}
