/*
 * Routes data-point (dps) commands and queries for one device, choosing between a local-network
 * channel (lanControl) and a cloud channel (cloudControl). Entry points first resolve the target.
 * buildRouteInfo maps this device to the node that carries its traffic plus a node id, and
 * parseDpsForNode turns the JSON dps string into an ordered map checked against the device or a
 * matching sub-device. When the device is reachable over LAN, commands go through sendByVersion.
 * sendDpsToDevice, getDpList and queryDevDps fall back to cloud requests when the LAN attempt
 * reports an error. Cloud JSON sends schedule a device-state query 500 ms later on the main-thread
 * handler, and many calls carry a SandO that getSandO takes from the SandRMap singleton keyed by
 * device id.
 */
package com.tuya.sdk.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.sdk.device.utils.DevUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.device.utils.SandRMap;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.confusebean.SandO;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 设备控制数据请求类
 *
 */
public class DevControlModel extends BaseModel implements DevControlApi {
    public static final String TAG = "DevControlModel";
    /**
     * Message code for the delayed device-state query queued by send(); messageHandler answers it
     * by querying this.devId, and onDestroy removes any that are still pending.
     */
    public static final int MSG_QUERY_DEV = 0x1;
    /**
     * Device this model acts for. Unless a method takes its own device id, it keys the SandO
     * lookup, the route lookup in buildRouteInfo, the sub-device search and dps check in
     * parseDpsForNode, and the delayed state queries.
     */
    public final String devId;
    /**
     * Local-network channel, used when the device reports LAN communication online.
     */
    public LanDevControl lanControl;
    /**
     * Cloud channel: carries HTTP JSON sends, command sends, MQTT publishes, group, scene and
     * lighting operations, and is released in onDestroy.
     */
    public CloudDevControl cloudControl;

    /**
     * Both channels are created here. messageHandler is a field initializer even though it is
     * declared at the end of the class, so it is already set when this body runs.
     */
    public DevControlModel(Context context, String devId) {
        super(context);
        this.devId = devId;
        L.d("devctl", " " + devId);
        lanControl = new LanDevControl();
        cloudControl = new CloudDevControl();
    }

    /**
     * Sends a camera query through the cloud channel for the device found in DeviceManager,
     * forwarding the JSON in data as an ordered map.
     */
    @Override
    public void queryCameraInfo(String data, IResultCallback resultCallback) {
        // Error codes used throughout: 11002 when the device is not found, 10203 when it is
        // offline, its protocol is below 2.0 or a sub-device cannot be resolved, 11001 when the
        // dps fail parsing or checking.
        DeviceBean bean = DeviceManager.getInstance().getDev(devId);
        if (bean == null) {
            if (resultCallback != null) {
                resultCallback.onError("11002", null);
            }
        } else {
            // The string is parsed into an ordered map before the online check, so the key order
            // of data is kept for the cloud request.
            LinkedHashMap<String, Object> resultMap = JSON.parseObject(data, new TypeReference<LinkedHashMap<String, Object>>() {
            });
            if (bean.getIsOnline()) {
                if (TuyaUtil.checkPvVersion(bean.getPv(), 2.0f)) {
                    // The SandO is fetched only on the branch that actually sends, since getSandO
                    // calls SAdd on every call.
                    SandO sandO = getSandO();
                    cloudControl.queryCameraData(bean.getDevId(), resultMap, sandO, resultCallback);
                } else if (resultCallback != null) {
                    resultCallback.onError("10203", "pv below 2.0");
                }
            } else {
                if (resultCallback != null) {
                    resultCallback.onError("10203", null);
                }
            }
        }
    }

    /**
     * Thin wrapper that passes an empty extra-data string, so send (cmdType 0), sendScene (cmdType
     * 3) and direct callers all end in sendDpsToDevice.
     */
    @Override
    public void sendCommandToNode(String devId, String nodeId, String commandData, int cmdType, IResultCallback resultCallback) {
        sendDpsToDevice(devId, nodeId, commandData, cmdType, "", resultCallback);
    }

    /**
     * Looks up the devId argument in DeviceBeanManager; reached through buildRouteInfo, this is
     * the carrying node rather than this.devId. The dps are validated up front, but the raw
     * string, not the parsed map, is passed on and parsed again downstream.
     */
    @Override
    public void sendDpsToDevice(String devId, String nodeId, String data, int cmdType, String externData, IResultCallback resultCallback) {
        DeviceBean bean = DeviceBeanManager.getInstance().getDev(devId);
        if (bean == null) {
            if (resultCallback != null) {
                resultCallback.onError("11002", null);
            }
        } else {
            // parseDpsForNode searches the sub-devices of this.devId, not of the devId argument; a
            // null result means the dps failed parsing or the send check.
            LinkedHashMap<String, Object> obj = parseDpsForNode(nodeId, data);
            if (obj != null) {
                // One SandO serves both the LAN attempt and a cloud retry, so SAdd runs once per
                // command even when it is sent twice.
                SandO sandO = getSandO();
                // LAN first: any LAN error, including a failed dps check inside sendByVersion, is
                // retried through controlByServer with the same arguments.
                if (bean.getCommunicationOnline(CommunicationEnum.LAN)) {
                    L.i(TAG, "dps send by local");
                    sendByVersion(bean, nodeId, cmdType, data, sandO, externData, new IResultCallback() {
                        @Override
                        public void onError(String errCode, String errMsg) {
                            // Goes through the static dispatchControl, which calls controlByServer
                            // on this model.
                            dispatchControl(DevControlModel.this, bean, nodeId, cmdType, data, externData, sandO, resultCallback);
                        }

                        @Override
                        public void onSuccess() {
                            if (resultCallback != null) {
                                resultCallback.onSuccess();
                            }
                        }
                    });
                } else {
                    controlByServer(bean, nodeId, cmdType, data, externData, sandO, resultCallback);
                }
            } else {
                if (resultCallback != null) {
                    resultCallback.onError("11001", null);
                }
            }
        }
    }


    /**
     * Skips LAN entirely: resolves the carrying node via buildRouteInfo and hands the dps to
     * controlByServer, with the caller's transfer type as cmdType.
     */
    @Override
    public void sendDpsWithMode(String dps, int cloudCmdTransType, IResultCallback resultCallback) {
        SandO sandO = getSandO();
        RouteInfo routeInfo = buildRouteInfo(devId);
        // Example: if this device's response bean names gateway G as communication node, dev is G
        // and routeInfo.nodeId is this device's node id; with no response bean, both values are
        // this.devId.
        DeviceBean dev = DeviceBeanManager.getInstance().getDev(routeInfo.communicationNode);
        if (dev != null) {
            controlByServer(dev, routeInfo.nodeId, cloudCmdTransType, dps, "", sandO, resultCallback);
        } else {
            if (resultCallback != null) {
                resultCallback.onError("11002", "dev is removed");
            }
        }
    }


    @Override
    public void sendDpsWithSand(String dps, IResultCallback resultCallback) {
        // This goes through sendByVersion with cmdType 0 and has no cloud fallback on error.
        // 11002 is returned when the routed communication node is not known.
        SandO sandO = getSandO();
        RouteInfo routeInfo = buildRouteInfo(devId);
        DeviceBean dev = DeviceBeanManager.getInstance().getDev(routeInfo.communicationNode);
        if (dev == null) {
            if (resultCallback != null) {
                resultCallback.onError("11002", "dev is removed");
            }
            return;
        }
        // cmdType is fixed to 0 and extra data is empty; sendByVersion reports 11001 itself when
        // the dps fail the check.
        sendByVersion(dev, routeInfo.nodeId, 0, dps, sandO, "", resultCallback);
    }

    // =================================
    // private  method
    // =================================
    /**
     * 通道控制
     */
    private void controlByServer(DeviceBean bean, String nodeId, int cmdType, final String dps, String ext, final SandO sandO, final IResultCallback resultCallback) {
        // Cloud-side send. With a limited or unavailable network it uses cloudControl.sendCommand
        // through sendDpsByDevId, if the device is online; otherwise it posts JSON for the gateway
        // or a matching sub-device and schedules a state query.
        L.i(TAG, "control by server");
        // bean is the device that carries the traffic, and its id serves as the gateway id in
        // sendJson.
        final String sendMsgId = bean.getDevId();
        if (DeviceManager.getInstance().isNetworkLimited() || !NetworkUtil.networkAvailable(mContext)) {
            if (bean.getIsOnline()) {
                sendDpsByDevId(sendMsgId, dps, nodeId, cmdType, ext, sandO, resultCallback);
            } else {
                if (resultCallback != null) {
                    resultCallback.onError("10203", null);
                }
            }
        } else {
            // Parsed again here because the JSON form of this map is what sendJson sends;
            // WriteMapNullValue keeps null values as explicit JSON nulls.
            final LinkedHashMap<String, Object> result = parseDpsForNode(nodeId, dps);
            final String queryDevId;
            if (result == null) {
                resultCallback.onError("11001", null);
                return;
            }
            // Empty node id: the bean's own device is both gateway and target, and the delayed
            // query falls back to this.devId.
            if (TextUtils.isEmpty(nodeId)) {
                cloudControl.sendJson(sendMsgId, sendMsgId, JSON.toJSONString(result, SerializerFeature.WriteMapNullValue), resultCallback);
                queryDevId = "";
            } else {
                // The first sub-device of the bean whose node id equals nodeId becomes the target;
                // with no match the caller gets 10203 and nothing is sent.
                List<DeviceBean> devs = DeviceBeanManager.getInstance().getSubDevList(sendMsgId);
                String subDevId = "";
                if (devs != null && !devs.isEmpty()) {
                    for (DeviceBean subBean : devs) {
                        if (TextUtils.equals(subBean.getNodeId(), nodeId)) {
                            subDevId = subBean.devId;
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(subDevId)) {
                    cloudControl.sendJson(sendMsgId, subDevId, JSON.toJSONString(result, SerializerFeature.WriteMapNullValue), resultCallback);

                } else {
                    resultCallback.onError("10203", null);
                }
                // An empty subDevId here makes the delayed query below use this.devId.
                queryDevId = subDevId;
            }
            // 500 ms after the send, the device state is requested on the main thread; this is
            // posted as a runnable, not as an MSG_QUERY_DEV message.
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(queryDevId)) {
                        DeviceManager.getInstance().queryDev(queryDevId);
                    } else {
                        DeviceManager.getInstance().queryDev(devId);
                    }
                }
            }, 500);
        }
    }

    /**
     * Returns the SandO stored under this.devId, creating and storing one the first time, and
     * calls SAdd on it before returning. Every call has that side effect, even on paths that later
     * fail or never use the object.
     */
    private SandO getSandO() {
        SandO sandO = SandRMap.getInstance().get(devId);
        if (sandO == null) {
            sandO = new SandO();
            SandRMap.getInstance().put(devId, sandO);
        }
        sandO.SAdd();
        return sandO;
    }


    /**
     * 根据协议版本走不同的通道发送指令
     */
    private void sendByVersion(DeviceBean dev, String nodeId, int cmdType, String dps, SandO sandO, String ext, IResultCallback resultCallback) {
        // The map is checked against the device chosen by parseDpsForNode, and the LAN channel
        // receives the parsed map.
        LinkedHashMap<String, Object> ret = parseDpsForNode(nodeId, dps);
        if (ret == null) {
            //dpss错误返回
            if (resultCallback != null) {
                resultCallback.onError("11001", null);
            }
            return;
        }
        //兼容 cadv 1.0.0
        if (TuyaUtil.compareVersion(dev.getCadv(), "1.0.1") < 0 && !dev.hasZigBee() && !dev.isBleMesh()) {
            // The legacy LAN send takes no node id, command type or extra data. Example: cadv
            // "1.0.0" compares below "1.0.1", so a non-ZigBee, non-mesh device takes this branch,
            // while a ZigBee device with the same cadv uses sendDps.
            lanControl.sendDpsLegacy(dev.getDevId(), ret, sandO, resultCallback);
        } else {
            lanControl.sendDps(dev.getDevId(), nodeId, cmdType, ret, sandO, ext, resultCallback);
        }

    }

    /**
     * 根据devId进行dps的发送
     */
    private void sendDpsByDevId(final String devId, String dps, final String nodeId, final int cmdType, String ext, final SandO sandO, final IResultCallback resultCallback) {
        // The devId parameter here is the carrying device, while the check inside parseDpsForNode
        // still uses this.devId.
        LinkedHashMap<String, Object> ret = parseDpsForNode(nodeId, dps);
        if (ret == null) {
            //dpss错误返回
            if (resultCallback != null) {
                resultCallback.onError("11001", null);
            }
            return;
        }
        sendCommandRaw(devId, ret, nodeId, cmdType, ext, sandO, resultCallback);
    }

    private void sendCommandRaw(String devId, LinkedHashMap<String, Object> ret, String nodeId, int cmdType, String ext, SandO sandO, IResultCallback resultCallback) {
        // Sole caller of cloudControl.sendCommand, reached from sendDpsByDevId, getDpList and
        // dispatchSend.
        cloudControl.sendCommand(devId, ret, nodeId, cmdType, ext, sandO, resultCallback);

    }

    /**
     * Works out which device carries this device's traffic and which node id to address. The
     * response bean for devId supplies both, and when its carrying node is this.devId the node id
     * is cleared so the device is addressed directly. Without a response bean, both fields are
     * this.devId.
     */
    private RouteInfo buildRouteInfo(String devId) {
        DeviceRespBean devResp = DeviceBeanManager.getInstance().getDevRespBean(devId);
        String route2Communication;
        String nodeId;
        if (devResp != null) {
            route2Communication = devResp.getCommunication().getCommunicationNode();
            nodeId = devResp.getNodeId();
            if (TextUtils.equals(this.devId, route2Communication)) {
                nodeId = "";
            }
        } else {
            route2Communication = this.devId;
            nodeId = this.devId;
        }
        return new RouteInfo(route2Communication, nodeId);
    }

    /**
     * Result of buildRouteInfo: communicationNode is the device id commands go through, and nodeId
     * is empty when the response bean names this device as its own node.
     */
    public static class RouteInfo {
        public String communicationNode;
        public String nodeId;

        public RouteInfo(String communicationNode, String nodeId) {
            this.communicationNode = communicationNode;
            this.nodeId = nodeId;
        }
    }

    /**
     * Sends by HTTP when the device is known, not network-limited, not reachable over LAN and the
     * network is available. In every other case it routes through buildRouteInfo to
     * sendCommandToNode with cmdType 0, which tries LAN first.
     */
    @Override
    public void send(final String dps, final IResultCallback resultCallback) {
        final DeviceBean bean = DeviceManager.getInstance().getDev(devId);
        //是否可以走云端
        if (bean != null && !DeviceManager.getInstance().isNetworkLimited()
                && !bean.getCommunicationOnline(CommunicationEnum.LAN)
                && NetworkUtil.networkAvailable(mContext)) {
            L.i(TAG, "dps send by http");
            // A null node id skips the sub-device search, so the check runs against this.devId.
            LinkedHashMap<String, Object> result = parseDpsForNode(null, dps);
            if (result == null) {
                resultCallback.onError("11001", null);
                return;
            }

            // The gateway id comes from the bean's communication id while this.devId is the
            // target; the refresh is queued as MSG_QUERY_DEV, so onDestroy can cancel it.
            cloudControl.sendJson(bean.getCommunicationId(), devId, JSON.toJSONString(result, SerializerFeature.WriteMapNullValue), resultCallback);
            messageHandler.sendEmptyMessageDelayed(MSG_QUERY_DEV, 500);
        } else {
            RouteInfo routeInfo = buildRouteInfo(devId);
            sendCommandToNode(routeInfo.communicationNode, routeInfo.nodeId, dps, 0, resultCallback);
        }
    }

    /**
     * @param dps            dps 对象 json 方式输入
     * @param viaCloud       是否走 http 接口
     */
    @Override
    public void publishDps(final boolean viaCloud, String nodeId, String dps, final int cloudTransType, final IResultCallback resultCallback) {
        // getSandO runs before validation, so a rejected dps still triggers SAdd.
        SandO sandO = getSandO();
        // nodeId only picks which device the dps are checked against; the target ids below come
        // from this device's bean.
        LinkedHashMap<String, Object> result = parseDpsForNode(nodeId, dps);
        if (result == null) {
            if (resultCallback != null) {
                resultCallback.onError("11001", null);
            }
            return;
        }
        DeviceBean deviceBean = DeviceManager.getInstance().getDev(this.devId);
        if (deviceBean != null) {

            // A bean with a node id but no device id has its real id looked up among the gateway's
            // sub-devices by node id; with no match the call fails with 10203 before anything is
            // sent.
            String deviceNodeId = deviceBean.getNodeId();
            String gwDevId = deviceBean.getCommunicationId();
            String realDevId = deviceBean.devId;
            if (TextUtils.isEmpty(realDevId) && !TextUtils.isEmpty(deviceNodeId)) {
                List<DeviceBean> subDevList = DeviceBeanManager.getInstance().getSubDevList(gwDevId);
                if (subDevList != null && !subDevList.isEmpty()) {
                    for (DeviceBean subDevice : subDevList) {
                        if (TextUtils.equals(subDevice.getNodeId(), deviceNodeId)) {
                            realDevId = subDevice.devId;
                            break;
                        }
                    }
                }
                if (TextUtils.isEmpty(realDevId)) {
                    if (resultCallback != null) {
                        resultCallback.onError("10203", "can not find sub-device");
                    }
                    return;
                }
            }

            // The cloud JSON target is the resolved device, or the gateway itself when realDevId
            // is still empty (a bean with neither device id nor node id); the follow-up query then
            // uses this.devId.
            if (viaCloud) {
                if (!TextUtils.isEmpty(realDevId)) {
                    cloudControl.sendJson(gwDevId, realDevId, JSON.toJSONString(result, SerializerFeature.WriteMapNullValue), resultCallback);
                } else {
                    cloudControl.sendJson(gwDevId, gwDevId, JSON.toJSONString(result, SerializerFeature.WriteMapNullValue), resultCallback);
                }
                final String queryDevId = realDevId;
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(queryDevId)) {
                            DeviceManager.getInstance().queryDev(queryDevId);
                        } else {
                            DeviceManager.getInstance().queryDev(devId);
                        }
                    }
                }, 500);
            } else {
                L.i(TAG, "dps publish by mqtt");
                // On the MQTT path, a device without a node id is addressed by the gateway id.
                if (TextUtils.isEmpty(deviceNodeId)) {
                    deviceNodeId = gwDevId;
                }
                cloudControl.publishDps(gwDevId, result, deviceBean, deviceNodeId, cloudTransType, "", sandO, resultCallback);
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onError("11002", "dev==null");
            }
        }
    }

    /**
     * Queries the current dps. When LAN is online it uses DpsQueryHelper and falls back to
     * queryDps2 on any error. queryDps2 reports success as soon as the query is issued, not when
     * data arrives.
     */
    @Override
    public void queryDevDps(final IResultCallback resultCallback) {
        final DeviceBean bean = DeviceBeanManager.getInstance().getDev(devId);
        if (bean != null && bean.getCommunicationOnline(CommunicationEnum.LAN)) {
            DpsQueryHelper.queryDps(devId, new IResultCallback() {
                @Override
                public void onError(String errCode, String errMsg) {
                    queryDpsOf(DevControlModel.this, resultCallback);
                }

                @Override
                public void onSuccess() {
                    if (resultCallback != null) {
                        resultCallback.onSuccess();
                    }
                }
            });
        } else {
            queryDpsOf(DevControlModel.this, resultCallback);
        }
    }


    /**
     * Scene commands take cmdType 3 along the same route as send, through sendCommandToNode and
     * sendDpsToDevice.
     */
    @Override
    public void sendScene(String dps, IResultCallback resultCallback) {
        RouteInfo routeInfo = buildRouteInfo(devId);
        sendCommandToNode(routeInfo.communicationNode, routeInfo.nodeId, dps, 3, resultCallback);
    }

    /**
     * 解析dps的数据结构
     */
    private LinkedHashMap<String, Object> parseDpsForNode(String nodeId, String dpsData) {
        // With a non-empty nodeId, the sub-devices of this.devId are searched, and a match makes
        // that sub-device id the key for checking and raw encoding. A null or empty nodeId, or no
        // match, falls back to this.devId, so an unknown node id is not reported as an error here.
        // Returns null when DevUtil.checkSendCommond rejects the map.
        boolean find = false;
        String subDevId = "";
        if (!TextUtils.isEmpty(nodeId)) {
            List<DeviceBean> subDevList = DeviceBeanManager.getInstance().getSubDevList(devId);
            if (subDevList != null && !subDevList.isEmpty()) {
                for (DeviceBean subDevice : subDevList) {
                    if (TextUtils.equals(subDevice.getNodeId(), nodeId)) {
                        subDevId = subDevice.devId;
                        find = true;
                        break;
                    }
                }
            }


        }

        if (find && !TextUtils.isEmpty(subDevId)) {
            return parseAndCheckDps(subDevId, dpsData);
        } else {
            // Same steps as parseAndCheckDps, keyed by this.devId; the map returned is the one
            // handed to encodeRaw along with the original string.
            LinkedHashMap<String, Object> param = JSON.parseObject(dpsData, new TypeReference<LinkedHashMap<String, Object>>() {
            });

            if (DevUtil.checkSendCommond(devId, param)) {
                //对raw指令进行编码
                DevUtil.encodeRaw(devId, dpsData, param);
            } else {
                return null;
            }
            return param;
        }
    }


    /**
     * 设置dps前进行params check
     */
    private LinkedHashMap<String, Object> parseAndCheckDps(String devId, String dps) {
        // Used for parseDpsForNode's sub-device case; the devId parameter shadows the field and
        // holds the sub-device id.
        LinkedHashMap<String, Object> param = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
        });

        if (DevUtil.checkSendCommond(devId, param)) {
            //对raw指令进行编码
            DevUtil.encodeRaw(devId, dps, param);
        } else {
            return null;
        }
        return param;
    }

    /**
     * 查询数据点状态的数据
     */
    @Override
    public void getInitiativeQueryDpsInfo(String devId, final List<String> dpIds, final List<Integer> dpTypes, final IResultCallback resultCallback) {
        // Chooses by LAN state only. The SandO is fetched on both paths but passed only to the
        // cloud query, so SAdd runs either way.
        DeviceBean bean = DeviceManager.getInstance().getDev(devId);
        SandO sandO = getSandO();
        if (bean != null && bean.getCommunicationOnline(CommunicationEnum.LAN)) {
            lanControl.queryDps(devId, dpIds, dpTypes, resultCallback);
        } else {
            cloudControl.queryDps(devId, dpIds, dpTypes, sandO, resultCallback);
        }
    }

    /**
     * Static forwarders used by anonymous callbacks: queryDpsOf, dispatchControl and dispatchSend
     * each call one private method on the given model.
     */
    private static void queryDpsOf(DevControlModel devControlModel, final IResultCallback resultCallback) {
        devControlModel.queryDps2(resultCallback);
    }

    /**
     * Issues the state query through DeviceManager for this.devId and then reports success right
     * away; a callback never receives an error from here.
     */
    private void queryDps2(final IResultCallback resultCallback) {
        //发送查询指令
        DeviceManager.getInstance().queryDps(devId);
        if (resultCallback != null) {
            resultCallback.onSuccess();
        }
    }


    /**
     * Single-id convenience around getDpList.
     */
    @Override
    public void getDp(final String dp, final IResultCallback resultCallback) {
        List<String> dpIds = new ArrayList<>();
        dpIds.add(dp);
        getDpList(dpIds, resultCallback);
    }

    private static void dispatchControl(DevControlModel devControlModel, DeviceBean bean, String nodeId, int cmdType, String dps, String ext, SandO sandO, IResultCallback resultCallback) {
        devControlModel.controlByServer(bean, nodeId, cmdType, dps, ext, sandO, resultCallback);
    }

    private static void dispatchSend(DevControlModel devControlModel, String deviceId, LinkedHashMap<String, Object> ret, String nodeId, int cloudTransType, String externData, SandO sandO, IResultCallback resultCallback) {
        devControlModel.sendCommandRaw(deviceId, ret, nodeId, cloudTransType, externData, sandO, resultCallback);
    }

    /**
     * Reads selected dps by building a map with each requested id as a key and a null value, then
     * sending it to the device that carries this one.
     */
    @Override
    public void getDpList(final List<String> dps, final IResultCallback resultCallback) {
        LinkedHashMap<String, Object> ret = new LinkedHashMap<>();
        if (dps == null || dps.isEmpty()) {
            if (resultCallback != null) {
                resultCallback.onError("11001", null);
            }
            return;
        }
        // Insertion order follows the list, and repeated ids collapse. Example: ["1","2","1"]
        // gives {"1":null,"2":null}.
        for (String dp : dps) {
            ret.put(dp, null);
        }
        RouteInfo routeInfo = buildRouteInfo(devId);
        DeviceBean dev = DeviceBeanManager.getInstance().getDev(routeInfo.communicationNode);
        if (dev != null) {
            SandO sandO = getSandO();
            // LAN is tried with the legacy send, which ignores the node id; on error the same map
            // goes to the cloud sendCommand with routeInfo.nodeId and cmdType 0. Unlike the other
            // send paths, this map never passes through parseDpsForNode.
            if (dev.getCommunicationOnline(CommunicationEnum.LAN)) {
                //尝试通过local进行获取dp数据
                lanControl.sendDpsLegacy(dev.getDevId(), ret, sandO, new IResultCallback() {
                    @Override
                    public void onError(String errCode, String errMsg) {
                        dispatchSend(DevControlModel.this, routeInfo.communicationNode, ret, routeInfo.nodeId, 0, "", sandO, resultCallback);
                    }

                    @Override
                    public void onSuccess() {
                        if (resultCallback != null) {
                            resultCallback.onSuccess();
                        }
                    }
                });

            } else {
                sendCommandRaw(routeInfo.communicationNode, ret, routeInfo.nodeId, 0, "", sandO, resultCallback);
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onError("11002", null);
            }
        }
    }

    /**
     * Releases the cloud channel and drops the queued MSG_QUERY_DEV refreshes from send().
     */
    @Override
    public void onDestroy() {
        cloudControl.onDestroy();
        messageHandler.removeMessages(MSG_QUERY_DEV);
    }

    /**
     * The group, scene, lighting, auto-config and gateway-router calls below go straight to the
     * cloud channel, each with a freshly fetched SandO. Only the ZigBee group and scene calls and
     * sceneExecuteMqtt pass this.devId.
     */
    @Override
    public void addZigBeeGroup(List<String> nodeIds, String groupId, IResultCallback resultCallback) {
        cloudControl.addZigBeeGroup(devId, groupId, nodeIds, getSandO(), resultCallback);
    }

    @Override
    public void removeZigBeeGroup(List<String> nodeIds, String groupId, IResultCallback resultCallback) {
        cloudControl.removeZigBeeGroup(devId, groupId, nodeIds, getSandO(), resultCallback);
    }

    @Override
    public void addZigBeeScene(List<String> nodeIds, String groupId, String sceneId, IResultCallback
            resultCallback) {
        cloudControl.addZigBeeScene(devId, groupId, sceneId, nodeIds, getSandO(), resultCallback);
    }

    @Override
    public void removeZigBeeScene(List<String> nodeIds, String groupId, String sceneId, IResultCallback
            resultCallback) {
        cloudControl.removeZigBeeScene(devId, groupId, sceneId, nodeIds, getSandO(), resultCallback);
    }

    @Override
    public void startLightingSearchExecute(String productId, long timeOut, long interval, IResultCallback
            resultCallback) {
        cloudControl.startLightingSearch(productId, timeOut, interval, getSandO(), resultCallback);
    }

    @Override
    public void stopLightingSearchExecute(String productId, IResultCallback resultCallback) {
        cloudControl.stopLightingSearch(productId, getSandO(), resultCallback);
    }

    @Override
    public void startLightingConfigExecute(String devGroupId, String productId, List<String> nodeIds,
                                           IResultCallback resultCallback) {
        cloudControl.startLightingConfig(devGroupId, productId, nodeIds, getSandO(), resultCallback);
    }

    @Override
    public void stopLightingConfigExecute(String productId, List<String> nodeIds,
                                          IResultCallback resultCallback) {
        cloudControl.stopLightingConfig(productId, nodeIds, getSandO(), resultCallback);
    }

    @Override
    public void autoConfigExecute(String productId, String groupId, String deviceId, long modeId,
                                  IResultCallback resultCallback) {
        cloudControl.autoConfigExecute(productId, groupId, deviceId, modeId, getSandO(), resultCallback);
    }

    @Override
    public void gatewayRouterConfigExecute(int modeId, String type, String configId, long timeout,
                                           IResultCallback resultCallback) {
        cloudControl.gatewayRouterConfigExecute(modeId, type, configId, timeout, getSandO(), resultCallback);
    }

    /**
     * Runs a scene by id over the cloud channel, together with this.devId.
     */
    @Override
    public void sceneExecuteMqtt(String id, IResultCallback iResultCallback) {
        cloudControl.sceneExecuteMqtt(id, devId, getSandO(), iResultCallback);
    }

    /**
     * Main-looper handler, so the delayed state queries run on the UI thread. It handles
     * MSG_QUERY_DEV and also runs the runnables posted by controlByServer and publishDps.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_QUERY_DEV:
                    DeviceManager.getInstance().queryDev(devId);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });


}
