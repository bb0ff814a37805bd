/*
 * Lets the user turn three per-camera overlays on or off: speed, signal strength and frame rate.
 * Each switch writes its state to AppCacheUtils, keyed by the device's electric id, and shows or
 * hides the matching layout. restoreSwitchStates reads the same three keys back, so the switches
 * and layouts match what was saved. The electric bean from the launching intent supplies that id,
 * so it must be set before any listener fires or the states are restored.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.frame;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraContentDisplayBinding;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.brirolin.core.device.facade.DeviceFacade;

/**
 * 摄像头画面内容显示
 */
public class BriroLinCameraContentDisplayActivity extends BaseActivity {
    public ActivityBriroLinCameraContentDisplayBinding binding;

    //涂鸽摄像头SDK
    public DeviceFacade deviceFacade;


    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The three beans are read under the same extra keys that BriroLinCameraFrameSetActivity
        // forwards when it copies its own intent extras.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

        binding.switchCompatSpeed.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ignores changes not made by touch, so setChecked calls from restoreSwitchStates do
            // not write the cache again or toggle the layout a second time.
            if (!buttonView.isPressed()){
                return;
            }
            // Saves first and then updates the layout, which keeps the cache and the visible state
            // in step; for example, turning speed on stores true for this id and makes layoutSpeed
            // VISIBLE.
            AppCacheUtils.getInstance().setBriroLinCameraSpeed(electricBean.getElectricId(), isChecked);
            binding.layoutSpeed.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        binding.switchCompatSignalStrength.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()){
                return;
            }
            AppCacheUtils.getInstance().setBriroLinCameraSignalIntensity(electricBean.getElectricId(), isChecked);
            binding.layoutSignalIntensity.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        binding.switchCompatFrameRate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()){
                return;
            }
            AppCacheUtils.getInstance().setBriroLinCameraFrameRate(electricBean.getElectricId(), isChecked);
            binding.layoutFrameRate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void loadData() {
       restoreSwitchStates();
    }

    /**
     * 恢复开关状态
     */
    public final void restoreSwitchStates(){
       // Reads all three flags for this device id. Each flag sets its switch and also sets its
       // layout to VISIBLE or GONE, the same mapping the listeners use.
       boolean briroLinCameraSpeed = AppCacheUtils.getInstance().getBriroLinCameraSpeed(electricBean.getElectricId());
       boolean briroLinCameraSignalIntensity = AppCacheUtils.getInstance().getBriroLinCameraSignalIntensity(electricBean.getElectricId());
       boolean briroLinCameraFrameRate = AppCacheUtils.getInstance().getBriroLinCameraFrameRate(electricBean.getElectricId());
       binding.switchCompatSpeed.setChecked(briroLinCameraSpeed);
       binding.layoutSpeed.setVisibility(briroLinCameraSpeed ? View.VISIBLE : View.GONE);
       binding.switchCompatSignalStrength.setChecked(briroLinCameraSignalIntensity);
       binding.layoutSignalIntensity.setVisibility(briroLinCameraSignalIntensity ? View.VISIBLE : View.GONE);
       binding.switchCompatFrameRate.setChecked(briroLinCameraFrameRate);
       binding.layoutFrameRate.setVisibility(briroLinCameraFrameRate ? View.VISIBLE : View.GONE);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraContentDisplayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.content_display));
    }
}
