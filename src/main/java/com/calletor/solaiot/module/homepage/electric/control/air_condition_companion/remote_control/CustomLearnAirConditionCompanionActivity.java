/*
 * Shows the learned infrared keys of one remote attached to an air conditioner companion as a
 * three-column grid, and sends a key's code when it is tapped. initData copies the ids and name
 * from whichever intent bean is present. loadData may show an offline dialog, then fetches the
 * learn codes. The reply is AES-decrypted JSON that parseInfraredCodes turns into the list the
 * adapter displays. EventBus events refresh the list, close the screen, or rename it. Requests add
 * their disposables to a set created in initView, so initView must run before any request;
 * onDestroy clears that set and unregisters from EventBus.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.remote_control;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_companion.AirCompanionCustomLearnAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlBean;
import com.calletor.solaiot.databinding.ActivityCustomLearnAirConditionCompanionBinding;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
import com.calletor.solaiot.event.air_condition_companion.AirConditionCompanionRemoteModifyEvent;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerRemoteEvent;
import com.calletor.solaiot.event.wifi_controller.ModifyWifiControllerRemoteEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.AirConditionCompanionRemoteSetActivity;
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
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义学码空调伴侣界面
 */
public class CustomLearnAirConditionCompanionActivity extends BaseActivity {

    /**
     * Holds the subscription of every request started here, so onDestroy can dispose any that are
     * still pending.
     */
    private CompositeDisposable disposables;
    private ActivityCustomLearnAirConditionCompanionBinding binding;

    private AirCompanionCustomLearnAdapter adapter;
    /**
     * Replaced by a new list on each successful fetch. The adapter gets the same list, so a grid
     * position indexes straight into it. It is also handed to the settings screen.
     */
    private ArrayList<InfraredCodeBean> infraredCodeBeanList;

    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;
    private RemoteControlBean remoteControlBean;

    /**
     * app param
     */
    private int appFloorId;
    private int appRoomId;
    private int appElectricId;
    private String infraredId;
    private String remoteId;
    private String electricName;
    private String electricType;
    /**
     * A value of 1 makes showOfflineDialog show the offline popup.
     */
    private int isFailed;


    @Override
    public View setLayoutView() {
        binding = ActivityCustomLearnAirConditionCompanionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBean = intent.getParcelableExtra("remote_control_bean");

        // When electric_bean is supplied, room_bean must be supplied too, because the floor and
        // room ids are read from roomBean.
        if (electricBean != null) {
            appFloorId = roomBean.getAppFloorId();
            appRoomId = roomBean.getAppRoomId();
            infraredId = electricBean.getParentElectricId();
            appElectricId = electricBean.getAppElectricId();
            electricName = electricBean.getElectricName();
            remoteId = electricBean.getElectricId();
            electricType = electricBean.getElectricType();
            isFailed = electricBean.getIsFailed();
        }

        // This runs after the electricBean branch, so if both extras arrive the remote control
        // bean's values win. If neither arrives, the ints stay 0 and the strings stay null.
        if (remoteControlBean != null) {
            appFloorId = remoteControlBean.getAppFloorId();
            appRoomId = remoteControlBean.getAppRoomId();
            infraredId = remoteControlBean.getParentElectricId();
            appElectricId = remoteControlBean.getAppElectricId();
            electricName = remoteControlBean.getElectricName();
            remoteId = remoteControlBean.getElectricId();
            electricType = remoteControlBean.getElectricType();
            isFailed = remoteControlBean.getIsFailed();
        }
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true).init();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(electricName);
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);

        infraredCodeBeanList = new ArrayList<>();
        adapter = new AirCompanionCustomLearnAdapter(R.layout.adapter_air_companion_custom_learn);
        // Three columns; the spacing decoration below is given the same count of 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        binding.recyclerViewAirCompanionCustomLearn.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        binding.recyclerViewAirCompanionCustomLearn.setLayoutManager(gridLayoutManager);
        binding.recyclerViewAirCompanionCustomLearn.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        initRetryListener();
        openRemoteSetActivity();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes infraredCodeBeanList, the same list last given to
                // adapter.setList, so the tapped cell and the code sent match.
                sendInfraredCode(infraredCodeBeanList.get(position));
            }
        });

    }

    @Override
    public void loadData() {
        showOfflineDialog();
        requestLearnCodes();
    }

    /**
     * 显示下线dialog
     */
    private void showOfflineDialog() {
        // Integer.parseInt("1") is 1, so the dialog appears only when isFailed equals 1. It does
        // not stop requestLearnCodes, which loadData calls right after.
        if (isFailed == Integer.parseInt("1")) {
            new XPopup.Builder(this).asCustom(new DeviceOfflineDialog(this, R.drawable.ic_air_companion_big, electricName)).show();
        }
    }

    /**
     * 跳转到空调伴侣设置界面
     */
    private void openRemoteSetActivity() {
        // throttleFirst lets only the first subtitle click in each one-second window through, so a
        // fast double tap opens one settings screen rather than two.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(CustomLearnAirConditionCompanionActivity.this, AirConditionCompanionRemoteSetActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("appFloorId", appFloorId);
                intent.putExtra("appRoomId", appRoomId);
                intent.putExtra("appElectricId", appElectricId);
                intent.putExtra("electricName", electricName);
                intent.putExtra("electricType", electricType);
                intent.putExtra("infraredId", infraredId);
                intent.putExtra("remoteId", remoteId);
                // The list is read when the click happens, so the settings screen gets the codes
                // from the most recent successful fetch.
                intent.putParcelableArrayListExtra("infraredCodeBeanList", infraredCodeBeanList);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化错误页面点击监听事件
     */
    private void initRetryListener() {
        // Retry on the error or no-network page repeats the same fetch with the current infraredId
        // and remoteId.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLearnCodes();
            }
        });
    }

    /**
     * 通过红外ID和遥控器ID获取遥控器的学习码数据
     */
    private void requestLearnCodes() {
        new WifiControllerModel().getRemoteControlLearnCode(infraredId, remoteId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registering the disposable first lets onDestroy cancel the request; the loading
                // view covers the content until a result or error view replaces it.
                disposables.add(d);
                showLoadingView();
            }

            @Override
            public void onSuccess(String encryption) {
                try {
                    // AES解密
                    AESUtils aesUtil = AESUtils.getInstance(AESUtils.CLOUD);
                    // The decrypted text must be a JSON object carrying success, and either result
                    // or code and msg; otherwise JSONException leads to the error view with the
                    // parser's message.
                    JSONObject resultJson = new JSONObject(aesUtil.decrypt(encryption));

                    if (resultJson.optBoolean("success")) {
                        JSONArray resultArray = resultJson.optJSONArray("result");
                        // 无数据时清空列表
                        parseInfraredCodes(resultArray != null ? resultArray : new JSONArray());
                        showContentView();
                    } else {
                        String code = resultJson.optString("code");
                        String msg = resultJson.optString("msg");
                        // For example, code "E1" and msg "busy" show "E1 busy". If both fields are
                        // missing, optString gives empty strings and the text is a single space.
                        showErrorView(code + " " + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorView(e.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // onError goes to the no-network page and onFailed to the generic error page; both
                // keep the retry listener from initRetryListener.
                showNoNetworkView(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                showErrorView(msg);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 解析遥控器学习码数据
     */
    private void parseInfraredCodes(JSONArray resultArray) {
        // A fresh list is built rather than clearing the old one; the field and the adapter both
        // end up pointing at this new list.
        infraredCodeBeanList = new ArrayList<>();
        for (int i = 0; i < resultArray.length(); i++) {
            JSONObject infraredCodeJson = resultArray.optJSONObject(i);

            // The opt getters give "" for a missing string field and 0 for a missing learn_id, so
            // incomplete entries still produce a bean.
            String key_name = infraredCodeJson.optString("key_name");
            long learn_id = infraredCodeJson.optLong("learn_id");
            String key_id = infraredCodeJson.optString("key_id");
            String key = infraredCodeJson.optString("key");
            String code = infraredCodeJson.optString("code");
            InfraredCodeBean infraredCodeBean = new InfraredCodeBean();
            infraredCodeBean.setKeyName(key_name);
            infraredCodeBean.setLearnId(learn_id);
            infraredCodeBean.setKeyId(key_id);
            infraredCodeBean.setKey(key);
            infraredCodeBean.setCode(code);
            infraredCodeBeanList.add(infraredCodeBean);
        }
        adapter.setList(infraredCodeBeanList);
    }

    /**
     * 发送红外指令
     */
    private void sendInfraredCode(InfraredCodeBean infraredCodeBean) {
        // Sends the tapped key's code and key name for this infrared device and remote. No loading
        // view is shown, and a successful send gives no feedback.
        new WifiControllerModel().sendInfraredCodeFromLearn(infraredId, remoteId, infraredCodeBean.getCode(), infraredCodeBean.getKeyName(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String encryption) {
                try {
                    // AES解密
                    AESUtils aesUtil = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject resultJson = new JSONObject(aesUtil.decrypt(encryption));

                    // Only a reply with success false is reported, as a toast of its msg; a
                    // decryption result that is not valid JSON is just logged.
                    if (!resultJson.optBoolean("success")) {
                        String code = resultJson.optString("code");
                        String msg = resultJson.optString("msg");
                        showToastShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
            public void endRequest() {

            }
        });
    }

    /**
     * Event：空调伴侣遥控器修改后刷新学习码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void airConditionCompanionRemoteModify(AirConditionCompanionRemoteModifyEvent event) {
        // Any companion remote change triggers a full refetch, whichever remote the event came
        // from.
        requestLearnCodes();
    }

    /**
     * Event：删除遥控器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(DeleteWifiControllerRemoteEvent event) {
        // Closes only when both ids match this screen's remote, so deleting another remote leaves
        // it open.
        if (infraredId.equals(event.getInfraredId()) && remoteId.equals(event.getRemoteId())) {
            finish();
        }
    }

    /**
     * Event：修改遥控器名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(ModifyWifiControllerRemoteEvent event) {
        if (infraredId.equals(event.getInfraredId()) && remoteId.equals(event.getRemoteId())) {
            // Updating electricName as well as the title means a later tap on the subtitle passes
            // the new name to the settings screen.
            electricName = event.getRemoteName();
            binding.title.toolbarTitle.setText(electricName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every pending request, so its callbacks no longer reach the views of this
        // destroyed activity.
        if (disposables != null) {
            disposables.clear();
        }
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

}
