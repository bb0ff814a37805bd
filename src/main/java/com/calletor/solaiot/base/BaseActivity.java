/*
 * Abstract base for the app's screens: it fixes the start-up order, provides shared status views,
 * toasts and loading dialogs, and turns app-wide broadcasts into popup dialogs. onCreate locks
 * portrait, registers a network listener and five broadcast receivers, sets the subclass layout,
 * then calls the subclass hooks in a fixed order that ends with loadData. The receivers and
 * network callbacks act only while isResumed is true, which onResume and onPause switch, so only
 * the foreground screen reacts. Each dialog field also serves as a guard, so a repeated broadcast
 * does not stack a second dialog while one is showing. The offline dialog's confirm path logs in
 * again with the stored encrypted credentials and logs out if that fails.
 */
package com.calletor.solaiot.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.account.AccountBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.dialog.base.CommonBottomLoadingDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonLoadingDialog;
import com.calletor.solaiot.dialog.base.ElectricOffLineDialog;
import com.calletor.solaiot.dialog.base.GatewayOffLineDialog;
import com.calletor.solaiot.dialog.electric.SensorAlarmDialog;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.module.homepage.electric.add.gateway.UpgradeGatewayActivity;
import com.calletor.solaiot.module.splash.SplashActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppStatusManager;
import com.calletor.solaiot.utils.BaseUtils;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.BlackToastStyle;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView, NetworkUtils.OnNetworkStatusChangedListener  {

    /**
     * Created on first use by showBottomLoading and set back to null by hideBottomLoading, so each
     * show after a hide builds a new instance.
     */
    public CommonBottomLoadingDialog bottomLoadingDialog;
    public CommonLoadingDialog loadingDialog;
    /**
     * Stays null unless a subclass assigns it; while it is null, every show*View method does
     * nothing.
     */
    public MultipleStatusView multipleStatusView;
    public AppOfflineReceiver appOfflineReceiver;
    public CommonDialog commonDialog;
    public ElectricOfflineReceiver electricOfflineReceiver;
    public ElectricOffLineDialog electricOffLineDialog;
    public GatewayOfflineReceiver gatewayOfflineReceiver;
    public GatewayOffLineDialog gatewayOffLineDialog;
    public GatewayVersionReceiver gatewayVersionReceiver;
    public CommonDialog gatewayVersionDialog;
    public SensorAlarmReceiver sensorAlarmReceiver;
    public SensorAlarmDialog sensorAlarmDialog;
    /**
     * True only between onResume and onPause. Every open screen registers its own receivers, so
     * several instances in the back stack get the same broadcast; this flag lets only the visible
     * one respond.
     */
    public boolean isResumed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            // Abnormal app status: restart from the splash screen
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Receivers are registered before any subclass hook runs. onDestroy unregisters the same
        // five, so adding a receiver here needs a matching unregister there.
        registerReceivers();
        setContentView(setLayoutView());
        // Subclasses depend on this order: initStatusView and initData run before the status bar,
        // toolbar, views and listeners are set up, and loadData runs last, once all of those
        // exist.
        initStatusView();
        initData();
        initStatusBar();
        initToolBar();
        initView();
        initListener();
        loadData();
    }

    /**
     * 初始化布局视图
     */
    public abstract View setLayoutView();

    /**
     * 初始化多状态布局
     */
    public void initStatusView() {
    }

    /**
     * 初始化Data
     */
    public abstract void initData();

    /**
     * 初始化 Toolbar
     */
    public abstract void initToolBar();

    /**
     * 初始化状态栏
     */
    public void initStatusBar() {
        // Gives a white status bar with dark icons; fitsSystemWindows keeps the layout from
        // drawing under the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 初始化视图UI
     */
    public abstract void initView();

    /**
     * 初始化监听器
     */
    public abstract void initListener();

    /**
     * 初始化数据
     */
    public abstract void loadData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        unregisterReceiver(appOfflineReceiver);
        unregisterReceiver(electricOfflineReceiver);
        unregisterReceiver(gatewayOfflineReceiver);
        unregisterReceiver(gatewayVersionReceiver);
        unregisterReceiver(sensorAlarmReceiver);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The saved language is applied to the base context before the activity attaches to it, so
        // every resource lookup, including those in onCreate, resolves strings in that locale.
        Context context = LanguageUtils.setApplicationLocale(newBase, LanguageUtils.getLanguage(newBase), "");
        super.attachBaseContext(context);
    }

    /**
     * 点击空白区域隐藏键盘.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture, at its
        // start. The event is always passed on to super, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideEditText(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch point lies outside its
     * on-screen rectangle; any other view, including null, gives false. The bounds are exclusive:
     * for an EditText at left 100 with width 200, x 150 is inside, while x 100 and x 300 both
     * count as outside.
     */
    public final boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view instanceof EditText) {
            int[] location = {0, 0};
            // Screen coordinates are used because they match getRawX and getRawY; getX would be
            // relative to the view receiving the event.
            view.getLocationOnScreen(location);
            int left = location[0], top = location[1], right = left + view.getWidth(),
                    bottom = top + view.getHeight();
            return !((event.getRawX() > left) && (event.getRawX() < right)
                    && (event.getRawY() > top) && (event.getRawY() < bottom));
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void showLoadingView() {
        if (multipleStatusView != null) {
            multipleStatusView.showLoading();
        }
    }

    @Override
    public void showLoadingView(String content) {
        if (multipleStatusView != null) {
            multipleStatusView.showLoading(content);
        }
    }

    @Override
    public void showErrorView() {
        if (multipleStatusView != null) {
            multipleStatusView.showError();
        }
    }

    @Override
    public void showErrorView(String content) {
        if (multipleStatusView != null) {
            multipleStatusView.showError(content);
        }
    }

    @Override
    public void showContentView() {
        if (multipleStatusView != null) {
            multipleStatusView.showContent();
        }
    }

    @Override
    public void showNoNetworkView() {
        if (multipleStatusView != null) {
            multipleStatusView.showNoNetwork();
        }
    }

    @Override
    public void showNoNetworkView(String content) {
        if (multipleStatusView != null) {
            multipleStatusView.showNoNetwork(content);
        }
    }

    @Override
    public void showEmptyView(String content) {
        if (multipleStatusView != null) {
            multipleStatusView.showEmpty(content);
        }
    }

    @Override
    public void showEmptyView() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void showToastShort(String content) {
        // ToastUtils is configured through static calls shared by all toasts, so each toast method
        // sets its own style or view, and gravity, just before showing.
        ToastUtils.setStyle(new BlackToastStyle());
        ToastUtils.show(content);
    }

    @Override
    public void showSuccessToast(String content) {
        ToastUtils.setView(R.layout.toast_success_view);
        ToastUtils.setGravity(Gravity.CENTER);
        ToastUtils.show(content);
    }

    @Override
    public void showFailedToast(String content) {
        ToastUtils.setView(R.layout.toast_failed_view);
        ToastUtils.setGravity(Gravity.CENTER);
        ToastUtils.show(content);
    }

    @Override
    public void showBottomLoading(String content) {
        // The dialog is reused until hideBottomLoading clears it. Its text is updated on every
        // call, and each call wraps it in a new XPopup builder.
        if (bottomLoadingDialog == null) {
            bottomLoadingDialog = new CommonBottomLoadingDialog(this);
        }
        bottomLoadingDialog.setContent(content);
        new XPopup.Builder(this).asCustom(bottomLoadingDialog).show();
    }

    @Override
    public void hideBottomLoading() {
        if (bottomLoadingDialog != null) {
            bottomLoadingDialog.dismiss();
            // Clearing the field makes the next showBottomLoading build a fresh dialog instead of
            // reshowing a dismissed one.
            bottomLoadingDialog = null;
        }
    }

    @Override
    public void showLoading(String content) {
        if (loadingDialog == null) {
            loadingDialog = new CommonLoadingDialog(this);
        }
        loadingDialog.setContent(content);
        // Touching outside cannot dismiss this loading dialog, so it stays up until hideLoading is
        // called.
        new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(loadingDialog).show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        if (!isResumed) {
            return;
        }
        // When the network returns while this screen is in front, the gateway login is redone
        // through MyApplication.
        MyApplication.getInstance().loginAgainGateway();
    }

    @Override
    public void onDisconnected() {
        if (!isResumed) {
            return;
        }
        showToastShort(getString(R.string.no_internet_tip));
    }

    /**
     * 注册接收器
     */
    public final void registerReceivers() {
        // This listener is removed in onDestroy alongside the receivers.
        NetworkUtils.registerNetworkStatusChangedListener(this);
        appOfflineReceiver = new AppOfflineReceiver();
        IntentFilter appOfflineIntentFilter = new IntentFilter();
        appOfflineIntentFilter.addAction("app_offline_receiver");
        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from this app. Each action string
        // must match its sender exactly, or the receiver never fires.
        ContextCompat.registerReceiver(this, appOfflineReceiver, appOfflineIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        electricOfflineReceiver = new ElectricOfflineReceiver();
        IntentFilter electricOfflineIntentFilter = new IntentFilter();
        electricOfflineIntentFilter.addAction("app_electric_offline");
        ContextCompat.registerReceiver(this, electricOfflineReceiver, electricOfflineIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        gatewayOfflineReceiver = new GatewayOfflineReceiver();
        IntentFilter gatewayOfflineIntentFilter = new IntentFilter();
        gatewayOfflineIntentFilter.addAction("app_gateway_offline");
        ContextCompat.registerReceiver(this, gatewayOfflineReceiver, gatewayOfflineIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        gatewayVersionReceiver = new GatewayVersionReceiver();
        IntentFilter gatewayVersionIntentFilter = new IntentFilter();
        gatewayVersionIntentFilter.addAction("app_gateway_version");
        ContextCompat.registerReceiver(this, gatewayVersionReceiver, gatewayVersionIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        sensorAlarmReceiver = new SensorAlarmReceiver();
        IntentFilter sensorAlarmIntentFilter = new IntentFilter();
        sensorAlarmIntentFilter.addAction("app_sensor_alarm");
        ContextCompat.registerReceiver(this, sensorAlarmReceiver, sensorAlarmIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Shows a dialog that the back key and outside touches cannot close, so the user must pick one
     * of two buttons: cancel logs out, and confirm tries loginWithSavedCredentials.
     */
    public class AppOfflineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isResumed) {
                return;
            }
            // An offline dialog that is still showing absorbs repeated broadcasts; once it is
            // closed, the next broadcast creates a new one.
            if (commonDialog != null && commonDialog.isShow()) {
                return;
            }
            commonDialog = new CommonDialog(BaseActivity.this);
            commonDialog.setTitle(getString(R.string.reminder));
            commonDialog.setContent(getString(R.string.app_offline_content));
            commonDialog.setConfirmStr(getString(R.string.login_again));
            commonDialog.setCancelListener(new CommonDialog.CancelListener() {
                @Override
                public void cancelDialog() {
                    logOut();
                }
            });
            commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirmDialog() {
                    loginWithSavedCredentials();
                }
            });
            new XPopup.Builder(BaseActivity.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(commonDialog)
                    .show();
        }
    }

    public class ElectricOfflineReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isResumed) {
                return;
            }
            // The extra is read before the guard and passed unchanged to the dialog; if the sender
            // omitted it, the dialog receives null.
            ElectricBean electricBean = intent.getParcelableExtra("electric_bean");
            if (electricOffLineDialog != null && electricOffLineDialog.isShow()) {
                return;
            }
            electricOffLineDialog = new ElectricOffLineDialog(BaseActivity.this, electricBean);
            new XPopup.Builder(BaseActivity.this).asCustom(electricOffLineDialog).show();
        }
    }

    public class GatewayOfflineReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isResumed) {
                return;
            }
            // Both extras are passed unchanged to the dialog, so null is passed for any the sender
            // did not include.
            String gatewayName = intent.getStringExtra("gateway_name");
            String gatewayId = intent.getStringExtra("gateway_id");
            if (gatewayOffLineDialog != null && gatewayOffLineDialog.isShow()) {
                return;
            }
            gatewayOffLineDialog = new GatewayOffLineDialog(BaseActivity.this, gatewayName, gatewayId);
            new XPopup.Builder(BaseActivity.this).asCustom(gatewayOffLineDialog).show();
        }
    }

    public class GatewayVersionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isResumed) {
                return;
            }
            String gatewayID = intent.getStringExtra("gateway_id");
            String gatewayCurrentVersion = intent.getStringExtra("gateway_current_version");
            if (gatewayVersionDialog != null && gatewayVersionDialog.isShow()) {
                return;
            }
            gatewayVersionDialog = new CommonDialog(BaseActivity.this);
            gatewayVersionDialog.setTitle(getString(R.string.reminder));
            gatewayVersionDialog.setContent(getString(R.string.gateway_upgrade_tip_2));
            gatewayVersionDialog.setCancelStr(getString(R.string.common_ignore));
            gatewayVersionDialog.setConfirmStr(getString(R.string.upgrade));
            // Only confirm has a listener. It opens UpgradeGatewayActivity with the gateway id and
            // current version from the broadcast, and passes the fixed "0" and "" arguments as
            // they stand.
            gatewayVersionDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirmDialog() {
                    UpgradeGatewayActivity.openActivity(BaseActivity.this,
                            gatewayID,
                            "0",
                            gatewayCurrentVersion,
                            ""
                    );
                }
            });
            new XPopup.Builder(BaseActivity.this).asCustom(gatewayVersionDialog).show();
        }
    }

    public class SensorAlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isResumed) {
                return;
            }
            // The data extra is expected to be a JSON object. optString returns "" for any missing
            // key, so a message without Alarm shows nothing, and malformed JSON raises
            // JSONException, which is printed and otherwise ignored.
            String alarmData = intent.getStringExtra("data");
            try {
                JSONObject jsonObject = new JSONObject(alarmData);
                String alarm = jsonObject.optString("Alarm");
                String eventType = jsonObject.optString("EventType");
                String electricName = jsonObject.optString("ElectricName");
                String electricType = jsonObject.optString("ElectricType");
                String time = jsonObject.optString("Time");
                String eid = jsonObject.optString("eid");
                String devId = jsonObject.optString("devId");
                // Only Alarm "1" opens a dialog. For example, {"Alarm":"0","EventType":"x"} is
                // parsed but ignored, and the showing-dialog guard is checked only for real
                // alarms.
                if (alarm.equals("1")) {
                    if (sensorAlarmDialog != null && sensorAlarmDialog.isShow()) {
                        return;
                    }
                    sensorAlarmDialog = new SensorAlarmDialog(BaseActivity.this, eventType, electricType, electricName, eid, devId, time);
                    new XPopup.Builder(BaseActivity.this).asCustom(sensorAlarmDialog).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the stored encrypted phone number and password, decrypts them with the CLOUD AES
     * instance, and logs out at once if either result is empty, without making a request.
     * Otherwise it performs a password login whose callbacks show a blocking loading dialog for
     * the duration of the request.
     */
    public final void loginWithSavedCredentials() {
        String mobileEnc = MySpUtils.getPhoneNumber();
        String pwdEnc = MySpUtils.getPassword();
        AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        String mobile = aesUtils.decrypt(mobileEnc);
        String pwd = aesUtils.decrypt(pwdEnc);
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(pwd)) {
            logOut();
            return;
        }

        new AccountModel().doPasswordLogin(mobile, pwd, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                showLoading(getString(R.string.logging));
            }

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                // The encrypted response is saved as received, then decrypted and parsed into
                // AccountBean. All session values are copied into MyApplication before
                // initCameraSdk and loginAgainGateway are called.
                MySpUtils.saveAccountToken(data);
                String decryptData = aesUtils.decrypt(data);
                AccountBean accountBean = new Gson().fromJson(decryptData, AccountBean.class);
                MyApplication.getInstance().setUserFlag(accountBean.getUserFlag());
                MyApplication.getInstance().setGatewayIp(accountBean.getServer().getIp());
                MyApplication.getInstance().setGatewayPort(accountBean.getServer().getPort());
                MyApplication.getInstance().setAppUserId(accountBean.getUserId());
                MyApplication.getInstance().setAccessToken(accountBean.getToken().getAccessToken());
                MyApplication.getInstance().setTokenType(accountBean.getToken().getTokenType());
                MyApplication.getInstance().setSign(accountBean.getSign());
                MyApplication.getInstance().initCameraSdk();
                MyApplication.getInstance().loginAgainGateway();
                showToastShort(getString(R.string.login_successful));
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure and error are handled the same way: the server message is shown and the
                // user is logged out, so an unsuccessful re-login never leaves the offline state
                // in place.
                showToastShort(msg);
                logOut();
            }

            @Override
            public void onError(int code, String msg) {
                showToastShort(msg);
                logOut();
            }
        });
    }

    private void logOut() {
        // Hands this activity to BaseUtils.logOutAndLogIn.
        BaseUtils.logOutAndLogIn(BaseActivity.this);
    }
}
