/*
 * Shows the remote controls attached to one Wi-Fi infrared controller and keeps that list current.
 * The family, room and controller beans arrive as intent extras in initData. loadData passes their
 * ids to the presenter, whose callback getIrElectricListResult stores the list and fills the
 * adapter. Taps open the settings page, the category page for adding a remote, or a per-type
 * control page for one remote, and each is given the beans as extras. EventBus events rename the
 * controller, reload or edit the list, or close this page when the controller is deleted.
 * Registration happens in initView and is undone in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_controller;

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
import com.calletor.solaiot.databinding.ActivityWifiControllerRemoteBinding;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
import com.calletor.solaiot.event.wifi_controller.AddRemoteControlEvent;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerEvent;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerRemoteEvent;
import com.calletor.solaiot.event.wifi_controller.ModifyWifiControllerRemoteEvent;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.WifiControllerCategoriesActivity;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerSetActivity;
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

/**
 * 遥控设备页面视图
 */
public class WifiControllerRemoteActivity extends BaseMvpActivity<WifiControllerRemoteContract.View, WifiControllerRemoteContract.Presenter> implements WifiControllerRemoteContract.View {

    /**
     * View binding created in setLayoutView; every view reference below goes through it, so it
     * must exist before initStatusView, initToolBar and initView touch the layout.
     */
    public ActivityWifiControllerRemoteBinding binding;
    public AccountFamilyBean accountFamilyBean;    //家庭类
    public RoomBean roomBean;                      //房间类
    /**
     * The Wi-Fi controller this page shows; its appElectricId keys the list request and its
     * electricId is matched against delete events.
     */
    public ElectricBean electricBean;              //电器类

    /**
     * Holds the last list from the presenter. It stays null until the first result and becomes
     * null again when the presenter reports failure code 2, so the event handlers check it for
     * null.
     */
    public List<RemoteControlBean> remoteControlList;      //遥控设备列表
    public RemoteControlAdapter remoteControlAdapter;      //遥控设备列表适配器

    @Override
    public WifiControllerRemoteContract.Presenter createPresenter() {
        return new WifiControllerRemotePresenter();
    }

    @Override
    public WifiControllerRemoteContract.View createView() {
        return this;
    }

    /**
     * 绑定活动视图
     */
    @Override
    public View setLayoutView() {
        binding = ActivityWifiControllerRemoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 状态栏初始化
     */
    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 多种状态视图初始化
     */
    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    /**
     * 初始化ToolBar
     */
    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // Reads electricBean, so initData must already have run with the electric_bean extra
        // present.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    /**
     * 初始化传递数据
     */
    @Override
    public void initData() {
        Intent mIntent = getIntent();
        // The same three keys are used again when the click handlers below pass the beans on to
        // the next page.
        accountFamilyBean = mIntent.getParcelableExtra("account_family_bean");
        roomBean = mIntent.getParcelableExtra("room_bean");
        electricBean = mIntent.getParcelableExtra("electric_bean");
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        //注册事件总线
        EventBus.getDefault().register(this);
        //遥控设备
        remoteControlAdapter = new RemoteControlAdapter(R.layout.adapter_remote_control);    //遥控设备适配器
        // A vertical LinearLayoutManager lays the remotes out as a single scrolling column.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewRemoteControl.setLayoutManager(mLayoutManager);
        binding.recyclerViewRemoteControl.setAdapter(remoteControlAdapter);
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        bindRetryClick();
        bindSettingsClick();
        bindAddRemoteControlClick();
        bindItemClick();
    }

    @Override
    public void loadData() {
        // The offline dialog only informs: the list request is still sent, so the list loads
        // behind the dialog.
        showOfflineDialogIfNeeded();
        presenter.getIrElectricList(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(),
                roomBean.getAppRoomId(), electricBean.getAppElectricId());
    }

    /**
     * 获取遥控设备列表回调
     */
    @Override
    public void getIrElectricListResult(List<RemoteControlBean> remoteControlList) {
        // Keeping the list in a field lets the item click and the event handlers find entries by
        // adapter position; a null from failure code 2 is passed on as is.
        this.remoteControlList = remoteControlList;
        remoteControlAdapter.setNewInstance(remoteControlList);
    }

    /**
     * 重试点击
     */
    private void bindRetryClick() {
        // Sends the same request as loadData but skips the offline check, so a retry never shows
        // the dialog again.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 重新加载遥控设备列表
                presenter.getIrElectricList(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(),
                        roomBean.getAppRoomId(), electricBean.getAppElectricId());
            }
        });
    }

    /**
     * 打开设置页面
     */
    private void bindSettingsClick() {
        // throttleFirst lets only the first click in each one-second window through: two taps 0.3
        // s apart open one settings page, and a tap 1.2 s after the first opens another.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        Intent mIntent = new Intent(WifiControllerRemoteActivity.this,
                                WifiControllerSetActivity.class);
                        mIntent.putExtra("account_family_bean", accountFamilyBean);
                        mIntent.putExtra("room_bean", roomBean);
                        mIntent.putExtra("electric_bean", electricBean);
                        startActivity(mIntent);
                    }
                });
    }

    /**
     * 添加遥控设备点击
     */
    private void bindAddRemoteControlClick() {
        // Uses the same one-second throttle as the settings button, and the category page receives
        // the same three beans.
        RxView.clicks(binding.tvAddRemoteControl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent mIntent = new Intent(WifiControllerRemoteActivity.this,
                                WifiControllerCategoriesActivity.class);
                        mIntent.putExtra("account_family_bean", accountFamilyBean);
                        mIntent.putExtra("room_bean", roomBean);
                        mIntent.putExtra("electric_bean", electricBean);
                        startActivity(mIntent);
                    }
                });
    }

    /**
     * 列表项点击
     */
    private void bindItemClick() {
        remoteControlAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // ElectricUtil picks the control page from the tapped remote's electricType; when
                // it returns null, the tap does nothing.
                Intent intent = ElectricUtil.electricTypeToElectricView(WifiControllerRemoteActivity.this,
                        remoteControlList.get(position).getElectricType());
                if (intent != null) {
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    // The tapped remote is sent instead of the controller's electricBean; the cast
                    // picks the Parcelable overload of putExtra.
                    intent.putExtra("remote_control_bean", (Parcelable) remoteControlList.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 修改电器名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        // Any ElectricBean posted on the bus reaches this method, so only one whose appElectricId
        // matches the shown controller replaces the field and the title.
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    /**
     * 添加遥控器
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRemoteControl(AddRemoteControlEvent event) {
        // Instead of inserting the new remote locally, the whole list is fetched again with the
        // current ids.
        presenter.getIrElectricList(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(),
                roomBean.getAppRoomId(), electricBean.getAppElectricId());
    }

    /**
     * 删除红外控制器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiController(DeleteWifiControllerEvent event) {
        // Compares the string electricId, not appElectricId, with the event's infrared id; on a
        // match the page closes.
        if (electricBean.getElectricId().equals(event.getInfraredId())) {
            finish();
        }
    }

    /**
     * 修改红外遥控器名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyWifiControllerRemote(ModifyWifiControllerRemoteEvent event) {
        // Returns early when no list has loaded or it is empty. A remote matches only when both
        // its parent controller id and its own id agree with the event, and only the first match
        // is renamed and redrawn.
        if (remoteControlList == null || remoteControlList.size() <= 0) return;
        for (int i = 0; i < remoteControlList.size(); i++) {
            if (remoteControlList.get(i).getParentElectricId().equals(event.getInfraredId())
                    && remoteControlList.get(i).getElectricId().equals(event.getRemoteId())) {
                remoteControlList.get(i).setElectricName(event.getRemoteName());
                remoteControlAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 删除红外遥控器
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteWifiControllerRemote(DeleteWifiControllerRemoteEvent event) {
        if (remoteControlList == null || remoteControlList.size() <= 0) return;
        for (int i = 0; i < remoteControlList.size(); i++) {
            if (remoteControlList.get(i).getParentElectricId().equals(event.getInfraredId())
                    && remoteControlList.get(i).getElectricId().equals(event.getRemoteId())) {
                // The loop breaks right after the removal, so the shifted indexes are never
                // visited; notifyDataSetChanged then redraws the whole list.
                remoteControlList.remove(i);
                remoteControlAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 设备离线提示
     */
    private void showOfflineDialogIfNeeded() {
        // Integer.parseInt("1") yields 1, so the dialog appears only when isFailed equals 1.
        if (electricBean.getIsFailed() == Integer.parseInt("1")) {
            new XPopup.Builder(this).asCustom(new DeviceOfflineDialog(this,
                    R.drawable.ic_wifi_controller_big, electricBean.getElectricName())).show();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView; without it the finished activity would stay
        // registered and keep receiving events.
        super.onDestroy();
        //反注册事件总线
        EventBus.getDefault().unregister(this);
    }


}
