/*
 * Reconciles the application's long-lived gateway connections with the host list returned for a
 * residence. Each listed gateway that already has a NetWork in MyApplication's map is reused: it
 * is started if disconnected, or asked for its device states right away if already connected. Each
 * new gateway gets a NetWork built from the local-login gateway entry with a matching devId, or
 * else from the cloud gateway address. Leftover old connections are closed, and the rebuilt map
 * replaces the application's map. Device-state replies are routed to the presenter's
 * ElectricStateHandler.
 */
package com.calletor.solaiot.module.mine.device_manage;

import com.blankj.utilcode.util.AppUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.LocalHostBean;
import com.calletor.solasdk.net.NetWork;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostListObserver extends BaseObserver<String> {

    /**
     * Passed to every NetWork created here.
     */
    private final String residenceId;

    /**
     * Package-private so GatewayStartListener can reach the presenter's state handler.
     */
    final DeviceManageElectricListPresenter presenter;

    public HostListObserver(DeviceManageElectricListPresenter presenter, String residenceId) {
        this.presenter = presenter;
        this.residenceId = residenceId;
    }

    @Override
    public void startRequest(Disposable d) {
        // Stored in the presenter's shared CompositeDisposable so the presenter's onDestroy
        // cancels this request too.
        DeviceManageElectricListPresenter.getDisposables(presenter).add(d);
    }

    @Override
    public void onSuccess(String data) {
        try {
            // workHashMap collects the connections for the hosts in this response. oldNetWorkMap
            // is emptied as entries are reused or closed.
            HashMap<String, NetWork> workHashMap = new HashMap<>();
            //用来储存之前的长连接
            HashMap<String, NetWork> oldNetWorkMap = MyApplication.getInstance().
                    getNetWorkHashMap();
            // The decrypted body is a JSON array of host objects, each carrying "devid" and
            // "gwname".
            JSONArray hostArray = new JSONArray(DeviceManageElectricListPresenter.
                    getAesUtils(presenter).decrypt(data));
            for (int i = 0; i < hostArray.length(); i++) {
                JSONObject hostObject = hostArray.optJSONObject(i);
                String hostId = hostObject.optString("devid");
                String gwName = hostObject.optString("gwname");
                NetWork netWork = null;
                boolean have = false;
                // Scans the previous connections for this host's devId. The iterator is used so
                // the matched entry can be removed during the scan.
                Iterator<Map.Entry<String, NetWork>> oldIterator = oldNetWorkMap.entrySet().iterator();
                while (oldIterator.hasNext()) {
                    Map.Entry<String, NetWork> entry = oldIterator.next();
                    String mKey = entry.getKey();
                    NetWork mValue = entry.getValue();
                    if (mKey.equals(hostId)) {
                        workHashMap.put(hostId, mValue);
                        // A disconnected reused connection is restarted, and its state request
                        // waits for the start-up callback. A connected one is queried at once.
                        if (!mValue.isConnected()) {
                            mValue.setOnSocketStartUpListener(new GatewayStartListener(this,
                                    mValue));
                            mValue.startUp();
                        } else
                            SendCmdToCloudUtil.getInstance().
                                    getAllEleState(mValue,
                                            DeviceManageElectricListPresenter.getStateHandler(presenter).
                                                    obtainMessage());

                        // Removing the reused entry keeps it out of the closing loop below, which
                        // closes everything still left in the old map.
                        oldIterator.remove();
                        have = true;
                    }
                }
                //之前没有的
                if (!have) {
                    //判断是否是本地登录，并且登录的是这个网关
                    if (MyApplication.getInstance().isLocalLogin()) {
                        boolean localLogin = false;
                        // Uses the local gateway's own IP and port only when a local host entry
                        // has this devId; the first match wins.
                        for (LocalHostBean localHostBean : MyApplication.getInstance().getLocalHostBeanList()) {
                            if (localHostBean.getDevId().equals(hostId)) {
                                localLogin = true;
                                netWork = new NetWork(true, MyApplication.getInstance().getLocalGatewayAccountNumber(),
                                        MyApplication.getInstance().getLocalGatewayPassword(),
                                        hostId, gwName,
                                        localHostBean.getIp(),
                                        Integer.parseInt(localHostBean.getPort()),
                                        AppUtils.getAppVersionName(), LanguageUtils.getLanguageToServer(MyApplication.getInstance()),
                                        MyApplication.getInstance(), residenceId);
                                break;
                            }
                        }
                        // Local login is active but this gateway is not among the local hosts, so
                        // it falls back to the cloud gateway address, as in the non-local branch.
                        if (!localLogin) {
                            netWork = new NetWork(false,
                                    MyApplication.getInstance().getPhoneNumber(), "123456",
                                    hostId, gwName,
                                    MyApplication.getInstance().getGatewayIp(),
                                    MyApplication.getInstance().getGatewayPort(),
                                    AppUtils.getAppVersionName(), LanguageUtils.getLanguageToServer(MyApplication.getInstance()),
                                    MyApplication.getInstance(), residenceId);
                        }
                    } else {
                        netWork = new NetWork(false,
                                MyApplication.getInstance().getPhoneNumber(), "123456",
                                hostId, gwName,
                                MyApplication.getInstance().getGatewayIp(),
                                MyApplication.getInstance().getGatewayPort(),
                                AppUtils.getAppVersionName(), LanguageUtils.getLanguageToServer(MyApplication.getInstance()),
                                MyApplication.getInstance(), residenceId);
                    }
                    // Copied into a final local so the lambda can capture it, since netWork is
                    // reassigned in the branches above.
                    final NetWork startedNetWork = netWork;
                    // Same behaviour as GatewayStartListener: device states are requested only
                    // when the start status is 10001.
                    netWork.setOnSocketStartUpListener(startStatus -> {
                        if (startStatus == 10001)
                            SendCmdToCloudUtil.getInstance().
                                    getAllEleState(startedNetWork,
                                            DeviceManageElectricListPresenter.getStateHandler(presenter).
                                                    obtainMessage());
                    });
                    netWork.startUp();
                    // Added to the new map right after startUp is called, without waiting for the
                    // start-up result.
                    workHashMap.put(hostId, netWork);
                }
            }
            //关闭之前多余的长连接
            for (Iterator<Map.Entry<String, NetWork>> mIterator = oldNetWorkMap.entrySet().
                    iterator(); mIterator.hasNext(); ) {
                NetWork net = mIterator.next().getValue();
                if (net.isConnected())
                    net.closeNetWork();
                mIterator.remove();
            }
            // Replaces the application's map, which now holds exactly one connection per listed
            // host id.
            MyApplication.getInstance().setNetWorkHashMap(workHashMap);
        } catch (JSONException e) {
            // If the body does not parse, the method stops at that point. The application map is
            // then left unchanged, though entries already reused or matched may have been removed
            // from the old map.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onFailed(int code, String msg) {
        // Code 2 closes the gateway connections through MyApplication, but only while the
        // presenter still has a view attached.
        if (code == 2) {
            //数据为空
            if (presenter.getView() != null)
                MyApplication.getInstance().closeGateway();
        }
    }

    @Override
    public void endRequest() {

    }


}
