/*
 * Settings screen for one voice control device. It reads the family, room and device beans from
 * its launch Intent and shows the device name. Four throttled row taps open a rename dialog, a
 * delete confirmation, or the log and info screens. Rename and delete go through the presenter,
 * which calls back modifyNameSuccess or deleteVoiceControlSuccess. These callbacks update the
 * shared device bean and announce the change on the default EventBus.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityVoiceControlSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.voice_control.DeleteVoiceControlEvent;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelLogActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音遥控筒设置
 */
public class VoiceControlSetActivity extends BaseMvpActivity<VoiceControlSetContract.View, VoiceControlSetContract.Presenter> implements VoiceControlSetContract.View {

    public ActivityVoiceControlSetBinding binding;

    /**
     * Packs the three beans as Parcelable extras under the keys that initData reads back. If a key
     * changes here, it must change there too, or the fields stay null.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        Intent intent = new Intent(context, VoiceControlSetActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    /**
     * Filled by initData from the launch Intent; the click handlers read its family and floor ids
     * when building requests.
     */
    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    /**
     * The device being configured, held by reference, so a rename updates this same object before
     * it is posted on the EventBus.
     */
    public ElectricBean electricBean;

    @Override
    public VoiceControlSetContract.View createView() {
        return this;
    }

    @Override
    public VoiceControlSetContract.Presenter createPresenter() {
        return new VoiceControlSetPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityVoiceControlSetBinding.inflate(getLayoutInflater());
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
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initView() {
        // Depends on initData having already read electricBean; without the "electric_bean" extra
        // this dereference fails.
        binding.tvElectricName.setText(electricBean.getElectricName());
    }

    @Override
    public void initListener() {
        bindElectricNameClick();
        bindJournalClick();
        bindDeleteDeviceClick();
        bindDeviceInfoClick();
    }

    @Override
    public void loadData() {

    }

    /**
     * Called by the presenter after the server accepts a rename, with the name the user typed. The
     * bean is updated first, so the posted object already carries the new name.
     */
    @Override
    public void modifyNameSuccess(String nameStr) {
        electricBean.setElectricName(nameStr);
        binding.tvElectricName.setText(nameStr);
        EventBus.getDefault().post(electricBean);
    }

    /**
     * Called by the presenter after a successful delete. The event carries the device bean so
     * listeners know which device was removed, and the screen then closes because its device is
     * gone.
     */
    @Override
    public void deleteVoiceControlSuccess() {
        DeleteVoiceControlEvent deleteVoiceControlEvent = new DeleteVoiceControlEvent();
        deleteVoiceControlEvent.setElectricBean(electricBean);
        EventBus.getDefault().post(deleteVoiceControlEvent);
        finish();
    }

    /**
     * throttleFirst passes the first tap and drops any others in the next second, so a quick
     * double tap opens one dialog, not two. The other three rows use the same one-second guard.
     */
    @SuppressLint("CheckResult")
    private void bindElectricNameClick() {
        RxView.clicks(binding.layoutElectricName).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CommonEditDialog commonEditDialog = new CommonEditDialog(VoiceControlSetActivity.this);
                commonEditDialog.setTitle(getString(R.string.modify_electric_name));
                // Prefills the editor with the current name so the user edits it rather than
                // retyping it.
                commonEditDialog.setEditContent(electricBean.getElectricName());
                commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String content) {
                        // A rename needs the family, floor, room and device ids, all read from the
                        // beans loaded in initData; the content is sent as typed.
                        presenter.modifyName(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(),
                                roomBean.getAppRoomId(), electricBean.getAppElectricId(), content);
                    }
                });
                // autoOpenSoftInput raises the keyboard as the dialog appears, so the user can
                // type at once.
                new XPopup.Builder(VoiceControlSetActivity.this).autoOpenSoftInput(true)
                        .asCustom(commonEditDialog).show();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void bindJournalClick() {
        RxView.clicks(binding.layoutJournal).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The log screen gets the same three beans this screen was opened with.
                VoicePanelLogActivity.openActivity(VoiceControlSetActivity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void bindDeviceInfoClick() {
        RxView.clicks(binding.layoutDeviceInfo).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                VoicePanelInfoActivity.openActivity(VoiceControlSetActivity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void bindDeleteDeviceClick() {
        RxView.clicks(binding.layoutDeleteDevice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(VoiceControlSetActivity.this);
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // Deleting needs only the family id and device id, unlike a rename;
                        // success arrives in deleteVoiceControlSuccess.
                        presenter.delete(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId());
                    }
                });
                new XPopup.Builder(VoiceControlSetActivity.this).asCustom(commonDeleteDialog).show();
            }
        });
    }

}
