// Stand-in for the unserved Espressif Blufi library (blufi.espressif): only the members this app calls.
// Talks Blufi frames (no security negotiation, as this app never asks for it) over Android's GATT API:
// service 0xFFFF, write characteristic 0xFF01, notify characteristic 0xFF02. Frames are queued and
// written one at a time on the main thread, where the Blufi callbacks are delivered too.
package blufi.espressif;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.response.BlufiStatusResponse;

@SuppressLint("MissingPermission")
public class BlufiClient {

    private static final UUID SERVICE = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final int CTRL = 0;
    private static final int DATA = 1;
    private static final int CTRL_ACK = 0x0;
    private static final int CTRL_SET_OP_MODE = 0x2;
    private static final int CTRL_CONNECT_WIFI = 0x3;
    private static final int CTRL_GET_WIFI_STATUS = 0x5;
    private static final int DATA_STA_BSSID = 0x1;
    private static final int DATA_STA_SSID = 0x2;
    private static final int DATA_STA_PASSWORD = 0x3;
    private static final int DATA_WIFI_STATUS = 0xf;
    private static final int DATA_ERROR = 0x12;
    private static final int DATA_CUSTOM = 0x13;
    private static final int FC_REQUIRE_ACK = 0x08;
    private static final int FC_FRAGMENT = 0x10;

    private final Context context;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Frame> queue = new ArrayDeque<>();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private BluetoothGattCallback gattCallback;
    private BlufiCallback blufiCallback;
    private long writeTimeout;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    private int mtu = 23;
    private int sequence;
    private Frame writing;
    private final Runnable timeout = () -> {
        if (writing == null) return;
        writing = null;
        queue.clear();
        if (blufiCallback != null) blufiCallback.onError(this, BlufiCallback.CODE_GATT_WRITE_TIMEOUT);
    };

    /** One frame to write; done runs with the status after the last frame of an operation. */
    private static final class Frame {
        final byte[] bytes;
        final StatusListener done;

        Frame(byte[] bytes, StatusListener done) {
            this.bytes = bytes;
            this.done = done;
        }
    }

    private interface StatusListener {
        void onStatus(int status);
    }

    public BlufiClient(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        gattCallback = callback;
    }

    public void setBlufiCallback(BlufiCallback callback) {
        blufiCallback = callback;
    }

    public void setGattWriteTimeout(long timeoutMillis) {
        writeTimeout = timeoutMillis;
    }

    public void connect() {
        sequence = 0;
        gatt = device.connectGatt(context, false, new Relay());
    }

    public void close() {
        handler.removeCallbacks(timeout);
        queue.clear();
        writing = null;
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    /** Sends the op mode, the station SSID and password, then asks the device to connect. */
    public void configure(BlufiConfigureParams params) {
        StatusListener done = status -> {
            if (blufiCallback != null) blufiCallback.onPostConfigureParams(this, status);
        };
        // This stub sends only the station SSID and password after the op mode, whatever the mode
        // is. The Espressif library's configure also sends the SoftAP settings when the op mode
        // includes SoftAP.
        send(CTRL, CTRL_SET_OP_MODE, new byte[]{(byte) params.getOpMode()}, null);
        if (params.getStaSSIDBytes() != null) send(DATA, DATA_STA_SSID, params.getStaSSIDBytes(), null);
        if (params.getStaPassword() != null) {
            send(DATA, DATA_STA_PASSWORD, params.getStaPassword().getBytes(StandardCharsets.UTF_8), null);
        }
        send(CTRL, CTRL_CONNECT_WIFI, new byte[0], done);
    }

    public void postCustomData(byte[] data) {
        send(DATA, DATA_CUSTOM, data, status -> {
            if (blufiCallback != null) blufiCallback.onPostCustomDataResult(this, status, data);
        });
    }

    /** The answer comes as onDeviceStatusResponse. */
    public void requestDeviceStatus() {
        send(CTRL, CTRL_GET_WIFI_STATUS, new byte[0], null);
    }

    private void send(int type, int subtype, byte[] data, StatusListener done) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> send(type, subtype, data, done));
            return;
        }
        int room = Math.max(3, Math.min(255, mtu - 3 - 4));
        List<byte[]> parts = new ArrayList<>();
        if (data.length <= room) {
            parts.add(frame(type, subtype, 0, data, 0, data.length, -1));
        } else {
            for (int offset = 0; offset < data.length; offset += room - 2) {
                int length = Math.min(room - 2, data.length - offset);
                boolean more = offset + length < data.length;
                parts.add(frame(type, subtype, more ? FC_FRAGMENT : 0, data, offset, length,
                        more ? data.length - offset : -1));
            }
        }
        for (int i = 0; i < parts.size(); i++) {
            queue.add(new Frame(parts.get(i), i == parts.size() - 1 ? done : null));
        }
        writeNext();
    }

    private byte[] frame(int type, int subtype, int control, byte[] data, int offset, int length, int total) {
        int extra = total >= 0 ? 2 : 0;
        byte[] frame = new byte[4 + extra + length];
        frame[0] = (byte) ((subtype << 2) | type);
        frame[1] = (byte) control;
        frame[2] = (byte) (sequence++);
        frame[3] = (byte) (extra + length);
        if (extra > 0) {
            frame[4] = (byte) total;
            frame[5] = (byte) (total >> 8);
        }
        System.arraycopy(data, offset, frame, 4 + extra, length);
        return frame;
    }

    @SuppressWarnings("deprecation")
    private void writeNext() {
        if (writing != null || queue.isEmpty()) return;
        Frame frame = queue.poll();
        if (gatt == null || writeChar == null) {
            failAll(frame);
            return;
        }
        writing = frame;
        writeChar.setValue(frame.bytes);
        writeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        if (!gatt.writeCharacteristic(writeChar)) {
            writing = null;
            failAll(frame);
            return;
        }
        if (writeTimeout > 0) handler.postDelayed(timeout, writeTimeout);
    }

    /** A write failed: this operation and the queued ones fail. */
    private void failAll(Frame first) {
        List<Frame> failed = new ArrayList<>();
        failed.add(first);
        failed.addAll(queue);
        queue.clear();
        for (Frame f : failed) {
            if (f.done != null) f.done.onStatus(BlufiCallback.CODE_WRITE_DATA_FAILED);
        }
    }

    private void onWritten(int status) {
        handler.removeCallbacks(timeout);
        Frame frame = writing;
        writing = null;
        if (frame == null) return;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            failAll(frame);
            return;
        }
        if (frame.done != null) frame.done.onStatus(BlufiCallback.STATUS_SUCCESS);
        writeNext();
    }

    private void onNotified(byte[] value) {
        if (value == null || value.length < 4) return;
        int type = value[0] & 0x3;
        int subtype = (value[0] & 0xff) >> 2;
        int control = value[1] & 0xff;
        int length = Math.min(value[3] & 0xff, value.length - 4);
        int start = 4;
        // The encrypted and checksum bits of the control byte are never tested here, so an
        // incoming payload is taken as plain bytes and no checksum is checked. The Espressif
        // library decrypts and verifies such frames once security has been negotiated.
        if ((control & FC_FRAGMENT) != 0) {
            start += 2;
            length -= 2;
        }
        if (length > 0) received.write(value, start, length);
        if ((control & FC_REQUIRE_ACK) != 0) send(CTRL, CTRL_ACK, new byte[]{value[2]}, null);
        if ((control & FC_FRAGMENT) != 0) return;
        byte[] data = received.toByteArray();
        received.reset();
        if (type != DATA || blufiCallback == null) return;
        if (subtype == DATA_CUSTOM) {
            blufiCallback.onReceiveCustomData(this, BlufiCallback.STATUS_SUCCESS, data);
        } else if (subtype == DATA_WIFI_STATUS) {
            blufiCallback.onDeviceStatusResponse(this, BlufiCallback.STATUS_SUCCESS, status(data));
        } else if (subtype == DATA_ERROR && data.length > 0) {
            blufiCallback.onError(this, data[0] & 0xff);
        }
    }

    private static BlufiStatusResponse status(byte[] data) {
        BlufiStatusResponse response = new BlufiStatusResponse();
        if (data.length < 3) return response;
        response.opMode = data[0] & 0xff;
        response.staConnectionStatus = data[1] & 0xff;
        response.softAPConnectionCount = data[2] & 0xff;
        for (int i = 3; i + 2 <= data.length; ) {
            int type = data[i] & 0xff;
            int length = Math.min(data[i + 1] & 0xff, data.length - i - 2);
            byte[] value = new byte[length];
            System.arraycopy(data, i + 2, value, 0, length);
            if (type == DATA_STA_SSID) {
                response.staSSID = new String(value, StandardCharsets.UTF_8);
            } else if (type == DATA_STA_BSSID) {
                StringBuilder bssid = new StringBuilder();
                for (byte b : value) bssid.append(bssid.length() > 0 ? ":" : "").append(String.format(Locale.ROOT, "%02x", b));
                response.staBSSID = bssid.toString();
            }
            i += 2 + length;
        }
        return response;
    }

    /** Hands every GATT event on to the app's callback and runs the Blufi steps on top. */
    private final class Relay extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (gattCallback != null) gattCallback.onConnectionStateChange(g, status, newState);
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (gattCallback != null) gattCallback.onServicesDiscovered(g, status);
            BluetoothGattService service = g.getService(SERVICE);
            BluetoothGattCharacteristic write = service == null ? null : service.getCharacteristic(WRITE);
            BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(NOTIFY);
            if (notify != null) enableNotification(g, notify);
            handler.post(() -> {
                writeChar = write;
                if (blufiCallback != null) blufiCallback.onGattPrepared(BlufiClient.this, g, service, write, notify);
            });
        }

        @SuppressWarnings("deprecation")
        private void enableNotification(BluetoothGatt g, BluetoothGattCharacteristic notify) {
            g.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor config = notify.getDescriptor(CLIENT_CONFIG);
            if (config != null) {
                config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                g.writeDescriptor(config);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (gattCallback != null) gattCallback.onCharacteristicWrite(g, characteristic, status);
            if (WRITE.equals(characteristic.getUuid())) handler.post(() -> onWritten(status));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            if (gattCallback != null) gattCallback.onCharacteristicChanged(g, characteristic, value);
            if (NOTIFY.equals(characteristic.getUuid())) handler.post(() -> onNotified(value));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (gattCallback != null) gattCallback.onCharacteristicChanged(g, characteristic);
            byte[] value = characteristic.getValue();
            if (NOTIFY.equals(characteristic.getUuid())) handler.post(() -> onNotified(value));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (gattCallback != null) gattCallback.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            if (gattCallback != null) gattCallback.onMtuChanged(g, newMtu, status);
            if (status == BluetoothGatt.GATT_SUCCESS) handler.post(() -> mtu = newMtu);
        }
    }
}
