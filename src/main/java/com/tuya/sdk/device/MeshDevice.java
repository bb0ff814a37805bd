/*
 * Wraps one Bluetooth mesh sub-device. At construction it copies mesh id, node id, category and
 * key from the bean cached in DeviceManager, and it asks the blue-mesh plugin service for a mesh
 * control, which is null when no plugin is registered. Each mesh operation goes through that
 * control and is skipped when the control is null. registerDevListener turns the control's
 * mesh-wide callbacks into per-device IDevListener calls by filtering on this device's node id,
 * mesh id or device id. onDestroy clears the device from the control, unregisters the listener and
 * releases the lazily created Wi-Fi signal poller.
 */
package com.tuya.sdk.device;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.device.presenter.AbsTuyaDevice;
import com.tuya.smart.android.blemesh.IMeshCommonControl;
import com.tuya.smart.android.blemesh.ISigMeshControl;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IExtDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.WifiSignalListener;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.DpsInfoBean;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.List;

public class MeshDevice extends AbsTuyaDevice {
    public static final String TAG = "AbsTuyaDevice";
    public DeviceBean deviceBean;
    public IMeshDevListener meshDevListener;
    public String meshId;
    public final IMeshCommonControl meshControl;
    public String nodeId;
    public WifiSignalPoller wifiSignalPoller;
    public String category;
    public String devKey;

    /**
     * These accessors each return mDevId; the anonymous listener in registerDevListener uses them
     * to get the device id for each kind of event it forwards.
     */
    public static String devIdForDp(MeshDevice meshDevice) {
        return meshDevice.mDevId;
    }

    public static String devIdForExtDp(MeshDevice meshDevice) {
        return meshDevice.mDevId;
    }

    public static String devIdForStatus(MeshDevice meshDevice) {
        return meshDevice.mDevId;
    }

    public static String devIdForInfo(MeshDevice meshDevice) {
        return meshDevice.mDevId;
    }

    public static String devIdForOnline(MeshDevice meshDevice) {
        return meshDevice.mDevId;
    }

    public static String devIdForOffline(MeshDevice meshDevice) {
        return meshDevice.mDevId;
    }

    public MeshDevice(String devId) {
        super(devId);
        // loadDevice runs first so that nodeId, meshId, category and devKey are set before any
        // listener or removal reads them; if DeviceManager has no bean for devId they stay null.
        loadDevice();
        // meshControl is final and set once here, so a device built while the plugin is absent
        // keeps a null control and skips every mesh call for its lifetime.
        meshControl = createMeshControl(devId);
    }

    @Override
    public void getDp(String dpId, final IResultCallback iResultCallback) {
        // Only a SIG mesh control can query a dp. The request is a JSON object that maps dpId to
        // null, written with WriteMapNullValue so the null entry is kept: dpId "1" is sent as
        // {"1":null} to this node's nodeId and category.
        if (meshControl instanceof ISigMeshControl) {
            AbstractMap linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put(dpId, null);
            meshControl.publishDps(nodeId, category, JSON.toJSONString(linkedHashMap, new SerializerFeature[]{SerializerFeature.WriteMapNullValue}), new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.e(MeshDevice.TAG, "rn send onError :" + code + "  " + error);
                    iResultCallback.onError(code, error);
                }

                @Override
                public void onSuccess() {
                    L.e(MeshDevice.TAG, "rn send onSuccess ");
                    iResultCallback.onSuccess();
                }
            });
            return;
        }
        L.i(TAG, "tymesh device do not support rn getDp:" + dpId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMeshCommonControl iMeshCommonControl = meshControl;
        if (iMeshCommonControl != null) {
            // The control gets this device's id to clear before the listener is detached and the
            // poller released.
            iMeshCommonControl.clearDevice(this.mDevId);
        }
        unRegisterDevListener();
        WifiSignalPoller wifiSignalPoller = this.wifiSignalPoller;
        if (wifiSignalPoller != null) {
            wifiSignalPoller.release();
        }
    }

    @Override
    public void registerDevListener(final IDevListener iDevListener) {
        L.i(TAG, "registerDevListener called:devId=" + this.mDevId + " ,devListener=" + iDevListener);
        if (meshControl == null) {
            return;
        }
        // A new adapter is built on each call and stored in meshDevListener, which
        // unRegisterDevListener later hands back to the control; a second registration replaces
        // the stored reference, so only the latest adapter can be unregistered here.
        this.meshDevListener = new IMeshDevListener() {
            @Override
            public void onRawDataUpdate(byte[] bArr) {
            }

            @Override
            public void onDpUpdate(String str, String str2, boolean z) {
                // The control reports dp updates for every node, and only those whose node id
                // equals this device's nodeId are forwarded.
                if (TextUtils.equals(MeshDevice.this.nodeId, str)) {
                    IDevListener listener = iDevListener;
                    if (listener instanceof IExtDevListener) {
                        DpsInfoBean dpsInfoBean = new DpsInfoBean(str2, null);
                        // The flag is inverted into the source code: z true gives source 0, z
                        // false gives source 1.
                        dpsInfoBean.setDpsSource(!z ? 1 : 0);
                        ((IExtDevListener) iDevListener).onDpUpdate(MeshDevice.devIdForExtDp(MeshDevice.this), dpsInfoBean);
                    } else {
                        listener.onDpUpdate(MeshDevice.devIdForDp(MeshDevice.this), str2);
                    }
                }
            }

            @Override
            public void onStatusChanged(List<String> onlineNodeIds, List<String> offlineNodeIds, String meshId) {
                // Matching uses the node id of the bean currently in DeviceManager, not the cached
                // nodeId field. A node id that appears twice in one list fires the callback twice,
                // and if the device appears in both lists, online is reported before offline.
                DeviceBean dev = DeviceManager.getInstance().getDev(MeshDevice.devIdForStatus(MeshDevice.this));
                if (dev != null) {
                    if (onlineNodeIds != null) {
                        for (String onlineNodeId : onlineNodeIds) {
                            if (TextUtils.equals(dev.getNodeId(), onlineNodeId)) {
                                L.d(MeshDevice.TAG, "notify panel online:" + dev.getIsOnline());
                                iDevListener.onStatusChanged(MeshDevice.devIdForOnline(MeshDevice.this), true);
                            }
                        }
                    }
                    if (offlineNodeIds != null) {
                        for (String offlineNodeId : offlineNodeIds) {
                            if (TextUtils.equals(dev.getNodeId(), offlineNodeId)) {
                                L.d(MeshDevice.TAG, "notify panel online:" + dev.getIsOnline());
                                iDevListener.onStatusChanged(MeshDevice.devIdForOffline(MeshDevice.this), false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onNetworkStatusChanged(String str, boolean z) {
                // Network changes are forwarded only for this device's mesh id.
                if (TextUtils.equals(str, MeshDevice.this.meshId)) {
                    iDevListener.onNetworkStatusChanged(str, z);
                }
            }

            @Override
            public void onDevInfoUpdate(String str) {
                if (TextUtils.equals(MeshDevice.devIdForInfo(MeshDevice.this), str)) {
                    iDevListener.onDevInfoUpdate(str);
                }
            }

            @Override
            public void onRemoved(String str) {
                // Removal events are forwarded for any id, without filtering.
                iDevListener.onRemoved(str);
            }
        };
        meshControl.registerMeshDevListener(this.meshDevListener);
    }

    @Override
    public void removeDevice(final IResultCallback iResultCallback) {
        // The removal through the superclass runs first. Only when it succeeds is the sub-device
        // removed locally from the mesh control.
        super.removeDevice(new IResultCallback() {
            @Override
            public void onSuccess() {
                if (MeshDevice.this.meshControl != null) {
                    // The outcome of the local removal is ignored. The caller's success is
                    // reported right after that removal starts, without waiting for it.
                    MeshDevice.this.meshControl.removeMeshSubDevByLocal(MeshDevice.this.category, MeshDevice.this.nodeId, MeshDevice.this.devKey, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }
                IResultCallback callback = iResultCallback;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String code, String error) {
                IResultCallback callback = iResultCallback;
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    @Override
    public void requestWifiSignal(WifiSignalListener wifiSignalListener) {
        // One poller is created on first use and reused by later requests until onDestroy releases
        // it.
        if (this.wifiSignalPoller == null) {
            this.wifiSignalPoller = new WifiSignalPoller(this.mDevId);
        }
        this.wifiSignalPoller.request(wifiSignalListener);
    }

    @Override
    public void unRegisterDevListener() {
        L.i(TAG, "unRegisterDevListener called:devId=" + this.mDevId);
        IMeshCommonControl iMeshCommonControl = this.meshControl;
        if (iMeshCommonControl != null) {
            iMeshCommonControl.unRegisterMeshDevListener(this.meshDevListener);
        }
    }

    private void loadDevice() {
        // The values are read once, at construction. Later changes to the bean in DeviceManager
        // are not copied into these fields.
        this.deviceBean = DeviceManager.getInstance().getDev(this.mDevId);
        DeviceBean deviceBean = this.deviceBean;
        if (deviceBean != null) {
            this.meshId = deviceBean.getMeshId();
            this.nodeId = this.deviceBean.getNodeId();
            this.category = this.deviceBean.getCategory();
            this.devKey = this.deviceBean.getDevKey();
        }
    }

    public IMeshCommonControl createMeshControl(String devId) {
        // The plugin service is looked up twice, and a null service means there is no mesh
        // control.
        if (PluginManager.service(ITuyaBlueMeshPlugin.class) != null) {
            return PluginManager.service(ITuyaBlueMeshPlugin.class).getMeshControl(devId);
        }
        return null;
    }
}
