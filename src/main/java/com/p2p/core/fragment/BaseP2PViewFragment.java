/*
 * Abstract fragment that plays one video channel through the MediaPlayer singleton and forwards
 * its callbacks to subclasses. onResume registers the fragment as the player's capture and PTS
 * listener and registers a receiver for the window-ready broadcast. When that broadcast arrives, a
 * background thread initialises the player, binds pView's surface and starts it at
 * mVideoFrameRate. captureScreen records the pending capture type before starting a native
 * capture, and vCaptureResult later reports that type to the subclass on the UI thread.
 * StartGetBitRate polls the channel's byte rate once a second until onDestroy disposes the
 * subscription.
 */
package com.p2p.core.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.p2p.core.GestureDetector;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;
import com.p2p.core.ThreeDGestureDetector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 播放视频的基类Fragment
 */
public abstract class BaseP2PViewFragment extends Fragment implements
        MediaPlayer.ICapture,
        MediaPlayer.IVideoPTS{
    public static final String TAG = "BaseP2PViewFragment";
    public Activity activity;
    public P2PView pView;
    /**
     * Identifies the stream in the player and bit-rate calls, so it must be set before playback or
     * polling starts.
     */
    public int channelId;
    /**
     * Lets onPause unregister readyReceiver only while it is registered; Android throws
     * IllegalArgumentException when an unregistered receiver is removed.
     */
    public boolean registered = false;

    //存储截图类型
    public int pendingCaptureType = -1;
    /**
     * Static, so one frame rate is shared by every instance and by every start call.
     */
    public static int mVideoFrameRate = 15;//音视频帧率
    /**
     * Created in onAttach and handed to MediaPlayer as the listener on each resume.
     */
    public WeakReference<BaseP2PViewFragment> weakSelf;
    public Disposable bitRateDisposable;

    /**
     * Observable.interval first emits after one second and runs map on RxJava's computation
     * scheduler, so getAvBytesPerSec never blocks the UI; only the subscriber is moved to the main
     * thread.
     */
    public void StartGetBitRate() {
        bitRateDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Object>() {
                    @Override
                    public Object apply(Long aLong) throws Exception {
                        return P2PHandler.getInstance().getAvBytesPerSec(channelId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onAvBytesPerSec((int) o);
                    }
                });
    }

    /**
     *异步线程开始播放器
     */
    public BroadcastReceiver readyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Compares the action string directly, so only the window-ready broadcast starts the
            // player.
            if (intent.getAction().equals(
                    "com.p2p.core.P2P_WINDOW_READY_TO_START")) {
                intent.getAction();
                final MediaPlayer player = MediaPlayer.getInstance();

                //在异步线程进行开启
                new Thread(new Runnable() {
                    @Override
                    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
                    public void run() {
                        try {

                            // Order matters: the player is initialised, then given pView's surface
                            // for this channel, then started; pView must already exist here.
                            MediaPlayer.nativeInit(player);
                            player.setDisplay(channelId, pView.getHolder().getSurface());
                            player.start(channelId, mVideoFrameRate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();


            }
        }
    };
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is kept for registering the receiver and for runOnUiThread in
        // vCaptureResult.
        activity = getActivity();
        weakSelf = new WeakReference<BaseP2PViewFragment>(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment creation, before any playback is started in onResume.
        MediaPlayer.native_init_hardMessage("mac", "imei");
    }

    @Override
    public void onDestroy() {
        // Stops the one-second polling so onAvBytesPerSec is not called after the fragment is
        // destroyed.
        if (bitRateDisposable != null && !bitRateDisposable.isDisposed()) {
            bitRateDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (registered) {
            activity.unregisterReceiver(readyReceiver);
            registered = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While attached, weakSelf.get() returns this fragment, so both player callbacks reach it.
        MediaPlayer.getInstance().setCaptureListener(weakSelf.get());
        MediaPlayer.getInstance().setVideoPTSListener(weakSelf.get());
        // Registration happens on every resume to match the unregister in onPause.
        baseRegFilter();
    }

    public void baseRegFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.p2p.core.P2P_WINDOW_READY_TO_START");
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps cannot reach readyReceiver.
        ContextCompat.registerReceiver(activity, readyReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        registered = true;
    }

    /**
     * Empty hook; captureScreen calls it with type 1 and the requested mode just before the native
     * capture.
     */
    public void onPreCapture(int type, int sourceType) {

    }
    /**
     * 核心库回调到上层,表明截图是否完成。顶层再进行业务处理
     *
     * @param success
     */
    public abstract void onCaptureScreenResult(boolean pano, int captureType, boolean success);

    public static int getPendingCaptureType(BaseP2PViewFragment baseP2PViewFragment) {
        return baseP2PViewFragment.pendingCaptureType;
    }

    /**
     * Maps a rotation in degrees to the nearest of four orientations, each covering 90 degrees
     * centred on 0, 90, 180 or 270. For example, 30 and 350 give portrait, 90 gives reverse
     * landscape, 200 gives reverse portrait and 300 gives landscape; negative values fall to the
     * final branch, which also gives portrait.
     */
    public int getOrientationByRotation(int rotation) {
        if (rotation >= 0 && rotation <= 45 || rotation > 315) {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (rotation > 45 && rotation <= 135) {
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (rotation > 135 && rotation <= 225) {
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else if (rotation > 225 && rotation <= 315) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    /**
     * Panorama is switched on only for the four codes 33 to 36; every other code switches it off.
     * Player errors are printed.
     */
    public void setPanorama(int panoMode) {

        boolean isPanorama = false;
        if(panoMode == 33 ||
                panoMode == 35||
                panoMode==34 ||
                panoMode==36
        )
            isPanorama=true;
        try {
            MediaPlayer.getInstance()._setPanorama(channelId,isPanorama);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * The render offset is forwarded only when pView exists and is in panorama mode.
     */
    @Override
    public void vSendRendNotify(final int left, final int top) {
        if (pView != null && pView.isPanorama()) {
            pView.FilpAction(left, top);
        }
    }

    /**
     * Only the timestamp reaches subclasses; the PTS value itself is dropped.
     */
    @Override
    public void vVideoPTS(final int videoPTS, final long timeStamp) {
        onVideoPTS(timeStamp);
    }

    /**
     * Runs the subclass handler on the UI thread. Type 1 is reported as a panorama capture.
     * pendingCaptureType is read when the runnable runs, so a newer captureScreen call in between
     * changes the reported type.
     */
    @Override
    public void vCaptureResult(final int type,final boolean success) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type == 1){
                    onCaptureScreenResult(true,getPendingCaptureType(BaseP2PViewFragment.this),success);
                }else{
                    onCaptureScreenResult(false,getPendingCaptureType(BaseP2PViewFragment.this),success);
                }
            }
        });
    }

    public abstract void onVideoPTS(long time);

    public abstract void onAvBytesPerSec(int bytes);


    /**
     * Starts the channel directly at mVideoFrameRate; exceptions are printed, not thrown.
     */
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    public void startPlay(){
        try {
            MediaPlayer.getInstance().start(channelId, mVideoFrameRate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if pView is null; otherwise wraps the listener in a GestureDetector bound to
     * the activity.
     */
    public void initP2PView(int deviceType,int type,GestureDetector.SimpleOnGestureListener gestureListener) {
        if (pView != null) {
            pView.setLayoutType(type);
            pView.setCallBack();
            pView.setGestureDetector(new GestureDetector(activity, gestureListener, null, true));
            pView.setDeviceType(deviceType);
        }
    }


    /**
     * Same setup as the other overload, but takes a ready-made 3D gesture detector.
     */
    public void initP2PView(int deviceType,int type,ThreeDGestureDetector layoutType) {
        if (pView != null) {
            pView.setLayoutType(type);
            pView.setCallBack();
            pView.setGestureDetector(layoutType);
            pView.setDeviceType(deviceType);
        }
    }

    /**
     * The mode is stored first so vCaptureResult can report it, then the pre-capture hook runs,
     * then the native capture starts.
     */
    public void captureScreen(int mode)
    {
        pendingCaptureType=mode;
        onPreCapture(1, mode);
        try {
            MediaPlayer.getInstance()._CaptureScreen();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the mode for vCaptureResult without starting a capture here.
     */
    public void captureScreenPano(int mode,String value)
    {
        pendingCaptureType=mode;
    }
}
