/*
 * Shows the details read from a scanned voice panel QR code and, when the user confirms, asks the
 * presenter to add that panel to the chosen family room. initData takes the family, room and QR
 * code beans from the launching intent, and initUi reads the QR bean to fill the labels, so the
 * extras must be read before the view is filled. The confirm button builds a JSON request body
 * from all three beans and passes it to the presenter. When the presenter reports success,
 * addVoicePanelSuccess posts an event with the family, floor and room ids and opens the home
 * screen.
 */
package com.calletor.solaiot.module.homepage.electric.add.voice_panel;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelQrCodeBean;
import com.calletor.solaiot.databinding.ActivityAddVoicePanelBinding;
import com.calletor.solaiot.event.voice_panel.AddVoicePanelEvent;
import com.calletor.solaiot.module.MainActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddVoicePanelActivity extends BaseMvpActivity<AddVoicePanelContract.View, AddVoicePanelContract.Presenter> implements AddVoicePanelContract.View {

    /**
     * Created in setLayoutView; the toolbar, view and listener setup all read it, so the layout
     * must be inflated before those steps run.
     */
    public ActivityAddVoicePanelBinding binding;

    // 家庭
    public AccountFamilyBean accountFamily;

    // 房间
    public RoomBean room;

    // 二维码数据
    public VoicePanelQrCodeBean voicePanelQrCode;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These keys must match the extras of the launching intent; the scan screen copies its own
        // extras and adds the QR bean under "voice_panel_qr_code_bean".
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        voicePanelQrCode = intent.getParcelableExtra("voice_panel_qr_code_bean");
    }

    @Override
    public void initListener() {
        // 绑定确认添加按钮的点击事件
        bindConfirmClick();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initStatusBar() {
        // Uses the same color that initToolBar gives the toolbar, with dark icons so they stay
        // readable on the light background.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getText(R.string.add_device));
    }

    @Override
    public void initView() {
        // 初始化界面
        initUi();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAddVoicePanelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 绑定确认添加按钮的点击事件
     */
    private void bindConfirmClick() {
        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap sends one add request, not two.
        RxView.clicks(binding.btnConfirmAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appFamilyId", accountFamily.getAppFamilyId());
                            // The floor id comes from the family bean, not from the room.
                            jsonObject.put("appFloorId", accountFamily.getAppFloorId());
                            jsonObject.put("appRoomId", room.getAppRoomId());
                            jsonObject.put("userName", voicePanelQrCode.getAccount());
                            jsonObject.put("password", voicePanelQrCode.getPsw());
                            jsonObject.put("deviceId", voicePanelQrCode.getId());
                            // The type is a fixed value, while the device name reuses the QR
                            // devType, the same text shown in tvDevice.
                            jsonObject.put("electricType", "MusicBoxMini");
                            jsonObject.put("deviceName", voicePanelQrCode.getDevType());
                            presenter.addVoicePanel(jsonObject.toString());
                        } catch (JSONException e) {
                            // If building the body fails, no request is sent and the user sees
                            // nothing.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 初始化界面
     */
    private void initUi() {
        binding.tvDevice.setText(voicePanelQrCode.getDevType());
        binding.tvId.setText(voicePanelQrCode.getId());
        // netType 1 shows wired and 2 shows Wi-Fi; any other value leaves the label as the layout
        // defines it.
        if (voicePanelQrCode.getNetType() == 1) {
            binding.tvNetworkType.setText(getText(R.string.wired));
        } else if (voicePanelQrCode.getNetType() == 2) {
            binding.tvNetworkType.setText(getText(R.string.wifi));
        }
        binding.tvIp.setText(voicePanelQrCode.getIp());
        // signalInt 1, 2 and 3 choose the poor, good and excellent icon and text; other values
        // leave the layout defaults.
        if (voicePanelQrCode.getSignalInt() == 1){
            binding.imageSignalIntensity.setImageResource(R.drawable.ic_voice_signal_difference);
            binding.tvSignalIntensity.setText(getText(R.string.difference));
        } else if (voicePanelQrCode.getSignalInt() == 2) {
            binding.imageSignalIntensity.setImageResource(R.drawable.ic_voice_signal_good);
            binding.tvSignalIntensity.setText(getText(R.string.good));
        } else if (voicePanelQrCode.getSignalInt() == 3) {
            binding.imageSignalIntensity.setImageResource(R.drawable.ic_voice_signal_excellent);
            binding.tvSignalIntensity.setText(getText(R.string.excellent));
        }
    }

    @Override
    public void addVoicePanelSuccess() {
        // 发送添加语音面板事件
        AddVoicePanelEvent addVoicePanelEvent = new AddVoicePanelEvent();
        // The event carries the same family, floor and room ids as the request.
        addVoicePanelEvent.setAppFamilyId(accountFamily.getAppFamilyId());
        addVoicePanelEvent.setAppFloorId(accountFamily.getAppFloorId());
        addVoicePanelEvent.setAppRoomId(room.getAppRoomId());
        EventBus.getDefault().post(addVoicePanelEvent);

        // 添加成功跳转首页
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Closes this screen after starting the home screen, so back does not return to the
        // confirm page.
        finish();
    }

    @Override
    public AddVoicePanelContract.Presenter createPresenter() {
        return new AddVoicePanelPresenter();
    }

    @Override
    public AddVoicePanelContract.View createView() {
        return this;
    }
}
