/*
 * Shows one switch for the door call push setting of a device and keeps it in step with the server
 * through the presenter. The family, room and device beans come from the launching intent in
 * initData. The family id and the device id and type are passed to every presenter call, so
 * initData must run before loadData, the retry listener or the switch listener can use them.
 * loadData shows the loading view and reads the current flag, and the reply sets the switch; a
 * failed write flips the switch back.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.call;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraCallBinding;
import com.calletor.solaiot.widget.MultipleStatusView;

public class BriroLinCameraCallActivity extends BaseMvpActivity<BriroLinCameraCallContract.View, BriroLinCameraCallContract.Presenter> implements BriroLinCameraCallContract.View {

    /**
     * Set in setLayoutView; every other method reads its views through this binding.
     */
    public ActivityBriroLinCameraCallBinding binding;

    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    /**
     * Read from the intent under "electric_bean"; its id and type name the device in every
     * presenter call.
     */
    public ElectricBean electricBean;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraCallBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BriroLinCameraCallContract.View createView() {
        return this;
    }

    @Override
    public BriroLinCameraCallContract.Presenter createPresenter() {
        return new BriroLinCameraCallPresenter();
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
        binding.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // only react to changes made by the user, not programmatic ones
            if(!buttonView.isPressed()){
                return;
            }

            // Checked sends 1 and unchecked sends 2, and getDoorCallPushSuccess reads 1 back as
            // on. The switch already shows the new state before the reply arrives.
            presenter.setDoorCallPush(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(),
                    electricBean.getElectricType(),isChecked ? 1 : 2);
        });
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);

        if(multipleStatusView != null){
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();

                // Retry repeats the same read as loadData. Its reply replaces the error view with
                // the content view.
                presenter.getDoorCallPush(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(),
                        electricBean.getElectricType());
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());

        binding.title.toolbarTitle.setText(getString(R.string.call_settings));
    }

    @Override
    public void loadData() {
        showLoadingView();

        presenter.getDoorCallPush(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(),
                electricBean.getElectricType());
    }

    @Override
    public void initView() {

    }

    @Override
    public void getDoorCallPushSuccess(int messageFlag) {
        // Only 1 means on, so 2, or the 0 that optInt yields for a missing field, leaves the
        // switch off. This setChecked is not a press, so the listener in initListener returns
        // early and no write is sent.
        binding.switchCompat.setChecked(messageFlag == 1);
    }

    @Override
    public void setDoorCallPushSuccess() {

    }

    @Override
    public void setDoorCallPushFail() {
        // Undoes the optimistic toggle. The switch moved when it was pressed, so inverting its
        // current state restores the value it had before the failed write.
        binding.switchCompat.setChecked(!binding.switchCompat.isChecked());
    }
}
