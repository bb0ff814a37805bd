/*
 * Watches one device by id and forwards its data-point, online-status, removal, info and network
 * changes to a single IDevListener. Events come from the SDK event bus, which the constructor
 * joins, and from two protocol listeners registered with the device list manager; release() undoes
 * both registrations and drops the listener. Each handler first filters by this device's id, its
 * node id or its parent's id, then reads current state from DeviceManager rather than from the
 * event. Data points funnel through notifyDpUpdate and status changes through
 * notifyDeviceStatusChanged.
 */
package com.tuya.sdk.device;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.ble.ITuyaBleManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MainThreadPoster;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.confusebean.MQ_25_MeshOnlineStatusUpdateBean;
import com.tuya.smart.interior.device.confusebean.MQ_4_MeshDpUpdateBean;
import com.tuya.smart.interior.event.DevUpdateEvent;
import com.tuya.smart.interior.event.DevUpdateEventModel;
import com.tuya.smart.interior.event.DeviceDpsUpdateEvent;
import com.tuya.smart.interior.event.DeviceDpsUpdateEventModel;
import com.tuya.smart.interior.event.DeviceOnlineStatusEvent;
import com.tuya.smart.interior.event.DeviceOnlineStatusEventModel;
import com.tuya.smart.interior.event.DeviceUpdateEvent;
import com.tuya.smart.interior.event.DeviceUpdateEventModel;
import com.tuya.smart.interior.event.DpUpdateEventModel;
import com.tuya.smart.interior.event.MeshRelationUpdateEvent;
import com.tuya.smart.interior.event.MeshRelationUpdateEventModel;
import com.tuya.smart.interior.event.SubDeviceRelationUpdateEvent;
import com.tuya.smart.interior.event.SubDeviceRelationUpdateEventModel;
import com.tuya.smart.interior.event.ZigbeeSubDevDpUpdateEvent;
import com.tuya.smart.interior.event.ZigbeeSubDevDpUpdateEventModel;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IExtDevListener;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.DpsInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TuyaBleDeviceMonitor implements DeviceOnlineStatusEvent, DeviceDpsUpdateEvent,
        NetWorkStatusEvent, DeviceUpdateEvent, ZigbeeSubDevDpUpdateEvent, MeshRelationUpdateEvent,
        DevUpdateEvent, SubDeviceRelationUpdateEvent {
    public static final String TAG = "TuyaBleMonitor";

    /**
     * Id of the watched device, used for DeviceManager and DeviceBeanManager lookups and for
     * matching incoming events.
     */
    public String devId;
    /**
     * Only read in log lines here; nothing in this class assigns it beyond the empty default.
     */
    public String name = "";
    /**
     * May be null; every path that calls it checks first, so events arriving before setDevListener
     * or after release() are dropped.
     */
    public IDevListener devListener;
    /**
     * Set only when the network is up at construction and the BLE plugin exists; while null,
     * isLocalOnline can return true only through its first check.
     */
    public ITuyaBleManager bleManager;
    /**
     * Stays null when the device plugin is absent, and then no protocol listeners are registered
     * or unregistered.
     */
    public ITuyaDeviceListManager deviceListManager;

    /**
     * The listener fields declared below are already set here, because Java runs field
     * initializers before the constructor body. release() undoes the event-bus and listener
     * registrations made here.
     */
    public TuyaBleDeviceMonitor(String devId) {
        L.i(TAG, "TuyaBleDeviceMonitorManager() called: devId=" + devId);
        this.devId = devId;
        TuyaBaseSdk.getEventBus().register(this);
        final ITuyaDevicePlugin service = PluginManager.service(ITuyaDevicePlugin.class);
        if (service != null) {
            deviceListManager = service.getTuyaSmartDeviceInstance();
        }
        if (deviceListManager != null) {
            deviceListManager.registerDeviceMqttListener(MQ_25_MeshOnlineStatusUpdateBean.class, meshOnlineListener);
            deviceListManager.registerDeviceMqttListener(MQ_4_MeshDpUpdateBean.class, meshDpListener);
        }
        // Cached BLE data is uploaded here only if the network is up now;
        // onEvent(NetWorkStatusEventModel) repeats the upload when it comes back.
        if (NetworkUtil.networkAvailable(TuyaSmartNetWork.getAppContext())) {
            final ITuyaBlePlugin blePlugin = PluginManager.service(ITuyaBlePlugin.class);
            if (blePlugin != null) {
                bleManager = blePlugin.getTuyaBleManager();
                bleManager.uploadCacheDataToServer(devId);
            }
        }
    }

    public IDeviceMqttProtocolListener<MQ_4_MeshDpUpdateBean> meshDpListener = new IDeviceMqttProtocolListener<MQ_4_MeshDpUpdateBean>() {
        @Override
        public void onResult(MQ_4_MeshDpUpdateBean bean) {
            TuyaBleDeviceMonitor.dispatchMeshDpUpdate(TuyaBleDeviceMonitor.this, bean);
        }
    };

    public static void dispatchMeshDpUpdate(TuyaBleDeviceMonitor monitor, MQ_4_MeshDpUpdateBean data) {
        monitor.handleMeshDpUpdate(data);
    }

    public IDeviceMqttProtocolListener<MQ_25_MeshOnlineStatusUpdateBean> meshOnlineListener = new IDeviceMqttProtocolListener<MQ_25_MeshOnlineStatusUpdateBean>() {
        @Override
        public void onResult(MQ_25_MeshOnlineStatusUpdateBean bean) {
            TuyaBleDeviceMonitor.dispatchMeshOnlineStatus(TuyaBleDeviceMonitor.this, bean);
        }
    };

    public static void dispatchMeshOnlineStatus(TuyaBleDeviceMonitor monitor, final MQ_25_MeshOnlineStatusUpdateBean data) {
        monitor.handleMeshOnlineStatus(data);
    }

    /**
     * Returns false when no DeviceRespBean is cached. Otherwise it returns true if the DeviceBean
     * reports neither LAN nor cloud online, and false if bleManager is null. Failing both, it
     * returns true only when BLE heads the ordered local communication list and the BLE manager
     * reports the device online. Example: cloud online, BLE listed first and BLE connected gives
     * true; cloud online with LAN listed first gives false.
     */
    private boolean isLocalOnline() {
        final DeviceRespBean devResp = DeviceBeanManager.getInstance().getDevRespBean(devId);
        if (devResp != null) {
            final DeviceBean deviceBean = DeviceBeanManager.getInstance().getDev(devId);
            if (deviceBean != null && (!deviceBean.getCommunicationOnline(
                    CommunicationEnum.LAN) && !deviceBean.isCloudOnline())) {
                return true;
            } else if (bleManager == null) {
                return false;
            } else {
                List<DeviceRespBean.CommunicationModuleT> list = bleManager.orderLocalCommunicationList(devResp);
                if (list.size() > 0 && CommunicationEnum.getEnum(list.get(0).getType())
                        == CommunicationEnum.BLE
                        && bleManager.isBleLocalOnline(devId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns "" when DeviceManager has no bean for this id, so parent comparisons then match only
     * an empty id.
     */
    private String getParentDevId() {
        final DeviceBean dev = DeviceManager.getInstance().getDev(devId);
        if (dev != null) {
            return dev.getParentDevId();
        }
        return "";
    }

    /**
     * Reports the online flag from the current DeviceManager bean, not from the triggering event;
     * does nothing if the bean or the listener is missing.
     */
    private void notifyDeviceStatusChanged() {
        final DeviceBean dev = DeviceManager.getInstance().getDev(devId);
        if (dev != null && devListener != null) {
            devListener.onStatusChanged(devId, dev.getIsOnline());
        }
    }

    /**
     * The only path that passes per-dp timestamps; these updates are marked as not from cloud.
     */
    @Override
    public void onEvent(DeviceDpsUpdateEventModel event) {
        if (TextUtils.equals(event.getDevId(), devId)) {
            notifyDpUpdate(event.getDps(), event.getDpsTime(), false);
        }
    }

    /**
     * Mode 1 calls onRemoved and mode 2 onDevInfoUpdate; any other mode is ignored.
     */
    @Override
    public void onEventMainThread(DeviceUpdateEventModel event) {
        L.d(TAG, "DeviceUpdateEventModel event = [" + event.getDevId() + "], mode = " + event.getMode());
        if (TextUtils.equals(event.getDevId(), devId)) {
            if (devListener != null) {
                if (event.getMode() == 1) {
                    devListener.onRemoved(devId);
                } else if (event.getMode() == 2) {
                    devListener.onDevInfoUpdate(devId);
                }
            }
        }
    }

    /**
     * Accepts the message only if its mesh id resolves to a known device that is this device's
     * parent and its device id is this device; the dps are then marked as from cloud.
     */
    private void handleMeshDpUpdate(MQ_4_MeshDpUpdateBean bean) {
        L.d(TAG, "on_MQ_4_Result: bean " + bean.getMeshId() + ", dps = " + bean.getDps() + ", devId = " + bean.getDevId());
        final DeviceBean nvrService = DeviceManager.getInstance().getDev(bean.getMeshId());
        if (nvrService != null && TextUtils.equals(getParentDevId(), nvrService.getDevId()) && TextUtils.equals(bean.getDevId(), devId)) {
            notifyDpUpdate(bean.getDps(), null, true);
        }
    }

    /**
     * Offline and online node lists are merged, so a node in either list triggers one status
     * notification, and the loop stops at the first match. Example: offline [n1], online [n3] and
     * node id n3 give one call, which reads the online flag from DeviceManager.
     */
    private void handleMeshOnlineStatus(final MQ_25_MeshOnlineStatusUpdateBean bean) {
        L.d(TAG, "MQ_25_MeshOnlineStatusUpdateBean: bean online = " + bean.getOnline() + ",offline = " + bean.getOffline() + ", meshId = " + bean.getMeshId() + ", devId = " + bean.getDevId());
        final DeviceBean bleMonitor = DeviceManager.getInstance().getDev(devId);
        if (bleMonitor != null) {
            final DeviceBean nvrService = DeviceManager.getInstance().getDev(bean.getMeshId());
            if (nvrService != null) {
                if (TextUtils.equals(getParentDevId(), nvrService.getDevId())) {
                    final List<String> result = new ArrayList<>();
                    if (bean.getOffline() != null) {
                        result.addAll(bean.getOffline());
                    }
                    if (bean.getOnline() != null) {
                        result.addAll(bean.getOnline());
                    }
                    for (final String s : result) {
                        if (TextUtils.equals(bleMonitor.getNodeId(), s)) {
                            notifyDeviceStatusChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes effect from the next event; passing null silences callbacks without unregistering
     * anything.
     */
    public void setDevListener(IDevListener listener) {
        this.devListener = listener;
    }

    /**
     * No method here registers again, so a new monitor is needed to resume watching after this
     * call.
     */
    public void release() {
        devListener = null;
        TuyaBaseSdk.getEventBus().unregister(this);
        if (deviceListManager != null) {
            deviceListManager.unRegisterDeviceMqttListener(MQ_25_MeshOnlineStatusUpdateBean.class, meshOnlineListener);
            deviceListManager.unRegisterDeviceMqttListener(MQ_4_MeshDpUpdateBean.class, meshDpListener);
        }
    }

    /**
     * Same parent and device-id check as handleMeshDpUpdate, but the cloud flag is taken from the
     * event.
     */
    @Override
    public void onEventMainThread(ZigbeeSubDevDpUpdateEventModel event) {
        L.d(TAG, "ZigbeeSubDevDpUpdateEventModel: bean " + event.getMeshId() + ", dps = " + event.getDps() + ", devId = " + event.getDevId() + ", name = " + name + ", mIDevListener = " + devListener);
        DeviceBean dev = DeviceManager.getInstance().getDev(event.getMeshId());
        if (dev != null && TextUtils.equals(getParentDevId(), dev.getDevId()) && TextUtils.equals(event.getDevId(), devId)) {
            notifyDpUpdate(event.getDps(), null, event.isFromCloud());
        }
    }

    /**
     * Both branches post to the main thread with null timestamps. Virtual or beacon devices always
     * forward. Other devices forward only when their DeviceRespBean meta has the key ext_module_in
     * and isLocalOnline() is false.
     */
    public void onEvent(DpUpdateEventModel event) {
        L.d(TAG, "DpUpdateEventModel event = [" + event.getDevId() + "] , = " + event.getDp());
        final DeviceBean virtualMonitor = DeviceManager.getInstance().getDev(devId);
        if (TextUtils.equals(event.getDevId(), devId) && virtualMonitor != null && (virtualMonitor.isVirtual() || virtualMonitor.isBeacon())) {
            // Copied into final locals so the anonymous Runnable can capture them.
            final String dps = event.getDp();
            final boolean isFromCloud = event.isFromCloud();
            MainThreadPoster.INSTANCE.post(new Runnable() {
                @Override
                public void run() {
                    TuyaBleDeviceMonitor.dispatchDpUpdate(TuyaBleDeviceMonitor.this, dps, null, isFromCloud);
                }
            });
        } else {
            if (TextUtils.equals(event.getDevId(), devId) && virtualMonitor != null) {
                final DeviceRespBean devResp = DeviceBeanManager.getInstance().getDevRespBean(devId);
                if (devResp != null && devResp.getMeta() != null && devResp.getMeta().containsKey("ext_module_in")
                        && !isLocalOnline()) {
                    final String dps = event.getDp();
                    final boolean isFromCloud = event.isFromCloud();
                    MainThreadPoster.INSTANCE.post(new Runnable() {
                        @Override
                        public void run() {
                            TuyaBleDeviceMonitor.dispatchDpUpdate(TuyaBleDeviceMonitor.this, dps, null, isFromCloud);
                        }
                    });
                }
            }
        }
    }

    /**
     * Drops null, empty or "{}" payloads. An IExtDevListener gets a DpsInfoBean with source 1 for
     * cloud and 0 otherwise, plus the timestamps, which may be null; a plain IDevListener gets
     * only the dps string.
     */
    private void notifyDpUpdate(String dps, Map<String, Long> timeStamp, boolean isFromCloud) {
        L.i(TAG, "onDpUpdate() called with: dps = [" + dps + "], name = " + name + ", mIDevListener = " + devListener);
        if (devListener != null && !TextUtils.isEmpty(dps) && !TextUtils.equals(dps, "{}")) {
            if (devListener instanceof IExtDevListener) {
                L.i(TAG, "onDpUpdateV2() called with: dps = [" + dps + "], isFromCloud = " + isFromCloud);
                DpsInfoBean bean = new DpsInfoBean(dps, timeStamp);
                bean.setDpsSource(isFromCloud ? 1 : 0);
                ((IExtDevListener) devListener).onDpUpdate(devId, bean);
            } else {
                devListener.onDpUpdate(devId, dps);
            }
        }
    }

    /**
     * Lets the Runnables posted in onEvent(DpUpdateEventModel) reach the private notifier.
     */
    public static void dispatchDpUpdate(TuyaBleDeviceMonitor monitor, String dps, Map<String, Long> timeStamp, boolean isFromCloud) {
        monitor.notifyDpUpdate(dps, timeStamp, isFromCloud);
    }

    @Override
    public void onEvent(DeviceOnlineStatusEventModel event) {
        if (TextUtils.equals(event.getDevId(), devId)) {
            notifyDeviceStatusChanged();
        }
    }

    /**
     * Forwarded regardless of device id. When the network returns, the BLE plugin is looked up
     * again instead of using bleManager, which may be null.
     */
    @Override
    public void onEvent(NetWorkStatusEventModel event) {
        if (devListener != null) {
            devListener.onNetworkStatusChanged(devId, event.isAvailable());
        }
        if (event.isAvailable()) {
            final ITuyaBlePlugin service = PluginManager.service(ITuyaBlePlugin.class);
            if (service != null) {
                service.getTuyaBleManager().uploadCacheDataToServer(devId);
            }
        }
    }

    /**
     * Cids holds comma-separated node ids; "1a,2b" with node id "2b" notifies once. The mesh id is
     * only logged, not checked.
     */
    @Override
    public void onEventMainThread(MeshRelationUpdateEventModel event) {
        L.d(TAG, "MeshRelationUpdateEventModel event = [" + event.getMeshId() + "]");
        DeviceBean dev = DeviceManager.getInstance().getDev(devId);
        if (dev != null) {
            final String localids = event.getCids();
            final String[] ids = localids.split(",");
            for (String id : ids) {
                if (TextUtils.equals(id, dev.getNodeId())) {
                    L.d(TAG, devId + " ble dev " + id + "updated");
                    notifyDeviceStatusChanged();
                    break;
                }
            }
        }
    }

    /**
     * The relation type is only logged; any change naming this device id re-reports status.
     */
    @Override
    public void onEventMainThread(SubDeviceRelationUpdateEventModel event) {
        L.d(TAG, "SubDeviceRelationUpdateEventModel event meshId = " + event.getMeshId() + ", devId = " + event.getDevId() + ",type = " + event.getType());
        if (TextUtils.equals(event.getDevId(), devId)) {
            notifyDeviceStatusChanged();
        }
    }

    /**
     * Matches the parent's id, so an update to the parent re-reports this device's status.
     */
    @Override
    public void onEventMainThread(DevUpdateEventModel event) {
        if (TextUtils.equals(event.getDevId(), getParentDevId())) {
            L.d(TAG, "DevUpdateEventModel() called with: event = [" + event.getGwId() + "], devId = " + event.getDevId() + ",name = " + name + ",listener = " + devListener);
            notifyDeviceStatusChanged();
        }
    }
}
