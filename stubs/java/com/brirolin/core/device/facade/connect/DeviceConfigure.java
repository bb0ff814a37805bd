// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade.connect;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Device;
import com.brirolin.core.data.structure.Resp;

/** Gathers what is needed to connect to one camera, then hands it to the consumer. */
public abstract class DeviceConfigure {
    private final String deviceId;
    private final Consumer<Resp<Device>> consumer;
    private volatile boolean canceled;

    public DeviceConfigure(String deviceId, Consumer<Resp<Device>> consumer) {
        this.deviceId = deviceId;
        this.consumer = consumer;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Consumer<Resp<Device>> getConsumer() {
        return consumer;
    }

    public boolean getCanceled() {
        return canceled;
    }

    public void require() {
        canceled = false;
    }

    public void cancel() {
        canceled = true;
    }
}
