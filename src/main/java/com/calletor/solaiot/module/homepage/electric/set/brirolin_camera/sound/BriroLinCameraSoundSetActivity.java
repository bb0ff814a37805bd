/*
 * Lets the user view and change the camera's speaker volume, microphone switch and microphone
 * sensitivity. The activity connects through a DeviceFacade, and once connected it reads each
 * setting with its own instruction object and writes the values into the bound views. Edits go
 * back to the device through HornSeekBarListener, MicrophoneSwitchListener and
 * MicrophoneSeekBarListener. Those listeners reach the views and connection through getBinding,
 * getDeviceFacade and updateMicrophoneViews.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.sound;

import android.content.Intent;
import android.view.View;

import androidx.core.util.Consumer;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraSoundSetBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.universal.instructions.MicrophoneInstruction;
import com.brirolin.core.universal.instructions.SpeakerInstruction;

import java.util.Locale;

public class BriroLinCameraSoundSetActivity extends BaseActivity {
    private ActivityBriroLinCameraSoundSetBinding binding;
    private DeviceFacade deviceFacade;

    /**
     * Public so the listeners can read the device id and type for their log entries; filled from
     * the launching Intent in initData.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;


    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraSoundSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
        initHornSeekBarListener();
        initSwitchListener();
        initMicrophoneSeekBarListener();
    }

    @Override
    public void initStatusView() {
        // attach may return null, and then no retry is wired. A retry reconnects, and a later
        // SUCCESS reloads all settings.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                deviceFacade.connect();
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.sound_settings));
    }

    @Override
    public void initView() {
        // Must exist before loadData, the retry lambda, onDestroy or any listener callback, since
        // each of them uses it without a null check.
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        deviceFacade.observeConnectStatus(connectStatusObserver);
    }

    @Override
    public void loadData() {
        showLoadingView();
        deviceFacade.connect();
    }

    private final Consumer<ConnectStatus> connectStatusObserver = connectStatus -> {
        if (connectStatus.getStatus() == Status.SUCCESS) {
            // Content is shown before the settings arrive, so the widgets keep their layout
            // defaults until each reply lands.
            showContentView();
            loadCurrentSettings();
        } else if (connectStatus.getStatus() == Status.FAILED) {
            showErrorView(connectStatus.getErrorMessage());
        }
    };

    /**
     * The three queries are independent and may answer in any order. A failed query is ignored
     * silently, leaving that control at its previous value.
     */
    private void loadCurrentSettings() {
        loadSpeakerVolume();
        loadMicrophoneSwitch();
        loadMicrophoneSensitivity();
    }

    private void loadMicrophoneSwitch() {
        MicrophoneInstruction microphoneInstruction = new MicrophoneInstruction(deviceFacade);
        microphoneInstruction.currentSwitch(ret -> {
            if (ret.getSuccess()) {
                updateMicrophoneViews(ret.getData() == MicrophoneInstruction.SwitchStatus.ON);
            }
        });
    }

    private void loadMicrophoneSensitivity() {
        MicrophoneInstruction microphoneInstruction = new MicrophoneInstruction(deviceFacade);
        microphoneInstruction.currentSensitivity(ret -> {
            if (ret.getSuccess()) {
                binding.tvMicrophoneValue.setText(String.format(Locale.getDefault(), "%d", ret.getData()));
                // setProgress fires MicrophoneSeekBarListener.onProgressChanged, which rewrites
                // the same label. It does not fire onStopTrackingTouch, so nothing is sent back to
                // the device.
                binding.seekBarMicrophoneValue.setProgress(ret.getData());
            }
        });
    }

    private void loadSpeakerVolume() {
        SpeakerInstruction speakerInstruction = new SpeakerInstruction(deviceFacade);
        speakerInstruction.currentVolume(ret -> {
            if (ret.getSuccess()) {
                binding.tvHornValue.setText(String.format(Locale.getDefault(), "%d", ret.getData()));
                binding.seekBarHornValue.setProgress(ret.getData());
            }
        });
    }

    /**
     * Public for MicrophoneSwitchListener. The programmatic setChecked also reaches that listener,
     * whose isPressed check makes it return without sending anything. With isOn false, the
     * sensitivity label, its bounds and the seek bar are all set to GONE.
     */
    public void updateMicrophoneViews(boolean isOn) {
        binding.switchCompat.setChecked(isOn);
        int visibility = isOn ? View.VISIBLE : View.GONE;
        binding.tvMicrophoneValue.setVisibility(visibility);
        binding.tvMicrophoneMinValue.setVisibility(visibility);
        binding.tvMicrophoneMaxValue.setVisibility(visibility);
        binding.seekBarMicrophoneValue.setVisibility(visibility);
    }

    private void initHornSeekBarListener(){
        binding.seekBarHornValue.setOnSeekBarChangeListener(new HornSeekBarListener(this));
    }

    private void initSwitchListener(){
        binding.switchCompat.setOnCheckedChangeListener(new MicrophoneSwitchListener(this));
    }

    private void initMicrophoneSeekBarListener(){
        binding.seekBarMicrophoneValue.setOnSeekBarChangeListener(new MicrophoneSeekBarListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes before disconnecting so no later status reaches this activity.
        deviceFacade.unObserveConnectStatus(connectStatusObserver);
        deviceFacade.disconnect();
    }

    /**
     * Exposed so the listeners in this package can update labels and read settings without holding
     * their own view references.
     */
    public ActivityBriroLinCameraSoundSetBinding getBinding() {
        return binding;
    }

    public DeviceFacade getDeviceFacade() {
        return deviceFacade;
    }
}
