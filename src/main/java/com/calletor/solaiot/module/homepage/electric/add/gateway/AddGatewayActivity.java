/*
 * Takes a LAN gateway chosen on the search page, logs in to it with the local account and password
 * the user typed, then runs a chain of local commands and one cloud request to attach it to the
 * chosen family and room. Each local command is sent with a Message taken from AddGatewayHandler,
 * and that reply, handled on the main thread, starts the next step: an optional data sync, bind
 * user, add user, then addHost on the cloud. A failure at any step shows a toast and hides the
 * loading view, and failures after binding has succeeded also send an unbind command. Cloud
 * success posts AddGatewayEvent, records the gateway and returns to MainActivity.
 */
package com.calletor.solaiot.module.homepage.electric.add.gateway;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAddGatewayBinding;
import com.calletor.solaiot.event.gateway.AddGatewayEvent;
import com.calletor.solaiot.model.HostModel;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.SendCmdToLocalUtil;
import com.calletor.solasdk.LocalLoginHostService;
import com.calletor.solasdk.listener.OnLocalLoginHostListener;
import com.calletor.solasdk.model.LocalHostBean;
import com.calletor.solasdk.net.NetHelper;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 添加智能网关
 */
public class AddGatewayActivity extends BaseActivity {

    /**
     * Lowest gateway version accepted after login, compared part by part in isVersionAtLeast
     * against the version on localHost.
     */
    private static final String MIN_VERSION = "1.0.0";
    /**
     * what codes that tag each local command's Message so handleMessage can tell which reply
     * arrived; MSG_UNBIND_USER has no branch there, so an unbind reply starts no further step.
     */
    private static final int MSG_SYNC_DATA = 100, MSG_BIND_USER = 200, MSG_UNBIND_USER = 300, MSG_ADD_USER = 400;

    private ActivityAddGatewayBinding binding;
    private CompositeDisposable disposables;
    /**
     * Gateway picked on the search page; it supplies ip, port, version and sync flag for login,
     * and device id, home id and name for the cloud request.
     */
    private LocalHostBean localHost;
    /**
     * Kept in a field so onDestroy can drop its listener when the page closes.
     */
    private LocalLoginHostService loginService;

    private AccountFamilyBean familyBean;
    private RoomBean roomBean;
    /**
     * Created in initView on the main looper; every send method takes its Message from it, so
     * replies run on the UI thread, where toasts and the loading view may be touched.
     */
    private AddGatewayHandler handler;

    @Override
    public View setLayoutView() {
        binding = ActivityAddGatewayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // familyBean and roomBean must be present, because the bind, add user and cloud steps read
        // their ids without null checks; they arrive through the extras openActivity copies from
        // the caller's intent.
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        localHost = intent.getParcelableExtra("local_host_bean");
    }

    @Override
    public void initView() {
        // Holds the cloud request's Disposable, added in startRequest, so onDestroy can clear it.
        disposables = new CompositeDisposable();
        handler = new AddGatewayHandler(getMainLooper(), this);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initListener() {
        setupConfirmButton();
    }

    @Override
    public void loadData() {
        // 什么也不做
    }

    /**
     * 打开添加网关页面,携带搜索到的网关数据
     */
    public static void openActivity(Context context, LocalHostBean localHostBean, Intent intent) {
        Intent startIntent = new Intent(context, AddGatewayActivity.class);
        startIntent.putExtra("local_host_bean", localHostBean);
        // These extras are added after the host bean, so a "local_host_bean" key in the given
        // intent would replace the one just put.
        startIntent.putExtras(intent);
        context.startActivity(startIntent);
    }

    private void setupConfirmButton() {
        // throttleFirst ignores taps within one second of the last accepted one, so a double tap
        // does not build and start two login services.
        RxView.clicks(binding.btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 获取用户名
                        String userName = binding.editUsername.getText().toString();
                        if (TextUtils.isEmpty(userName)) {
                            showToastShort(getString(R.string.please_enter_your_local_account));
                            return;
                        }
                        // 获取密码
                        String password = binding.editPassword.getText().toString();
                        if (TextUtils.isEmpty(password)) {
                            showToastShort(getString(R.string.enter_password));
                            return;
                        }

                        showLoading(getString(R.string.adding_in));
                        // The port is held as a string on the bean and parsed to int here; the
                        // app's own version name is sent along with the credentials.
                        loginService = new LocalLoginHostService.Builder()
                                .ip(localHost.getIp())
                                .port(Integer.parseInt(localHost.getPort()))
                                .userName(binding.editUsername.getText().toString())
                                .password(binding.editPassword.getText().toString())
                                .version(AppUtils.getAppVersionName())
                                .setOnListener(new OnLocalLoginHostListener() {
                                    @Override
                                    public void localLoginResult(int state, String result) {
                                        // Only state 1004 continues the chain; any other state
                                        // shows the service's result text and stops loading.
                                        if (state == 1004) {
                                            // 检测版本信息
                                            if (isVersionAtLeast(localHost.getVersion(), MIN_VERSION)) {
                                                // A sync flag of "0" inserts a data sync before
                                                // binding; any other value, including an empty one,
                                                // goes straight to bindUser.
                                                if ("0".equals(localHost.getSyncData())) {
                                                    syncData();
                                                } else {
                                                    bindUser();
                                                }
                                            } else {
                                                showFailedToast("智能网关版本过低,请先升级");
                                                hideLoading();
                                            }
                                        } else {
                                            showFailedToast(result);
                                            hideLoading();
                                        }
                                    }
                                })
                                .build();
                        loginService.login();
                    }
                });
    }

    /**
     * 同步云端和本地数据
     */
    private void syncData() {
        // The reply is expected in handleMessage under MSG_SYNC_DATA, where status "1" moves on to
        // bindUser and anything else stops with a toast.
        Message msg = handler.obtainMessage();
        msg.what = MSG_SYNC_DATA;
        SendCmdToLocalUtil.syncDataToCloud(msg);
    }

    /**
     * 绑定用户和家庭id
     */
    private void bindUser() {
        Message msg = handler.obtainMessage();
        msg.what = MSG_BIND_USER;
        // Family and user ids are sent as strings; on status "1" the handler calls addUser,
        // otherwise it shows the message and hides loading without unbinding.
        SendCmdToLocalUtil.bindUserIdAndFamilyId(msg, String.valueOf(familyBean.getAppFamilyId()), String.valueOf(MyApplication.getInstance().getAppUserId()));
    }

    /**
     * 添加用户
     */
    private void addUser() {
        // Sends the logged-in phone number as the user; on status "1" the handler calls addHost,
        // otherwise it unbinds the user bound in the previous step.
        Message msg = handler.obtainMessage();
        msg.what = MSG_ADD_USER;
        // Family id comes from the familyBean passed in the intent; region is fixed to "cn".
        SendCmdToLocalUtil.addUser(msg, MyApplication.getInstance().getPhoneNumber(), String.valueOf(familyBean.getAppFamilyId()), "cn");
    }

    /**
     * 解绑用户和家庭id
     */
    private void unbindUser() {
        // Rollback step used when addUser or the cloud request fails; its reply has no handler
        // branch.
        Message msg = handler.obtainMessage();
        msg.what = MSG_UNBIND_USER;
        SendCmdToLocalUtil.unBindUserIdAndFamilyId(msg, String.valueOf(familyBean.getAppFamilyId()), String.valueOf(MyApplication.getInstance().getAppUserId()));
    }

    /**
     * 添加智能网关到云平台
     */
    private void addHost() {
        HostModel hostModel = new HostModel();
        // Registers the gateway on the cloud with its device id, home id and name plus the family,
        // floor and room ids; BaseObserver routes the outcome to the callbacks below.
        hostModel.doAddHost(localHost.getDevId(), localHost.getHomeId(), localHost.getName(), String.valueOf(familyBean.getAppFamilyId()), String.valueOf(familyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                showSuccessToast(getString(R.string.add_success));
                // 发送添加网关事件
                AddGatewayEvent event = new AddGatewayEvent();
                // The event carries the family, floor and room ids the gateway was added under.
                event.setAppFamilyId(familyBean.getAppFamilyId());
                event.setAppFloorId(familyBean.getAppFloorId());
                event.setAppRoomId(roomBean.getAppRoomId());
                EventBus.getDefault().post(event);
                // 记录已添加的网关
                MyApplication.getInstance().addGateway(localHost.getDevId(), localHost.getName());
                // Opening MainActivity and finishing this page ends the add flow.
                Intent intent = new Intent(AddGatewayActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                // Both error callbacks roll back the local binding with unbindUser; the loading
                // view is hidden in endRequest, not here.
                showFailedToast(message);
                // 解绑用户
                unbindUser();
            }

            @Override
            public void onFailed(int code, String message) {
                showFailedToast(message);
                // 解绑用户
                unbindUser();
            }

            @Override
            public void startRequest(Disposable d) {
                // Stored so an unfinished request is disposed when onDestroy clears the container.
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown drops the login listener, clears the pending cloud request and closes the local
        // connection if one is open.
        if (loginService != null) {
            loginService.cancelOnListener();
        }
        if (disposables != null) {
            disposables.clear();
        }
        // 如果当前已连接,则断开
        if (NetHelper.getInstance().isConnected()) {
            NetHelper.getInstance().closeNetHelper();
        }
    }

    /**
     * 比较版本号
     *
     * @return 当前版本号 >= 最小版本号
     */
    private boolean isVersionAtLeast(String curVer, String minVer) {
        // Compares major, minor, then patch as integers and decides at the first part that
        // differs; equal versions count as at least. Both strings need three numeric dot-separated
        // parts, since indices 0 to 2 are parsed, and parts past the third are ignored. Example:
        // "0.9.5" against "1.0.0" stops at 0 < 1 and returns false; "1.2.0" returns true at 2 > 0;
        // "1.0.0" matches at every part and returns true.
        boolean isAtleast = false;
        String[] vers = curVer.split("\\.");
        String[] mins = minVer.split("\\.");

        if (Integer.parseInt(vers[0]) > Integer.parseInt(mins[0])) {
            isAtleast = true;
        } else if (Integer.parseInt(vers[0]) < Integer.parseInt(mins[0])) {
            isAtleast = false;
        } else {
            if (Integer.parseInt(vers[1]) > Integer.parseInt(mins[1])) {
                isAtleast = true;
            } else if (Integer.parseInt(vers[1]) < Integer.parseInt(mins[1])) {
                isAtleast = false;
            } else {
                if (Integer.parseInt(vers[2]) > Integer.parseInt(mins[2])) {
                    isAtleast = true;
                } else if (Integer.parseInt(vers[2]) >= Integer.parseInt(mins[2])) {
                    isAtleast = true;
                } else {
                    isAtleast = false;
                }
            }
        }
        return isAtleast;
    }


    /**
     * Static with a WeakReference so a queued reply does not keep a closed activity alive; replies
     * that arrive after the activity is collected are dropped.
     */
    private static class AddGatewayHandler extends Handler {

        private final WeakReference<AddGatewayActivity> activityWeakReference;

        public AddGatewayHandler(@NonNull Looper looper, AddGatewayActivity activity) {
            super(looper);
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            AddGatewayActivity activity = activityWeakReference.get();
            if (activity != null) {
                // obj must be a JSONObject; status "1" means success and "msg" holds the text
                // shown on failure, while optString yields "" for a missing key, which counts as
                // failure.
                JSONObject object = (JSONObject) msg.obj;
                String status = object.optString("status");
                String content = object.optString("msg");
                // 同步数据回调
                if (msg.what == MSG_SYNC_DATA) {
                    if (status.equals("1")) {
                        activity.bindUser();
                    } else {
                        activity.showFailedToast(content);
                        activity.hideLoading();
                    }
                }

                // 绑定用户回调
                else if (msg.what == MSG_BIND_USER) {
                    if (status.equals("1")) {
                        activity.addUser();
                    } else {
                        activity.showFailedToast(content);
                        activity.hideLoading();
                    }
                } else if (msg.what == MSG_ADD_USER) {
                    if (status.equals("1")) {
                        activity.addHost();
                    } else {
                        activity.showFailedToast(content);
                        activity.hideLoading();
                        // Binding succeeded before this step, so a failed add user undoes it.
                        activity.unbindUser();
                    }
                }
            }
        }
    }

}
