/*
 * Adds, removes and controls members of a device group, sending Zigbee sub-devices through their
 * parent gateway's device model and other members through the beacon manager. Add and remove pick
 * a path per device, and a failure on the gateway path is retried once locally. When the gateway
 * accepts a group command, the caller's callback and node ids are kept as shared pending state and
 * a main-looper timeout is set. Either the MQ 203 result passed to onResult or that timeout then
 * answers the callback and clears the state. The listener registered in the constructor is removed
 * only in onDestroy.
 */
package com.tuya.sdk.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.ble.ITuyaBeaconManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.api.IDevModel;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.interior.device.confusebean.MQ_203_AddZigbeeGroupBean;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeaconGroupDevice extends BaseGroupDevice implements IDeviceMqttProtocolListener<MQ_203_AddZigbeeGroupBean> {

    public static final String TAG = "tyble_beaconGroup";
    public static final int WHAT_CONTROL_TIMEOUT = 1002;
    /**
     * Only add has a constant; removal passes the literal 1, and executeLocalOperation treats any
     * value other than 0 as delete.
     */
    public static final int OP_ADD = 0;
    public ITuyaBeaconManager beaconManager;
    /**
     * Set only when the gateway accepts a group command, and cleared by whichever comes first, the
     * timeout or onResult. Only one operation is held at a time, so a second accepted command
     * overwrites it.
     */
    public IResultCallback pendingCallback;
    /**
     * Node ids in the order they were sent, because onResult pairs them with result codes by
     * index.
     */
    public List<String> pendingDevIds = new ArrayList();
    /**
     * Keyed by the sub-device id; the value is the device model looked up by the parent gateway's
     * id.
     */
    public Map<String, IDevModel> devModelCache = new HashMap();
    /**
     * True while the current add or remove went through the gateway, so its error callback knows
     * to retry locally instead of reporting.
     */
    public boolean viaGateway = false;
    /**
     * If no result arrives in time, the pending callback gets "13017". In addDevice and
     * removeDevice that callback is the wrapper, which still sees viaGateway set and so retries
     * locally.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_CONTROL_TIMEOUT:
                    if (pendingCallback != null) {
                        pendingCallback.onError("13017", "time out");
                        pendingCallback = null;
                        pendingDevIds.clear();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * The MQ 203 listener is registered only when devicePlugin is non-null, and onDestroy
     * unregisters it under the same check.
     */
    public BeaconGroupDevice(long groupId) {
        super(groupId);
        beaconManager = PluginManager.service(ITuyaBlePlugin.class).getTuyaBeaconManager();
        if (devicePlugin != null) {
            devicePlugin.getTuyaSmartDeviceInstance().registerDeviceMqttListener(MQ_203_AddZigbeeGroupBean.class, this);
        }
    }

    private boolean isBeaconOnline(String devId) {
        return beaconManager.isBeaconLocalOnline(devId);
    }

    @Override
    public void dismissGroup(final IResultCallback callback) {
        // Any member that is not a Zigbee sub-device makes the whole group be dismissed over
        // beacon, and any Zigbee member triggers gateway removal as well.
        List<DeviceBean> childDeviceBeanList = groupBean.getDeviceBeans();
        boolean otherDevice = false;
        boolean zigbeeDevice = false;

        for (DeviceBean childDeviceBean : childDeviceBeanList) {
            if (isZigbeeSubDevice(childDeviceBean.getDevId())) {
                zigbeeDevice = true;
            } else {
                otherDevice = true;
            }
        }

        if (otherDevice) {
            beaconManager.dismissGroup(groupId);
        }
        if (zigbeeDevice) {
            List<String> zbNodeIds = new ArrayList<>();
            List<DeviceBean> deviceBeans = groupBean.getDeviceBeans();
            for (DeviceBean deviceBean : deviceBeans) {
                // Only members whose communication id is non-empty and differs from their own id
                // give a node id to remove.
                if (!TextUtils.isEmpty(deviceBean.getCommunicationId())
                        && !TextUtils.equals(deviceBean.getDevId(), deviceBean.getCommunicationId())) {
                    zbNodeIds.add(deviceBean.getNodeId());
                }
            }
            Map<String, DeviceBean> map = toDeviceMap(deviceBeans);

            for (Map.Entry<String, DeviceBean> entry : map.entrySet()) {
                // Each entry gets the full node list. The caller callback is answered only by the
                // base dismissal.
                operateZigbeeGroup(entry.getValue().getDevId(), zbNodeIds, 1, null);
            }
        }

        // Runs right away, without waiting for the beacon or gateway removals to finish.
        super.dismissGroup(callback);
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {

        boolean otherDevice = false;
        boolean zigbeeDevice = false;

        List<DeviceBean> childDeviceBeanList = groupBean.getDeviceBeans();
        for (DeviceBean childDeviceBean : childDeviceBeanList) {
            if (isZigbeeSubDevice(childDeviceBean.getDevId())) {
                zigbeeDevice = true;
            } else {
                otherDevice = true;
            }
        }

        if (otherDevice) {
            // The same callback is also handed to every Zigbee publish below, so a group that has
            // both kinds of member can have it answered more than once.
            beaconManager.publishGroupDps(groupId, dps, callback);
        }
        if (zigbeeDevice) {
            // Zigbee members are read from the group cache rather than groupBean. A null list
            // skips the Zigbee publish with no callback.
            List<DeviceBean> deviceBeans = PluginManager.service(ITuyaGroupPlugin.class).getGroupCacheInstance().getDeviceBeanList(groupId);
            if (deviceBeans != null) {
                Map<String, DeviceBean> deviceMap = toDeviceMap(deviceBeans);
                for (Map.Entry<String, DeviceBean> deviceBeanEntry : deviceMap.entrySet()) {
                    DeviceBean deviceBean = deviceBeanEntry.getValue();
                    // The local id is prefixed here as well, so a local id "1234" is sent as
                    // "001234".
                    groupControlModel.publishZigBeeGroupDps(deviceBeanEntry.getKey(), deviceBean.getDevId(), deviceBean.getNodeId(), dps, 2,
                            prefixGroupId(groupBean.getLocalId()), callback);
                }
            }
        }

    }

    @Override
    public void addDevice(final String devId, final IResultCallback callback) {
        routeOperation(devId, OP_ADD, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // viaGateway is cleared before the local retry, and this same wrapper is passed
                // on, so a second failure goes to the caller instead of looping.
                if (viaGateway) {
                    L.e(TAG, "add device by gateway failed:errorCode:" + code + " errorMsg:" + error + "  try to add by local");
                    viaGateway = false;
                    executeLocalOperation(devId, OP_ADD, this);
                } else {
                    L.e(TAG, "add device failed:errorCode:" + code + " errorMsg:" + error);
                    if (callback != null) {
                        callback.onError(code, error);
                    }
                }
            }

            @Override
            public void onSuccess() {
                // Success from either path reaches the base addDevice with the caller's own
                // callback.
                BeaconGroupDevice.super.addDevice(devId, callback);
            }
        });
    }

    @Override
    public void removeDevice(final String devId, final IResultCallback callback) {
        routeOperation(devId, 1, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // Same single local retry as in addDevice, with operation type 1 for delete.
                if (viaGateway) {
                    L.e(TAG, "remove device by gateway failed:errorCode:" + code + " errorMsg:" + error + "  try to remove by local");
                    viaGateway = false;
                    executeLocalOperation(devId, 1, this);
                } else {
                    L.e(TAG, "remove device failed:errorCode:" + code + " errorMsg:" + error);
                    if (callback != null) {
                        callback.onError(code, error);
                    }
                }
            }

            @Override
            public void onSuccess() {
                BeaconGroupDevice.super.removeDevice(devId, callback);
            }
        });
    }

    /**
     * Prepends two zeros, for example "17" becomes "0017".
     */
    private String prefixGroupId(String groupId) {
        return "00" + groupId;
    }

    private void executeLocalOperation(String devId, int operateType, final IResultCallback callback) {
        if (operateType == 0) {
            beaconManager.addDevice(devId, groupId, callback);
        } else {
            beaconManager.deleteDevice(devId, groupId, callback);
        }
    }

    private void routeOperation(String devId, int operateType, final IResultCallback callback) {
        // Cleared first, so a flag left by an earlier gateway operation can't cause a local retry.
        viaGateway = false;
        if (groupBean == null) {
            if (callback != null) {
                callback.onError("error", "groupBean not found, groupId = " + groupId);
            }
            return;
        }
        // A Zigbee sub-device always goes through the gateway, even when it is also seen locally.
        // The beacon online check is made only for other devices.
        if (isZigbeeSubDevice(devId)) {
            // 1. operate through the gateway
            viaGateway = true;
            operateZigbeeGroup(devId, null, operateType, callback);
        } else if (isBeaconOnline(devId)) {
            // 2. operate locally over beacon
            executeLocalOperation(devId, operateType, callback);
        } else {
            reportError(callback, "error", "device offline");
        }
    }

    /**
     * A null or empty node list falls back to the device's own node id, so add and remove send one
     * node while dismissGroup sends the full list.
     */
    private void operateZigbeeGroup(String devId, List<String> nodeIdList, int operateType, final IResultCallback callback) {
        DeviceBean deviceBean = DeviceBeanManager.getInstance().getDev(devId);
        if (deviceBean == null) {
            reportError(callback, "error", "deviceBean not found");
            return;
        }
        IDevModel devModel = findDevModel(deviceBean);
        if (devModel != null) {
            if (nodeIdList == null || nodeIdList.isEmpty()) {
                nodeIdList = new ArrayList();
                nodeIdList.add(deviceBean.getNodeId());
            }
            sendGroupCommand(devModel, nodeIdList, operateType, groupBean.getLocalId(), callback);
        } else {
            // This message is also used when a Zigbee device's gateway model can't be resolved.
            reportError(callback, "error", "beacon device offline");
        }
    }

    /**
     * A model is fetched only for a Zigbee sub-device that has a parent id while the device plugin
     * is available. Otherwise the result is null and nothing is cached.
     */
    private IDevModel findDevModel(DeviceBean dev) {
        if (dev == null) {
            return null;
        } else {
            IDevModel devModel = devModelCache.get(dev.getDevId());
            if (devModel == null) {
                if (PluginManager.service(ITuyaDevicePlugin.class) != null && !TextUtils.isEmpty(dev.getParentDevId())
                        && isZigbeeSubDevice(dev.getDevId())) {
                    devModel = PluginManager.service(ITuyaDevicePlugin.class).getDevModel(TuyaBaseSdk.getApplication(),
                            dev.getParentDevId());
                    // A null model is also stored, but get returns null for it as well, so the
                    // lookup runs again next time.
                    devModelCache.put(dev.getDevId(), devModel);
                }
            }
            return devModel;
        }
    }

    /**
     * Errors from the gateway call go straight to the caller. Acceptance is not reported as
     * success; it only stores the pending state so that onResult can answer later.
     */
    private void sendGroupCommand(IDevModel devModel, final List<String> nodeIdList, int operateType, String groupLocalId, final IResultCallback callback) {
        IResultCallback callback2 = new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                pendingCallback = callback;
                pendingDevIds.clear();
                pendingDevIds.addAll(nodeIdList);
                // Allows 9000 ms plus 6000 ms per node, so three nodes wait 9000 + 3 × 6000 =
                // 27000 ms.
                timeoutHandler.sendEmptyMessageDelayed(WHAT_CONTROL_TIMEOUT, 9000 + nodeIdList.size() * 6000);
            }
        };
        // Callers pass the raw local id, and the "00" prefix is added only here.
        groupLocalId = prefixGroupId(groupLocalId);
        if (operateType == 0) {
            devModel.addZigBeeGroup(nodeIdList, groupLocalId, callback2);
        } else {
            devModel.removeZigBeeGroup(nodeIdList, groupLocalId, callback2);
        }
    }

    private void reportError(IResultCallback callback, String errorCode, String errorMsg) {
        // Always logs; with a null callback the error is only logged.
        L.e(TAG, "errorCode:" + errorCode + " errorMsg:" + errorMsg);
        if (callback != null) {
            callback.onError(errorCode, errorMsg);
        } else {
            L.e(TAG, "callback is null");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (devicePlugin != null) {
            // Stops MQ 203 delivery to this group once it is destroyed.
            devicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(MQ_203_AddZigbeeGroupBean.class, this);
        }
    }

    @Override
    public void onResult(MQ_203_AddZigbeeGroupBean mq_203_addZigbeeGroupBean) {
        // Results that arrive while nothing is pending are ignored.
        if (pendingDevIds.isEmpty()) {
            return;
        }
        List<Integer> retls = mq_203_addZigbeeGroupBean.getRetLs();
        int retCode = 5;
        List<String> successNodeIds = new ArrayList();
        List<String> failNodeIds = new ArrayList();
        // Codes are paired with node ids only when both lists are the same length. Otherwise no
        // node counts as a success, and the call fails with retCode 5.
        if (retls != null && retls.size() == pendingDevIds.size()) {
            for (int i = 0; i < pendingDevIds.size(); ++i) {
                String nodeId = pendingDevIds.get(i);
                int code = retls.get(i);
                if (code == 0) {
                    successNodeIds.add(nodeId);
                } else {
                    failNodeIds.add(nodeId);
                    // When several nodes fail, the last non-zero code is kept.
                    retCode = code;
                }
            }
        }

        // A single successful node is enough to report success for the whole operation.
        if (successNodeIds.size() > 0) {
            if (pendingCallback != null) {
                pendingCallback.onSuccess();
                pendingCallback = null;
            }
        } else {
            // Code 1 is reported as "5", and other codes get 100 added, so 3 becomes "103" and a
            // length mismatch becomes "105".
            retCode = retCode == 1 ? 5 : retCode + 100;
            reportError(pendingCallback, String.valueOf(retCode), "operate group fail,something wrong");
        }
        L.i(TAG, "WHAT_CONTROL_TIME_OUT...REMOVE...");
        // Whatever the outcome, the timeout is cancelled and the pending state cleared, so the
        // timer can't answer the same operation again.
        timeoutHandler.removeMessages(WHAT_CONTROL_TIMEOUT);
        pendingCallback = null;
        pendingDevIds.clear();
    }
}
