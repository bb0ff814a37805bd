package com.calletor.solaiot.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.net.NetHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.devices.BlufiDeviceStub;
import stubs.devices.WifiDeviceStub;
import stubs.server.StubServer.Json;

/**
 * Test support for the Wi-Fi products: the broker (Debian's mosquitto), the devices' stand-ins (MQTT and Bluetooth),
 * the phone's radio state, and lists on the screens.
 */
final class Wifi {
    private static Process broker;
    private static Path conf;
    static WifiDeviceStub devices;
    static Path deviceData;

    private Wifi() {
    }

    /**
     * Starts mosquitto with stubs/mosquitto.conf on the port the app reads (NetHelper.MQTT_SERVER_URI; a free port
     * when solaiot.mqtt.url is unset and NetHelper is not loaded yet).
     */
    static void startBroker() throws Exception {
        if (System.getProperty("solaiot.mqtt.url") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty("solaiot.mqtt.url", "tcp://127.0.0.1:" + s.getLocalPort());
            }
        }
        int port = URI.create(NetHelper.MQTT_SERVER_URI).getPort();
        conf = Files.createTempFile("mosquitto", ".conf");
        String text = Files.readString(Paths.get("stubs/mosquitto.conf"))
                .replace("listener 1883 ", "listener " + port + " ")
                .replace("password_file stubs/", "password_file " + Paths.get("stubs").toAbsolutePath() + "/");
        Files.writeString(conf, text);
        broker = new ProcessBuilder("mosquitto", "-c", conf.toString()).inheritIO().start();
        Process started = broker;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                if (!broker.isAlive() || System.currentTimeMillis() > end) {
                    throw new IllegalStateException("mosquitto did not start on " + port);
                }
                Thread.sleep(50);
            }
        }
    }

    static void stopBroker() throws Exception {
        if (broker != null) {
            broker.destroy();
            broker.waitFor();
            broker = null;
            Files.deleteIfExists(conf);
        }
    }

    /** The server stand-in (TestApp) and the Wi-Fi devices of a copy of stubs/devices/sample-devices.json. */
    static void start() throws Exception {
        TestApp.startServer();
        deviceData = Files.createTempFile("sample-devices", ".json");
        Files.copy(Paths.get("stubs/devices/sample-devices.json"), deviceData, StandardCopyOption.REPLACE_EXISTING);
        startDevices();
    }

    private static void startDevices() throws Exception {
        devices = WifiDeviceStub.start(deviceData, TestApp.server,
                NetHelper.MQTT_SERVER_URI, NetHelper.MQTT_USERNAME, NetHelper.MQTT_PASSWORD);
    }

    /** Gives the device (by electricId) another value in the data file and starts the devices again from it. */
    @SuppressWarnings("unchecked")
    static void setDevice(String electricId, String key, Object value) throws Exception {
        devices.stop();
        Map<String, Object> file = (Map<String, Object>) Json.parse(Files.readString(deviceData));
        for (Object d : (List<Object>) file.get("devices")) {
            if (electricId.equals(((Map<String, Object>) d).get("electricId"))) {
                ((Map<String, Object>) d).put(key, value);
            }
        }
        Files.writeString(deviceData, Json.write(file));
        startDevices();
    }

    static void stop() throws Exception {
        if (devices != null) {
            devices.stop();
            devices = null;
            Files.deleteIfExists(deviceData);
        }
        TestApp.stopServer();
    }

    /**
     * The phone as the set-up needs it: location, Bluetooth and scan permissions granted, GPS and Bluetooth on,
     * joined to the Wi-Fi network named ssid; then the BLE devices of the data file advertise.
     */
    static BlufiDeviceStub phoneNear(String ssid) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(ssid);
        shadowOf(wifi).setNetworkId(1);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        return BlufiDeviceStub.start(deviceData);
    }

    /** Logs in, taps the device in the home's room list and returns the screen the app opens. */
    static <T extends Activity> T open(String roomName, String electricName) {
        return TestApp.start(TestApp.openDevice(TestApp.login(), roomName, electricName));
    }

    /** The device's control screen, then its settings (the toolbar's right button). */
    static Activity settings(String roomName, String electricName) {
        return next(open(roomName, electricName), R.id.toolbar_subtitle);
    }

    /** Taps the view (by id) and returns the screen it opens. */
    static Activity next(Activity a, int id) {
        TestApp.click(a.findViewById(id));
        Intent intent = shadowOf(a).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing opened; screen shows " + TestApp.texts(a) + "; toast " + TestApp.toast());
        }
        return TestApp.start(intent);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the text into the XPopup edit dialog the activity shows (if given) and confirms it. */
    static void confirm(Activity a, String typed) {
        if (typed != null) {
            ((EditText) a.getWindow().getDecorView().findViewById(R.id.edit_text)).setText(typed);
        }
        TestApp.click(a.getWindow().getDecorView().findViewById(R.id.tv_confirm));
    }

    /**
     * Waits (up to ms) until the condition holds while the main looper's clock runs along with the real one, so the
     * screens' animations and delayed steps go on as they would on the phone.
     */
    static boolean await(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** A control screen connects to the broker and subscribes its topic as it opens: gives it that moment. */
    static void letScreenSubscribe() {
        TestApp.waitFor(() -> false, 1000);
    }

    /** The row of the activity's list (by id) that shows the text, once the list has it. */
    static View row(Activity a, int listId, String text) {
        RecyclerView list = a.findViewById(listId);
        View[] row = new View[1];
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 10000);
        if (row[0] == null) {
            throw new AssertionError("no row " + text + "; screen shows " + TestApp.texts(a));
        }
        return row[0];
    }

    /** Taps the row of the activity's list (by id) that shows the text; returns the intent the app starts, if any. */
    static Intent clickRow(Activity a, int listId, String text) {
        TestApp.click(row(a, listId, text));
        return shadowOf(a).getNextStartedActivity();
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
