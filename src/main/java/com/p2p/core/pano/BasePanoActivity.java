/*
 * Hosts a panorama video view inside a touch-aware parent layout and links it to the shared
 * MediaPlayer. A subclass supplies the parent, channel, sub type and tap handling. initPano must
 * run before panoReady, setCutRatio or setShowMode, because those use panoView without a null
 * check. panoReady chooses a display mode and hands the channel's video frame id to the view.
 */
package com.p2p.core.pano;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.gwell.pano.PanoListener;
import com.gwell.pano.PanoView;
import com.p2p.core.BaseP2PviewActivity;
import com.p2p.core.MediaPlayer;
import com.p2p.core.utils.MyUtils;

import java.io.IOException;

@TargetApi(16)
public abstract class BasePanoActivity extends BaseP2PviewActivity {
    public static final String TAG = "BasePanoActivity";
    public PanoView panoView;
    public PanoParentRelativelayout parentLayout;
    /**
     * Caches the last value from getSubType, written by each panoReady call; it is 33 until then.
     */
    public int subType = 33;
    /**
     * These fixed offsets are subtracted from the centre and ratio in setCutRatio just before they
     * reach the view.
     */
    public final float cutXOffset = 0.005F;
    public final float cutYOffset = 0.005F;
    public final float cutRatioOffset = 0.015F;
    public abstract int callDevice();
    public abstract int getChannelId();
    public abstract ViewGroup initRelativeLayout();

    /**
     * 切换广角自动模式.
     *
     * @param autoMode auto
     */
    public void changeUnityAuto(boolean autoMode) {
        panoView.setWideAngleAuto(autoMode);
    }
    public abstract void captureHeader();


    /**
     * 获取上下黑边的高度，如果没有则为0.
     *
     * @return int
     */
    public int getBlackHigh() {
        if (parentLayout != null) {
            int width = parentLayout.getMeasuredWidth();
            int high = parentLayout.getMeasuredHeight();
            // Only a layout taller than it is wide gets bars: a measured 1080 by 1920 layout gives
            // (1920 - 1080 - 120) / 2 = 360.
            return high > width ? (high - width - 120) / 2 : 0;
        }

        return 0;


    }


    public abstract <T extends PanoParentRelativelayout> T initParent();


    public void initPano() {
        // Each call builds a new PanoView and adds it to the parent from initParent, so call this
        // once.
        panoView = new PanoView(this);
        PanoParentRelativelayout tmpParent = initParent();
        if (tmpParent == null) {
            throw new NullPointerException("initParent must not return null");
        }
        parentLayout = tmpParent;
        // The listener is read from the field, so one set earlier through setParentTouchListner is
        // the one wired here.
        parentLayout.setPanoParentRelativeListner(touchListener);
        parentLayout.addView(panoView);
        panoView.setPanoListener(panoListener);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }












    /**
     * 统一处理全景区域.
     *
     * @param view view
     */
    public abstract void onParentClick(View view);


    public void LinkViewStateChange(boolean visibility) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }






    public void setCutRatio(float ratio) {

        // An out-of-range ratio becomes 1.0 with the cut centred; for example setCutRatio(2f) ends
        // as setCutParam(0.495, 0.495, 0.985).
        setCutRatio(0.5f, 0.5f, (ratio > 1.0f || ratio < 0) ? 1.0f : ratio);
    }



    public void setCutRatio(float x, float y, float ratio) {
        ratio = (ratio > 1.0f || ratio < 0) ? 1.0f : ratio;
        x = (x > 1.0f || x < 0) ? 0.5f : x;
        y = (y > 1.0f || y < 0) ? 0.5f : y;
        //减去固定偏移量.
        x = x - cutXOffset;
        y = y - cutYOffset;
        ratio = ratio - cutRatioOffset ;
        panoView.setCutParam(x, y, ratio);
    }


    public void setScreenOritation(int type) {
        setRequestedOrientation(type);
    }



    public <E extends PanoParentRelativelayout.PanoParentRelativeListner> void setParentTouchListner(E touchListner) {
        this.touchListener = touchListner;
        // If the parent exists the listener is applied now; otherwise initPano picks it up from
        // the field.
        if (this.parentLayout != null) {
            parentLayout.setPanoParentRelativeListner(touchListner);
        }
    }

    public PanoParentRelativelayout.PanoParentRelativeListner touchListener = new PanoParentRelativelayout.PanoParentRelativeListner() {
        @Override
        public void onLinkViewStateChange(boolean onLinkViewStateChange) {
            LinkViewStateChange(onLinkViewStateChange);
        }

        @Override
        public void onSingleTapUp(View view, MotionEvent motionEvent) {
            onParentClick(view);
        }
    };


    public void panoReady() {
        panoReady(false);
    }

    /**
     * pano ready.
     *
     * @param isVrMode isVr
     */
    public void panoReady(boolean isVrMode) {
        // The sub type is fetched fresh and cached before the mode is chosen; the frame id for
        // this channel then comes from the shared MediaPlayer.
        int chn = getChannelId();
        subType = getSubType();
        setDefaultPanoMode(isVrMode,subType);

        long videoFrame=MediaPlayer.getInstance().GetVideoFrameId(chn);
        panoView.setVideoFrame(videoFrame);

    }

    public abstract int getSubType();

    public void setDefaultPanoMode(boolean isVrMode, int subType) {
        // Checked in order: a 180 sub type gets mode 6 even in VR, then VR or any playback
        // activity gets mode 1, and a live non-VR view gets no call and keeps its current mode.
        if (MyUtils.is180Pano(subType)){
            panoView.setShowMode(6);
        }else if (isVrMode){
            panoView.setShowMode(1);
        }else if (this instanceof BasePanoPlayBackActivity) {
            panoView.setShowMode(1);
        }
    }

    public void setShowMode(int mode) {
        panoView.setShowMode(mode);
    }


    @Override
    public void onExit() {
    }

    @Override
    public void onGoBack() {
    }

    @Override
    public void onGoFront() {
    }

    @Override
    public int onPreFinshByLoginAnother() {
        return 0;
    }


    public void saveImage(int chn, final String path) {
        MediaPlayer.ScreenShot(chn, path);
    }






    @Override
    public void onCaptureScreenResult(boolean isSuccess, int bitCount, boolean isSdCard) {
    }

    @Override
    public void onPause() {
        super.onPause();

        // panoView stays null until initPano runs, hence the guard here and in onResume.
        pausePanoView();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (panoView != null) {
            panoView.resumeView();
        }

    }

    public void pausePanoView() {
        if (panoView != null) {
            panoView.pauseView();
        }
    }


    /**
     * do mute.
     *
     * @param on  mute
     * @param chn chn
     */
    public void setMute(int chn, boolean on) {
        try {
            // An IOException is only logged, so the caller gets no sign that the call failed.
            MediaPlayer.getInstance()._SetMute(chn, on);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public PanoListener panoListener = new PanoListener() {
        @Override
        public void a() {

        }

        @Override
        public void b(int code, String msg) {

        }

        @Override
        public void c(int width, String height) {


        }

        @Override
        public void d() {
            // When the view invokes d, the subclass's callDevice runs and its result is dropped;
            // the other callbacks do nothing.
            callDevice();

        }
    };

}
