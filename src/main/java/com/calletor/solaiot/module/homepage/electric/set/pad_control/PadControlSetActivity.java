/*
 * Shows the settings screen for one pad control, where the only action wired up is deleting the
 * device. A throttled tap opens a confirmation dialog, and confirming sends the family, floor,
 * room and device ids to the presenter. On success, the screen posts a DeletePadControlEvent
 * carrying the device bean on the default EventBus, then closes. loadData sends no request, so
 * nothing is fetched when the screen opens.
 */
package com.calletor.solaiot.module.homepage.electric.set.pad_control;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityPadControlSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.pad_control.DeletePadControlEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PadControlSetActivity extends BaseMvpActivity<PadControlSetContract.View,
        PadControlSetContract.Presenter> implements PadControlSetContract.View {

    public ActivityPadControlSetBinding binding;

    public RoomBean roomBean;

    public AccountFamilyBean accountFamilyBean;

    public ElectricBean electricBean;

    @Override
    public PadControlSetContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The delete call uses all three beans, so the launching Intent must carry
        // account_family_bean, room_bean and electric_bean.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        initDeleteListener();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityPadControlSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public PadControlSetContract.Presenter createPresenter() {
        return new PadControlSetPresenter();
    }

    private void initDeleteListener() {
        // throttleFirst drops further taps within one second of the first, so repeated taps do not
        // stack dialogs.
        RxView.clicks(binding.layoutDeleteDevice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(PadControlSetActivity.this);
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The floor id comes from the family bean, not the room bean, and category
                        // is fixed at 1 for this screen.
                        presenter.deletePadControl(accountFamilyBean.getAppFamilyId(),
                                accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(),
                                electricBean.getAppElectricId(), 1);
                    }
                });
                new XPopup.Builder(PadControlSetActivity.this).asCustom(commonDeleteDialog).show();
            }
        });
    }

    @Override
    public void deletePadControlSuccess() {
        //event -> 发送
        DeletePadControlEvent deletePadControlEvent = new DeletePadControlEvent();
        deletePadControlEvent.setElectricBean(electricBean);
        // Subscribers to DeletePadControlEvent receive the same electricBean that arrived in the
        // Intent, and the screen finishes only after the post.
        EventBus.getDefault().post(deletePadControlEvent);
        finish();
    }
}
