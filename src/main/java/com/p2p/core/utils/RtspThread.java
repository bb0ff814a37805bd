/*
 * Makes a single native peer call on a background thread and reports its return code to the
 * caller's Handler. The constructor turns the id and timestamp strings into longs, and run uses
 * those fields.
 */
package com.p2p.core.utils;

import android.os.Handler;

import com.p2p.core.MediaPlayer;

import java.io.UnsupportedEncodingException;

public class RtspThread extends Thread{

    public String uri;
    public Handler handler;
    public String userName;
    public int maxRetries = 3;
    public boolean useTcp;
    public String deviceIdText;
    public int channel;
    public String token;
    public int mode;
    public long timestamp;
    public long deviceId;
    public String extraData;
    public RtspThread(String uri,Handler handler,String password,String userName,boolean useTcp,int channel,String id,String token,String extraData,int mode,String timestamp){
        this.uri = uri;
        this.handler = handler;
        this.userName = userName;
        this.useTcp = useTcp;
        this.channel = channel;
        this.deviceIdText = id;
        this.token = token;
        this.extraData = extraData;
        this.mode = mode;
        // Long.parseLong throws NumberFormatException for a non-numeric or empty timestamp, so the
        // thread is never built.
        this.timestamp = Long.parseLong(timestamp);
        // Parsing drops leading zeros, so the id "0123" becomes 123 and then -123 below. An empty
        // id fails here, before charAt is reached.
        deviceId = Long.parseLong(id);
        // a leading '0' in the id text marks a negative device id
        if(id.charAt(0)=='0'){
            deviceId = -deviceId;
        }
        maxRetries = 3;
    }
    @Override
    public void run(){
        int result = 0;
        try {
            // A null extraData would throw a NullPointerException here. If the encoding fails,
            // result stays 0.
            result = MediaPlayer.getInstance().native_p2p_call(deviceId,
                    channel, 0, -1,mode, new byte[8], extraData.getBytes("utf-8"), uri,
                    timestamp, 0, 0, 0, 0, false, 0, 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Both branches send the native return code as the message's what, 0 included.
        if(result == 0){
            handler.sendEmptyMessage(0);
        }else{
            handler.sendEmptyMessage(result);
        }
    }

}
