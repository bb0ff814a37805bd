// Stand-in for the unserved Android MQTT service library (info.mqtt.android.service): only the members
// this app calls. It hands on to the served Paho client (MqttAsyncClient with MemoryPersistence) and
// delivers the callbacks on the main thread, as the Android service does.
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MqttAsyncClient client;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setCallback(MqttCallback callback) {
        client.setCallback(callback == null ? null : new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                main.post(() -> callback.connectionLost(cause));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                main.post(() -> {
                    try {
                        callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                main.post(() -> callback.deliveryComplete(token));
            }
        });
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) {
        try {
            return client.connect(options, userContext, onMain(callback));
        } catch (MqttException e) {
            fail(callback, e);
            return null;
        }
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) {
        try {
            return client.subscribe(topic, qos, userContext, onMain(callback));
        } catch (MqttException e) {
            fail(callback, e);
            return null;
        }
    }

    /** Disconnects and then frees the client; a client that is not connected is only freed. */
    public IMqttToken disconnect() {
        IMqttActionListener close = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                closeQuietly();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                closeQuietly();
            }
        };
        try {
            return client.disconnect(null, close);
        } catch (MqttException e) {
            closeQuietly();
            return null;
        }
    }

    /** The stand-in binds no service and registers no receiver, so there is nothing to release. */
    public void unregisterResources() {
    }

    public void close() {
        closeQuietly();
    }

    private void closeQuietly() {
        try {
            client.close();
        } catch (MqttException ignored) {
            // already closed or still busy: nothing left to free here
        }
    }

    private IMqttActionListener onMain(IMqttActionListener callback) {
        if (callback == null) return null;
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                main.post(() -> callback.onSuccess(asyncActionToken));
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                main.post(() -> callback.onFailure(asyncActionToken, exception));
            }
        };
    }

    private void fail(IMqttActionListener callback, MqttException e) {
        if (callback != null) main.post(() -> callback.onFailure(null, e));
    }
}
