/*
 * Screen that asks for a one-off temporary door lock password and shows it. The extras read in
 * initData supply the device, and the generate button sends that device's id to the presenter. The
 * presenter answers through getDoorLockOfflinePwd, which fills in the password and expiry and
 * swaps the generate button for the finish and copy controls. It also posts an
 * AddDoorLockTempPasswordEvent so the application-record list reloads, and pops a dialog whose
 * confirm closes the screen. initView sets the opposite visibility, so the copy control stays
 * hidden until a password exists.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.add;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityDoorLockAddTempPasswordBinding;
import com.calletor.solaiot.dialog.door_lock.DoorLockOperationDialog;
import com.calletor.solaiot.event.door_lock.AddDoorLockTempPasswordEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 生成门锁临时密码页面
 */
public class DoorLockAddTempPasswordActivity
        extends BaseMvpActivity<DoorLockAddTempPasswordContract.View, DoorLockAddTempPasswordContract.Presenter>
        implements DoorLockAddTempPasswordContract.View {

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Supplies the id sent with each generate request, so the launching Intent must carry the
     * "electric_bean" extra.
     */
    public ElectricBean electricBean;

    public ActivityDoorLockAddTempPasswordBinding binding;

    @Override
    public DoorLockAddTempPasswordContract.View createView() {
        return this;
    }

    @Override
    public void getDoorLockOfflinePwd(String password, String startTime, String endTime) {
        binding.tvTip.setText(getString(R.string.temporary_password_generated));
        binding.tvPassword.setText(password);
        // The message is the fixed prefix, then endTime exactly as the presenter passed it, then
        // the fixed suffix; startTime is not displayed.
        binding.tvTimeTip.setText(String.format("%s%s%s", getString(R.string.the_password_will_be), endTime,
                getString(R.string.invalid_ed)));

        // Reverses the visibility set in initView: once a password arrives, generate disappears
        // and only finish and copy remain.
        binding.btnGeneratePassword.setVisibility(View.GONE);
        binding.btnFinish.setVisibility(View.VISIBLE);
        binding.tvCopyPassword.setVisibility(View.VISIBLE);
        // DoorLockTempPasswordApplyFragment subscribes to this event and resets to page 1 and
        // reloads, so the new password shows up in its list.
        EventBus.getDefault().post(new AddDoorLockTempPasswordEvent());

        DoorLockOperationDialog doorLockOperationDialog = new DoorLockOperationDialog(this);
        doorLockOperationDialog.setTitle(getString(R.string.successfully_generated_temporary_password));
        // Confirming the success dialog closes the screen, the same as the finish button.
        doorLockOperationDialog.setConfirmListener(new DoorLockOperationDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                finish();
            }
        });
        new XPopup.Builder(this)
                .asCustom(doorLockOperationDialog)
                .show();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These keys match the ones DoorLockTempPasswordApplyFragment.getInstance puts in its
        // arguments.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        bindGeneratePasswordClick();
        bindFinishClick();
        bindCopyPasswordClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        // Start state before any password exists; getDoorLockOfflinePwd flips all three.
        binding.btnGeneratePassword.setVisibility(View.VISIBLE);
        binding.btnFinish.setVisibility(View.GONE);
        binding.tvCopyPassword.setVisibility(View.GONE);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityDoorLockAddTempPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 创建Presenter
     */
    @Override
    public DoorLockAddTempPasswordContract.Presenter createPresenter() {
        return new DoorLockAddTempPasswordPresenter();
    }

    @Override
    public void loadData() {

    }

    public final void bindCopyPasswordClick() {
        // throttleFirst passes the first click and drops any further ones for the next second, so
        // a double tap copies and toasts once.
        RxView.clicks(binding.tvCopyPassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Copies whatever tvPassword currently shows; this control is only made
                        // visible after a password has been set.
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        //创建ClipData对象
                        ClipData clipData = ClipData.newPlainText("label", binding.tvPassword.getText().toString());
                        //添加ClipData对象到剪切板中
                        clipboardManager.setPrimaryClip(clipData);
                        //弹出提示消息
                        showToastShort(getString(R.string.copy_successful));
                    }
                });
    }

    public final void bindFinishClick() {
        RxView.clicks(binding.btnFinish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
    }

    public final void bindGeneratePasswordClick() {
        // With the one-second throttle, rapid taps send a single request; the button is hidden
        // once a result arrives.
        RxView.clicks(binding.btnGeneratePassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        presenter.getDoorLockOfflinePwd(electricBean.getElectricId());
                    }
                });
    }

}
