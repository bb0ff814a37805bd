/*
 * Controls recorded-file playback through MediaPlayer.iRecFilePlayingControl. Each control method
 * sends playbackHandle, one of the command codes below, an integer argument and a byte payload.
 * panoReady also starts play and forces landscape.
 */
package com.p2p.core.pano;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;

import androidx.annotation.RequiresPermission;

import com.p2p.core.MediaPlayer;

@TargetApi(16)
public abstract class BasePanoPlayBackActivity extends BasePanoActivity {
    public static final String TAG2 = "BasePanoPlayBackAct";
    /**
     * These command codes are passed as the second argument of iRecFilePlayingControl.
     */
    public static final int START=0x03;
    public static final int PAUSE=0x02;
    public static final int NONE = 0x00;
    public static final int NEXT = 0x05;
    public static final int PREVIOUS = 0x06;
    public static final int JUMP = 0x04;
    public static final int NAMEPLAY = 0x07;
    public static final int FASTPLAY = 8;
    public static final int FASTPLAY_CANCEL = 9;
    /**
     * Passed unchanged to every control call and to startPlay; it stays 0 until assigned.
     */
    public int playbackHandle = 0;

    @Override
    public void initPano(){
        super.initPano();
    }


    @Override
    @RequiresPermission("android.permission.RECORD_AUDIO")
    public void panoReady() {
        // The parent picks show mode 1 here because this is a playback activity, unless the sub
        // type is a 180 pano.
        super.panoReady();
        startPlay(playbackHandle);
        //设置横屏
        setScreenOritation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }

    /**
     * 恢复暂停任务.
     */
    public void startPlayBack() {
        // Payload strings are encoded in the platform default charset; next and previous send the
        // file path instead.
        MediaPlayer.iRecFilePlayingControl(playbackHandle, START, 0, "test".getBytes());
    }

    public void pausePlayBack(){
        MediaPlayer.iRecFilePlayingControl(playbackHandle, PAUSE, 0, "test".getBytes());
    }
    /**
     * 停止任务.
     */
    public int SetNoneState() {
        return MediaPlayer.iRecFilePlayingControl(playbackHandle, NONE, 0, "none".getBytes());
    }


    public boolean next( String filePath, int fileRh) {
        int ret=MediaPlayer.iRecFilePlayingControl(playbackHandle, NEXT,fileRh, filePath.getBytes());
        // A nonzero result from the player is reported as true.
        return ret!=0;
    }

    public int fastPlay(int value) {
       // Returns the player's raw result, unlike next and previous.
       return MediaPlayer.iRecFilePlayingControl(playbackHandle, FASTPLAY,value, "fast".getBytes());
    }
    public int fastPlayCancel(int value) {
       return MediaPlayer.iRecFilePlayingControl(playbackHandle, FASTPLAY_CANCEL,value, "fast".getBytes());
    }



    public boolean previous( String filePath, int fileRh) {
        int ret=MediaPlayer.iRecFilePlayingControl(playbackHandle, PREVIOUS,fileRh, filePath.getBytes());
        return ret!=0;
    }

    public void jump(int time) {
        MediaPlayer.iRecFilePlayingControl(playbackHandle, JUMP, time, "test".getBytes());
    }




}
