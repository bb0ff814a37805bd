/*
 * Tracks one device's firmware upgrade and forwards the SDK event bus's upgrade, progress and ROM
 * events to a single IOtaListener. The constructor registers the instance on the bus, and start
 * must run next to set the target device id, the listener and, for devices reached through another
 * node, the communication and node ids. start may also request the device's hardware upgrade info,
 * and the ROM handlers drop their events until that info arrives. Each handler first checks that
 * the event belongs to the stored device, then maps it to listener calls; release unregisters from
 * the bus and tears down the fetcher.
 */
package com.tuya.sdk.ota.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.device.api.IOtaMqttListener;
import com.tuya.sdk.device.bean.OtaProgressEventBean;
import com.tuya.sdk.device.bean.OtaUpdateEventBean;
import com.tuya.sdk.device.bean.ProductUpgradeEventBean;
import com.tuya.sdk.device.bean.RomUpdateBean;
import com.tuya.sdk.device.bean.RomUpdateProgressEventBean;
import com.tuya.sdk.device.enums.DevUpgradeStatusEnum;
import com.tuya.sdk.device.enums.UpgradeModeEnum;
import com.tuya.sdk.device.event.OtaProgressEvent;
import com.tuya.sdk.device.event.OtaUpdateEvent;
import com.tuya.sdk.device.event.ProductUpgradeEvent;
import com.tuya.sdk.device.event.RomUpdateEvent;
import com.tuya.sdk.device.event.RomUpdateProgressEvent;
import com.tuya.sdk.device.presenter.IHardwareUpdateInfo;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.bean.HardwareUpgradeBean;
import com.tuya.smart.device.bean.TuyaDevUpgradeStatusBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

import java.util.concurrent.atomic.AtomicInteger;

public final class OtaUpgradeManager implements OtaUpdateEvent, OtaProgressEvent, RomUpdateProgressEvent, RomUpdateEvent, ProductUpgradeEvent {
    public static final String LOG_TAG = "TuyaSmartOTACenter";
    public static final int MAX_ATTEMPTS = 3;

    /**
     * Failures left before retries stop, starting at 2: the first failed request leaves 1 and
     * retries, the second leaves 0 and stops, so at most two requests are made.
     */
    public AtomicInteger retryCounter = new AtomicInteger(MAX_ATTEMPTS - 1);
    public IOtaListener otaListener;
    public HardwareInfoFetcher hardwareInfoFetcher;
    public String devId;
    public String communicationId;
    public String nodeId;
    /**
     * Stays null until a fetch succeeds; oldOtaCallback and the ROM progress handler take the
     * firmware type from it, so they drop their events while it is null.
     */
    public HardwareUpgradeBean hardwareUpgradeInfo;

    public OtaUpgradeManager() {
        // Registering here lets the bus reach the handlers before start has set devId, but every
        // handler's id check fails against a null devId.
        TuyaBaseSdk.getEventBus().register(this);
    }

    private void fetchHardwareInfo() {
        hardwareInfoFetcher.requestHardwareInfo(devId, new IHardwareUpdateInfo() {
            @Override
            public void onError(String code, String error) {
                // decrementAndGet runs before the comparison, so a counter of 1 goes to 0 and ends
                // the retries.
                if (retryCounter.decrementAndGet() > 0) {
                    retryFetchHardwareInfo(OtaUpgradeManager.this);
                }
            }

            @Override
            public void onSuccess(HardwareUpgradeBean bean) {
                setHardwareUpgradeInfo(OtaUpgradeManager.this, bean);
            }
        });
    }

    /**
     * Static helper through which the anonymous callback starts another request on the outer
     * manager.
     */
    public static void retryFetchHardwareInfo(OtaUpgradeManager manager) {
        manager.fetchHardwareInfo();
    }

    /**
     * The status is delivered only when otaListener also implements IOtaMqttListener.
     */
    @Override
    public void onEvent(ProductUpgradeEventBean eventObject) {
        if (!TextUtils.equals(eventObject.getDevId(), devId)) {
            return;
        }

        TuyaDevUpgradeStatusBean bean = new TuyaDevUpgradeStatusBean();
        // The enum's mapping of the event type is set first; type 3 is then forced to SUCCESS
        // whatever that mapping gave.
        bean.setStatus(DevUpgradeStatusEnum.to(eventObject.getEventType()));
        if (eventObject.getEventType() == 3) {
            bean.setStatus(DevUpgradeStatusEnum.SUCCESS);
        }
        bean.setFirmwareType(DevUpgradeStatusEnum.OTA_DEVICE_PID_TYPE.status);
        bean.setDevId(eventObject.getDevId());
        bean.setUpgradeModelEnum(UpgradeModeEnum.PID);
        // Progress is always fixed at 90 for this product-id upgrade status.
        bean.setProgress(90);
        if (otaListener instanceof IOtaMqttListener) {
            ((IOtaMqttListener) otaListener).mqttEvent(bean);
        }
    }

    @Override
    public void onEvent(OtaUpdateEventBean eventObject) {
        if (!TextUtils.equals(eventObject.getDevId(), devId)) {
            return;
        }

        L.d(LOG_TAG, eventObject.toString());
        // Every matching event reports its raw status first; the switch below adds a terminal
        // callback only for statuses 3, 4 and 7, and any other status gets just this call.
        if (otaListener != null) {
            otaListener.onStatusChanged(eventObject.getStatus(), eventObject.getFirmwareType());
        }


        switch (eventObject.getStatus()) {
            case 3:
                if (otaListener != null) {
                    otaListener.onSuccess(eventObject.getFirmwareType());
                }
                break;
            case 4:
                if (otaListener != null) {
                    // The text variant needs both title and text to be non-empty; if either is
                    // empty, onFailure is called with a null message instead, and both carry code
                    // "1102".
                    if (!TextUtils.isEmpty(eventObject.getStatusTitle()) && !TextUtils.isEmpty(eventObject.getStatusText())) {
                        OTAErrorMessageBean errorMessageBean = new OTAErrorMessageBean();
                        errorMessageBean.setTitle(eventObject.getStatusTitle());
                        errorMessageBean.setText(eventObject.getStatusText());
                        otaListener.onFailureWithText(eventObject.getFirmwareType(), "1102", errorMessageBean);
                    } else {
                        otaListener.onFailure(eventObject.getFirmwareType(), "1102", null);
                    }
                }
                break;
            case 7:
                if (otaListener != null) {
                    otaListener.onTimeout(eventObject.getFirmwareType());
                }
                break;
        }
    }

    @Override
    public void onEventMainThread(RomUpdateBean bean) {
        if (bean != null) {
            L.i(LOG_TAG, "id:" + bean.getDevId() + " " + bean.getGwId() + " status:" + bean.getStatus() + " type:" + bean.getType());
        }

        // Both ids present means a device behind a gateway, matched by devId; only gwId present
        // means the gateway itself, matched against the stored devId; an empty gwId matches
        // neither branch, so the event is ignored.
        if (!TextUtils.isEmpty(bean.devId) && !TextUtils.isEmpty(bean.gwId)) {
            if (!TextUtils.equals(bean.getDevId(), devId)) {
                return;
            }
            oldOtaCallback(bean);
        } else if (!TextUtils.isEmpty(bean.gwId)) {
            if (!TextUtils.equals(bean.getGwId(), devId)) {
                return;
            }
            oldOtaCallback(bean);
        }
    }

    @Override
    public void onEventMainThread(RomUpdateProgressEventBean romUpdateProgressEventBean) {
        L.d(LOG_TAG, "progress " + romUpdateProgressEventBean.toString());
        if (otaListener != null) {
            if (hardwareUpgradeInfo == null) {
                L.i(LOG_TAG, "id:" + romUpdateProgressEventBean.getDevId() + " " + romUpdateProgressEventBean.getGwId() + " Old device firmware information acquisition device");
                return;
            }
            // The gateway branch runs when either id is empty and uses the gw firmware type; only
            // when both ids are present does the dev branch run with the dev type. Progress is
            // read with Integer.parseInt, which throws NumberFormatException on a non-numeric
            // string.
            if (TextUtils.isEmpty(romUpdateProgressEventBean.devId) || TextUtils.isEmpty(romUpdateProgressEventBean.gwId)) {
                if (!TextUtils.isEmpty(romUpdateProgressEventBean.gwId) && TextUtils.equals(romUpdateProgressEventBean.getGwId(), devId)) {
                    otaListener.onProgress(hardwareUpgradeInfo.getGw().getType(), Integer.parseInt(romUpdateProgressEventBean.getProgress()));
                    otaListener.onStatusChanged(2, hardwareUpgradeInfo.getGw().getType());
                }
            } else if (TextUtils.equals(romUpdateProgressEventBean.getDevId(), devId)) {
                otaListener.onProgress(hardwareUpgradeInfo.getDev().getType(), Integer.parseInt(romUpdateProgressEventBean.getProgress()));
                otaListener.onStatusChanged(2, hardwareUpgradeInfo.getDev().getType());
            }
        }
    }

    /**
     * Static setter used by the fetch callback; it returns the bean it stored.
     */
    public static HardwareUpgradeBean setHardwareUpgradeInfo(OtaUpgradeManager manager, HardwareUpgradeBean hardwareUpgradeInfo) {
        manager.hardwareUpgradeInfo = hardwareUpgradeInfo;
        return hardwareUpgradeInfo;
    }

    public void start(@NonNull String devId, @NonNull IOtaListener otaListener) {
        this.devId = devId;
        this.otaListener = otaListener;
        // A new fetcher is made on each start, and release relies on it, so release must come
        // after start.
        hardwareInfoFetcher = new HardwareInfoFetcher();
        DeviceBean deviceBean = null;
        ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (iTuyaDevicePlugin != null) {
            deviceBean = iTuyaDevicePlugin.getTuyaSmartDeviceInstance().getDev(this.devId);
        }
        if (deviceBean != null) {
            boolean can3Version = TuyaUtil.checkBvVersion(deviceBean.getBv(), 3.0f);
            // Remember the communication and node ids when the device is reached through another node
            String communicationId = deviceBean.getCommunicationId();
            // Ids are stored only when the device talks through a different communication id,
            // which the mesh branch of the OtaProgressEventBean handler needs. For example, devId
            // "A" with communicationId "M" and node "5" stores "M" and "5".
            if (!TextUtils.isEmpty(communicationId) && !TextUtils.equals(communicationId, this.devId)) {
                this.communicationId = communicationId;
                this.nodeId = deviceBean.getNodeId();
            }
            // The fetch requires communicationId to equal devId, the opposite of the condition
            // above, so a device reached through another node never fetches and its ROM events
            // stay dropped.
            if (TextUtils.isEmpty(deviceBean.getCadv()) && deviceBean.isWifiDevice() && TextUtils.equals(deviceBean.getCommunicationId(), this.devId) && can3Version) {
                this.fetchHardwareInfo();
            }
        }
    }

    private void oldOtaCallback(RomUpdateBean bean) {
        if (hardwareUpgradeInfo == null) {
            L.i(LOG_TAG, "oldOtaCallback id:" + bean.getDevId() + " " + bean.getGwId() + " Old device firmware information acquisition device");
            return;
        }
        // Every status reports the dev firmware type even when the event matched on gwId; statuses
        // other than ERROR, TIMEOUT and UPDATED produce no callback.
        switch (bean.getStatus()) {
            case ERROR:
                if (otaListener != null) {
                    otaListener.onFailure(hardwareUpgradeInfo.getDev().getType(), "1102", null);
                }
                break;
            case TIMEOUT:
                if (otaListener != null) {
                    otaListener.onTimeout(hardwareUpgradeInfo.getDev().getType());
                }
                break;
            case UPDATED:
                if (otaListener != null) {
                    otaListener.onSuccess(hardwareUpgradeInfo.getDev().getType());
                }
                break;
        }
    }

    public void release() {
        TuyaBaseSdk.getEventBus().unregister(this);
        // Needs start to have run, since hardwareInfoFetcher is null until then.
        hardwareInfoFetcher.onDestroy();
    }

    @Override
    public void onEvent(OtaProgressEventBean otaProgressEventBean) {
        // With both meshId and cid set, the event must match the communicationId and nodeId stored
        // by start; otherwise either devId or meshId equal to the stored devId is enough. For
        // example, meshId "M" and cid "5" pass only when "M" and "5" were stored.
        if (!TextUtils.isEmpty(otaProgressEventBean.getMeshId()) && !TextUtils.isEmpty(otaProgressEventBean.getCid())) {

            if (!TextUtils.equals(communicationId, otaProgressEventBean.getMeshId())) {
                return;
            }

            if (!TextUtils.equals(nodeId, otaProgressEventBean.getCid())) {
                return;
            }
        } else {
            if (!TextUtils.equals(otaProgressEventBean.getDevId(), devId) && !TextUtils.equals(otaProgressEventBean.getMeshId(), devId)) {
                return;
            }
        }

        L.i(LOG_TAG, otaProgressEventBean.toString());

        if (otaListener != null) {
            // Each progress report is paired with status 2, as in the ROM progress handler.
            otaListener.onProgress(otaProgressEventBean.getFirmwareType(), TuyaUtil.stringToInt(otaProgressEventBean.getProgress()));
            otaListener.onStatusChanged(2, otaProgressEventBean.getFirmwareType());
        }
    }
}
