/*
 * Holds process-wide state for the app: the logged-in session, the current family and room, and
 * the credentials for each third-party service. It also keeps one long-lived NetWork connection
 * per gateway, keyed by device ID. Other code reaches this state through the static instance.
 * onCreate only sets up crash handling, utilities, MMKV and toasts, so initThirdSdk and
 * initCameraSdk must be called separately. addGateway reads the session fields (localLogin,
 * localHostBeanList, phoneNumber, gatewayIp, gatewayPort) and accountFamilyBean, so these must be
 * set before any gateway is added.
 */
package com.calletor.solaiot;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.gateway.GatewayElectricStateBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.listener.P2PListener;
import com.calletor.solaiot.listener.SettingListener;
import com.calletor.solaiot.service.CameraService;
import com.calletor.solaiot.utils.CrashUtil;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solasdk.model.LocalHostBean;
import com.calletor.solasdk.net.NetWork;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.hjq.toast.ToastUtils;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用入口：保存当前会话、当前家庭和房间、各网关的长连接以及第三方SDK的账号
 */
public class MyApplication extends Application {

    static {
        // 下拉刷新、上拉加载的默认头部和底部（布局中未指定时使用）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // Runs once when the class loads, so every SmartRefreshLayout inflated afterwards gets
        // these classic header and footer views unless its layout names its own.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Assigned in attachBaseContext, which runs before onCreate, so getInstance returns this
     * object from that point on for the rest of the process.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    // 会话
    private String phoneNumber;
    private int appUserId;
    private int userFlag;
    private String accessToken;
    private String tokenType;
    private String sign;
    private String gatewayIp;
    private int gatewayPort;
    /**
     * Public and also set through setLocalLogin; createNetWork reads it to decide whether a
     * gateway may be reached directly over the LAN.
     */
    public boolean localLogin;
    private String localGatewayAccountNumber;
    private String localGatewayPassword;
    /**
     * Gateways found on the local network. When this is null, createNetWork skips the LAN lookup
     * and always builds a cloud connection.
     */
    private List<LocalHostBean> localHostBeanList;
    private boolean updateApp;

    // 当前家庭和房间
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;

    // 网关长连接（key：网关ID）和网关下电器的状态
    private HashMap<String, NetWork> netWorkHashMap = new HashMap<>();
    /**
     * One list of appliance states per gateway device ID; addElectricState replaces the whole list
     * for that ID rather than merging into it.
     */
    private final Map<String, List<GatewayElectricStateBean>> electricStateHashMap = new HashMap<>();

    // 涂鸦
    private String tuyaAccount;
    private String tuyaPassword;

    // 通通锁
    private String ttLockToken;
    /**
     * Starts at -1 and stays there until setTtLockUid is called.
     */
    private int ttLockUid = -1;
    private String ttLockPwd;

    // 摄像头
    private String p2pUserId;
    private String p2pVerifyCode1;
    private String p2pVerifyCode2;
    private String sessionId;
    private String sessionId2;
    private String cameraAccount;
    private String cameraPassword;
    private boolean receivedAlarmPushNotifications;
    private boolean watchingCamera;

    // 自动发现设备时忽略的设备名
    private final List<String> autoFindDeviceIgnore = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped with the saved language's locale before being handed to
        // super, so application resources resolve in the chosen language from the start.
        super.attachBaseContext(LanguageUtils.setApplicationLocale(base, LanguageUtils.getLanguage(base), ""));
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Installed before the remaining setup, so an uncaught exception thrown by any later
        // initialisation still reaches CrashUtil.
        Thread.setDefaultUncaughtExceptionHandler(new CrashUtil());
        Utils.init(this);
        // Any Throwable from MMKV is caught and logged so startup continues; MMKV storage is then
        // left uninitialised for the rest of the process.
        try {
            MMKV.initialize(this);
        } catch (Throwable e) {
            LogUtils.e("MMKV初始化失败", e);
        }
        ToastUtils.init(this);
    }

    /**
     * 初始化第三方SDK
     */
    public void initThirdSdk() {
        // Tuya and push registration start only when this method is called, not during onCreate.
        TuyaHomeSdk.init(this);
        PushServiceFactory.init(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Registration completes asynchronously; both callbacks only log, so the caller learns
        // nothing from them.
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("阿里云推送注册成功：" + pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.i("阿里云推送注册失败：" + errorCode + "，" + errorMessage);
            }
        });
    }

    /**
     * 用保存的摄像头账号重新登录，并初始化p2p和摄像头服务
     */
    public void initCameraSdk() {
        // Logs in with whatever cameraAccount and cameraPassword hold at this moment, so both must
        // be set first.
        HttpSend.getInstance().login(cameraAccount, cameraPassword, "", new SubscriberListener<LoginGResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(LoginGResult result) {
                // Only error code "0" counts as success; any other code leaves the stored P2P
                // fields unchanged and starts neither P2P nor the camera service.
                if (result.getError_code().equals("0")) {
                    setP2pUserId(result.getUserID());
                    setP2pVerifyCode1(result.getP2PVerifyCode1());
                    setP2pVerifyCode2(result.getP2PVerifyCode2());
                    setSessionId(result.getSessionID());
                    setSessionId2(result.getSessionID2());
                    // P2P initialisation and the camera service start only after a successful
                    // login, once the user ID, verify codes and session IDs have been stored on
                    // this instance.
                    P2PHandler.getInstance().p2pInit(MyApplication.this, new P2PListener(), new SettingListener());
                    CameraService.getInstance().startService();
                }
            }

            @Override
            public void onError(String code, Throwable e) {
                LogUtils.e("摄像头登录失败：" + code, e);
            }
        });
    }

    /**
     * 新建一个网关长连接：本地登录且该网关在局域网列表中时用本地账号直连，否则经云端服务器连接
     */
    private NetWork createNetWork(String devId, String name, String familyId) {
        // A direct connection needs both the local-login flag and a non-null host list; the first
        // host whose devId matches is used.
        if (localLogin && localHostBeanList != null) {
            for (LocalHostBean hostBean : localHostBeanList) {
                if (hostBean.getDevId().equals(devId)) {
                    // The host's port is stored as a string; Integer.parseInt throws
                    // NumberFormatException if it is not a number.
                    return new NetWork(true, localGatewayAccountNumber, localGatewayPassword, devId, name,
                            hostBean.getIp(), Integer.parseInt(hostBean.getPort()), AppUtils.getAppVersionName(),
                            LanguageUtils.getLanguageToServer(this), this, familyId);
                }
            }
        }
        // Cloud path: the phone number is the account, the password is a fixed string, and the
        // address is the session's gatewayIp and gatewayPort.
        return new NetWork(false, phoneNumber, "123456", devId, name, gatewayIp, gatewayPort,
                AppUtils.getAppVersionName(), LanguageUtils.getLanguageToServer(this), this, familyId);
    }

    public NetWork getGateway(String devId) {
        // Returns null for a device ID that was never added or has already been deleted.
        return netWorkHashMap.get(devId);
    }

    /**
     * 记录新添加的网关并登录
     */
    public void addGateway(String devId, String name) {
        // accountFamilyBean must be set first; its numeric family ID is passed as text, for
        // example 12 becomes "12".
        NetWork netWork = createNetWork(devId, name, String.valueOf(accountFamilyBean.getAppFamilyId()));
        // The connection starts before it is stored. If the device ID already has an entry, put
        // replaces it with this new connection.
        netWork.startUp();
        netWorkHashMap.put(devId, netWork);
    }

    /**
     * 删除网关并断开其连接
     */
    public void deleteGateway(String devId) {
        // remove returns null for an unknown ID, in which case nothing is closed.
        NetWork netWork = netWorkHashMap.remove(devId);
        if (netWork != null) {
            netWork.closeNetWork();
        }
    }

    /**
     * 断开所有网关连接
     */
    public void closeGateway() {
        // Every connection is closed before the map is cleared, so no NetWork keeps running once
        // its entry is gone.
        for (NetWork netWork : netWorkHashMap.values()) {
            netWork.closeNetWork();
        }
        netWorkHashMap.clear();
    }

    /**
     * 重新登录所有未连接的网关
     */
    public void loginAgainGateway() {
        // Connections that are already connected are left alone; only the disconnected ones call
        // startUp again.
        for (NetWork netWork : netWorkHashMap.values()) {
            if (!netWork.isConnected()) {
                netWork.startUp();
            }
        }
    }

    public HashMap<String, NetWork> getNetWorkHashMap() {
        return netWorkHashMap;
    }

    public void setNetWorkHashMap(HashMap<String, NetWork> netWorkHashMap) {
        // Replaces the reference outright; existing connections in the old map are not closed
        // here.
        this.netWorkHashMap = netWorkHashMap;
    }

    public Map<String, List<GatewayElectricStateBean>> getElectricStateHashMap() {
        return electricStateHashMap;
    }

    public void addElectricState(String devId, List<GatewayElectricStateBean> electricStateList) {
        electricStateHashMap.put(devId, electricStateList);
    }

    public List<String> getAutoFindDeviceIgnore() {
        return autoFindDeviceIgnore;
    }

    public void setAutoFindDeviceIgnore(String name) {
        // Despite the "set" name, this adds the name to the ignore list.
        autoFindDeviceIgnore.add(name);
    }

    /**
     * 比洛林摄像头的用户ID即APP用户ID
     */
    public int getBriroLinUserId() {
        return appUserId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public int getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(int userFlag) {
        this.userFlag = userFlag;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getGatewayIp() {
        return gatewayIp;
    }

    public void setGatewayIp(String gatewayIp) {
        this.gatewayIp = gatewayIp;
    }

    public int getGatewayPort() {
        return gatewayPort;
    }

    public void setGatewayPort(int gatewayPort) {
        this.gatewayPort = gatewayPort;
    }

    public boolean isLocalLogin() {
        return localLogin;
    }

    public void setLocalLogin(boolean localLogin) {
        this.localLogin = localLogin;
    }

    public String getLocalGatewayAccountNumber() {
        return localGatewayAccountNumber;
    }

    public void setLocalGatewayAccountNumber(String localGatewayAccountNumber) {
        this.localGatewayAccountNumber = localGatewayAccountNumber;
    }

    public String getLocalGatewayPassword() {
        return localGatewayPassword;
    }

    public void setLocalGatewayPassword(String localGatewayPassword) {
        this.localGatewayPassword = localGatewayPassword;
    }

    public List<LocalHostBean> getLocalHostBeanList() {
        return localHostBeanList;
    }

    public void setLocalHostBeanList(List<LocalHostBean> localHostBeanList) {
        this.localHostBeanList = localHostBeanList;
    }

    public boolean isUpdateApp() {
        return updateApp;
    }

    public void setUpdateApp(boolean updateApp) {
        this.updateApp = updateApp;
    }

    public AccountFamilyBean getAccountFamilyBean() {
        return accountFamilyBean;
    }

    public void setAccountFamilyBean(AccountFamilyBean accountFamilyBean) {
        this.accountFamilyBean = accountFamilyBean;
    }

    public RoomBean getRoomBean() {
        return roomBean;
    }

    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    public String getTuyaAccount() {
        return tuyaAccount;
    }

    public void setTuyaAccount(String tuyaAccount) {
        this.tuyaAccount = tuyaAccount;
    }

    public String getTuyaPassword() {
        return tuyaPassword;
    }

    public void setTuyaPassword(String tuyaPassword) {
        this.tuyaPassword = tuyaPassword;
    }

    public String getTtLockToken() {
        return ttLockToken;
    }

    public void setTtLockToken(String ttLockToken) {
        this.ttLockToken = ttLockToken;
    }

    public int getTtLockUid() {
        return ttLockUid;
    }

    public void setTtLockUid(int ttLockUid) {
        this.ttLockUid = ttLockUid;
    }

    public String getTtLockPwd() {
        return ttLockPwd;
    }

    public void setTtLockPwd(String ttLockPwd) {
        this.ttLockPwd = ttLockPwd;
    }

    public String getP2pUserId() {
        return p2pUserId;
    }

    public void setP2pUserId(String p2pUserId) {
        this.p2pUserId = p2pUserId;
    }

    public String getP2pVerifyCode1() {
        return p2pVerifyCode1;
    }

    public void setP2pVerifyCode1(String p2pVerifyCode1) {
        this.p2pVerifyCode1 = p2pVerifyCode1;
    }

    public String getP2pVerifyCode2() {
        return p2pVerifyCode2;
    }

    public void setP2pVerifyCode2(String p2pVerifyCode2) {
        this.p2pVerifyCode2 = p2pVerifyCode2;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId2() {
        return sessionId2;
    }

    public void setSessionId2(String sessionId2) {
        this.sessionId2 = sessionId2;
    }

    public String getCameraAccount() {
        return cameraAccount;
    }

    public void setCameraAccount(String cameraAccount) {
        this.cameraAccount = cameraAccount;
    }

    public String getCameraPassword() {
        return cameraPassword;
    }

    public void setCameraPassword(String cameraPassword) {
        this.cameraPassword = cameraPassword;
    }

    public boolean isReceivedAlarmPushNotifications() {
        return receivedAlarmPushNotifications;
    }

    public void setReceivedAlarmPushNotifications(boolean receivedAlarmPushNotifications) {
        this.receivedAlarmPushNotifications = receivedAlarmPushNotifications;
    }

    public boolean isWatchingCamera() {
        return watchingCamera;
    }

    public void setWatchingCamera(boolean watchingCamera) {
        this.watchingCamera = watchingCamera;
    }
}
