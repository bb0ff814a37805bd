/*
 * Shows the details of one voice panel device: its bound voice package, the user name returned
 * with the details, and its control scope as a horizontal list of names. The family, room and
 * device beans come from the launching intent in initData, and the other methods read them without
 * null checks. loadData, the retry button and any VoiceDetailBeanEvent all send the same detail
 * request to the presenter, which reports back through getVoiceDetailSuccess. That callback fills
 * the fields the four click handlers forward to the settings, voice package, instruction and
 * control scope screens. EventBus events keep the title in step with renames and close the screen
 * when this device is deleted.
 */
package com.calletor.solaiot.module.homepage.electric.control.voice_panel;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePanelControlScopeAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoiceDetailBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelControlScopeBean;
import com.calletor.solaiot.databinding.ActivityVoicePanelBinding;
import com.calletor.solaiot.dialog.base.DeviceOfflineDialog;
import com.calletor.solaiot.event.voice_panel.DeleteVoicePanelEvent;
import com.calletor.solaiot.event.voice_panel.VoiceDetailBeanEvent;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set.VoicePanelCommandSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.control_scope.VoicePanelControlScopeActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage.VoicePacketManageActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件说明：语音盒子详情界面
 */
public class VoicePanelActivity extends BaseMvpActivity<VoicePanelContract.View,
        VoicePanelContract.Presenter> implements VoicePanelContract.View {

    /**
     * Filled in setLayoutView, so that must run before initStatusView, initToolBar and initView,
     * which all reach views through it.
     */
    public ActivityVoicePanelBinding binding;
    // 家庭Bean
    public AccountFamilyBean accountFamilyBean;
    // 房间Bean
    public RoomBean roomBean;
    // 语音设备Bean
    public ElectricBean electricBean;
    // 语音包Bean
    public VoiceDetailBean voiceDetailBean;
    // 控制范围类型
    public int areaFlag;
    // 语音包用户名
    public String voiceUserName;
    // 控制范围Bean集合
    public ArrayList<VoicePanelControlScopeBean> controlScopeBeans;
    // 控制范围适配器
    public VoicePanelControlScopeAdapter controlScopeAdapter;

    @Override
    public View setLayoutView() {
        // The root of the inflated view binding is returned as this screen's layout.
        binding = ActivityVoicePanelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        // Gives the status bar the page background colour with dark icons, and fitsSystemWindows
        // keeps the content clear of the bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The three beans are later dereferenced without checks, so the caller must put all of
        // them in the intent under these keys.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initStatusView() {
        // The status view is attached to layoutContent, and the null check covers attach returning
        // nothing; retry sends the same request as loadData.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> presenter.getVoiceDetail(
                    String.valueOf(accountFamilyBean.getAppFamilyId()),
                    String.valueOf(electricBean.getAppElectricId()),
                    electricBean.getElectricId()));
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // This title comes from the intent bean, and modifyElectricName replaces it when a
        // matching rename event arrives.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        // Registration lets the three @Subscribe methods receive events until onDestroy
        // unregisters the activity.
        EventBus.getDefault().register(this);
        controlScopeAdapter = new VoicePanelControlScopeAdapter(R.layout.adapter_voice_panel_control_scope);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The scope names are laid out in one horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerViewControlScope.setAdapter(controlScopeAdapter);
        binding.recyclerViewControlScope.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {
        // The offline dialog only informs the user, and the detail request is sent whether or not
        // it appears.
        showOfflineDialog();
        presenter.getVoiceDetail(
                String.valueOf(accountFamilyBean.getAppFamilyId()),
                String.valueOf(electricBean.getAppElectricId()),
                electricBean.getElectricId());
    }

    @Override
    public void initListener() {
        bindSetClick();
        bindVoicePacketClick();
        bindInstructionClick();
        bindControlScopeClick();
    }

    /**
     * 描述：绑定设置点击事件
     */
    private void bindSetClick() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap opens one screen; voiceUserName stays null until the first successful load.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> VoicePanelSetActivity.openActivity(VoicePanelActivity.this,
                        accountFamilyBean, roomBean, electricBean, voiceUserName));
    }

    /**
     * 描述：绑定声音包点击事件
     */
    public final void bindVoicePacketClick() {
        RxView.clicks(binding.layoutVoicePacketManagement).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(VoicePanelActivity.this, VoicePacketManageActivity.class);
                    // Copying every extra of the incoming intent forwards the family, room and
                    // device beans, and voiceDetailBean may be null here, unlike the instruction
                    // path.
                    intent.putExtras(getIntent());
                    intent.putExtra("voice_detail_bean", voiceDetailBean);
                    startActivity(intent);
                });
    }

    /**
     * 描述：绑定指令点击事件
     */
    public final void bindInstructionClick() {
        RxView.clicks(binding.layoutInstructionSettings).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // voiceDetailBean is null before the first load and whenever libFlag was not
                    // 1, so the command screen opens only once a package is bound.
                    if (voiceDetailBean == null) {
                        showToastShort(getString(R.string.please_bind_a_voice_package_first));
                        return;
                    }
                    Intent intent = new Intent(VoicePanelActivity.this,
                            VoicePanelCommandSetActivity.class);
                    intent.putExtras(getIntent());
                    intent.putExtra("voice_detail_bean", voiceDetailBean);
                    startActivity(intent);
                });
    }

    /**
     * 描述：绑定控制范围管理点击事件
     */
    public final void bindControlScopeClick() {
        RxView.clicks(binding.layoutControlScopeManagement).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(VoicePanelActivity.this, VoicePanelControlScopeActivity.class);
                    intent.putExtras(getIntent());
                    // Before the first successful load, areaFlag is still 0 and controlScopeBeans
                    // is still null, and both are passed on as they are.
                    intent.putExtra("areaFlag", areaFlag);
                    intent.putParcelableArrayListExtra("voicePanelControlScopeBeanList", controlScopeBeans);
                    startActivity(intent);
                });
    }

    /**
     * 描述：弹出设备不在线弹框
     */
    private void showOfflineDialog() {
        // The dialog is shown only when getIsFailed is exactly 1.
        if (electricBean.getIsFailed() == Integer.parseInt("1")) {
            new XPopup.Builder(this)
                    .asCustom(new DeviceOfflineDialog(this,
                            R.drawable.ic_voice_panel_tip,
                            electricBean.getElectricName())).show();
        }
    }

    @Override
    public VoicePanelContract.Presenter createPresenter() {
        return new VoicePanelPresenter();
    }

    @Override
    public VoicePanelContract.View createView() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        // Devices are matched by appElectricId, so renames of other devices are ignored; the whole
        // bean is replaced, and later requests use the new one.
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the finished activity and keep calling
        // its subscriber methods.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 描述：删除设备
     *
     * @param deleteVoicePanelEvent 删除设备的事件Bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteVoicePanel(DeleteVoicePanelEvent deleteVoicePanelEvent) {
        // Closes this screen only when the deleted device has the same appElectricId as the one
        // shown.
        if (electricBean.getAppElectricId() == deleteVoicePanelEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * 描述：刷新语音详情
     *
     * @param voiceDetailBeanEvent 语音详情事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceDetail(VoiceDetailBeanEvent voiceDetailBeanEvent) {
        // Any VoiceDetailBeanEvent triggers a refetch, whatever it carries, using the current
        // electricBean, which may have been updated by a rename.
        presenter.getVoiceDetail(
                String.valueOf(accountFamilyBean.getAppFamilyId()),
                String.valueOf(electricBean.getAppElectricId()),
                electricBean.getElectricId());
    }

    @Override
    public void getVoiceDetailSuccess(int libFlag,
                                      VoiceDetailBean voiceDetailBean,
                                      int areaFlag,
                                      ArrayList<VoicePanelControlScopeBean> voicePanelControlScopeBeans,
                                      String voiceUserName) {
        // The user name is stored whatever libFlag is, because the settings screen needs it either
        // way.
        this.voiceUserName = voiceUserName;
        // The presenter always passes a non-null bean, so libFlag decides; any value other than 1
        // clears the field and blanks the package name.
        if (libFlag == 1) {
            this.voiceDetailBean = voiceDetailBean;
            binding.tvVoicePacketName.setText(voiceDetailBean.getLibName());
        } else {
            this.voiceDetailBean = null;
            binding.tvVoicePacketName.setText("");
        }
        this.areaFlag = areaFlag;
        this.controlScopeBeans = voicePanelControlScopeBeans;
        // With areaFlag 1 the list holds only the "all" string; with 2 each scope becomes its
        // floor and room name joined by a space, for example "1F" and "Kitchen" give "1F Kitchen";
        // any other value leaves it empty.
        List<String> names = new ArrayList<>();
        if (areaFlag == 1) {
            names.add(getString(R.string.all));
        } else if (areaFlag == 2) {
            for (VoicePanelControlScopeBean voicePanelControlScopeBean : voicePanelControlScopeBeans) {
                names.add(voicePanelControlScopeBean.getFloorName() + " " + voicePanelControlScopeBean.getRoomName());
            }
        }
        // Replaces the adapter's previous names, so a refresh does not append duplicates.
        controlScopeAdapter.setList(names);

    }
}
