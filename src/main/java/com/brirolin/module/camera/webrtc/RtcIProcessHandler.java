/*
 * Delivers messages posted for RtcIProcess to its registered listeners on this handler's looper
 * thread. Each message carries one string under the bundle key RtcIProcess_bundle_data. When what
 * is 0, the string is a connection event broadcast to every listener. Any other what marks a JSON
 * signaling message, which goes only to the listener whose map key equals the message's from
 * field.
 */
package com.brirolin.module.camera.webrtc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RtcIProcessHandler extends Handler {
    public final RtcIProcess process;

    public RtcIProcessHandler(RtcIProcess process) {
        // The no-argument Handler constructor binds to the looper of the constructing thread, so
        // handleMessage runs on that thread.
        super();
        this.process = process;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle bundle = msg.getData();
        String str = bundle.getString("RtcIProcess_bundle_data");
        if (msg.what == 0) {
            if (TextUtils.equals("disconnect", str)) {
                // A disconnect event drops the process connection before any listener is told of
                // it.
                this.process.connection = null;
            }

            for (Map.Entry<String, RtcIProcessListener> e : this.process.listeners.entrySet()) {
                RtcIProcessListener value = e.getValue();
                if (value != null) {
                    value.receivedEvent(str);
                }
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(str);
                String fromUserId = jsonObject.optString("from");
                // A message with an empty from field, or one from an id with no registered
                // listener, is discarded silently; malformed JSON is only printed.
                if (!TextUtils.isEmpty(fromUserId)) {
                    RtcIProcessListener listener = this.process.listeners.get(fromUserId);
                    if (listener != null) {
                        listener.receivedMessage(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
