/*
 * Screen listing the sub-devices of one voice panel device, which is passed in through the
 * launching intent. The list is requested through the presenter from loadData, pull-to-refresh or
 * the retry button, and the presenter answers through the list callbacks, which fill the adapter
 * or show an empty placeholder. A long press on a row leads to rename or delete dialogs; each
 * confirm starts a cloud SDK call chain and also asks the presenter to update the server. Success
 * results are broadcast on EventBus, and this activity's own subscribers apply them to the list or
 * title. The activity registers for EventBus in initView and unregisters in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.control.voice_control;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_control.VoiceControlElectricListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityVoiceControlBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
import com.calletor.solaiot.event.tuya_device.DeleteTuyaDeviceEvent;
import com.calletor.solaiot.event.voice_control.DeleteVoiceControlEvent;
import com.calletor.solaiot.module.homepage.electric.set.voice_control.VoiceControlSetActivity;
import com.calletor.solaiot.utils.ElectricUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音操作页面
 */
public class VoiceControlActivity extends BaseMvpActivity<VoiceControlContract.View, VoiceControlContract.Presenter> implements VoiceControlContract.View {

    public ActivityVoiceControlBinding binding;
    /**
     * Family, room and panel device come from the intent in initData; electricBean is replaced
     * when a rename event with the same appElectricId arrives.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public VoiceControlElectricListAdapter adapter;

    private void showDeviceOfflineDialog() {
        // Shows the offline notice only when the panel's isFailed value equals 1; any other value
        // shows nothing.
        if (electricBean.getIsFailed() == Integer.parseInt("1")) {
            new XPopup.Builder(VoiceControlActivity.this)
                    .asCustom(new DeviceOfflineDialog(this, R.drawable.ic_voice_panel_tip, electricBean.getElectricName()))
                    .show();
        }
    }

    /**
     * 绑定下拉刷新监听
     */
    private void bindRefreshListener() {
        // A pull-down reloads the same family and panel list; the spinner is stopped in
        // listSubScrElectricFinish when the request ends, whatever its outcome.
        binding.refresh.setOnRefreshListener(layout -> presenter.listSubScrElectric(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId()));
    }

    /**
     * 设置按钮
     */
    private void bindSubtitleClick() {
        // throttleFirst keeps only the first click in each one-second window. For example, taps at
        // 0 ms and 400 ms open the settings screen once, while a further tap at 1200 ms opens it
        // again.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        VoiceControlSetActivity.openActivity(VoiceControlActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    /**
     * 绑定条目点击事件
     */
    public final void bindItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The target screen is chosen from the tapped row's electricType; a null intent
                // means no screen is mapped for that type, and the tap does nothing. The extras
                // use the same keys initData reads, with the tapped row as the device.
                Intent intent = ElectricUtil.electricTypeToElectricView(VoiceControlActivity.this, VoiceControlActivity.this.adapter.getData().get(position).getElectricType());
                if (intent != null) {
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", VoiceControlActivity.this.adapter.getData().get(position));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 绑定条目长按事件
     */
    public final void bindItemLongClick() {
        adapter.setOnItemLongClickListener(new ItemLongClickListener(this));
    }

    @Override
    public VoiceControlContract.View createView() {
        return this;
    }

    @Override
    public void deleteElectricSuccess(int position) {
        // Does not remove the row directly. It posts a delete event, and deleteTuyaDeviceEvent
        // below performs the removal for this screen and any other registered subscriber. The row
        // is looked up by position when the server reply arrives.
        DeleteTuyaDeviceEvent event = new DeleteTuyaDeviceEvent();
        event.setElectricBean(adapter.getData().get(position));
        EventBus.getDefault().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTuyaDeviceEvent(DeleteTuyaDeviceEvent event) {
        // Matches on appElectricId and removes only the first hit; the break ends the loop right
        // after the list shrinks. If nothing matches, the list is left unchanged.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ElectricBean electricBean = adapter.getData().get(i);
            if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
                adapter.remove(electricBean);
                break;
            }
        }
        // Once the last row is gone, the empty layout is installed and the data is reset so the
        // placeholder becomes visible.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(R.layout.view_adapter_empty_data);
            adapter.setList(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteVoiceControlEvent(DeleteVoiceControlEvent event) {
        // Closes this screen when the deleted device is the panel it shows, since there is nothing
        // left to list.
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * Static entry used by the delete action in ItemLongClickListener.
     */
    public static void deleteItem(VoiceControlActivity activity, int position) {
        activity.showDeleteDialog(position);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These extras must be read before initToolBar and loadData run, because both dereference
        // electricBean, and loadData also dereferences accountFamilyBean.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        bindSubtitleClick();
        bindRefreshListener();
        bindItemClick();
        bindItemLongClick();
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout. Retry shows the loading view and re-requests
        // the same list, and it is wired only when attach returns a view.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                presenter.listSubScrElectric(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId());
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Registering here lets events posted while the screen exists, including this activity's
        // own posts, reach its @Subscribe methods on the main thread.
        adapter = new VoiceControlElectricListAdapter(R.layout.adapter_voice_control_electric_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(VoiceControlActivity.this);
        binding.recyclerViewElectricList.setLayoutManager(layoutManager);
        binding.recyclerViewElectricList.setAdapter(adapter);
    }

    @Override
    public void listSubScrElectricEmpty() {
        // With setList(null) the adapter holds no rows, so the empty layout set just before it is
        // what the user sees.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
        adapter.setList(null);
    }

    @Override
    public void listSubScrElectricFinish() {
        // Called from the request's end callback after success and failure alike, so the
        // pull-to-refresh spinner always stops.
        binding.refresh.finishRefresh();
    }

    @Override
    public void listSubScrElectricSuccess(List<ElectricBean> electricList) {
        adapter.setList(electricList);
    }

    @Override
    public void loadData() {
        // The offline notice comes first, then the loading view, then the request whose callbacks
        // switch to the content, empty or error view.
        showDeviceOfflineDialog();
        showLoadingView();
        presenter.listSubScrElectric(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        // Receives every ElectricBean posted on EventBus, including the one
        // modifyElectricNameSuccess posts. If the id is the panel's own, the bean replaces
        // electricBean and the title changes. Otherwise the matching row gets the new name and is
        // rebound with the "electricName" payload, so only a partial update runs.
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                ElectricBean bean = adapter.getData().get(i);
                if (bean.getAppElectricId() == electricBean.getAppElectricId()) {
                    bean.setElectricName(electricBean.getElectricName());
                    adapter.notifyItemChanged(i, "electricName");
                    break;
                }
            }
        }
    }

    @Override
    public void modifyElectricNameSuccess(String electricName, int position) {
        // Sets the name on the row in place, then posts that same bean, so modifyElectricName
        // re-applies it and refreshes the row, and other subscribers can react.
        adapter.getData().get(position).setElectricName(electricName);
        EventBus.getDefault().post(adapter.getData().get(position));
    }

    @Override
    public VoiceControlContract.Presenter createPresenter() {
        return new VoiceControlPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it, EventBus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View setLayoutView() {
        // The view binding is created here, and every method that touches binding depends on this
        // having run.
        binding = ActivityVoiceControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 展示删除dialog
     *
     * @param position 位置
     */
    public final void showDeleteDialog(int position) {
        // The bean is captured before the dialog shows, so the confirm action uses the device
        // chosen now.
        ElectricBean electricBean = adapter.getData().get(position);
        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(this);
        commonDeleteDialog.setContent(adapter.getData().get(position).getElectricName());
        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // Confirm starts two independent paths. First, the SDK chain logs in with the
                // device's own account and password, loads its home, removes the device and logs
                // out. Second, without waiting for that chain, the presenter is asked to delete
                // the server record. The SDK error callbacks do nothing, so they have no effect on
                // the server request.
                TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", electricBean.getAccount(), electricBean.getPassword(), new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        TuyaHomeSdk.newHomeInstance(electricBean.getHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
                            @Override
                            public void onSuccess(HomeBean bean) {
                                ITuyaDevice device = TuyaHomeSdk.newDeviceInstance(electricBean.getElectricId());
                                if (device != null) {
                                    device.removeDevice(null);
                                }
                                TuyaHomeSdk.getUserInstance().logout(null);
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {

                            }
                        });
                    }

                    @Override
                    public void onError(String code, String error) {

                    }
                });
                // The position passed here returns in deleteElectricSuccess to pick the row for
                // the delete event.
                presenter.deleteElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), position);
            }
        });
        new XPopup.Builder(this).asCustom(commonDeleteDialog).show();
    }

    /**
     * 展示重命名dialog
     *
     * @param position 位置
     */
    public final void showRenameDialog(int position) {
        // The bean is captured when the dialog opens, and its current name pre-fills the edit box.
        ElectricBean electricBean = adapter.getData().get(position);
        CommonEditDialog commonEditDialog = new CommonEditDialog(this);
        commonEditDialog.setTitle(getString(R.string.modify_name));
        commonEditDialog.setEditContent(electricBean.getElectricName());
        commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
            @Override
            public void confirm(String newName) {
                // Uses the same two-path pattern as delete: the SDK chain renames the device to
                // newName and logs out, while the presenter request below runs without waiting for
                // it.
                TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", electricBean.getAccount(), electricBean.getPassword(), new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        TuyaHomeSdk.newHomeInstance(electricBean.getHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
                            @Override
                            public void onSuccess(HomeBean bean) {
                                ITuyaDevice device = TuyaHomeSdk.newDeviceInstance(electricBean.getElectricId());
                                if (device != null) {
                                    device.renameDevice(newName, null);
                                }
                                TuyaHomeSdk.getUserInstance().logout(null);
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {

                            }
                        });
                    }

                    @Override
                    public void onError(String code, String error) {

                    }
                });
                // newName and position come back through modifyElectricNameSuccess so the row can
                // be patched.
                presenter.modifyElectricName(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getAppElectricId(), newName, position);
            }
        });
        new XPopup.Builder(this).asCustom(commonEditDialog).show();
    }

    public static VoiceControlElectricListAdapter getAdapter(VoiceControlActivity activity) {
        return activity.adapter;
    }

    /**
     * 长按菜单中点击重命名时显示重命名dialog
     *
     * @param activity 上下文
     * @param position 位置
     */
    public static void renameItem(VoiceControlActivity activity, int position) {
        activity.showRenameDialog(position);
    }
}
