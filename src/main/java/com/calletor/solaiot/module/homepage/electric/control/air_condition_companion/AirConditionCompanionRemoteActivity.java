/*
 * Lists the infrared remote controls that belong to an air-condition companion device and keeps
 * that list in step with EventBus events. initData reads the family, room and device beans from
 * the launching intent, initView registers on EventBus and sets up the list adapter, and loadData
 * may show an offline dialog and then asks the presenter for the remotes. The presenter's reply
 * replaces the list through getIrElectricListResult. An add event reloads the whole list, delete
 * and rename events edit the held list in place, and a delete of the companion itself closes the
 * screen. Clicks open the settings, the brand picker for adding a remote, or a control screen
 * chosen by the remote's type. initStatusView must set multipleStatusView, and initView must
 * create the adapter, before initListener binds to them.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_companion;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.wifi_controller.RemoteControlAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlBean;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionRemoteBinding;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
import com.calletor.solaiot.event.wifi_controller.AddRemoteControlEvent;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerEvent;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerRemoteEvent;
import com.calletor.solaiot.event.wifi_controller.ModifyWifiControllerRemoteEvent;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_companion.remote_control.AirConditionCompanionBrandsActivity;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.AirConditionCompanionSetActivity;
import com.calletor.solaiot.utils.ElectricUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirConditionCompanionRemoteActivity extends BaseMvpActivity<AirConditionCompanionRemoteContract.View, AirConditionCompanionRemoteContract.Presenter> implements AirConditionCompanionRemoteContract.View {

    public ActivityAirConditionCompanionRemoteBinding binding;

    /**
     * Read from the intent in initData; every presenter request and every outgoing intent uses
     * these three beans.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    public RemoteControlAdapter adapter;
    /**
     * Last list from the presenter; the delete and rename handlers edit it and then notify the
     * adapter.
     */
    public List<RemoteControlBean> remoteControlList;

    private void showOfflineDialog() {
        // The dialog appears only when the cached failed flag is 1; in every other case nothing is
        // shown and loading goes on.
        if (electricBean.getIsFailed() == Integer.parseInt("1")) {
            new XPopup.Builder(this)
                    .asCustom(new DeviceOfflineDialog(this, R.drawable.ic_air_companion_tip, electricBean.getElectricName()))
                    .show();
        }
    }

    private void bindSettingsClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionCompanionRemoteActivity.this, AirConditionCompanionSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRemoteControl(AddRemoteControlEvent event) {
        // The event's contents are not read; any add event reloads the full list with the same
        // four ids that loadData uses.
        presenter.getIrElectricList(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId());
    }

    @Override
    public AirConditionCompanionRemoteContract.View createView() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiController(DeleteWifiControllerEvent event) {
        // Matches the device's electric id string against the event's infrared id, unlike the
        // rename handler, which compares app electric ids.
        if (electricBean.getElectricId().equals(event.getInfraredId())) {
            // 当前设备被删除了
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(DeleteWifiControllerRemoteEvent event) {
        // 删除遥控器子设备
        if (remoteControlList != null && remoteControlList.size() > 0) {
            // Removes only the first matching remote; the break straight after the removal keeps
            // the loop from reading past the shrunk list.
            for (int i = 0; i < remoteControlList.size(); i++) {
                RemoteControlBean item = remoteControlList.get(i);
                // Both ids must match: a remote whose parent id equals the event's infrared id but
                // whose own id differs is kept.
                if (item.getParentElectricId().equals(event.getInfraredId()) && item.getElectricId().equals(event.getRemoteId())) {
                    // 是要删除的这个遥控器
                    remoteControlList.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void getIrElectricListResult(List<RemoteControlBean> data) {
        remoteControlList = data;
        // Hands the new list to the adapter, replacing whatever rows were shown before.
        adapter.setNewInstance(remoteControlList);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        bindRetryClick();
        bindSettingsClick();
        bindAddRemoteClick();
        bindItemClick();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initStatusView() {
        // Wraps the content layout so the retry listener bound in initListener has a view to
        // attach to.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the bus handlers below only fire while
        // this screen exists.
        EventBus.getDefault().register(this);
        adapter = new RemoteControlAdapter(R.layout.adapter_remote_control);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewRemoteControl.setLayoutManager(layoutManager);
        binding.recyclerViewRemoteControl.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The offline dialog does not stop the request; the list loads either way.
        showOfflineDialog();
        presenter.getIrElectricList(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean bean) {
        if (electricBean.getAppElectricId() == bean.getAppElectricId()) {
            // 当前设备名称发生改变
            electricBean = bean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(ModifyWifiControllerRemoteEvent event) {
        // 遥控器子设备改名
        if (remoteControlList != null && remoteControlList.size() > 0) {
            for (int i = 0; i < remoteControlList.size(); i++) {
                RemoteControlBean item = remoteControlList.get(i);
                // Only the name of the matching remote changes, and only that row is redrawn.
                if (item.getParentElectricId().equals(event.getInfraredId()) && item.getElectricId().equals(event.getRemoteId())) {
                    // 是要更名的这个子设备
                    remoteControlList.get(i).setElectricName(event.getRemoteName());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public AirConditionCompanionRemoteContract.Presenter createPresenter() {
        return new AirConditionCompanionRemotePresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionCompanionRemoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void bindAddRemoteClick() {
        RxView.clicks(binding.tvAddRemoteControl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionCompanionRemoteActivity.this, AirConditionCompanionBrandsActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    public final void bindRetryClick() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats exactly the request that loadData sends.
                presenter.getIrElectricList(
                        accountFamilyBean.getAppFamilyId(),
                        accountFamilyBean.getAppFloorId(),
                        roomBean.getAppRoomId(),
                        electricBean.getAppElectricId()
                );
            }
        });
    }

    public final void bindItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The remote's type selects the control screen; when ElectricUtil returns null for
                // a type, the tap does nothing.
                Intent intent = ElectricUtil.electricTypeToElectricView(AirConditionCompanionRemoteActivity.this, remoteControlList.get(position).getElectricType());
                if (intent != null) {
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    // The cast selects the Parcelable overload of putExtra for the tapped remote.
                    intent.putExtra("remote_control_bean", (Parcelable) remoteControlList.get(position));
                    startActivity(intent);
                }
            }
        });
    }
}
