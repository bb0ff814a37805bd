/*
 * Lets the user add a smart door lock by entering a device code for a family, floor and room
 * passed in through the launching intent. A throttled tap on the add button checks that the code
 * is not empty and opens a confirmation popup. Confirming hands the ids and code to the presenter.
 * When the presenter reports success, the activity broadcasts an AddDoorLockEvent and shows a
 * dialog that cannot be dismissed. That dialog leads on to the success screen.
 */
package com.calletor.solaiot.module.homepage.electric.add.door_lock;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAddDoorLockBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.door_lock.DoorLockOperationDialog;
import com.calletor.solaiot.event.door_lock.AddDoorLockEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AddDoorLockActivity extends BaseMvpActivity<AddDoorLockContract.View, AddDoorLockContract.Presenter>
        implements AddDoorLockContract.View{
    /**
     * Assigned in setLayoutView; the toolbar setup and the click handler both dereference it, so
     * the layout must be inflated before either runs.
     */
    public ActivityAddDoorLockBinding binding;
    /**
     * Read from the intent in initData; its family and floor ids feed both the add request and the
     * posted event.
     */
    public AccountFamilyBean familyBean;
    public RoomBean roomBean;

    @Override
    public AddDoorLockContract.View createView() {
        return this;
    }

    @Override
    public AddDoorLockContract.Presenter createPresenter() {
        return new AddDoorLockPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getParcelableExtra returns null when the caller did not put this key, and the later
        // calls on familyBean and roomBean would then throw.
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAddDoorLockBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getText(R.string.smart_door_lock));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        bindAddClick();
    }

    @Override
    public void loadData() {

    }

    /**
     * throttleFirst passes the first tap and drops any tap within the following second; taps at 0
     * ms and 400 ms open one dialog, and a tap at 1200 ms opens another.
     */
    public final void bindAddClick(){
        RxView.clicks(binding.btnAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only emptiness is checked, so a code of just spaces passes this test and
                        // is sent to the server.
                        if (TextUtils.isEmpty(binding.edit.getText().toString())){
                            showToastShort(getString(R.string.please_enter_the_correct_device_code));
                        }else {
                            CommonDialog dialog = new CommonDialog(AddDoorLockActivity.this);
                            dialog.setTitle(getString(R.string.reminder));
                            dialog.setContent(getString(R.string.are_you_sure_you_want_to_add_it));
                            dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                                @Override
                                public void confirmDialog() {
                                    // The field is read again here, at confirm time, so any edit
                                    // made while the popup was open is what gets sent.
                                    presenter.addDoorLock(familyBean.getAppFamilyId(),
                                            familyBean.getAppFloorId(),
                                            roomBean.getAppRoomId(),
                                            binding.edit.getText().toString());
                                }
                            });
                            new XPopup.Builder(AddDoorLockActivity.this)
                                    .asCustom(dialog)
                                    .show();
                        }
                    }
                });
    }

    @Override
    public void addDoorLockSuccess(String deviceId) {
        // The event goes out before the dialog is shown, so subscribers learn of the new lock
        // under these ids whatever the user does next.
        AddDoorLockEvent event = new AddDoorLockEvent();
        event.setAppFamilyId(familyBean.getAppFamilyId());
        event.setAppFloorId(familyBean.getAppFloorId());
        event.setAppRoomId(roomBean.getAppRoomId());
        EventBus.getDefault().post(event);
        DoorLockOperationDialog dialog = new DoorLockOperationDialog(this);
        dialog.setTitle(getString(R.string.add_success));
        dialog.setConfirmListener(new DoorLockOperationDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                startActivity(new Intent(AddDoorLockActivity.this, AddDoorLockSuccessActivity.class));
                finish();
            }
        });
        // With back-press and outside-touch dismissal turned off, the confirm button is how this
        // popup closes; it opens the success screen and finishes this activity.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }
}
