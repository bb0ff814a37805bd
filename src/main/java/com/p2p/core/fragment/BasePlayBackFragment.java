/*
 * Extends the playback base with a panorama view and controls for recorded files. initPano builds
 * a PanoView inside a parent layout that the subclass supplies, attaches the touch and pano
 * listeners, and mutes the channel. When PanoListener.d fires, panoReady lets the subclass contact
 * the device and picks the show mode from getSubType. It then gives panoView the player's video
 * frame id, starts playback and forces portrait. Pause, start, jump, next, previous and fast-play
 * all send a command code to iRecFilePlayingControl and treat -1 as failure. The gesture listener
 * passes flings and long presses to the player and enters full screen on double tap.
 */
package com.p2p.core.fragment;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresPermission;

import com.gwell.pano.PanoListener;
import com.gwell.pano.PanoView;
import com.p2p.core.GestureDetector;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PView;
import com.p2p.core.pano.PanoParentRelativelayout;
import com.p2p.core.utils.MyUtils;

import java.io.IOException;

/**
 * 回放的全景视图基类Fragment
 */
public abstract class BasePlayBackFragment extends BaseP2PViewFragment {
    /**
     * Stays null until initPano, which the show-mode, cut and ready methods rely on.
     */
    public PanoView panoView;
    public PanoParentRelativelayout panoParentLayout;
    /**
     * Starts true, so a double tap does not call pView.fullScreen until something sets this to
     * false.
     */
    public boolean fullScreen = true;
    /**
     * Starts at 33 and is replaced by getSubType in panoReady.
     */
    public int defaultPanoMode=33;
    /**
     * The three deltas are subtracted from each cut value in setCutRatio(x, y, z).
     */
    public final float cutXDelta = 0.005f;
    public final float cutYDelta = 0.005f;
    public final float cutZDelta = 0.015f;

    /**
     *  定义父亲视图的事件
     */
    public PanoParentRelativelayout.PanoParentRelativeListner parentTouchListener =
        new PanoParentRelativelayout.PanoParentRelativeListner()   {
            @Override
            public void onLinkViewStateChange(boolean islink) {
                LinkViewStateChange(islink);
            }

            @Override
            public void onSingleTapUp(View view, MotionEvent event) {
                onParentClick(view);
            }
        };
    /**
     *  设置cut
     */
    public void setCutRatio(float cutRatio){
        // An out-of-range ratio becomes 1.0 and the centre stays at 0.5, 0.5; for example, 0.8
        // leads to setCutParam(0.495, 0.495, 0.785).
        float x = cutRatio>1||cutRatio<0 ? 1.0f:cutRatio;
        setCutRatio(0.5f,0.5f,x);
    }

    /**
     *  panoView设置状态
     */
    public void setShowMode(int state){
        panoView.setShowMode(state);
    };

    public  void changeUnityAuto(boolean auto){
        panoView.setWideAngleAuto(auto);
    }

    /**
     * Each value is clamped on its own: x and y fall back to 0.5 and z to 1.0 when outside 0 to 1;
     * for example, (2, 0.3, -1) sends (0.495, 0.295, 0.985).
     */
    public void setCutRatio(float cutRatioX,float cutRatioY, float cutRatioZ){
        float z = cutRatioZ>1||cutRatioZ<0 ? 1.0f:cutRatioZ;
        float x = cutRatioX>1||cutRatioX<0 ? 0.5f:cutRatioX;
        float y = cutRatioY>1||cutRatioY<0 ? 0.5f:cutRatioY;
        panoView.setCutParam(x-cutXDelta,y-cutYDelta,z-cutZDelta);
    }

    public void DoubleTap(){

    }

    public void  LinkViewStateChange(boolean state){

    }

    public void setMute(boolean isMute){
        try {
            MediaPlayer.getInstance()._SetMute(channelId,isMute);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setScreenOritation(int screenOritation){
        // getActivity is used directly, so this needs the fragment to be attached.
        getActivity().setRequestedOrientation(screenOritation);
    }

    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    public void panoReady(){
        callDevice();
        //设置模式
        defaultPanoMode=getSubType();
        setDefaultPanoMode(defaultPanoMode);
        //调用核心库开始播放
        long videoFrame = MediaPlayer.getInstance().GetVideoFrameId(channelId);
        panoView.setVideoFrame(videoFrame);
        startPlay();
        setScreenOritation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     *设备的子类型
     */
    public abstract int getSubType();

    @Override
    public void onResume() {
        // The base class registers the receiver before the pano view resumes; onPause pauses the
        // view after unregistering.
        super.onResume();
        if (panoView != null) {
            panoView.resumeView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (panoView != null) {
            panoView.pauseView();
        }
    }

    /**
     * initParent must return a non-null layout or a NullPointerException is thrown; the channel is
     * muted from the start.
     */
    public void initPano(){
        panoView=new PanoView(getContext());
        PanoParentRelativelayout panoParentRelativelayout=initParent();
        if(panoParentRelativelayout ==null) throw new NullPointerException("initParent must not return null");
        panoParentLayout=panoParentRelativelayout;
        panoParentLayout.setPanoParentRelativeListner(parentTouchListener);
        panoParentLayout.addView(panoView);
        panoView.setPanoListener(panoListener);
        setMute(true);
    }

    /**
     * Only d reacts, calling panoReady; a, b and c ignore their arguments.
     */
    public PanoListener panoListener=new PanoListener() {
        @Override
        public void a() {

        }

        @Override
        public void b(int error, String message) {

        }

        @Override
        public void c(int error, String message) {

        }

        @Override
        @RequiresPermission(Manifest.permission.RECORD_AUDIO)
        public void d() {
            panoReady();
        }
    };

    /**
     * Stores the listener and applies it at once if the layout exists; otherwise initPano applies
     * it later.
     */
    public <E extends PanoParentRelativelayout.PanoParentRelativeListner> void setParentTouchListner(E listener) {
        this.parentTouchListener = listener;
        if (panoParentLayout != null) {
            panoParentLayout.setPanoParentRelativeListner(listener);
        }
    }

    public abstract void onParentClick(View v);

    public abstract <T extends PanoParentRelativelayout> T initParent();

    public abstract void callDevice();

    public abstract void captureHeader();


    public abstract ViewGroup initRelativeLayout();

    public abstract void onP2PViewSingleTap();

    @Override
    public void onAvBytesPerSec(int bytes) {
    }

    public void setDefaultPanoMode(int mode){
        // Show mode 6 is used when MyUtils.is180Pano accepts the mode, and mode 1 otherwise.
        if(MyUtils.is180Pano(mode)){
            panoView.setShowMode(6);
        }else{
            panoView.setShowMode(1);
        }
    }

    /**
     * 父视图高于宽时，计算上下黑边的高度
     */
    public int getBlackHigh(){
        // For a 1080×1920 layout, the distance is 1920-1080-120=720, so 360 is returned. A null
        // layout or height ≤ width gives 0, and a height exceeding width by less than 120 gives a
        // negative value.
        int high=0;
        if(panoParentLayout!=null){
            int width=panoParentLayout.getMeasuredWidth();
            int height=panoParentLayout.getMeasuredHeight();
            if(height>width){
                float distance=height-width-120;
                high=(int)(distance/2);
            }

        }
        return high;
    }

    /**
     * 快放
     * @param fps 每一帧
     * @return 是否成功
     */
    public boolean fastPlay(int fps)
    {
        // The frame rate goes in as the numeric parameter with the "fast" bytes; any result but -1
        // counts as success.
        int ret = MediaPlayer.iRecFilePlayingControl(channelId, FASTPLAY, fps, "fast".getBytes());
        return ret !=-1?true:false;
    }

    /**
     *取消倍速播放
     * @param fps 每一帧
     * @return 是否成功
     */
    public boolean fastPlayCancel(int fps){

        int ret = MediaPlayer.iRecFilePlayingControl(channelId, FASTPLAY_CANCEL, fps, "fast".getBytes());
        return ret !=-1?true:false;
    }
    public static boolean isFullScreen(BasePlayBackFragment basePlayBackFragment) {
        return basePlayBackFragment.fullScreen;
    }

    public static void setFullScreen(BasePlayBackFragment basePlayBackFragment, boolean fullScreen) {
        basePlayBackFragment.fullScreen = fullScreen;
    }

    public void initP2PView(int deviceType, int type) {
        // Installs PlaybackGestureListener and, for a panorama pView, puts the channel into full
        // screen.
        initP2PView(deviceType,type,new PlaybackGestureListener());
        if (pView != null&&pView.isPanorama()) {
            pView.fullScreen(channelId);
        }
    }

    public void saveImage(String picfile)
    {
        // Writes a screenshot of this channel to the given file path.
        MediaPlayer.ScreenShot(channelId, picfile);
    }

    /**
     * Gesture handler used by initP2PView(int, int); it forwards gestures to the player and to
     * this fragment's hooks.
     */
    public class PlaybackGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // Fling velocities are passed to the player; IOException is printed and the
                // default handling still runs.
                MediaPlayer.getInstance()._OnGesture(2, 1, velocityX, velocityY);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onP2PViewSingleTap();
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Full screen is entered only once while the flag is false; the DoubleTap hook runs on
            // every double tap. pView must be non-null here.
            if (!isFullScreen(BasePlayBackFragment.this)) {
                setFullScreen(BasePlayBackFragment.this, true);
                pView.fullScreen(channelId);
            }
            DoubleTap();

            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            try {
                // The press coordinates go to the player; errors are printed.
                MediaPlayer.getInstance()._OnGesture(3, 1, e.getX(), e.getY());
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Command codes passed as the second argument of iRecFilePlayingControl.
     */
    public static final int NONE = 0;
    public static final int PAUSE = 2 ;//暂停
    public static final int START = 3 ;//开始
    public static final int JUMP = 4 ;//跳跃
    public static final int NEXT = 5 ;//下一个
    public static final int PREVIOUS = 6 ;//上一个
    public static final int NAMEPLAY = 7 ;//名字播放
    public static final int FASTPLAY = 8 ;//快放模式
    public static final int FASTPLAY_CANCEL = 9 ;//取消快放

    public int SetNoneState()
    {
        // Returns the raw control result instead of a boolean.
        return MediaPlayer.iRecFilePlayingControl(channelId, NONE, 0,"none".getBytes());
    }

    /**
     * 暂停
     * @return 暂停
     */
    public boolean pausePlayBack()
    {
        // Sends PAUSE with parameter 0; only -1 counts as failure.
        int ret = MediaPlayer.iRecFilePlayingControl(channelId, PAUSE, 0, "test".getBytes());
        return ret !=-1?true:false;
    }

    /**
     * 开始
     * @return 开始
     */
    public boolean startPlayBack()
    {
        int ret = MediaPlayer.iRecFilePlayingControl(channelId, START, 0, "test".getBytes());
        return ret !=-1?true:false;
    }

    /**
     * 下一个
     */
    public boolean next(String url, int reqID)
    {

        // reqID is the numeric parameter and the URL's bytes (UTF-8, Android's default charset)
        // are the payload; a null url throws.
        int ret = MediaPlayer.iRecFilePlayingControl(channelId, NEXT, reqID, url.getBytes());
        return ret !=-1?true:false;
    }

    /**
     * 上一个
     */
    public boolean previous(String url, int reqID)
    {

        int ret = MediaPlayer.iRecFilePlayingControl(channelId, PREVIOUS, reqID, url.getBytes());
        return ret !=-1?true:false;
    }

    /**
     *  func: 跳转到指定时间点
     */
    public boolean jump(int jumpTime)
    {
        // The jump time is sent as the numeric parameter with the JUMP code.
        int ret = MediaPlayer.iRecFilePlayingControl(channelId,JUMP,jumpTime, "test".getBytes());
        return ret !=-1?true:false;
    }
}
