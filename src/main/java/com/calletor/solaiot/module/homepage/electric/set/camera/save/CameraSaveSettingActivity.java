/*
 * Shows a camera's SD card capacity and lets the user format the card. Requests go out through
 * P2PHandler, and each answer arrives on the main thread as EventBus events: a result event and an
 * acknowledgement event. A capacity reply stores sdCardId, which the format request later sends.
 * After a successful format, capacity is requested again so the numbers refresh. Every format
 * outcome handled here is also reported through CameraLogUtil.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.save;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityCameraSaveSettingBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.camera.AckRetGetSdCardEvent;
import com.calletor.solaiot.event.camera.AckRetSdFormatEvent;
import com.calletor.solaiot.event.camera.RetGetSdCardEvent;
import com.calletor.solaiot.event.camera.RetSdFormatEvent;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.lxj.xpopup.XPopup;
import com.p2p.core.P2PHandler;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 描述：摄像机存储设置
 */
public class CameraSaveSettingActivity extends BaseActivity {
    public ActivityCameraSaveSettingBinding binding;
    public ElectricBean electricBean;
    /**
     * Card id from the last capacity reply with state 1; setSdFormat sends it as the card to
     * format.
     */
    public int sdCardId;
    public String electricId;
    public String devicePassword;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetSdCard(RetGetSdCardEvent event) {
        showContentView();
        // State 1 fills in the figures, e.g. a result1 of 30000 shows "30000M"; any other state
        // shows a toast and closes the screen, since there is no card to manage.
        if (event.getState() == 1) {
            sdCardId = event.getSdCardId();
            binding.tvSdCardStorageCapacityTotal.setText(String.format(Locale.getDefault(), "%dM", event.getResult1()));
            binding.tvSdCardStorageCapacityRemaining.setText(String.format(Locale.getDefault(), "%dM", event.getResult2()));
        } else {
            showToastShort(getString(R.string.this_camera_does_not_have_a_memory_card));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetGetSdCard(AckRetGetSdCardEvent event) {
        // Any state other than 9997 is treated as a failed capacity request and shown with the
        // state number appended.
        if (event.getState() != 9997) {
            showErrorView(getString(R.string.acquisition_failed) + event.getState());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSdFormat(RetSdFormatEvent event) {
        hideLoading();
        // Result 80 is the only success case and re-requests capacity; 81, 82 and 103 each show
        // and log their own failure text, and any other result only hides the loading dialog.
        if (event.getResult() == 80) {
            showToastShort(getString(R.string.sd_card_formatted_successfully));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_22), getString(R.string.user_formats_sd_card), event.getResult(), getString(R.string.operator_success));
            P2PHandler.getInstance().getSdCardCapacity(electricId, devicePassword, 0);
        } else if (event.getResult() == 81) {
            showToastShort(getString(R.string.sd_card_formatting_failed));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_22), getString(R.string.user_formats_sd_card) + ":" + getString(R.string.sd_card_formatting_failed), event.getResult(), getString(R.string.operator_fail));
        } else if (event.getResult() == 82) {
            showToastShort(getString(R.string.the_storage_card_does_not_exist));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_22), getString(R.string.user_formats_sd_card) + ":" + getString(R.string.the_storage_card_does_not_exist), event.getResult(), getString(R.string.operator_fail));
        } else if (event.getResult() == 103) {
            showToastShort(getString(R.string.format_not_allowed));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_22), getString(R.string.user_formats_sd_card) + ":" + getString(R.string.format_not_allowed), event.getResult(), getString(R.string.operator_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSdFormat(AckRetSdFormatEvent event) {
        // A non-9997 acknowledgement ends the format attempt: the loading dialog opened at confirm
        // is hidden and the failure is logged with that state.
        if (event.getState() != 9997) {
            hideLoading();
            showToastShort(getString(R.string.format_failure) + event.getState());
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_22), getString(R.string.user_formats_sd_card), event.getState(), getString(R.string.operator_fail));
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // electric_bean must be in the intent; the id and password derived from it are used by
        // every request on this screen.
        electricBean = intent.getParcelableExtra("electric_bean");
        electricId = electricBean.getElectricId();
        devicePassword = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
    }

    @Override
    public void initListener() {
        binding.layoutFormatSdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(CameraSaveSettingActivity.this);
                commonDeleteDialog.setTitle(getString(R.string.reminder));
                commonDeleteDialog.setContent(getString(R.string.format_warning));
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // Formatting only starts after the user confirms the warning dialog; the
                        // loading dialog stays up until retSdFormat or a failing ackRetSdFormat
                        // hides it.
                        showLoading(getString(R.string.in_formatting));
                        P2PHandler.getInstance().setSdFormat(electricId, devicePassword, sdCardId, 0);
                    }
                });
                new XPopup.Builder(CameraSaveSettingActivity.this)
                        .isLightStatusBar(true)
                        .asCustom(commonDeleteDialog)
                        .show();
            }
        });
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    // Retry repeats the capacity request; its reply calls showContentView,
                    // replacing the error view.
                    P2PHandler.getInstance().getSdCardCapacity(electricId, devicePassword, 0);
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.save_setting));
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so replies only reach this screen while
        // it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        // 获取 SD 卡容量
        showLoadingView();
        P2PHandler.getInstance().getSdCardCapacity(electricId, devicePassword, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityCameraSaveSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
