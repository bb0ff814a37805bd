/*
 * Keeps one process-wide cache of Camera connection objects, each found by device uuid, and builds
 * the right kind of camera for a Device. Device attributes, ICE servers, the tgwebrtc2 value, the
 * p2p id and the CameraDisable flags decide between Webrtc2Camera, WebrtcCamera, Rcclt2Camera and
 * Cs2Camera. needsDowngrade and supportDowngrade count which of the WebRTC v2, WebRTC and PPCS
 * routes a device offers. downgrade edits the Device to drop the current route and rebuilds the
 * camera. getCamera returns a cached instance unless the device now offers only a different route,
 * in which case the old one is disconnected and replaced.
 */
package com.brirolin.module.camera.hub;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brirolin.base.toolkit.DateUtil;
import com.brirolin.base.toolkit.StringUtils;
import com.brirolin.core.backend.service.http.HttpConfigurations;
import com.brirolin.core.data.structure.Device;
import com.brirolin.module.camera.relay.Rcclt2Camera;
import com.brirolin.module.camera.webrtc.Webrtc2Camera;
import com.brirolin.module.camera.webrtc.WebrtcCamera;
import com.tg.app.camera.Camera;
import com.tg.app.camera.Cs2Camera;
import com.tg.app.util.BizLogWrapper;
import com.tg.appcommon.android.TGLog;
import com.tg.data.helper.DeviceTypeHelper;

import java.util.LinkedList;

@Deprecated
public class CameraHub {

    /**
     * Raw list of Camera objects; it is searched linearly by uid, and addCamera keeps out
     * duplicates.
     */
    public final LinkedList cameras = new LinkedList<>();
    /**
     * When true, new and updated cameras get enableLanSearch instead of the sharing, key and
     * platform fields, and Cs2Camera becomes eligible regardless of other routes.
     */
    public boolean enableLocalApConnect = false;

    public static CameraHub getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Zero means no user is set, and WebrtcCamera creation is refused in that case.
     */
    public int userId = 0;

    public CameraHub() {
    }

    public void initSDK(Context context) {
        Cs2Camera.initIOTC();
        WebrtcCamera.initSDk(context);
    }

    public static boolean isPpcs(Device device) {
            // PPCS needs all three: a platform starting with "ppcs", attributes that
            // DeviceTypeHelper marks as PPCS, and a non-empty p2p id.
            return !TextUtils.isEmpty(device.getP2pPlatform()) && device.getP2pPlatform().startsWith("ppcs") &&
                    DeviceTypeHelper.isPPCS(device.getAttributes())
                    && !TextUtils.isEmpty(device.getP2pId());
    }

    public final boolean isWebrtc2Enabled(Device device) {
        // Requires a WebRTC v2 marker or any two routes, plus a non-empty tgwebrtc2 value, and
        // then either CameraDisable allowing it or v2 being the device's only route, which
        // overrides a disable flag.
        CameraDisable disableInfo = new CameraDisable(device.getUuid());

        boolean isWebrtcV2 = DeviceTypeHelper.isWebrtc2(device.getAttributes())
                || supportDowngrade(device);

        isWebrtcV2 = isWebrtcV2 && !TextUtils.isEmpty(device.getTgwebrtc2());
        TGLog.i("CameraHub", "createCamera: uuid = " + device.getUuid() + " isWebrtcV2 enable = " + disableInfo.isWebrtc2Enable());
        isWebrtcV2 = isWebrtcV2 && (disableInfo.isWebrtc2Enable()
                || needsDowngrade(device, CameraDisable.TGWEBRTC2));
        return isWebrtcV2;
    }

    public final boolean isWebrtcEnabled(Device device) {
        // Same rule as isWebrtc2Enabled for WebRTC v1, except that the route needs at least one
        // ICE server instead of a tgwebrtc2 value.
        CameraDisable disableInfo = new CameraDisable(device.getUuid());

        boolean iceOk = device.getIceServers() != null
                && device.getIceServers().size() > 0;
        TGLog.i("CameraHub", "createCamera: uuid = " + device.getUuid() + " iceOk = " + iceOk);
        boolean isWebrtc = DeviceTypeHelper.isWebrtc(device.getAttributes())
                || supportDowngrade(device);
        isWebrtc = isWebrtc && iceOk;
        TGLog.i("CameraHub", "createCamera: uuid = " + device.getUuid() + " isWebrtc enable = " + disableInfo.isWebrtcEnable());
        isWebrtc = isWebrtc && (disableInfo.isWebrtcEnable()
                || needsDowngrade(device, CameraDisable.TGWEBRTC));
        return isWebrtc;
    }

    public Camera getCamera(Device deviceItem) {
        if (deviceItem == null) {
            TGLog.i("CameraHub", "createCamera: device item is null");
            return null;
        }
        TGLog.i("CameraHub", "createCamera: device.uuid = " + deviceItem.getUuid());
        TGLog.i("CameraHub", "createCamera: device.p2p_id = " + deviceItem.getP2pId());
        Camera camera = getCamera(deviceItem.getUuid());
        if (camera != null) {
            TGLog.i("CameraHub", "createCamera: got cached camera");
            // The battery flag is refreshed on the cached camera before the type check.
            camera.setLowPowerDevice(DeviceTypeHelper.isBattery(deviceItem.getAttributes()));
            // 降级后，自动创建
            if (!(camera instanceof Webrtc2Camera) && needsDowngrade(deviceItem, CameraDisable.TGWEBRTC2)
                    || !(camera instanceof WebrtcCamera) && needsDowngrade(deviceItem, CameraDisable.TGWEBRTC)
                    || !(camera instanceof Cs2Camera) && needsDowngrade(deviceItem, CameraDisable.PPCS)) {
                // Because && binds tighter than ||, this matches when the cached camera is not the
                // class of the one route the device still offers; for example, a cached
                // Webrtc2Camera for a device that now offers only PPCS is disconnected and
                // rebuilt.
                removeCamera(camera);
                camera = null;
            } else {
                return camera;
            }
        }


        String p2pId = "";

        // Only the first id of a comma-separated list is kept, for example "A,B" gives "A";
        // Cs2Camera still receives the full list.
        if (!TextUtils.isEmpty(deviceItem.getP2pId()) && deviceItem.getP2pId().split(",") != null) {
            String[] p2pIds = deviceItem.getP2pId().split(",");
            if (p2pIds != null && p2pIds.length > 0) {
                p2pId = p2pIds[0];
            }
        }

        TGLog.i("CameraHub", "createCamera: device.tg_relay = " + deviceItem.getRelay());
        TGLog.i("CameraHub", "createCamera: userID = " + userId);
        TGLog.i("CameraHub", "createCamera: getTgwebrtc2 = " + deviceItem.getTgwebrtc2());

        // True only when both the first p2p id and the relay are empty.
        boolean  isNoRoute = !(!TextUtils.isEmpty(p2pId) || !StringUtils.isEmpty(deviceItem.getRelay()));

        boolean isWebrtcV2 = isWebrtc2Enabled(deviceItem);
        boolean isWebrtc = isWebrtcEnabled(deviceItem);
        boolean ppcs = isPpcs(deviceItem);

        TGLog.i("CameraHub", "createCamera: isWebrtcV2 = " + isWebrtcV2);
        TGLog.i("CameraHub", "createCamera: isWebrtc = " + isWebrtc);
        // Route priority is WebRTC v2, then WebRTC, then relay for relay devices, then PPCS.
        if (isWebrtcV2) {
            camera = new Webrtc2Camera(HttpConfigurations.getInstance().getAppId(), deviceItem.getUuid(),
                    deviceItem.getName(),
                    deviceItem.getPassword(), deviceItem.getTgwebrtc2());
        } else if (isWebrtc) {
            // Webrtc
            if (userId == 0) {
                // Returns null without caching anything, so a later call after setUserId can still
                // build the camera.
                return null;
            }
            camera = new WebrtcCamera(String.valueOf(userId), deviceItem.getUuid(),
                    deviceItem.getName(),
                    deviceItem.getPassword(), JSON.toJSONString(deviceItem.getIceServers()));
        } else {
            if (DeviceTypeHelper.isRelay(deviceItem.getAttributes())) {
                if (isNoRoute) {
                    TGLog.i("CameraHub", "createCamera: p2pId empty and tg_relay empty");
                    return null;
                }
                // Relay
                TGLog.i("CameraHub", "createCamera: create Rcclt2Camera");
                camera = new Rcclt2Camera(deviceItem.getUuid(), p2pId,
                        deviceItem.getName(), deviceItem.getPassword(), deviceItem.getRelay());
            } else if (ppcs || enableLocalApConnect
                    || !isWebrtc || !isWebrtcV2) {
                if (isNoRoute) {
                    TGLog.i("CameraHub", "createCamera: p2pId empty and tg_relay empty");
                    return null;
                }

                TGLog.i("CameraHub", "createCamera: create Cs2Camera");
                // PPCS
                camera = new Cs2Camera(deviceItem.getUuid(), deviceItem.getP2pId(),
                        deviceItem.getName(), deviceItem.getPassword());
                ((Cs2Camera) camera).setP2pStateServer(deviceItem.getP2pStateServer());
            }
        }

        // Copies device metadata onto the new camera, whichever class was chosen.
        camera.deviceId = deviceItem.getId();
        camera.preConnect = deviceItem.getPreConnect();
        camera.device_type = deviceItem.getProductType();
        camera.is_online = deviceItem.isOnlineValue();
        camera.deviceAttrs = deviceItem.getAttributes();
        camera.setLowPowerDevice(DeviceTypeHelper.isBattery(deviceItem.getAttributes()));
        if (enableLocalApConnect) {
            camera.enableLanSearch();
        } else {
            camera.isShared = deviceItem.ownByShare();
            camera.desKey = deviceItem.getDecryptKey();
            camera.p2pPlatform = deviceItem.getP2pPlatform();
        }
        
        // The new camera is cached so that later getCamera calls by uuid return the same instance.
        addCamera(camera);
        TGLog.i("CameraHub", "createCamera: final instance = " + camera);
        return camera;
    }


    public Camera downgrade(Device deviceItem) {
        // Devices that offer fewer than two routes skip straight to a plain getCamera.
        if (supportDowngrade(deviceItem)) {
            // Ensures a camera is cached, so its class shows which route is in use.
            Camera carmera =  getCamera(deviceItem);
            boolean isWebrtcV2 = isWebrtc2Enabled(deviceItem);
            boolean isWebrtc = isWebrtcEnabled(deviceItem);
            boolean ppcs = isPpcs(deviceItem);
            String uploadInfo = String.format("uuid：%s  time:%s ", deviceItem.getUuid(), DateUtil.getCurrentTime());
            CameraDisable disableInfo = new CameraDisable(deviceItem.getUuid());
            TGLog.d("CameraHub", "downgradDe " + JSON.toJSONString(deviceItem));
            // When both WebRTC routes are available, v2 is dropped: clearing tgwebrtc2 makes
            // isWebrtc2Enabled false, so the final getCamera builds a WebrtcCamera.
            if (isWebrtcV2 && isWebrtc) {
                // tgwebrtc2 - > tgwebrtc
                deviceItem.setTgwebrtc2("");
                BizLogWrapper.uploadLogN("switch_webrtc2_webrtc", uploadInfo);
                // The passed Device object itself is changed, so the caller sees the edited
                // attributes and tgwebrtc2 value.
                deviceItem.setAttributes(deviceItem.getAttributes().replace("tgwebrtc2", ""));
                removeCamera(deviceItem.getUuid());
                disableInfo.setConnectTypeDisable("tgwebrtc2");
            } else if (!(carmera instanceof Cs2Camera) &&  ppcs) {
                TGLog.i("CameraHub", "switchWebrtc2PPCS ");
                // tgwebrtc2 or tgwebrtc -> ppcs
                if (isWebrtcV2) {
                    deviceItem.setTgwebrtc2("");
                    disableInfo.setConnectTypeDisable("tgwebrtc2");
                    BizLogWrapper.uploadLogN("switch_webrtc2_ppcs", uploadInfo);
                } else if (isWebrtc) {
                    disableInfo.setConnectTypeDisable("tgwebrtc");
                    BizLogWrapper.uploadLogN("switch_webrtc_ppcs", uploadInfo);
                }
                // Removing every "webrtc" substring and then every "tgwebrtc" substring from the
                // attributes string.
                deviceItem.setAttributes(deviceItem.getAttributes().replace("webrtc", ""));
                deviceItem.setAttributes(deviceItem.getAttributes().replace("tgwebrtc", ""));
                // Dropping the cached camera forces the final getCamera to build a new one from
                // the edited device.
                removeCamera(deviceItem.getUuid());
            }
        }

        return getCamera(deviceItem);
    }


    public boolean isEnableLocalApConnect() {
        return enableLocalApConnect;
    }

    public void setEnableLocalApConnect(boolean enableLocalApConnect) {
        this.enableLocalApConnect = enableLocalApConnect;
    }

    public void setUserId(int userId) {
        TGLog.i("CameraHub", "[setUserId] " + userId);
        this.userId = userId;
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public void addCamera(Camera camera) {
        // Null cameras and cameras already in the list, as judged by contains, are ignored.
        if (camera != null && !cameras.contains(camera)) {
            cameras.add(camera);
        }
    }

    /**
     * Refreshes a cached camera from newer device data; it never creates a camera when none is
     * cached.
     */
    public void updateCamera(Device deviceItem) {
        if (deviceItem == null) {
            return;
        }
        Camera camera = getCamera(deviceItem.getUuid());
        if (camera == null) {
            return;
        }
        // An empty first entry leaves p2pid unchanged; for example ",B" splits to "" first, so the
        // old id is kept.
        String portId = TextUtils.isEmpty(deviceItem.getP2pId()) ? "" : deviceItem.getP2pId().split(",")[0];
        if (!TextUtils.isEmpty(portId)) {
            camera.p2pid = portId;
        }
        camera.deviceId = deviceItem.getId();
        camera.preConnect = deviceItem.getPreConnect();
        camera.deviceName = deviceItem.getName();
        camera.checkPwd = deviceItem.getPassword();
        camera.device_type = deviceItem.getProductType();
        camera.deviceAttrs = deviceItem.getAttributes();
        camera.is_online = deviceItem.isOnlineValue();
        camera.setLowPowerDevice(DeviceTypeHelper.isBattery(deviceItem.getAttributes()));
        // In local AP mode the early return also skips the offline disconnect below.
        if (enableLocalApConnect) {
            camera.enableLanSearch();
            return;
        }
        camera.isShared = deviceItem.ownByShare();
        camera.desKey = deviceItem.getDecryptKey();
        camera.p2pPlatform = deviceItem.getP2pPlatform();
        // A connected camera whose device is now reported offline is disconnected but stays
        // cached.
        if (!deviceItem.online() && camera.isConnected()) {
            camera.disconnect();
        }
    }

    public Camera getCamera(String uuid) {
        Camera instance;
        for (Object camera : cameras) {
            instance = (Camera) camera;
            // An empty uuid never matches, so it always yields null.
            if (instance != null && !StringUtils.isEmpty(uuid) && uuid.equals(instance.uid)) {
                return instance;
            }
        }
        return null;
    }

    public void removeCamera(String uuid) {
        if (!StringUtils.isEmpty(uuid)) {
            removeCamera(getCamera(uuid));
        }
    }

    public void removeCamera(Camera camera) {
        if (camera == null) {
            return;
        }
        // Listeners are cleared before disconnecting, so callers are not notified of this
        // teardown.
        camera.clearListener();
        camera.disconnect();
        cameras.remove(camera);
    }

    public void removeAll() {
        // Disconnects every cached camera, then empties the cache; listeners are left attached.
        Camera instance;
        for (Object camera : cameras) {
            instance = (Camera) camera;
            if (instance != null) {
                instance.disconnect();
            }
        }
        cameras.clear();
    }

    /**
     * True when the given connection type is the only one the device supports.
     */
    public static boolean needsDowngrade(Device deviceItem, String type) {
        // Example: a device with a WebRTC marker and ICE servers but no PPCS and no usable v2
        // returns true for TGWEBRTC and false for the other two types.
        boolean iceOk = deviceItem.getIceServers() != null
                && deviceItem.getIceServers().size() > 0;

        boolean enablePPCS = isPpcs(deviceItem);

        boolean isWebrtc = DeviceTypeHelper.isWebrtc(deviceItem.getAttributes());
        isWebrtc = isWebrtc && iceOk;

        boolean isWebrtcV2 = DeviceTypeHelper.isWebrtc2(deviceItem.getAttributes());
        isWebrtcV2 = isWebrtcV2 && !TextUtils.isEmpty(deviceItem.getTgwebrtc2());

        if (type.equals(CameraDisable.TGWEBRTC) && isWebrtc && !enablePPCS && !isWebrtcV2) {
            return true;
        }

        if (type.equals(CameraDisable.TGWEBRTC2) && isWebrtcV2 && !enablePPCS && !isWebrtc) {
            return true;
        }

        if (type.equals(CameraDisable.PPCS) && !isWebrtcV2 && enablePPCS && !isWebrtc) {
            return true;
        }

        return false;
    }

    /**
     * True when at least two of the three routes are usable, using the same per-route checks as
     * needsDowngrade.
     */
    public boolean supportDowngrade(Device deviceItem) {
        boolean isWebrtcV2 = DeviceTypeHelper.isWebrtc2(deviceItem.getAttributes());
        isWebrtcV2 = isWebrtcV2 && !TextUtils.isEmpty(deviceItem.getTgwebrtc2());

        boolean iceOk = deviceItem.getIceServers() != null
                && deviceItem.getIceServers().size() > 0;
        boolean isWebrtc = DeviceTypeHelper.isWebrtc(deviceItem.getAttributes());
        isWebrtc = isWebrtc && iceOk;

        boolean enablePPCS = isPpcs(deviceItem);

        if (isWebrtc && isWebrtcV2) {
            return true;
        }
        if (isWebrtcV2 && enablePPCS) {
            return true;
        }
        if (isWebrtc && enablePPCS) {
            return true;
        }
        return false;
    }

    /**
     * The nested holder class creates the singleton on first use of getInstance, with class
     * loading ensuring it is built once.
     */
    private static class Holder {
        private static final CameraHub INSTANCE = new CameraHub();
    }

}
