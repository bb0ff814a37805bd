/*
 * Turns a SUBSCRIBER_ON_START message into a call to the listener's onStart, on the thread whose
 * Looper was current when this Handler was built; other message codes are ignored.
 */
package com.callavex.http;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

public class DHProgressHandler extends Handler {
    public static final int SUBSCRIBER_ON_START = 1;
    private DHSubscriberListener subscriberListener;

    public DHProgressHandler(@NonNull DHSubscriberListener subscriberListener) {
        super();
        this.subscriberListener = subscriberListener;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SUBSCRIBER_ON_START:
                if (subscriberListener != null) {
                    subscriberListener.onStart();
                }
                break;
            default:
                break;
        }
    }
}
