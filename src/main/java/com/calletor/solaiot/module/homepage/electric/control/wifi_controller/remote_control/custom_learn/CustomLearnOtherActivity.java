/*
 * Shows the learned infrared keys of one Wi-Fi controller remote as a grid and sends a key's
 * learned code when it is tapped. initData takes the remote's ids and name from the intent beans.
 * loadData shows an offline popup if the device is flagged as failed, then fetches the learned
 * codes, decrypts the AES response, parses its JSON array into InfraredCodeBean items and hands
 * them to the adapter. EventBus events rename the title or close the screen when they match this
 * remote, and request subscriptions are gathered so onDestroy can clear them.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.custom_learn;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.wifi_controller.CustomLearnOtherAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlBean;
import com.calletor.solaiot.databinding.ActivityCustomLearnOtherBinding;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerRemoteEvent;
import com.calletor.solaiot.event.wifi_controller.ModifyWifiControllerRemoteEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerRemoteSetActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.GridSpacingItemDecoration;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义学习 其他遥控
 */
public class CustomLearnOtherActivity extends BaseActivity {
    public ActivityCustomLearnOtherBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public RemoteControlBean remoteControlBean;

    /**
     * These identity fields are copied in initData from electricBean or remoteControlBean;
     * parentElectricId and remoteId together pick out this remote in every request and event
     * check.
     */
    public int floorId;
    public int roomId;
    public String parentElectricId;
    public int appElectricId;
    public String electricName;
    public String remoteId;
    /**
     * The value 1 marks the device as offline and triggers the offline popup in loadData.
     */
    public int failed;
    /**
     * Holds each request's Disposable as it starts, so onDestroy can cancel any request still
     * pending.
     */
    public CompositeDisposable disposables;
    public CustomLearnOtherAdapter adapter;
    /**
     * The same list object is given to the adapter, and a grid click position indexes straight
     * into it, so both must keep the same order.
     */
    public List<InfraredCodeBean> infraredCodes;

    @Override
    public View setLayoutView() {
        binding = ActivityCustomLearnOtherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBean = intent.getParcelableExtra("remote_control_bean");

        // When electric_bean is present, room_bean must be present too, because the floor and room
        // ids are read from it.
        if (electricBean != null) {
            floorId = roomBean.getAppFloorId();
            roomId = roomBean.getAppRoomId();
            parentElectricId = electricBean.getParentElectricId();
            appElectricId = electricBean.getAppElectricId();
            electricName = electricBean.getElectricName();
            remoteId = electricBean.getElectricId();
            failed = electricBean.getIsFailed();
        }
        // Runs after the electricBean block, so when both extras are given, the remoteControlBean
        // values win.
        if (remoteControlBean != null) {
            floorId = remoteControlBean.getAppFloorId();
            roomId = remoteControlBean.getAppRoomId();
            parentElectricId = remoteControlBean.getParentElectricId();
            appElectricId = remoteControlBean.getAppElectricId();
            electricName = remoteControlBean.getElectricName();
            remoteId = remoteControlBean.getElectricId();
            failed = remoteControlBean.getIsFailed();
        }
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();
        // Registers the two @Subscribe methods below; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        infraredCodes = new ArrayList<>();
        adapter = new CustomLearnOtherAdapter(R.layout.adapter_custom_learn_other);
        // Three columns; the spacing decoration is given the same span count of 3 so its gaps line
        // up with the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerViewCustomLearnOther.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        binding.recyclerViewCustomLearnOther.setLayoutManager(layoutManager);
        binding.recyclerViewCustomLearnOther.setAdapter(adapter);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        // The title starts as electricName, and modifyWifiControllerRemote can replace it later.
        binding.title.toolbarTitle.setText(electricName);
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true).init();
    }

    @Override
    public void loadData() {
        // The popup only warns; the learned codes are still requested even when the device is
        // offline.
        showOfflineDialog();
        requestLearnCode();
    }

    @Override
    public void initListener() {
        setRetryListener();
        jumpToRemoteSet();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes infraredCodes, which holds the same items the adapter was
                // given.
                sendLearnedCode(infraredCodes.get(position));
            }
        });
    }

    /**
     * 离线弹窗
     */
    private void showOfflineDialog() {
        // Compares failed with the integer 1; any other value, including 0, shows no popup.
        if (failed == Integer.parseInt("1")) {
            new XPopup.Builder(this)
                    .asCustom(new DeviceOfflineDialog(this, R.drawable.ic_wifi_controller_big, electricName))
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(ModifyWifiControllerRemoteEvent event) {
        // Both the infrared id and the remote id must match, so renames of other remotes on the
        // same controller are ignored.
        if (parentElectricId.equals(event.getInfraredId()) && remoteId.equals(event.getRemoteId())) {
            electricName = event.getRemoteName();
            binding.title.toolbarTitle.setText(electricName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(DeleteWifiControllerRemoteEvent event) {
        // Closes this screen only when the deleted remote is the one shown here.
        if (parentElectricId.equals(event.getInfraredId()) && remoteId.equals(event.getRemoteId())) {
            finish();
        }
    }

    /**
     * 跳转到设置界面
     */
    private void jumpToRemoteSet() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap opens
        // one settings screen instead of two.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Passes the ids as separate extras rather than forwarding the remote beans.
                Intent intent = new Intent(CustomLearnOtherActivity.this, WifiControllerRemoteSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("appFloorId", floorId);
                intent.putExtra("appRoomId", roomId);
                intent.putExtra("appElectricId", appElectricId);
                intent.putExtra("electricName", electricName);
                intent.putExtra("infraredId", parentElectricId);
                intent.putExtra("remoteId", remoteId);
                startActivity(intent);
            }
        });
    }

    /**
     * 重试事件
     */
    private void setRetryListener() {
        // Retry repeats the whole learned-code fetch, including its loading view.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLearnCode();
            }
        });
    }

    /**
     * 获取红外学习码
     */
    private void requestLearnCode() {
        // One model call fetches every learned key for this remote; the outcome picks the content,
        // error or no-network view.
        new WifiControllerModel().getRemoteControlLearnCode(parentElectricId, remoteId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                // The loading view stays up until onSuccess, onFailed or onError replaces it.
                disposables.add(d);
                showLoadingView();
            }

            @Override
            public void onSuccess(String s) {
                try {
                    AESUtils instance = AESUtils.getInstance(AESUtils.CLOUD);
                    // The response body is AES-decrypted with the CLOUD instance; the plain text
                    // is JSON carrying success, result, code and msg.
                    JSONObject jsonObject = new JSONObject(instance.decrypt(s));
                    if (jsonObject.optBoolean("success")) {
                        JSONArray result = jsonObject.optJSONArray("result");
                        // A missing or empty result array still reaches showContentView, which
                        // then shows an empty grid.
                        if (result != null && result.length() > 0) {
                            parseInfraredCodes(result);
                        }
                        showContentView();
                    } else {
                        // The error text joins code and msg with a space; for example code "E1"
                        // and msg "bad" give "E1 bad".
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        showErrorView(code + " " + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that does not parse as JSON ends on the error view with the parser's
                    // message.
                    showErrorView(e.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // onFailed leads to the generic error view, while onError below leads to the
                // no-network view; both use the retry listener.
                showErrorView(msg);
            }

            @Override
            public void onError(int code, String msg) {
                showNoNetworkView(msg);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 解析红外编码
     */
    private void parseInfraredCodes(JSONArray result) {
        for (int i = 0; i < result.length(); i++) {
            // optString returns an empty string for any missing field, so a key without a code
            // still becomes a grid item.
            JSONObject jsonObject = result.optJSONObject(i);
            String keyName = jsonObject.optString("key_name");
            String keyId = jsonObject.optString("key_id");
            String key = jsonObject.optString("key");
            String code = jsonObject.optString("code");
            InfraredCodeBean infraredCodeBean = new InfraredCodeBean();
            infraredCodeBean.setKeyName(keyName);
            infraredCodeBean.setKeyId(keyId);
            infraredCodeBean.setKey(key);
            infraredCodeBean.setCode(code);
            // Appends to the shared list and then passes the whole list to the adapter once, after
            // the loop.
            infraredCodes.add(infraredCodeBean);
        }
        adapter.setList(infraredCodes);
    }

    /**
     * 发送学习到的红外编码
     */
    private void sendLearnedCode(InfraredCodeBean infraredCodeBean) {
        // Sends the chosen key's learned code with its key name to the controller through the
        // model.
        new WifiControllerModel().sendInfraredCodeFromLearn(parentElectricId, remoteId, infraredCodeBean.getCode(), infraredCodeBean.getKeyName(), new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                // No loading view is shown here, so a tap gives feedback only through toasts on
                // failure.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    AESUtils instance = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(instance.decrypt(s));
                    // A successful send is silent; only a false success flag shows the server's
                    // msg as a toast.
                    if (!jsonObject.optBoolean("success")) {
                        jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        showToastShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed as JSON is reported as a toast with the
                    // parser's message.
                    showToastShort(e.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Both onFailed and onError end in a short toast, so a failed send never changes
                // the grid.
                showToastShort(msg);
            }

            @Override
            public void onError(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Clearing disposes of pending requests so their callbacks do not update views after
            // the screen is gone.
            disposables.clear();
        }

        // Pairs with the register call in initView, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
