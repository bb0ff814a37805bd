/*
 * Screen for adding or changing a door lock's six-digit opening password, with the mode taken from
 * the "type" extra ("add" or "modify"). initData reads the extras, then initToolBar and initView
 * use them to set the title and prefill the field. The throttled save button validates the input,
 * asks for confirmation and then calls the presenter. When the presenter calls back
 * addDoorLockSecretSuccess, an event is posted on the default EventBus and a dialog opens;
 * confirming that dialog closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.open_type;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.door_lock.OpenDoorLockTypeBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityOperationOpenDoorLockTypeBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.door_lock.DoorLockOperationDialog;
import com.calletor.solaiot.event.door_lock.AddOpenDoorLockTypeEvent;
import com.calletor.solaiot.event.door_lock.ModifyOpenDoorLockTypeEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OperationOpenDoorLockTypeActivity extends BaseMvpActivity<OperationOpenDoorLockTypeContract.View, OperationOpenDoorLockTypeContract.Presenter> implements OperationOpenDoorLockTypeContract.View {
    private ActivityOperationOpenDoorLockTypeBinding binding;

    /**
     * Compared against the literals "add" and "modify" in the title, save and success paths; any
     * other value leaves the title unset and makes save do nothing after validation.
     */
    private String type;
    /**
     * Device the password belongs to; its electric id is sent with both the add and the modify
     * request.
     */
    private ElectricBean electricBean;
    /**
     * Existing password entry, present when modifying; it supplies the prefilled key code and the
     * lock user id, and is updated in place before being sent in the modify event.
     */
    private OpenDoorLockTypeBean openDoorLockTypeBean;

    @Override
    public OperationOpenDoorLockTypeContract.View createView() {
        return this;
    }

    @Override
    public OperationOpenDoorLockTypeContract.Presenter createPresenter() {
        return new OperationOpenDoorLockTypePresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");

        electricBean = intent.getParcelableExtra("electric_bean");

        openDoorLockTypeBean = intent.getParcelableExtra("open_door_lock_type_bean");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        if (type.equals("add")) {
            binding.title.toolbarTitle.setText(getString(R.string.add_open_door_lock_type));
        } else if (type.equals("modify")) {
            binding.title.toolbarTitle.setText(getString(R.string.modify_open_door_lock_type));
        }
    }

    @Override
    public void initListener() {
        bindSaveButton();
    }

    @Override
    public void initView() {
        // Null when adding, so the field starts empty.
        if (openDoorLockTypeBean != null) {
            // 设置开锁密码
            binding.editPassword.setText(openDoorLockTypeBean.getKeyCode());
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityOperationOpenDoorLockTypeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * keyCode is the password that was submitted, handed back by the presenter from its own call
     * argument rather than read from the server reply.
     */
    @Override
    public void addDoorLockSecretSuccess(String keyCode) {
        if (type.equals("add")) {
            EventBus.getDefault().post(new AddOpenDoorLockTypeEvent());
        } else if (type.equals("modify")) {
            // The bean is changed before posting so the event carries the new key code.
            openDoorLockTypeBean.setKeyCode(keyCode);

            ModifyOpenDoorLockTypeEvent modifyOpenDoorLockTypeEvent = new ModifyOpenDoorLockTypeEvent();
            modifyOpenDoorLockTypeEvent.setOpenDoorLockTypeBean(openDoorLockTypeBean);
            EventBus.getDefault().post(modifyOpenDoorLockTypeEvent);
        }

        // Shown after both add and modify; the screen closes only when the user confirms this
        // dialog.
        DoorLockOperationDialog doorLockOperationDialog = new DoorLockOperationDialog(this);
        doorLockOperationDialog.setTitle(getString(R.string.tt_lock_error_0));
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

    private void bindSaveButton() {
        // throttleFirst drops further clicks for one second after one is accepted, so a quick
        // double tap opens only one confirmation dialog.
        RxView.clicks(binding.btnSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Checks run in order, empty first and then exact length; e.g. "12345"
                        // passes the first check but fails the second with the six-digit prompt,
                        // while "123456" goes on to the confirmation dialog.
                        if (TextUtils.isEmpty(binding.editPassword.getText().toString())) {
                            showToastShort(getString(R.string.please_enter_the_door_opening_password));
                            return;
                        }

                        if (binding.editPassword.getText().toString().length() != 6) {
                            showToastShort(getString(R.string.please_enter_a_6_digit_door_opening_password));
                            return;
                        }

                        if (type.equals("add")) {
                            showAddConfirmDialog();
                        } else if (type.equals("modify")) {
                            showModifyConfirmDialog();
                        }
                    }
                });
    }

    private void showAddConfirmDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_add_it));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // The password is read again when the user confirms, not when the dialog opens;
                // the add request sends an empty lock user id together with the device's electric
                // id.
                presenter.addDoorLockSecret(1, 2, binding.editPassword.getText().toString(), "", electricBean.getElectricId());
            }
        });
        new XPopup.Builder(this)
                .asCustom(commonDialog)
                .show();
    }

    private void showModifyConfirmDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_make_changes));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Differs from the add call only in passing the existing entry's lock user id, so
                // openDoorLockTypeBean must be present in modify mode.
                presenter.addDoorLockSecret(1, 2, binding.editPassword.getText().toString(), openDoorLockTypeBean.getLockUserId(),  electricBean.getElectricId());
            }
        });
        new XPopup.Builder(this)
                .asCustom(commonDialog)
                .show();
    }
}
