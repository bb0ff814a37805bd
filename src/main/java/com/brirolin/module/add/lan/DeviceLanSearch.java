/*
 * Runs a UDP broadcast search for devices on the local network and collects the serial numbers of
 * those that answer. start clears the list, starts the socket search and arms a timeout. Each
 * answer arriving after start and before stop adds a new serial number and posts a refresh to the
 * main thread. If the timeout passes with nothing found, the caller is told and the search stops;
 * otherwise the search keeps running until stop is called.
 */
package com.brirolin.module.add.lan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appbase.custom.base.UDPDevice;
import com.tg.appcommon.android.TGLog;
import com.tg.network.socket.TGUDPSocket;
import com.tg.network.socket.UDPLanSocket;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DeviceLanSearch {

    public static final String TAG = "DeviceLanSearch";

    public Context context;

    public TGUDPSocket udpSocket;

    /**
     * Holds each serial number at most once; Callback.onRefresh receives this same list object,
     * not a copy.
     */
    public final List<String> deviceSnList = new ArrayList<>();

    public final Handler handler;
    public final Handler timeoutHandler;

    public Callback callback;

    /**
     * Lets onDeviceReceived drop answers that arrive after stop, since the socket listener may
     * still deliver them.
     */
    public boolean stopped = false;

    public static final int DEFAULT_SEARCH_DURATION_MS = 30 * 1000;

    public int searchDuration = DEFAULT_SEARCH_DURATION_MS;

    public DeviceLanSearch(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        handler = new Handler(Looper.getMainLooper());
        timeoutHandler = new Handler(Looper.getMainLooper());
        udpSocket = new UDPLanSocket(context);
        // The listener closes over the constructor's callback, so a later change to the callback
        // field does not reach refreshes.
        udpSocket.setOnReceiveUDPSocketLister(udpDevice -> {
            onDeviceReceived(callback, udpDevice);
        });
    }

    @Deprecated
    public static DeviceLanSearch create(Context context, Callback callback) {
        return new DeviceLanSearch(context, callback);
    }

    public final void notifyRefresh(Callback callback) {
        callback.onRefresh(deviceSnList);
    }

    public final void onDeviceReceived(Callback callback, UDPDevice udpDevice) {
        if (stopped) {
            TGLog.i(TAG, "[onReceive] already stop , ignore.");
            return;
        }
        TGLog.i(TAG, "[onReceive] device = " + udpDevice);
        // Only answers whose state is 0 and whose serial number is not yet listed are added, so
        // repeated replies from one device give a single refresh.
        if (!deviceSnList.contains(udpDevice.sn) && udpDevice.state == 0) {
            deviceSnList.add(udpDevice.sn);
            handler.post(() -> notifyRefresh(callback));
        }
    }

    public final void handleTimeout() {
        TGLog.i(TAG, "timeout ! size = " + deviceSnList.size());
        // With at least one device found, the timeout does nothing and the search stays active
        // until the caller stops it.
        if (deviceSnList.size() < 1) {
            callback.onSearchTimeout();
            stop();
        }
    }

    @Deprecated
    public void setSearchDuration(int searchDuration) {
        // Zero or negative durations fall back to 30000 ms.
        if (searchDuration <= 0) {
            searchDuration = DEFAULT_SEARCH_DURATION_MS;
        }
        this.searchDuration = searchDuration;
    }

    @Deprecated
    public void start() {
        TGLog.i(TAG, "start: ");
        stopped = false;
        deviceSnList.clear();
        udpSocket.startUDPSocket();
        udpSocket.startSearchDevice();

        // The timeout is armed after the search has started; stop removes it.
        timeoutHandler.postDelayed(this::handleTimeout, searchDuration);
    }

    @Deprecated
    public void stop() {
        TGLog.i(TAG, "stop: ");
        handler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);
        stopped = true;
        udpSocket.stopUDPSocket();
    }

    public interface Callback {
        void onRefresh(List<String> deviceSNList);

        void onSearchTimeout();
    }
}
