/*
 * Shows the details of a scanned voice panel and, on confirm, asks the presenter to add it to the
 * chosen family, floor and room. initData reads three parcelable extras: the family, the room, and
 * the QR bean put there by ScanCodeAddVoiceControlActivity. initUi and the confirm click both read
 * them. When the presenter reports success through doAddVoiceScrSuccess, an AddVoiceControlEvent
 * with the family, floor and room ids is posted on EventBus. MainActivity is then started and this
 * page finishes.
 */
package com.calletor.solaiot.module.homepage.electric.add.voice_control;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelQrCodeBean;
import com.calletor.solaiot.databinding.ActivityAddVoiceControlBinding;
import com.calletor.solaiot.event.voice_control.AddVoiceControlEvent;
import com.calletor.solaiot.module.MainActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：添加语音面板页面
 */
public class AddVoiceControlActivity extends BaseMvpActivity<AddVoiceControlContract.View, AddVoiceControlContract.Presenter> implements AddVoiceControlContract.View {

    /**
     * View binding created in setLayoutView; every other method reaches the views through it, so
     * it must be set before they run.
     */
    public ActivityAddVoiceControlBinding mBinding;
    /**
     * 选择需要添加设备的家庭楼层的区域信息
     */
    public AccountFamilyBean accountFamily;
    /**
     * 选需要添加设备的房间
     */
    public RoomBean room;

    /**
     * 扫描到的二维码数据
     */
    public VoicePanelQrCodeBean voicePanelQrCode;

    @Override
    public View setLayoutView() {
        mBinding = ActivityAddVoiceControlBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initToolBar() {
        // The back arrow only closes this page; nothing is added.
        mBinding.title.toolbar.setNavigationOnClickListener(v -> finish());
        mBinding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        mBinding.title.toolbarTitle.setText(getText(R.string.add_device));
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
    public void initData() {
        Intent mIntent = getIntent();
        // The keys must match the sender's. The QR bean key is the one
        // ScanCodeAddVoiceControlActivity uses, and the family and room arrive among the extras it
        // forwards from its own intent.
        accountFamily = mIntent.getParcelableExtra("account_family_bean");
        room = mIntent.getParcelableExtra("room_bean");
        voicePanelQrCode = mIntent.getParcelableExtra("voice_panel_qr_code_bean");
    }

    @Override
    public void initListener() {
        // 确定添加
        bindConfirmClick();
    }

    @Override
    public AddVoiceControlContract.Presenter createPresenter() {
        // Each page gets its own presenter. createView returns this page, so the presenter can
        // call back into doAddVoiceScrSuccess.
        return new AddVoiceControlPresenter();
    }

    @Override
    public AddVoiceControlContract.View createView() {
        return this;
    }

    @Override
    public void initView() {
        // initUi relies on initData having filled voicePanelQrCode; it reads the bean without a
        // null check.
        initUi();
    }

    @Override
    public void loadData() {

    }

    /**
     * 功能：显示扫描数据
     */
    private void initUi() {
        // 设备名称
        mBinding.tvDevice.setText(getString(R.string.intelligent_voice_control_screen));
        // 设备ID
        mBinding.tvId.setText(voicePanelQrCode.getId());
        // 网络类型
        if (voicePanelQrCode.getNetType() == 1) {
            // netType 1 shows wired and 2 shows Wi-Fi. Any other value leaves the text view as the
            // layout set it.
            mBinding.tvNetworkType.setText(getText(R.string.wired));
        } else if (voicePanelQrCode.getNetType() == 2) {
            mBinding.tvNetworkType.setText(getText(R.string.wifi));
        }
        // IP
        mBinding.tvIp.setText(voicePanelQrCode.getIp());
        // 信号强度
        if (voicePanelQrCode.getSignalInt() == 1) {
            // signalInt 1, 2 and 3 choose a matching icon and label, from poor to excellent; for
            // example 2 picks the good icon and text. Other values leave both views unchanged.
            mBinding.imageSignalIntensity.setImageResource(R.drawable.ic_voice_signal_difference);
            mBinding.tvSignalIntensity.setText(getText(R.string.difference));
        } else if (voicePanelQrCode.getSignalInt() == 2) {
            mBinding.imageSignalIntensity.setImageResource(R.drawable.ic_voice_signal_good);
            mBinding.tvSignalIntensity.setText(getText(R.string.good));
        } else if (voicePanelQrCode.getSignalInt() == 3) {
            mBinding.imageSignalIntensity.setImageResource(R.drawable.ic_voice_signal_excellent);
            mBinding.tvSignalIntensity.setText(getText(R.string.excellent));
        }
    }

    /**
     * 功能：添加语音面板
     */
    private void bindConfirmClick() {
        // 确定
        RxView.clicks(mBinding.btnConfirmAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    // Clicks pass through throttleFirst(1 s): after an accepted tap, further taps
                    // within one second are dropped, so a quick double tap sends only one add
                    // request.
                    @Override
                    public void accept(Object o) throws Exception {
                        // The device name is the same localized string shown in tvDevice, and the
                        // device type is a fixed literal. The id, account, password and homeId
                        // come straight from the scanned QR bean.
                        presenter.doAddVoiceScr(accountFamily.getAppFamilyId(),
                                accountFamily.getAppFloorId(),
                                room.getAppRoomId(),
                                getString(R.string.intelligent_voice_control_screen),
                                "MusicBoxScr",
                                voicePanelQrCode.getId(),
                                voicePanelQrCode.getAccount(),
                                voicePanelQrCode.getPsw(),
                                voicePanelQrCode.getHomeId());
                    }
                });
    }

    @Override
    public void doAddVoiceScrSuccess() {
        AddVoiceControlEvent event = new AddVoiceControlEvent();
        // The event carries the family, floor and room ids, so a listener can tell where the panel
        // was added.
        event.setAppFamilyId(accountFamily.getAppFamilyId());
        event.setAppFloorId(accountFamily.getAppFloorId());
        event.setAppRoomId(room.getAppRoomId());
        EventBus.getDefault().post(event);
        // MainActivity is opened first, then this page finishes.
        startActivity(new Intent(AddVoiceControlActivity.this, MainActivity.class));
        AddVoiceControlActivity.this.finish();
    }
}
