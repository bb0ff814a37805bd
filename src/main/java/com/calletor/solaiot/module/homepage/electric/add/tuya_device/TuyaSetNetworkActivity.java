/*
 * Collects the Wi-Fi name and password needed to pair a device through the Tuya SDK, and gets a
 * Tuya activator token alongside. On load it starts the location-permission chain: permission,
 * then system location services, then filling the current SSID. It also logs into Tuya with the
 * credentials held in MyApplication, and on success requests a token for the returned home id. The
 * Next button forwards Wi-Fi details, home id, token and the launching extras to
 * TuyaDeviceResetActivity. If no token exists yet, it retries through fetchOrCreateAccount, which
 * loads or creates backend credentials and logs in again; returning from settings screens re-runs
 * the checks through onActivityResult.
 */
package com.calletor.solaiot.module.homepage.electric.add.tuya_device;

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

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityTuYaSetNetworkBinding;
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

/**
 * Screen state is kept in public fields that the async SDK and backend callbacks write and the
 * Next button reads, so a field may still hold its initial value when read.
 */
public class TuyaSetNetworkActivity extends BaseActivity {

    // 页面跳转请求码
    public static final int REQUEST_WIFI_SETTINGS = 17;
    /**
     * Returning with this code re-runs only the location-services check, not the permission
     * request.
     */
    public static final int REQUEST_GPS_SETTINGS = 34;
    /**
     * Returning from the app details page re-runs the whole permission chain, as returning from
     * Wi-Fi settings does.
     */
    public static final int REQUEST_APP_SETTINGS = 51;

    /**
     * Created in setLayoutView; the toolbar, listeners and SSID filling all reach views through
     * it.
     */
    public ActivityTuYaSetNetworkBinding binding;

    // 获取WiFi信息
    public WifiManager wifiManager;

    // 存储Disposable
    public CompositeDisposable disposables;

    /**
     * Null until the permission is first found missing; both permission callbacks dismiss it, and
     * a later check replaces it with a new dialog.
     */
    public PermissionDescriptionDialog permissionDialog;

    /**
     * Null until the activator token callback succeeds; the Next button treats null or empty as
     * not ready and starts a retry instead of navigating.
     */
    public String tuyaToken;

    /**
     * Stays 0 until a Tuya login succeeds; it is forwarded to the next screen together with the
     * token.
     */
    public long tuyaHomeId;

    /**
     * Holds the latest login or token error message; a later success does not clear it, but it is
     * only shown while tuyaToken is still empty.
     */
    public String tokenError;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Used by fillCurrentWifiName and isWifiConnected to read the current connection.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // fetchOrCreateAccount and saveUserAccount add their request disposables here, and
        // onDestroy clears them.
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadData() {
        // 检查当前定位权限
        checkLocationPermission();
        // 登录涂鸦
        loginOrRegisterTuyaUser();
    }

    @Override
    public void initListener() {
        // 切换WiFi
        bindWifiSwitchClick();
        // 点击下一步
        bindNextButton();
    }

    @Override
    public void initToolBar() {
        // Back navigation simply closes the screen.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_network));
    }

    @Override
    public View setLayoutView() {
        // Must run before any view access, because every other method reads views through binding.
        binding = ActivityTuYaSetNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 获取请求token
     */
    private void requestActivatorToken(long homeId) {
        // 登录成功后获取配网的Token
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId,
                new ITuyaActivatorGetToken() {
                    @Override
                    public void onSuccess(String token) {
                        // Only stores the token; nothing moves on automatically, and the user must
                        // tap Next to use it.
                        tuyaToken = token;
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        //token获取失败
                        tokenError = errorMsg;
                        // On failure tuyaToken stays empty, so the next tap on Next shows this
                        // message with a retry hint and restarts account lookup.
                        showToastShort(tokenError);
                    }
                });
    }

    /**
     * 登录涂鸦账号
     */
    private void loginOrRegisterTuyaUser() {
        // Fixed "86" and true are passed with the stored account and password; on success the home
        // id chains straight into requestActivatorToken.
        TuyaHomeSdk.getUserInstance().
                loginOrRegisterWithUid("86", MyApplication.getInstance().getTuyaAccount(),
                MyApplication.getInstance().getTuyaPassword(), true, new IUidLoginCallback() {
                    @Override
                    public void onSuccess(User user, long homeId) {
                        // Stored before requesting the token so the Next button can forward both
                        // values together.
                        tuyaHomeId = homeId;
                        // 请求配网Token
                        requestActivatorToken(homeId);
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        // A login failure leaves tuyaToken empty, which sends the Next button into
                        // the retry path.
                        tokenError = error;
                        showToastShort(tokenError);
                    }
                });
    }

    /**
     * 向后端请求自设备的账号
     */
    private void fetchOrCreateAccount() {
        // Asks the backend for existing credentials; success logs in with them, failure code 2
        // creates new ones, and any other error only shows a message.
        new WifiControllerModel().doGetUser(new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Only JSONException is caught. If the payload cannot be parsed, a message is shown
                // and no login follows. optString yields an empty string for a missing key, and
                // that empty value is still stored and used for the login.
                try {
                    // The payload arrives encrypted and is decrypted with the CLOUD key before
                    // being parsed as JSON holding "account" and "password".
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    String account = jsonObject.optString("account");
                    String password = jsonObject.optString("password");
                    MyApplication.getInstance().setTuyaAccount(account);
                    MyApplication.getInstance().setTuyaPassword(password);
                    // The credentials are stored first, because loginOrRegisterTuyaUser reads them
                    // from MyApplication and not from parameters.
                    loginOrRegisterTuyaUser();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastShort(getString(R.string.get_token_empty));
                }
            }

            @Override
            public void onError(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code 2 is the only failure that triggers account creation; the new credentials
                // are stored locally only after the backend accepts them.
                if (code == 2) {
                    // The account is "SOLA" prefixed to a generated email-style string; the
                    // password is generated separately.
                    String account = "SOLA" + GenerateRandomUtils.generateEmail();
                    String password = GenerateRandomUtils.generatPassword();
                    saveUserAccount(account, password);
                } else {
                    showToastShort(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // Registering the request lets onDestroy cancel it if the screen closes while it
                // is in flight.
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 将生成的用户账号密码保存到后端
     *
     * @param account 账号
     * @param password 密码
     */
    private void saveUserAccount(String account, String password) {
        // 构建请求参数
        JSONObject jsonObject = new JSONObject();
        // A failed put is only logged; the request is still sent with whatever fields were added.
        try {
            jsonObject.put("account", account);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Credentials are saved to MyApplication and used for login only in onSuccess, so a
        // rejected save leaves the previous local credentials in place.
        new WifiControllerModel().doAddUser(jsonObject.toString(), new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                MyApplication.getInstance().setTuyaAccount(account);
                MyApplication.getInstance().setTuyaPassword(password);
                loginOrRegisterTuyaUser();
            }

            @Override
            public void onError(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 权限验证成功后，填充当前WiFi名称
     */
    private void fillCurrentWifiName() {
        // Both branches depend on isWifiConnected; a missing SSID shows a toast and leaves the
        // name field unchanged.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (isWifiConnected(wifiManager)) {
            String wifiName = getSsidWithoutQuotes(wifiInfo);
            binding.editWifiName.setText(wifiName);
        } else {
            showToastShort(getString(R.string.failed_to_obtain_wifi_information));
        }
    }

    /**
     * 验证wifi是否连接
     *
     * @param wifiManager wifi对象
     * @return 是否
     */
    private boolean isWifiConnected(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Counts as connected only with a non-null info, a network id other than -1 and an SSID
        // other than the "<unknown ssid>" placeholder that Android reports when the name cannot be
        // read.
        return wifiInfo != null && wifiInfo.getNetworkId() != -1 && !"<unknown ssid>".equals(wifiInfo.getSSID());
    }

    /**
     * 获取SSID
     *
     * @param wifiInfo 当前wifi信息
     * @return ssid
     */
    private static String getSsidWithoutQuotes(WifiInfo wifiInfo) {
        String ssid = wifiInfo.getSSID();
        // Android returns quoted names for UTF-8 SSIDs, so "\"Home\"" becomes "Home", while a name
        // without surrounding quotes is returned unchanged.
        return ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    /**
     * 验证当前权限
     */
    private void checkLocationPermission() {
        // The explanation dialog appears only when the permission is missing; both branches still
        // go through the same request so that the granted path reaches requireLocationServices.
        if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 权限弹窗说明
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
            requestLocationPermission(); // 请求位置权限
        } else {
            requestLocationPermission(); // 请求位置权限
        }
    }

    /**
     * 请求位置权限
     */
    private void requestLocationPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Only a full grant moves on to the location-services check; a partial
                        // grant shows a toast and leaves the SSID unfilled.
                        if (allGranted) {
                            requireLocationServices();
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        // The explanation dialog is dismissed whichever way the request ends.
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // A denial offers the app's system details page, and returning from it
                        // with REQUEST_APP_SETTINGS runs checkLocationPermission again.
                        CommonDialog commonDialog = new CommonDialog(TuyaSetNetworkActivity.this);
                        commonDialog.setTitle(getString(R.string.reminder));
                        commonDialog.setContent(getString(R.string.network_need_position_jurisdiction));
                        commonDialog.setConfirmStr(getString(R.string.set_up));
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package:" URI targets this app's own details page.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, REQUEST_APP_SETTINGS);
                            }
                        });
                        new XPopup.Builder(TuyaSetNetworkActivity.this)
                                .asCustom(commonDialog)
                                .show();
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 验证系统定位服务是否已开启
     */
    private void requireLocationServices() {

        // isLocationEnabled exists from API 28 on; on older versions the services check is skipped
        // and the SSID is filled directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean isOpenGps = locationManager.isLocationEnabled();
            if (!isOpenGps) {
                CommonDialog dialog = new CommonDialog(TuyaSetNetworkActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                dialog.setConfirmStr(getString(R.string.set_up));
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // Coming back from location settings runs this method again through
                        // onActivityResult, so the check repeats until services are on or the user
                        // leaves.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_GPS_SETTINGS);
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(dialog)
                        .show();
            } else {
                fillCurrentWifiName();
            }
        } else {
            fillCurrentWifiName();
        }
    }

    /**
     * 切换WiFi
     */
    private void bindWifiSwitchClick() {
        // throttleFirst passes the first tap and drops any further taps within one second, so only
        // one settings screen opens per burst.
        RxView.clicks(binding.imageWifiSwitch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // After the user switches networks and returns, onActivityResult re-runs
                        // the permission chain, which refills the SSID field.
                        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_WIFI_SETTINGS);
                    }
                });
    }

    /**
     * 点击下一步
     */
    private void bindNextButton() {
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only the name is required; an empty password is forwarded as is, for
                        // example to an open network.
                        String wifiName = binding.editWifiName.getText().toString();
                        String wifiPassword = binding.editWifiPassword.getText().toString();
                        if (TextUtils.isEmpty(wifiName)) {
                            showToastShort(getString(R.string.wifi_name_cannot_be_empty));
                        } else {
                            if (!TextUtils.isEmpty(tuyaToken)) {
                                Intent intent = new Intent(TuyaSetNetworkActivity.this, TuyaDeviceResetActivity.class);
                                // Copies the family, room and electric name and type extras given
                                // by openActivity so the next screen receives them along with the
                                // Wi-Fi data.
                                intent.putExtras(getIntent());
                                intent.putExtra("wifiName", wifiName);
                                intent.putExtra("wifiPassword", wifiPassword);
                                intent.putExtra("tuyaHomeId", tuyaHomeId);
                                intent.putExtra("tuyaToken", tuyaToken);
                                startActivity(intent);
                            } else {
                                if (!TextUtils.isEmpty(tokenError)) {
                                    // Joins the stored SDK error and a retry hint into one
                                    // message.
                                    showToastShort(tokenError + "\uff0c" + getString(R.string.please_click_to_retry));
                                } else {
                                    showToastShort(getString(R.string.get_token_empty));
                                }
                                // 再次获取token
                                fetchOrCreateAccount();
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both return paths restart from the permission check, which ends by refilling the SSID
        // when everything is granted.
        if (requestCode == REQUEST_WIFI_SETTINGS || requestCode == REQUEST_APP_SETTINGS) {
            // 权限页面后的验证
            checkLocationPermission();
        } else if (requestCode == REQUEST_GPS_SETTINGS) {
            // 系统定位设置页面后的验证
            requireLocationServices();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the pending backend requests registered through startRequest.
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * The extra keys used here are what the Next button later forwards to TuyaDeviceResetActivity
     * through putExtras(getIntent()).
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean,
                                    RoomBean roomBean, String electricName, String electricType) {
        Intent intent = new Intent(context, TuyaSetNetworkActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_name", electricName);
        intent.putExtra("electric_type", electricType);
        context.startActivity(intent);
    }
}
