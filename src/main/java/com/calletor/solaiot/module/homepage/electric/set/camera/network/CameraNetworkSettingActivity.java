/*
 * Lets the user view and change a camera's network type (wired or Wi-Fi) and pick a Wi-Fi network
 * for it. Requests go out through the P2PHandler singleton, and the device's answers come back as
 * EventBus events handled on the main thread. Every request uses electricId and encryptedPassword,
 * so initData must fill them before any request is sent. Each request shows a spinner or loading
 * dialog; the matching result or acknowledgement handler hides it, updates the check icons or the
 * list, shows a toast and logs the outcome through CameraLogUtil. The netType field is shared: the
 * confirm dialog writes it before sending, and retSetNetTypeResult reads it to redraw the
 * selection.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.network;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraWifiListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.camera.CameraWifiBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityCameraNetworkSettingBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.camera.AckRetGetWifiListEvent;
import com.calletor.solaiot.event.camera.AckRetSetNetTypeEvent;
import com.calletor.solaiot.event.camera.RetGetNetTypeResultEvent;
import com.calletor.solaiot.event.camera.RetSetNetTypeResultEvent;
import com.calletor.solaiot.event.camera.RetWifiResultEvent;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.p2p.core.P2PHandler;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Camera network settings
 */
public class CameraNetworkSettingActivity extends BaseActivity {

    /**
     * Created in setLayoutView; every view access in this class goes through it, so it must exist
     * before any other callback touches the UI.
     */
    public ActivityCameraNetworkSettingBinding binding;

    /**
     * Read from the "electric_bean" intent extra in initData; it supplies both the device ID and
     * the raw device password.
     */
    public ElectricBean electricBean;
    /**
     * Device ID
     */
    public String electricId;
    /**
     * The encrypted password
     */
    public String encryptedPassword;

     /**
     * 1: wireless 0: wired
     * */
    public int netType = -1;

    /**
     * Holds the scanned networks built in retWifiResult; item clicks index into its data list.
     */
    public CameraWifiListAdapter wifiListAdapter;

    @Override
    public View setLayoutView() {
        binding = ActivityCameraNetworkSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.network_settings));
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; the @Subscribe handlers below only receive
        // events while this activity is registered.
        EventBus.getDefault().register(this);
        wifiListAdapter = new CameraWifiListAdapter(R.layout.adapter_camera_wifi_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewCameraWifiList.setAdapter(wifiListAdapter);
        binding.recyclerViewCameraWifiList.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extra is required: getParcelableExtra returns null when it is absent, and the next
        // line would then throw a NullPointerException.
        electricBean = intent.getParcelableExtra("electric_bean");
        electricId = electricBean.getElectricId();
        // The password is transformed once here and reused unchanged by every P2P request in this
        // class.
        encryptedPassword = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
    }

    @Override
    public void loadData() {
        // The spinner stays visible until retGetNetTypeResult, retSetNetTypeResult or a non-9997
        // ackRetSetNetType hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        P2PHandler.getInstance().getNpcSettings(electricId, encryptedPassword, 0);
        binding.progressBarWifiList.setVisibility(View.VISIBLE);
        // The refresh button is hidden while a list request is pending and shown again by
        // retWifiResult or a failing ackRetGetWifiList, so the button cannot start overlapping
        // list requests.
        binding.tvWifiListRefresh.setVisibility(View.GONE);
        P2PHandler.getInstance().getWifiList(electricId, encryptedPassword, 0);
    }

    /**
     * throttleFirst(1, SECONDS) passes the first click and drops any further clicks within that
     * second, which keeps a double tap from opening two dialogs or sending two requests.
     */
    @Override
    public void initListener() {
        //wired
        RxView.clicks(binding.layoutWired).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Nothing is sent yet; the set request goes out only when the user confirms the
                // warning dialog.
                showNetTypeDialog(0);
            }
        });

        //wifi
        RxView.clicks(binding.layoutWifi).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showNetTypeDialog(1);
            }
        });

        //refresh
        RxView.clicks(binding.tvWifiListRefresh).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                binding.progressBarWifiList.setVisibility(View.VISIBLE);
                binding.tvWifiListRefresh.setVisibility(View.GONE);
                P2PHandler.getInstance().getWifiList(electricId, encryptedPassword, 0);
            }
        });

        wifiListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data, so the bean passed on is the
                // one retWifiResult built for that row.
                confirmWifiSwitch(wifiListAdapter.getData().get(position));
            }
        });
    }

    /**
     * Displays the network type change dialog box
     * @param type 1: wifi   0: wired
     * */
    public final void showNetTypeDialog(int type){
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.improper_operation_and_disconnection_of_equipment));
        dialog.setConfirmListener(() -> {
            // Stored before the request so that retSetNetTypeResult knows which option to check;
            // for example, choosing Wi-Fi sets 1, and a result of 0 then checks imageWifi.
            netType = type;
            binding.progressBar.setVisibility(View.VISIBLE);
            P2PHandler.getInstance().setNetType(electricId,encryptedPassword,netType,0);
        });
        new XPopup.Builder(this)
                .isLightStatusBar(true)
                .asCustom(dialog).show();
    }

    /**
     * Confirm switch wifi
     * */
    public final void confirmWifiSwitch(CameraWifiBean bean){
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.improper_operation_and_disconnection_of_equipment));
        dialog.setConfirmListener(() -> {
            // Type 0 is an open network: it is joined at once with "0" as the password and no
            // prompt.
            if (bean.getType()==0){
                //Wi-Fi without password
                showLoading(getString(R.string.changing_in_progress));
                P2PHandler.getInstance().setWifi(electricId,encryptedPassword,0,bean.getName(),"0",0);
            }else {
                // Every other type asks for a password first; the bean's own type is passed
                // through to setWifi.
                showWifiPasswordDialog(bean);
            }
        });
        new XPopup.Builder(this)
                .isLightStatusBar(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * wifi password dialog
     * */
    public final void showWifiPasswordDialog(CameraWifiBean bean){
        CommonEditDialog dialog = new CommonEditDialog(this);
        dialog.setTitle(bean.getName());
        dialog.setEditTextHint(getString(R.string.enter_wifi_password));
        dialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
            @Override
            public void confirm(String text) {
                // This loading dialog is closed by hideLoading in retWifiResult once a non-list
                // result arrives.
                showLoading(getString(R.string.changing_in_progress));
                P2PHandler.getInstance().setWifi(electricId,encryptedPassword,bean.getType(),bean.getName(),text,0);
            }
        });
        new XPopup.Builder(this)
                .isLightStatusBar(true)
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * One event carries two kinds of answer: result 1 delivers the scanned list, and any other
     * result reports the outcome of a setWifi request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retWifiResult(RetWifiResultEvent event) {
        // Both spinner states are reset first, so a set-Wi-Fi result also ends any pending list
        // refresh.
        binding.progressBarWifiList.setVisibility(View.GONE);
        binding.tvWifiListRefresh.setVisibility(View.VISIBLE);
        int result = event.getResult();
        if (result == 1){
            //Wifi list data
            if (event.getCount()>0){
                List<CameraWifiBean> list = new ArrayList<>();
                // Builds one bean per index from 0 to count-1 by reading the types, strengths and
                // names arrays at the same index.
                for (int i=0;i<event.getCount();i++){
                    CameraWifiBean bean = new CameraWifiBean();
                    bean.setType(event.getTypes()[i]);
                    bean.setStrength(event.getStrengths()[i]);
                    // A names array that is null or shorter than count would throw here; the catch
                    // keeps the entry with an empty name instead of dropping the whole list.
                    try {
                        bean.setName(event.getNames()[i]);
                    }catch (Exception e){
                        bean.setName("");
                    }
                    list.add(bean);
                }
                // Passes the device's current network ID to the adapter together with the new
                // list.
                wifiListAdapter.setCurrentId(event.getCurrentId());
                wifiListAdapter.setList(list);
            } else {
                // A count of zero or below clears any previously shown networks.
                wifiListAdapter.setList(new ArrayList<>());
            }
            // Returning here skips hideLoading, so list results never close a loading dialog
            // opened by a pending setWifi.
            return;
        }else {
            hideLoading();
            if (result == 0){
                showToastShort(getString(R.string.change_successful));
                CameraLogUtil.getInstance().sendCameraLog(electricId,getString(R.string.operator_20),getString(R.string.user_switches_camera_wifi),result,getString(R.string.operator_success));
            }else if (result == 20){
                showToastShort(getString(R.string.wifi_password_format_error));
                CameraLogUtil.getInstance().sendCameraLog(electricId,getString(R.string.operator_20),getString(R.string.user_switches_camera_wifi)+"："+getString(R.string.wifi_password_format_error),result,getString(R.string.operator_fail));
            }else {
                showToastShort(getString(R.string.change_failed) + result);
                CameraLogUtil.getInstance().sendCameraLog(electricId,getString(R.string.operator_20),getString(R.string.user_switches_camera_wifi)+"："+getString(R.string.change_failed),result,getString(R.string.operator_fail));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetNetTypeResult(RetGetNetTypeResultEvent event) {
        binding.progressBar.setVisibility(View.GONE);
        // The device's reported type replaces netType; a value other than 0 or 1 is stored but
        // leaves both icons unchanged.
        netType = event.getType();
        if (event.getType() == 0) {
            binding.imageWired.setImageResource(R.drawable.icon_check_circle);
            binding.imageWifi.setImageResource(R.drawable.icon_no_check_circle);
        } else if (event.getType() == 1) {
            binding.imageWired.setImageResource(R.drawable.icon_no_check_circle);
            binding.imageWifi.setImageResource(R.drawable.icon_check_circle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetGetWifiList(AckRetGetWifiListEvent event) {
        // A result of 9997 is treated as acceptance and keeps the spinner until retWifiResult
        // arrives; any other code ends the wait and shows a toast.
        if (event.getResult() != 9997) {
            binding.progressBarWifiList.setVisibility(View.GONE);
            binding.tvWifiListRefresh.setVisibility(View.VISIBLE);
            showToastShort(getString(R.string.failed_to_retrieve_wifi_list));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetNetTypeResult(RetSetNetTypeResultEvent event) {
        binding.progressBar.setVisibility(View.GONE);

        // Result 0 is success; the icons follow the netType chosen in the dialog, not a value read
        // back from the device.
        if (event.getResult() == 0) {
            showToastShort(getString(R.string.setting_successful));
            if (netType == 0) {
                binding.imageWired.setImageResource(R.drawable.icon_check_circle);
                binding.imageWifi.setImageResource(R.drawable.icon_no_check_circle);
            } else if (netType == 1) {
                binding.imageWired.setImageResource(R.drawable.icon_no_check_circle);
                binding.imageWifi.setImageResource(R.drawable.icon_check_circle);
            }
            // The logged text ends with the chosen type, for example ":1" after switching to
            // Wi-Fi.
            CameraLogUtil.getInstance().sendCameraLog(electricId,getString(R.string.operator_19),getString(R.string.user_modifies_camera_network_type)+":"+netType,event.getResult(),getString(R.string.operator_success));
        } else {
            showToastShort(getString(R.string.setting_failed));
            CameraLogUtil.getInstance().sendCameraLog(electricId,getString(R.string.operator_19),getString(R.string.user_modifies_camera_network_type),event.getResult(),getString(R.string.operator_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetNetType(AckRetSetNetTypeEvent event) {
        // As with the list acknowledgement, 9997 keeps waiting for retSetNetTypeResult; any other
        // code is reported as a failure with the code appended.
        if (event.getResult() != 9997) {
            binding.progressBar.setVisibility(View.GONE);
            showToastShort(getString(R.string.setting_failed) + event.getResult());
            CameraLogUtil.getInstance().sendCameraLog(electricId,getString(R.string.operator_19),getString(R.string.user_modifies_camera_network_type),event.getResult(),getString(R.string.operator_fail));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops results from arriving at an activity whose views are being torn
        // down.
        EventBus.getDefault().unregister(this);
    }
}
