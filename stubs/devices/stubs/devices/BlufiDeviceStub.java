// Stand-in for the Bluetooth side of the app's Wi-Fi products (AC controller, AC mini, Wi-Fi switch and the other
// Wi-Fi types): the ESP Blufi set-up that the app drives through blufi.espressif.BlufiClient. It runs inside a
// Robolectric test, on the phone's Bluetooth as Robolectric models it: each device of the data file advertises its
// name to the LE scanner, accepts the app's GATT connection (service 0xFFFF, write 0xFF01, notify 0xFF02), reads the
// Blufi frames the app writes and answers them as the device does:
//   custom data {"cmd":"8001"}                     -> {"cmd":"8001", devid, firmver, ...: the entry's other fields}
//   op mode, station SSID and password, "connect"  -> Wi-Fi status: station connected to the SSID the app sent
//   custom data {"cmd":"4001","familyid":<id>}     -> {"cmd":"4001","status":"1"} (bound to the family the app sent)
//   "get Wi-Fi status"                             -> Wi-Fi status of the station (connected once it was set up)
// Custom data is encrypted as com.calletor.solaiot.utils.AirConditionControllerAesUtil does (WifiDeviceStub.KEY)
// and sent as the raw cipher bytes. No reply value is written into this code.
//
// Tests (the phone's Bluetooth adapter switched on first):
//   BlufiDeviceStub ble = BlufiDeviceStub.start(Path.of("stubs/devices/sample-devices.json")); ... ble.received();
// Data file: the "ble" list of stubs/devices/sample-devices.json:
//   {"name": "SLV1_ACCTRL0002", "address": "5C:CF:7F:00:00:02", "devid": "ACCTRL0002", "firmver": "1.0.2"}
//   (optional "familyid", "connected": the family it is bound to and its cloud link, as the debug screen reads them)
package stubs.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.StubServer.Json;

import static org.robolectric.Shadows.shadowOf;

public final class BlufiDeviceStub {

    private static final UUID SERVICE = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final int CTRL = 0;
    private static final int DATA = 1;
    private static final int CTRL_SET_OP_MODE = 0x2;
    private static final int CTRL_CONNECT_WIFI = 0x3;
    private static final int CTRL_GET_WIFI_STATUS = 0x5;
    private static final int DATA_STA_SSID = 0x2;
    private static final int DATA_STA_PASSWORD = 0x3;
    private static final int DATA_WIFI_STATUS = 0xf;
    private static final int DATA_CUSTOM = 0x13;
    private static final int FC_FRAGMENT = 0x10;

    private final List<Device> devices = new ArrayList<>();

    private BlufiDeviceStub() {
    }

    /** Makes the devices of the data file's "ble" list visible to the phone's LE scan and ready to connect. */
    @SuppressWarnings("unchecked")
    public static BlufiDeviceStub start(Path data) throws IOException {
        Map<String, Object> file = (Map<String, Object>) Json.parse(Files.readString(data));
        BlufiDeviceStub stub = new BlufiDeviceStub();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        for (Object o : (List<Object>) file.get("ble")) {
            Map<String, Object> entry = (Map<String, Object>) o;
            BluetoothDevice device = adapter.getRemoteDevice(String.valueOf(entry.get("address")));
            shadowOf(device).setName(String.valueOf(entry.get("name")));
            Device d = stub.new Device(entry);
            shadowOf(device).setGattConnectionInterceptor(d::accept);
            stub.devices.add(d);
            scanner.addScanResult(new ScanResult(device, null, -50, SystemClock.elapsedRealtimeNanos()));
        }
        return stub;
    }

    /** What the devices understood from the app, in order (e.g. "8001", "ssid=HomeWiFi", "4001 familyid=1"). */
    public List<String> received() {
        List<String> out = new ArrayList<>();
        for (Device d : devices) {
            synchronized (d.received) {
                out.addAll(d.received);
            }
        }
        return out;
    }

    /** One advertised device and its Blufi side. */
    private final class Device {
        final Map<String, Object> entry;
        final List<String> received = Collections.synchronizedList(new ArrayList<>());
        final Handler radio = new Handler(Looper.getMainLooper());
        final ByteArrayOutputStream frame = new ByteArrayOutputStream();
        BluetoothGattCharacteristic notify;
        int sequence;
        int opMode;
        byte[] ssid;
        boolean connected;

        Device(Map<String, Object> entry) {
            this.entry = entry;
        }

        /** The app connects: the device offers its service and reports the link up, as the radio would, a moment later. */
        void accept(BluetoothGatt gatt) {
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            notify = new BluetoothGattCharacteristic(NOTIFY,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(write);
            service.addCharacteristic(notify);
            shadow.addDiscoverableService(service);
            shadow.allowCharacteristicNotification(notify);
            BluetoothGattCallback app = shadow.getGattCallback();
            shadow.setGattCallback(new Link(app));
            radio.post(() -> shadow.notifyConnection(gatt.getDevice().getAddress()));
        }

        /** A frame the app wrote to 0xFF01. */
        void onFrame(BluetoothGatt gatt, byte[] value) {
            if (value == null || value.length < 4) return;
            int type = value[0] & 0x3;
            int subtype = (value[0] & 0xff) >> 2;
            int control = value[1] & 0xff;
            int length = Math.min(value[3] & 0xff, value.length - 4);
            int start = 4;
            if ((control & FC_FRAGMENT) != 0) {
                start += 2;
                length -= 2;
            }
            if (length > 0) frame.write(value, start, length);
            if ((control & FC_FRAGMENT) != 0) return;
            byte[] data = frame.toByteArray();
            frame.reset();
            if (type == CTRL && subtype == CTRL_SET_OP_MODE && data.length > 0) {
                opMode = data[0];
            } else if (type == DATA && subtype == DATA_STA_SSID) {
                ssid = data;
                received.add("ssid=" + new String(data, StandardCharsets.UTF_8));
            } else if (type == DATA && subtype == DATA_STA_PASSWORD) {
                received.add("password=" + new String(data, StandardCharsets.UTF_8));
            } else if (type == CTRL && subtype == CTRL_CONNECT_WIFI) {
                connected = ssid != null;
                radio.post(() -> answer(gatt, DATA_WIFI_STATUS, status()));
            } else if (type == CTRL && subtype == CTRL_GET_WIFI_STATUS) {
                radio.post(() -> answer(gatt, DATA_WIFI_STATUS, status()));
            } else if (type == DATA && subtype == DATA_CUSTOM) {
                onCustom(gatt, decrypt(data));
            }
        }

        @SuppressWarnings("unchecked")
        void onCustom(BluetoothGatt gatt, String text) {
            Map<String, Object> command = (Map<String, Object>) Json.parse(text);
            String cmd = String.valueOf(command.get("cmd"));
            Map<String, Object> reply = new java.util.LinkedHashMap<>();
            reply.put("cmd", cmd);
            if (cmd.equals("8001")) {
                received.add("8001");
                for (Map.Entry<String, Object> e : entry.entrySet()) {
                    if (!e.getKey().equals("name") && !e.getKey().equals("address")) reply.put(e.getKey(), e.getValue());
                }
            } else if (cmd.equals("4001")) {
                received.add("4001 familyid=" + Json.write(command.get("familyid")));
                reply.put("status", "1");
            } else {
                received.add(cmd);
                return;
            }
            byte[] cipher = WifiDeviceStub.encrypt(Json.write(reply));
            radio.post(() -> answer(gatt, DATA_CUSTOM, cipher));
        }

        /** Op mode, station state (0: connected), soft-AP count, then the station SSID. */
        byte[] status() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(opMode);
            out.write(connected ? 0 : 1);
            out.write(0);
            if (connected) {
                out.write(DATA_STA_SSID);
                out.write(ssid.length);
                out.write(ssid, 0, ssid.length);
            }
            return out.toByteArray();
        }

        /** Notifies the data to the app on 0xFF02, in frames of at most 200 bytes. */
        void answer(BluetoothGatt gatt, int subtype, byte[] data) {
            BluetoothGattCallback app = ((Link) shadowOf(gatt).getGattCallback()).app;
            for (int offset = 0; offset == 0 || offset < data.length; offset += 200) {
                int length = Math.min(200, data.length - offset);
                boolean more = offset + length < data.length;
                int extra = more ? 2 : 0;
                byte[] value = new byte[4 + extra + length];
                value[0] = (byte) ((subtype << 2) | DATA);
                value[1] = (byte) (more ? FC_FRAGMENT : 0);
                value[2] = (byte) (sequence++);
                value[3] = (byte) (extra + length);
                if (more) {
                    value[4] = (byte) (data.length - offset);
                    value[5] = (byte) ((data.length - offset) >> 8);
                }
                System.arraycopy(data, offset, value, 4 + extra, length);
                app.onCharacteristicChanged(gatt, notify, value);
            }
        }

        /** Hands every GATT event on to the app and reads what the app wrote. */
        final class Link extends BluetoothGattCallback {
            final BluetoothGattCallback app;

            Link(BluetoothGattCallback app) {
                this.app = app;
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                app.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                app.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                byte[] value = shadowOf(gatt).getLatestWrittenBytes();
                app.onCharacteristicWrite(gatt, characteristic, status);
                if (WRITE.equals(characteristic.getUuid())) onFrame(gatt, value);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(gatt, descriptor, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                app.onMtuChanged(gatt, mtu, status);
            }
        }
    }

    /** As AirConditionControllerAesUtil.decrypt, from the cipher bytes themselves. */
    public static String decrypt(byte[] cipher) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(WifiDeviceStub.KEY.getBytes(WifiDeviceStub.CHARSET), "AES"),
                    new IvParameterSpec(WifiDeviceStub.IV.getBytes(WifiDeviceStub.CHARSET)));
            return new String(c.doFinal(cipher), WifiDeviceStub.CHARSET);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
