// Stand-in for the app's Wi-Fi products (AC controller and AC mini with their indoor units, Wi-Fi switch, curtain,
// roller shutter, sofa, care bed, tea service, pet house): when the app's command reaches the REST server stand-in
// (stubs.server.StubServer), the device applies it to its state and publishes its state over MQTT, on the topic and
// in the form the app's screens (module/homepage/electric/control/wifi_product/**) subscribe to and parse.
// The devices and their initial state come from a JSON data file; no reply is written into this code.
//
// Tests:  WifiDeviceStub d = WifiDeviceStub.start(Path.of("stubs/devices/sample-devices.json"), server,
//                                                 "tcp://127.0.0.1:1883", "solaiot", "solaiot-mqtt");  ...  d.stop();
// Run (starts the REST server stand-in too; StubServer must be compiled first, the source launcher takes one file):
//   javac -d /tmp/stub-classes stubs/server/stubs/server/StubServer.java
//   java -cp ~/.m2/repository/org/eclipse/paho/org.eclipse.paho.client.mqttv3/1.2.5/org.eclipse.paho.client.mqttv3-1.2.5.jar:/tmp/stub-classes \
//        stubs/devices/stubs/devices/WifiDeviceStub.java stubs/devices/sample-devices.json stubs/server/sample-data.json <port>
//   (broker and user from -Dsolaiot.mqtt.url / .username / .password, defaults as the app's NetHelper)
//
// Data file: {"devices": [device, ...]} where device is
//   {"appFamilyId": 1, "appElectricId": 1010, "electricId": "...", "electricType": "WifiMultilamp", "state": [0, 1, 0]}
//       state[i] is the status of port i+1. Commands: POST ir/wifiCommand {appFamilyId, appElectricId, cmd, port,
//       interfaceSwitch}. Published on "<appFamilyId>-<electricId>-<suffix>" (suffix as the screens subscribe:
//       WifiSofa for the sofa, curtain, roller shutter and care bed, else the electricType) as
//       {"cmd":..., "endPoint":"EndPoint<port>", "status":..., "state1":"..", ...}.
//   {"appFamilyId": 1, "appElectricId": 1006, "electricId": "...", "electricType": "JTB300505",
//    "units": [{"outAddress": "1", "innerAddress": "1", "status": 0, "configTemp": 26, "airMode": 1, "windSpeed": 0}]}
//       an AC controller (or mini) and its indoor units. Commands: POST air/v2/airSetCmd or mini/airSetCmd
//       {masterDeviceId, cate, cmd: {status|configTemp|airMode|windSpeed}, listAddress: [{outAddress, innerAddress}]}.
//       Each listed unit publishes on "<electricId>-<outAddress>-<innerAddress>" as
//       {"combineCate":"1111","status":..,"configTemp":..,"airMode":..,"windSpeed":..}.
// Payloads are encrypted as com.calletor.solaiot.utils.AirConditionControllerAesUtil.encrypt does (AES/CBC/PKCS5,
// IV "1111111111111111", GB2312) and sent as the raw cipher bytes: the app hex-encodes the payload before decrypting.
package stubs.devices;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import stubs.server.StubServer;
import stubs.server.StubServer.Json;
import stubs.server.StubServer.Request;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class WifiDeviceStub {

    /** The key the app and the devices share: com.calletor.solaiot.utils.AirConditionControllerAesUtil.AES_KEY. */
    public static final String KEY = "AES_KEY_AIRCON16";
    public static final String IV = "1111111111111111";
    public static final Charset CHARSET = Charset.forName("GB2312");

    /** Values of the commands' interfaceSwitch, as the screens map them to a port's status. */
    private static final Map<String, Integer> VALUES = Map.of(
            "on", 1, "off", 0, "stop", 2,
            "up", 0, "down", 1,
            "send", 1, "recv", 0,
            "unfold", 0, "fold", 1);

    private final StubServer server;
    private final MqttClient client;
    private final List<Map<String, Object>> devices;
    private final ExecutorService publisher;
    private final Consumer<Request> listener = this::onRequest;

    private WifiDeviceStub(List<Map<String, Object>> devices, StubServer server, MqttClient client) {
        this.devices = devices;
        this.server = server;
        this.client = client;
        publisher = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "wifi-device-stub");
            t.setDaemon(true);
            return t;
        });
    }

    @SuppressWarnings("unchecked")
    public static WifiDeviceStub start(Path data, StubServer server, String brokerUri, String user, String pass)
            throws IOException, MqttException {
        Map<String, Object> file = (Map<String, Object>) Json.parse(Files.readString(data));
        List<Map<String, Object>> devices = (List<Map<String, Object>>) file.get("devices");
        MqttClient client = new MqttClient(brokerUri, "wifi-device-stub-" + UUID.randomUUID(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(user);
        options.setPassword(pass.toCharArray());
        client.connect(options);
        WifiDeviceStub stub = new WifiDeviceStub(devices, server, client);
        server.onRequest(stub.listener);
        return stub;
    }

    public void stop() {
        server.removeRequestListener(listener);
        publisher.shutdown();
        try {
            publisher.awaitTermination(5, TimeUnit.SECONDS);
            client.disconnect();
            client.close();
        } catch (InterruptedException | MqttException e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: java WifiDeviceStub.java <devices.json> <server data.json> <server port>");
            System.exit(2);
        }
        StubServer server = StubServer.start(Path.of(args[1]), Integer.parseInt(args[2]));
        String broker = System.getProperty("solaiot.mqtt.url", "tcp://127.0.0.1:1883");
        start(Path.of(args[0]), server,
                broker,
                System.getProperty("solaiot.mqtt.username", "solaiot"),
                System.getProperty("solaiot.mqtt.password", "solaiot-mqtt"));
        System.out.println("stub server on " + server.url() + " answering from " + args[1]
                + "; Wi-Fi devices from " + args[0] + " publishing to " + broker);
    }

    @SuppressWarnings("unchecked")
    private void onRequest(Request request) {
        if (!(request.param() instanceof Map)) return;
        Map<String, Object> param = (Map<String, Object>) request.param();
        List<String[]> messages;
        synchronized (devices) {
            if (request.path().equals("ir/wifiCommand")) {
                messages = wifiCommand(param);
            } else if (request.path().equals("air/v2/airSetCmd") || request.path().equals("mini/airSetCmd")) {
                messages = airSetCmd(param);
            } else {
                return;
            }
        }
        for (String[] m : messages) {
            publisher.execute(() -> publish(m[0], m[1]));
        }
    }

    @SuppressWarnings("unchecked")
    private List<String[]> wifiCommand(Map<String, Object> param) {
        List<String[]> out = new ArrayList<>();
        for (Map<String, Object> device : devices) {
            if (!(device.get("state") instanceof List)
                    || !text(device.get("appFamilyId")).equals(text(param.get("appFamilyId")))
                    || !text(device.get("appElectricId")).equals(text(param.get("appElectricId")))) {
                continue;
            }
            List<Object> state = (List<Object>) device.get("state");
            String cmd = String.valueOf(param.get("cmd"));
            int port = param.get("port") instanceof Number n ? n.intValue() : 0;
            Integer value = switch (cmd) {
                case "switchon" -> 1;
                case "switchoff" -> 0;
                case "switchstatus" -> null;
                default -> VALUES.get(String.valueOf(param.get("interfaceSwitch")));
            };
            if (value != null) {
                for (int i = 0; i < state.size(); i++) {
                    if (port == 0 || port == i + 1) state.set(i, (long) value);
                }
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("cmd", cmd);
            if (port > 0) report.put("endPoint", "EndPoint" + port);
            if (port > 0 && port <= state.size()) {
                report.put("status", state.get(port - 1));
            } else if (value != null) {
                report.put("status", (long) value);
            }
            for (int i = 0; i < state.size(); i++) {
                report.put("state" + (i + 1), text(state.get(i)));
            }
            out.add(new String[]{device.get("appFamilyId") + "-" + device.get("electricId") + "-" + topicSuffix(device), Json.write(report)});
        }
        return out;
    }

    /** The last part of the topic each screen subscribes to. */
    private static String topicSuffix(Map<String, Object> device) {
        String type = String.valueOf(device.get("electricType"));
        return switch (type) {
            case "WifiSofa", "WifiCurtain2g", "WifiRollerShutter", "WifiCareBed" -> "WifiSofa";
            default -> type;
        };
    }

    @SuppressWarnings("unchecked")
    private List<String[]> airSetCmd(Map<String, Object> param) {
        List<String[]> out = new ArrayList<>();
        Map<String, Object> cmd = param.get("cmd") instanceof Map ? (Map<String, Object>) param.get("cmd") : Map.of();
        List<Object> addresses = param.get("listAddress") instanceof List ? (List<Object>) param.get("listAddress") : List.of();
        for (Map<String, Object> device : devices) {
            if (!(device.get("units") instanceof List) || !text(device.get("electricId")).equals(text(param.get("masterDeviceId")))) {
                continue;
            }
            for (Object a : addresses) {
                Map<String, Object> address = (Map<String, Object>) a;
                for (Object u : (List<Object>) device.get("units")) {
                    Map<String, Object> unit = (Map<String, Object>) u;
                    if (!text(unit.get("outAddress")).equals(text(address.get("outAddress")))
                            || !text(unit.get("innerAddress")).equals(text(address.get("innerAddress")))) {
                        continue;
                    }
                    for (String key : List.of("status", "configTemp", "airMode", "windSpeed")) {
                        if (cmd.containsKey(key)) unit.put(key, cmd.get(key));
                    }
                    Map<String, Object> report = new LinkedHashMap<>();
                    report.put("combineCate", "1111");
                    for (String key : List.of("status", "configTemp", "airMode", "windSpeed")) {
                        report.put(key, unit.get(key));
                    }
                    out.add(new String[]{device.get("electricId") + "-" + unit.get("outAddress") + "-" + unit.get("innerAddress"), Json.write(report)});
                }
            }
        }
        return out;
    }

    private void publish(String topic, String json) {
        try {
            client.publish(topic, encrypt(json), 1, false);
            System.out.println("MQTT " + topic + " " + json);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /** As AirConditionControllerAesUtil.encrypt, without the hex step: the cipher bytes themselves. */
    public static byte[] encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(CHARSET), "AES"), new IvParameterSpec(IV.getBytes(CHARSET)));
            return c.doFinal(plain.getBytes(CHARSET));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Object v) {
        return v instanceof String s ? s : Json.write(v);
    }
}
