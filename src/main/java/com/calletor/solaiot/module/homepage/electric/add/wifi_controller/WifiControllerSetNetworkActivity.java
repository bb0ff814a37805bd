/*
 * Prepares Wi-Fi network setup for a controller device: it fills in the current Wi-Fi name and
 * obtains a pairing token before the Next button moves on to WifiControllerDeviceResetActivity.
 * loadData starts two independent chains. One is location permission, then location services, then
 * reading the SSID into the name field. The other is SDK login, then fetching the activator token
 * into tuyaToken. If the token is still missing when Next is tapped, fetchUser gets stored
 * credentials from the backend, or creates an account through addUser, and then logs in again.
 * Network subscriptions share the disposables container, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller;

import android.Manifest;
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

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityWifiControllerSetNetworkBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.GenerateRandomUtils;
import com.hjq.permissions.OnPermissionCallback;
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

public class WifiControllerSetNetworkActivity extends BaseActivity {
    public ActivityWifiControllerSetNetworkBinding binding;
    /**
     * 打开wifi设置页面的request code
     */
    public static final int REQUEST_WIFI_SETTINGS = 0x0011;
    /**
     * 打开定位设置页面的request code
     */
    public static final int REQUEST_LOCATION_SETTINGS = 0x0022;
    /**
     * 打开app系统权限设置页面的request code
     */
    public static final int REQUEST_APP_SETTINGS = 0x33;
    /**
     * Created only when the permission is missing; both permission callbacks dismiss it if
     * present, so it can stay null for the whole session.
     */
    public PermissionDescriptionDialog permissionDialog;
    public WifiManager wifiManager;
    public CompositeDisposable disposables;
    /**
     * Null until fetchActivatorToken succeeds; setupNextClick treats an empty value as not ready
     * and restarts the credential chain.
     */
    public String tuyaToken;
    /**
     * Last failure text from login or token fetch, used as a prefix for the retry toast on Next;
     * only the two SDK error callbacks assign it.
     */
    public String errorMessage;


    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Kept for fillWifiName and isWifiConnected, which read the current connection from it
        // each time they run.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Collects the request subscriptions from addUser and fetchUser so onDestroy can cancel
        // them together.
        disposables = new CompositeDisposable();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_network));
    }

    @Override
    public void initListener() {
        setupWifiSwitchClick();
        setupNextClick();
    }

    @Override
    public void loadData() {
        // The two calls do not wait for each other: the SSID chain and the token chain finish in
        // any order, and Next checks both results when tapped.
        checkLocationPermission();
        loginTuyaUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from Wi-Fi or app settings re-runs the full permission path, which ends in
        // refilling the SSID. Returning from location settings only repeats the location-service
        // check, because the permission was already granted to reach that screen.
        if (requestCode == REQUEST_WIFI_SETTINGS|| requestCode==REQUEST_APP_SETTINGS) {
            checkLocationPermission();
        } else if (requestCode == REQUEST_LOCATION_SETTINGS) {
            checkLocationEnabled();
        }
    }

    /**
     * 申请涂鸦用户
     */
    private void addUser(String account,String password) {
        JSONObject object = new JSONObject();
        try {
            object.put("account", account);
            object.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the new credentials are saved on the application object before loginTuyaUser
        // reads them back. On failure there is only a toast, so tuyaToken stays empty and the next
        // tap on Next starts fetchUser again.
        new WifiControllerModel().doAddUser(object.toString(), new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                // Registered so a pending request is cancelled when the activity is destroyed.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                MyApplication.getInstance().setTuyaAccount(account);
                MyApplication.getInstance().setTuyaPassword(password);
                loginTuyaUser();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                showToastShort(errorMsg);
            }

            @Override
            public void onError(int e, String message) {
                showToastShort(message);
            }

            @Override
            public void endRequest() {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != disposables) {
            // clear disposes pending requests so their callbacks do not toast or start logins
            // after the screen is gone, and leaves the container reusable.
            disposables.clear();
        }
    }

    @Override
    public View setLayoutView() {
        // binding is assigned here and read by initToolBar, the click setups and fillWifiName.
        binding = ActivityWifiControllerSetNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 检查是否开启位置信息
     */
    private void checkLocationEnabled() {
        // On Android P and later the SSID is readable only with location services on. Below P the
        // name is filled without checking location services.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager mgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Confirming the dialog opens location settings with REQUEST_LOCATION_SETTINGS, so
            // onActivityResult repeats this check on return. Dismissing it leaves the name field
            // unfilled, and the user can still type a name.
            if (!mgr.isLocationEnabled()) {
                //提示定位服务已关闭
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                dialog.setConfirmStr(getString(R.string.set_up));
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(dialog).show();
            } else {
                fillWifiName();
            }
        } else {
            fillWifiName();
        }
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        // Both callbacks dismiss the explanation dialog shown by checkLocationPermission. Only a
        // full grant continues to checkLocationEnabled.
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            checkLocationEnabled();
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        //提示去开启权限
                        CommonDialog dialog = new CommonDialog(WifiControllerSetNetworkActivity.this);
                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.network_need_position_jurisdiction));
                        dialog.setConfirmStr(getString(R.string.set_up));
                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                startActivityForResult(intent, REQUEST_APP_SETTINGS);
                            }
                        });
                        new XPopup.Builder(WifiControllerSetNetworkActivity.this)
                                .asCustom(dialog).show();
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 去掉ssid两端的引号
     */
    private static String parseSsid(WifiInfo wifiInfo) {
        // getSSID wraps a readable name in double quotes, so the quoted MyNet becomes MyNet. A
        // value without both quotes, such as <unknown ssid>, is returned unchanged.
        String ssid = wifiInfo.getSSID();
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * 判断是否连接了wifi网络
     *
     * @param wifiManager 当前的网络管理器
     */
    private boolean isWifiConnected(WifiManager wifiManager) {
        WifiInfo currentWifi = wifiManager.getConnectionInfo();
        // A network id of -1 means no connected network, and <unknown ssid> is the placeholder
        // reported when the name cannot be read. Either case counts as not connected, so the
        // placeholder is never written into the name field.
        if (null != currentWifi && currentWifi.getNetworkId() != -1 && !("<unknown ssid>".equals(currentWifi.getSSID()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前wifi名称
     */
    private void fillWifiName() {
        // When not connected, the field keeps whatever it already holds, and only a toast is
        // shown.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (isWifiConnected(wifiManager)) {
            binding.editWifiName.setText(parseSsid(wifiInfo));
        } else {
            showToastShort(getString(R.string.failed_to_obtain_wifi_information));
        }
    }

    /**
     * 检查权限
     */
    private void checkLocationPermission() {
        // Both branches end in requestLocationPermission, whose onGranted callback is the path to
        // checkLocationEnabled. The missing-permission branch also shows an explanation dialog,
        // which is destroyed on dismiss.
        if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog).show();
            //有定位权限才能获取网络名称
            requestLocationPermission();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * 设置跳转系统wifi
     */
    private void setupWifiSwitchClick() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap opens
        // Wi-Fi settings once.
        RxView.clicks(binding.imageWifiSwitch).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_WIFI_SETTINGS);
            }
        });
    }

    /**
     * 设置下一步点击事件
     */
    private void setupNextClick() {
        // Checks run in order: name first, then token. For example, name Home with a null token
        // and errorMessage set shows that message plus the retry text and calls fetchUser. The
        // password is never checked, so an empty one is passed on.
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String strWifiName = binding.editWifiName.getText().toString();
                String strWifiPassword = binding.editWifiPassword.getText().toString();
                if (TextUtils.isEmpty(strWifiName)) {
                    showToastShort(getString(R.string.wifi_name_cannot_be_empty));
                    return;
                } else if (TextUtils.isEmpty(tuyaToken)) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        showToastShort(errorMessage + "，" + getString(R.string.please_click_to_retry));
                    }else {
                        showToastShort(getString(R.string.get_token_empty));
                    }
                    // The token arrives asynchronously at the end of fetchUser, login and token
                    // fetch, so this tap does not proceed; the user must tap Next again.
                    fetchUser();
                } else {
                    Intent intent = new Intent(WifiControllerSetNetworkActivity.this, WifiControllerDeviceResetActivity.class);
                    // Copies every extra this screen was started with, then adds the Wi-Fi name,
                    // password and token under fixed keys for the reset screen.
                    intent.putExtras(WifiControllerSetNetworkActivity.this.getIntent());
                    intent.putExtra("wifiName", strWifiName);
                    intent.putExtra("wifiPassword", strWifiPassword);
                    intent.putExtra("tuyaToken", tuyaToken);
                    startActivity(intent);
                }
            }
        });
    }

    private void loginTuyaUser() {
        // Uses the credentials currently stored on the application object, so addUser and
        // fetchUser must save them before calling this. The home id from the success callback is
        // handed straight to the token request.
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", MyApplication.getInstance().getTuyaAccount(),
                MyApplication.getInstance().getTuyaPassword(), true, new IUidLoginCallback() {
                    @Override
                    public void onSuccess(User user, long l) {
                        //登录成功回调user是当前用户信息，l为HomeId
                        fetchActivatorToken(l);
                    }

                    @Override
                    public void onError(String s, String s1) {
                        // Only stored and shown here; the message is repeated when Next finds no
                        // token.
                        errorMessage = s1;
                        showToastShort(errorMessage);
                    }
                });
    }

    private void fetchActivatorToken(long homeId) {
        LogUtils.i("家庭id：" + homeId);
        // The token is only stored; nothing on screen changes, and Next reads it when tapped.
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
                    @Override
                    public void onFailure(String s, String s1) {
                        errorMessage = s1;
                        showToastShort(errorMessage);
                    }

                    @Override
                    public void onSuccess(String token) {//获取配网 token 成功
                        tuyaToken = token;
                    }
                });

    }

    private void fetchUser() {
        new WifiControllerModel().doGetUser(new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                // The response body is decrypted with the CLOUD instance before being parsed as
                // JSON holding account and password.
                AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                try {
                    // optString yields an empty string for a missing key, so empty credentials can
                    // be stored and used for login. A JSONException stops the chain without a
                    // login and shows a message.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    String account = jsonObject.optString("account");
                    String password = jsonObject.optString("password");
                    MyApplication.getInstance().setTuyaAccount(account);
                    MyApplication.getInstance().setTuyaPassword(password);
                    loginTuyaUser();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastShort(getString(R.string.get_token_empty));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code 2 leads to creating a new account: a SOLA-prefixed generated email and a
                // generated password go to addUser, which logs in when it succeeds. Any other code
                // only shows the message.
                if (code == 2){
                    String account = "SOLA" + GenerateRandomUtils.generateEmail();
                    String password = GenerateRandomUtils.generatPassword();
                    addUser(account,password);
                } else {
                    showToastShort(msg);
                }
            }

            @Override
            public void onError(int e, String message) {
                showToastShort(message);
            }

            @Override
            public void endRequest() {

            }
        });
    }

}
