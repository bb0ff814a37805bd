/*
 * Lets the user scan for lock gateways over Bluetooth and pick one to connect to before moving on
 * to the gateway network screen. loadData starts a chain: permission check, PermissionCallback,
 * Bluetooth-enabled check, then a refresh whose listener starts a scan. Scan results collect in
 * devices for a fixed time, after which a timer stops the scan and hands the list to the adapter.
 * Tapping a gateway needs token, uid and password held in MyApplication; if any is missing, an
 * encrypted token is fetched and decrypted into MyApplication, and the user taps again. The scan
 * timer and the token request share one CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.add.ttlock_gateway;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockGatewayListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityTtlockGatewaySelectBinding;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.gateway.api.GatewayClient;
import com.ttlock.bl.sdk.gateway.callback.ConnectCallback;
import com.ttlock.bl.sdk.gateway.callback.ScanGatewayCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class TTLockGatewaySelectActivity extends BaseActivity {
    public ActivityTtlockGatewaySelectBinding binding;
    public CompositeDisposable disposables;
    public TTLockGatewayListAdapter adapter;
    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    /**
     * Length of each scan; the timer in showScanResultsDelayed, not the scan callback, decides
     * when results are shown.
     */
    public static final int SCAN_DURATION_SECONDS = 3;
    /**
     * Request codes that tell the settings return and the Bluetooth-enable return apart in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_PERMISSION_SETTINGS = 32;
    public static final int REQUEST_CODE_ENABLE_BLUETOOTH = 48;
    /**
     * Set only when some permission is still missing, so it can be null when PermissionCallback
     * tries to dismiss it.
     */
    public PermissionDescriptionDialog permissionDialog;
    /**
     * Filled by scan callbacks and cleared at the start of each scan.
     */
    public List<ExtendedBluetoothDevice> devices;

    // Static accessors used by callbacks outside this class
    public static void onLocationPermissionGranted(TTLockGatewaySelectActivity activity) {
        activity.checkBluetoothEnabled();
    }

    public static void applyTtLockToken(TTLockGatewaySelectActivity activity, String encryptToken) {
        activity.saveTtLockToken(encryptToken);
    }

    public static CompositeDisposable getDisposables(TTLockGatewaySelectActivity activity) {
        return activity.disposables;
    }

    public static List getDevices(TTLockGatewaySelectActivity activity) {
        return activity.devices;
    }

    public static PermissionDescriptionDialog getPermissionDialog(TTLockGatewaySelectActivity activity) {
        return activity.permissionDialog;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockGatewaySelectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // familyBean provides the family id used when connectToDevice has to fetch a token.
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.lock_gateway));
    }

    @Override
    public void initView() {
        //rxjava对象
        disposables = new CompositeDisposable();
        devices = new ArrayList<>();
        adapter = new TTLockGatewayListAdapter(R.layout.adapter_ttlock_gateway_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewTtlockBluetoothList.setAdapter(adapter);
        binding.recyclerViewTtlockBluetoothList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initListener() {
        // Both pull-to-refresh and the autoRefresh calls elsewhere end up here, so every scan
        // starts through this listener.
        binding.refresh.setOnRefreshListener(refreshLayout -> startScan());
        // The position indexes into the adapter's own copy of the list last handed to it in
        // showScanResultsDelayed.
        adapter.setOnItemClickListener((adapter, view, position) -> connectToDevice((ExtendedBluetoothDevice) adapter.getItem(position)));
    }

    @Override
    public void loadData() {
        checkPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings page restarts the whole flow from the permission check.
        if (requestCode == REQUEST_CODE_PERMISSION_SETTINGS) {
            checkPermissions();
        } else if (requestCode == REQUEST_CODE_ENABLE_BLUETOOTH) {
            // Only an explicit cancel counts as refusal; any other result goes on to scanning.
            if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
                finish();
                return;
            }
            binding.refresh.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a destroy that happens before initView has created the container.
        if (disposables != null) {
            disposables.clear();
        }
        // Stops a scan that is still running if the screen closes within the scan window.
        stopScan();
    }

    private void checkPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        // From API 31, Bluetooth scan and connect are runtime permissions; below it only fine
        // location is requested.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        // The explanation dialog appears only when something is missing, and it stays open while
        // the system prompt runs until PermissionCallback dismisses it.
        if (!XXPermissions.isGranted(this, permissions)) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_10));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog).show();
        }
        // The request is made whether or not the dialog was shown; its callback, not this method,
        // moves on to the Bluetooth check.
        requestBluetoothPermissions();
    }

    private void requestBluetoothPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        if (Build.VERSION.SDK_INT >= 31) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        XXPermissions.with(this)
                .permission(permissions)
                .request(new PermissionCallback(this));
    }

    @SuppressLint("MissingPermission")
    private void checkBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth, so the screen closes.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            finish();
            return;
        }
        // 检查蓝牙是否打开
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The user's answer comes back to onActivityResult, which starts the scan if Bluetooth
            // was turned on.
            startActivityForResult(enableBtIntent, REQUEST_CODE_ENABLE_BLUETOOTH);
            return;
        }
        binding.refresh.autoRefresh();
    }

    private void fetchTtLockToken(int appFamilyId) {
        String ttLockToken = AppCacheUtils.getInstance().getTtLockToken();
        // A cached token is applied at once so credentials exist even if the request below fails;
        // a successful response then replaces both the cache and the MyApplication values.
        if (!TextUtils.isEmpty(ttLockToken)) {
            saveTtLockToken(ttLockToken);
        }
        new TTLockModel().doGetToken(appFamilyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Tracking the request lets onDestroy cancel it while it is still in flight.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                AppCacheUtils.getInstance().setTtLockToken(data);
                saveTtLockToken(data);
            }

            // Errors and failures do nothing, so only the cached values, if any, stay in effect.
            @Override
            public void onError(int errorCode, String message) {
            }

            @Override
            public void onFailed(int errorCode, String message) {
            }

            @Override
            public void endRequest() {
            }
        });
    }

    private void saveTtLockToken(String encryptToken) {
        try {
            AESUtils aes = AESUtils.getInstance(AESUtils.CLOUD);
            // The token is kept encrypted, both in the cache and from the server, and is decrypted
            // with the CLOUD key here; the plain text must hold a "token" object with
            // access_token, uid and pwd.
            String s = aes.decrypt(encryptToken);
            JSONObject jsonObject = new JSONObject(s).optJSONObject("token");
            String accessToken = jsonObject.optString("access_token");
            // optInt gives 0 and optString gives an empty string when a key is absent, so missing
            // fields do not throw here.
            int uid = jsonObject.optInt("uid");
            String pwd = jsonObject.optString("pwd");
            MyApplication.getInstance().setTtLockToken(accessToken);
            MyApplication.getInstance().setTtLockUid(uid);
            MyApplication.getInstance().setTtLockPwd(pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public final void connectToDevice(ExtendedBluetoothDevice extendedBluetoothDevice) {
        String token = MyApplication.getInstance().getTtLockToken();
        int uid = MyApplication.getInstance().getTtLockUid();
        String pwd = MyApplication.getInstance().getTtLockPwd();
        // An empty token or password, or a uid of -1, counts as no credentials. Because the fetch
        // is asynchronous, this tap never connects: for example, the first tap with nothing cached
        // shows the retry toast, and a second tap after the fetch succeeds goes on to connect.
        if (TextUtils.isEmpty(token) || uid == -1 || TextUtils.isEmpty(pwd)) {
            showToastShort(getString(R.string.add_failed_please_click_retry));
            fetchTtLockToken(familyBean.getAppFamilyId());
            return;
        }

        showLoading(getString(R.string.connecting_in_progress));
        // token, uid and pwd are captured at tap time and passed on unchanged to the next screen.
        GatewayClient.getDefault().connectGateway(extendedBluetoothDevice, new ConnectCallback() {
            @Override
            public void onConnectSuccess(ExtendedBluetoothDevice extendedBluetoothDevice1) {
                Intent intent = new Intent(TTLockGatewaySelectActivity.this, TTLockGatewayNetworkActivity.class);
                // Copying the original extras carries the family and room beans forward along with
                // the credentials and the connected device.
                intent.putExtras(getIntent());
                intent.putExtra("ttLockToken", token);
                intent.putExtra("ttLockUid", uid);
                intent.putExtra("ttLockPwd", pwd);
                intent.putExtra("extendedBluetoothDevice", extendedBluetoothDevice1);
                startActivity(intent);
                hideLoading();
            }

            @Override
            public void onDisconnected() {
                // A disconnect can be reported after the screen is gone; the check skips touching
                // the UI in that case.
                if (!isDestroyed()) {
                    showToastShort(getString(R.string.disconnect_the_connection));
                    hideLoading();
                }
            }
        });
    }

    private void startScan() {
        //清除集合中的内容
        devices.clear();
        GatewayClient.getDefault().startScanGateway(new ScanGatewayCallback() {
            @Override
            public void onScanGatewaySuccess(ExtendedBluetoothDevice extendedBluetoothDevice) {
                boolean isAdd = true;
                // Each result is compared by equals against the list so far, so a gateway reported
                // many times during a scan is listed once.
                for (ExtendedBluetoothDevice device : devices) {
                    if (device.equals(extendedBluetoothDevice)) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    devices.add(extendedBluetoothDevice);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
            }
        });
        // The timer starts right after the scan begins, so each refresh lasts
        // SCAN_DURATION_SECONDS regardless of how many results arrive.
        showScanResultsDelayed();
    }

    private void showScanResultsDelayed() {
        // The timer runs on the io scheduler and switches to the main thread because the
        // subscriber updates views. For example, three seconds after a pull the scan stops, the
        // refresh spinner ends and the list appears, or the no-device tip if nothing was found.
        Disposable disposable = Observable.timer(SCAN_DURATION_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    stopScan();
                    binding.refresh.finishRefresh();
                    adapter.setList(devices);
                    View emptyView = getLayoutInflater().inflate(R.layout.view_adapter_empty_data, binding.recyclerViewTtlockBluetoothList, false);
                    TextView tvEmptyTip = emptyView.findViewById(R.id.tv_empty_tip);
                    tvEmptyTip.setText(getString(R.string.air_condition_controller_no_find_device));
                    adapter.setEmptyView(emptyView);
                });
        // Adding the timer to disposables means onDestroy cancels a pending timer before it can
        // touch the views of a closed screen.
        disposables.add(disposable);
    }

    private void stopScan() {
        // Called both when the scan window ends and from onDestroy.
        GatewayClient.getDefault().stopScanGateway();
    }

}
