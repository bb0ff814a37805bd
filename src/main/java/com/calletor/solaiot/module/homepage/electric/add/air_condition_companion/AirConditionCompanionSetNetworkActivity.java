/*
 * Collects the Wi-Fi name and password for pairing and gets a pairing token before moving on. On
 * load, two chains run side by side. One asks for fine location, checks location services on
 * Android 9 and later, and fills in the current SSID. The other logs into the TuyaHomeSdk account
 * stored in MyApplication and fetches an activator token for the returned home. Those callbacks
 * write token and errorMessage, which Next reads. Returns from settings screens re-enter the
 * location chain through onActivityResult. If Next finds no token, it fetches or creates the
 * account and logs in again.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_companion;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionSetNetworkBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.GenerateRandomUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空调伴侣-输入wifi页面VC
 *
 **/
public class AirConditionCompanionSetNetworkActivity extends BaseActivity {

    public ActivityAirConditionCompanionSetNetworkBinding binding;

    /**
     * Each of the three request codes names one settings screen opened for a result, so that
     * onActivityResult knows which check to repeat.
     */
    public final static int REQUEST_CODE_WIFI = 0x11;

    public final static int REQUEST_CODE_LOCATION = 0x22;

    public final static int REQUEST_CODE_APP_SETTINGS = 0x33;

    /**
     * Set in initView and used by fillCurrentWifiName and isWifiConnected to read the current
     * connection.
     */
    public WifiManager wifiManager;

    /**
     * Kept so that both permission callbacks can dismiss the explanation popup. It stays null if
     * permission was already granted on the first check.
     */
    public PermissionDescriptionDialog dialog;

    /**
     * Holds the server requests from doGetUser and doAddUser, which are added in their
     * startRequest callbacks and cleared in onDestroy.
     */
    public CompositeDisposable compositeDisposable;

    /**
     * Empty until fetchActivatorToken succeeds. Next refuses to continue while it is empty.
     */
    public String token;

    /**
     * Holds the last login or token error, so that Next can show the reason the token is missing.
     */
    public String errorMessage;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void initListener() {
        bindWifiSwitchButton();
        bindNextButton();
    }

    @Override
    public void loadData() {
        // The two calls do not wait for each other. Permission prompts and the asynchronous login
        // run at the same time.
        checkLocationPermission();
        loginTuya();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_network));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionCompanionSetNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from Wi-Fi or app settings repeats the whole permission check, which then
        // refills the SSID. Coming back from location settings only repeats the location-services
        // check.
        if (requestCode == REQUEST_CODE_WIFI || requestCode == REQUEST_CODE_APP_SETTINGS) {
            checkLocationPermission();
        } else if (requestCode == REQUEST_CODE_LOCATION) {
            ensureGpsEnabled();
        }
    }

    private void checkLocationPermission() {
        // When permission is missing, an explanation popup is shown above the system prompt. In
        // both branches the request is made, so the GPS check and the SSID fill always run from
        // its callback.
        if (!XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
            dialog = new PermissionDescriptionDialog(this);
            dialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(dialog)
                    .show();
            requestLocationPermission();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Registers the given credentials with the server. Only on success are they stored in
     * MyApplication and used to log in, which leads to a new token fetch.
     */
    private void addUser(String account, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new WifiControllerModel().doAddUser(jsonObject.toString(), new BaseObserver<String>() {
            @Override
            public void onError(int code, String message) {
                showToastShort(message);
            }

            @Override
            public void onFailed(int code, String message) {
                showToastShort(message);
            }

            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                MyApplication.getInstance().setTuyaAccount(account);
                MyApplication.getInstance().setTuyaPassword(password);
                loginTuya();
            }

            @Override
            public void endRequest() {

            }
        });
    }

    //登录涂鸦账号
    public final void loginTuya() {
        // Uses the credentials stored in MyApplication, which fetchUserAccount or addUser may have
        // replaced. On success, the returned homeId goes straight into the token request.
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", MyApplication.getInstance().getTuyaAccount(),
                MyApplication.getInstance().getTuyaPassword(), true, new IUidLoginCallback() {
                    @Override
                    public void onSuccess(User user, long homeId) {
                        fetchActivatorToken(homeId);
                    }

                    @Override
                    public void onError(String code, String error) {
                        // Only recorded and shown here. Retrying happens when Next is tapped with
                        // no token.
                        errorMessage = error;
                        showToastShort(errorMessage);
                    }
                });
    }

    /**
     * 获取Activator配网key
     */
    public final void fetchActivatorToken(long homeId) {
        LogUtils.i("家庭id：" + homeId);
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId,
                new ITuyaActivatorGetToken() {
                    @Override
                    public void onSuccess(String s) {
                        // The only place the token is set. After this, Next can proceed.
                        token = s;
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        errorMessage = s1;
                        showToastShort(errorMessage);
                    }
                });
    }

    private void requestLocationPermission() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // all is true only when every requested permission is granted. Since just
                        // fine location is requested, this means it was granted.
                        if (all) {
                            ensureGpsEnabled();
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        CommonDialog commonDialog = new CommonDialog(AirConditionCompanionSetNetworkActivity.this);
                        commonDialog.setTitle(getString(R.string.reminder));
                        commonDialog.setContent(getString(R.string.network_need_position_jurisdiction));
                        commonDialog.setConfirmStr(getString(R.string.set_up));
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                // The package: URI points the details page at this app, not at a
                                // list of apps.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
                            }
                        });
                        new XPopup.Builder(AirConditionCompanionSetNetworkActivity.this).
                                asCustom(commonDialog)
                                .show();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    private void ensureGpsEnabled() {
        // Location must be on only from Android 9 (P) upward. Older versions read the SSID directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // LocationManager.isLocationEnabled exists only from API 28, which matches this guard.
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean enable = manager.isLocationEnabled();
            if (!enable) {
                CommonDialog commonDialog = new CommonDialog(AirConditionCompanionSetNetworkActivity.this);
                commonDialog.setTitle(getString(R.string.reminder));
                commonDialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                commonDialog.setConfirmStr(getString(R.string.set_up));
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // The result returns as REQUEST_CODE_LOCATION, which calls
                        // ensureGpsEnabled again. The dialog then reappears until location is
                        // switched on.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_LOCATION);
                    }
                });
                new XPopup.Builder(this).
                        asCustom(commonDialog)
                        .show();
            } else {
                fillCurrentWifiName();
            }
        } else {
            fillCurrentWifiName();
        }

    }

    public final void fillCurrentWifiName() {
        // Fills the name field only when a network is really connected. Otherwise the field keeps
        // whatever the user typed, and a toast is shown.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (isWifiConnected(wifiManager)) {
            String wifiName = getSsidWithoutQuotes(wifiInfo);
            binding.editWifiName.setText(wifiName);
        } else {
            showToastShort(getString(R.string.failed_to_obtain_wifi_information));
        }

    }

    public final boolean isWifiConnected(WifiManager mWifiManager) {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        // Counts as connected only when there is connection info, a real network id (not -1), and
        // an SSID other than the "<unknown ssid>" placeholder that Android returns when the name
        // can't be read.
        return wifiInfo != null && wifiInfo.getNetworkId() != -1 && !"<unknown ssid>".equals(wifiInfo.getSSID());
    }


    public static String getSsidWithoutQuotes(WifiInfo wifiInfo) {
        String ssid = wifiInfo.getSSID();
        // Android wraps UTF-8 SSIDs in double quotes. For example, "\"HomeNet\"" (9 characters)
        // becomes substring(1, 8), which is "HomeNet". A value without quotes is returned
        // unchanged.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public final void bindWifiSwitchButton() {
        RxView.clicks(binding.imageWifiSwitch).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Coming back from Wi-Fi settings triggers a new permission check, so a
                        // network chosen there replaces the name in the field.
                        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_CODE_WIFI);
                    }
                });
    }

    public final void bindNextButton() {
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String wifiName = binding.editWifiName.getText().toString();
                        String wifiPassword = binding.editWifiPassword.getText().toString();
                        // The password may be empty, so open networks are accepted. Only the name
                        // is required.
                        if (TextUtils.isEmpty(wifiName)) {
                            showToastShort(getString(R.string.wifi_name_cannot_be_empty));
                            return;
                        }
                        // An empty token means the login or token request failed or has not
                        // finished yet. The stored error, if any, is shown, and then a full
                        // account lookup and login is started, so a later tap can succeed.
                        if (TextUtils.isEmpty(token)) {
                            if (!TextUtils.isEmpty(errorMessage)) {
                                showToastShort(errorMessage + "，" + getString(R.string.please_click_to_retry));
                            } else {
                                showToastShort(getString(R.string.get_token_empty));
                            }
                            fetchUserAccount();
                            return;
                        }
                        // Goes on to the reset screen, which forwards every extra unchanged to the
                        // connect-network screen.
                        Intent intent = new Intent(AirConditionCompanionSetNetworkActivity.this, AirConditionCompanionDeviceResetActivity.class);
                        intent.putExtras(getIntent());
                        // These three keys are added after copying the incoming extras, so they
                        // replace any incoming extras with the same names.
                        intent.putExtra("wifiName", wifiName);
                        intent.putExtra("wifiPassword", wifiPassword);
                        intent.putExtra("tuyaToken", token);
                        startActivity(intent);
                    }
                });
    }

    private void fetchUserAccount() {
        //请求接口获取账号
        new WifiControllerModel().doGetUser(new BaseObserver<String>() {
            @Override
            public void onError(int code, String message) {
                showToastShort(message);
            }

            @Override
            public void onFailed(int code, String message) {
                // Error code 2 is handled by creating an account. A random address with the "SOLA"
                // prefix and a random password are sent to addUser. Any other failure only shows
                // its message.
                if (code == 2) {
                    String account = "SOLA" + GenerateRandomUtils.generateEmail();
                    String password = GenerateRandomUtils.generatPassword();
                    addUser(account, password);
                } else {
                    showToastShort(message);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    // The server response is encrypted. It is decrypted with the AESUtils CLOUD
                    // instance before being parsed as JSON. optString gives "" for a missing key,
                    // and that value is stored as is.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                    String account = jsonObject.optString("account");
                    String password = jsonObject.optString("password");
                    MyApplication.getInstance().setTuyaAccount(account);
                    MyApplication.getInstance().setTuyaPassword(password);
                    loginTuya();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that does not parse is reported with the same message as a
                    // missing token, and the user can tap Next again to retry.
                    showToastShort(getString(R.string.get_token_empty));
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            // Only the server requests added in startRequest are in this container. The click
            // subscriptions and the TuyaHomeSdk callbacks are not.
            compositeDisposable.clear();//保证activity结束时取消所有正在执行的订阅
        }
    }


}
