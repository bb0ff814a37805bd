/*
 * Shows one lock gateway's details: name, online state, Wi-Fi name, network MAC, nearby lock count
 * and a masked owner phone. It also offers rename and delete, and links to the linked-locks and
 * transfer screens. The family, room and electric beans come from the intent. loadData, retry and
 * pull-to-refresh all call presenter.gatewayDetail, and the answer arrives in
 * gatewayDetailSuccess, which fills the views and keeps the gateway bean for the child screens.
 * Rename and delete go through confirm dialogs to the presenter, and their success callbacks
 * update this screen and post on the default EventBus.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway;

import android.content.Intent;
import android.view.View;

import anet.channel.util.StringUtils;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock_gateway.TTLockGatewayBean;
import com.calletor.solaiot.databinding.ActivityTtlockGatewayBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.ttlock_gateway.DeleteTTLockGatewayEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 网关详情
 */
public class TTLockGatewayActivity extends BaseMvpActivity<TTLockGatewayContract.View, TTLockGatewayContract.Presenter> implements TTLockGatewayContract.View {

    /**
     * Created in setLayoutView; every other method reaches the layout through it, so it must be
     * set before any of them run.
     */
    private ActivityTtlockGatewayBinding binding;

    private AccountFamilyBean accountFamily;
    private RoomBean room;
    private ElectricBean electric;
    /**
     * Null until the first gatewayDetailSuccess, and replaced on each later detail load; the
     * linked-locks and transfer screens receive whatever it holds at tap time.
     */
    private TTLockGatewayBean gatewayBean;

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockGatewayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockGatewayContract.Presenter createPresenter() {
        return new TTLockGatewayPresenter();
    }

    @Override
    public TTLockGatewayContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The toolbar, every request and every click read these beans, so the later hooks rely on
        // this running first.
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(electric.getElectricName());
    }

    @Override
    public void initStatusView() {
        // When attach yields null, no retry handler is installed.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(view -> {
                //重试
                showLoadingView();
                presenter.gatewayDetail(accountFamily.getAppFamilyId(), electric.getElectricId());
            });
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        showLoadingView();
        // The first load shows the full-screen loading state; pull-to-refresh skips it and relies
        // on the refresh indicator, which gatewayDetailFinish closes.
        presenter.gatewayDetail(accountFamily.getAppFamilyId(), electric.getElectricId());
    }

    @Override
    public void initListener() {
        initRefreshListener();
        bindNameClick();
        bindNearbyLocksClick();
        bindTransferClick();
        bindDeleteClick();
    }

    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            //刷新
            presenter.gatewayDetail(accountFamily.getAppFamilyId(), electric.getElectricId());
        });
    }

    private void bindNameClick() {
        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap opens one dialog, not two; the same throttle guards the other three buttons.
        RxView.clicks(binding.layoutName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    CommonEditDialog commonEditDialog = new CommonEditDialog(this);
                    commonEditDialog.setTitle(getString(R.string.modify_camera_name));
                    commonEditDialog.setEditTextHint(getString(R.string.enter_modify_camera_name));
                    // The dialog starts with the current name; the confirmed text goes to the
                    // presenter as typed, and the screen changes only later in
                    // gatewayRenameSuccess.
                    commonEditDialog.setEditContent(electric.getElectricName());
                    commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                        @Override
                        public void confirm(String content) {
                            presenter.gatewayRename(accountFamily.getAppFamilyId(), electric.getElectricId(), content);
                        }
                    });
                    new XPopup.Builder(TTLockGatewayActivity.this)
                            .autoOpenSoftInput(true)
                            .asCustom(commonEditDialog)
                            .show();
                });
    }

    private void bindNearbyLocksClick() {
        RxView.clicks(binding.layoutNearbyLocks)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    TTLockGatewayRelationLockActivity.openActivity(this, accountFamily, room, electric, gatewayBean);
                });
    }

    private void bindTransferClick() {
        RxView.clicks(binding.layoutTransferGateway)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    TTLockGatewayTransferActivity.openActivity(this, accountFamily, room, electric, gatewayBean);
                });
    }

    private void bindDeleteClick() {
        RxView.clicks(binding.tvDelete)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(TTLockGatewayActivity.this);
                        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                // Delete sends both the int appElectricId and the String
                                // electricId of the device, along with the family id.
                                presenter.gatewayDelete(accountFamily.getAppFamilyId(),
                                        electric.getAppElectricId(),
                                        electric.getElectricId());
                            }
                        });
                        new XPopup.Builder(TTLockGatewayActivity.this)
                                .asCustom(commonDeleteDialog)
                                .show();
                    }
                });
    }

    @Override
    public void gatewayDetailSuccess(TTLockGatewayBean data) {
        gatewayBean = data;
        binding.tvName.setText(electric.getElectricName());
        // Any isOnline value other than 1 shows as offline, including the 0 that optInt yields
        // when the field is absent.
        binding.tvState.setText(getString(data.getIsOnline() == 1 ? R.string.online : R.string.offline));
        binding.tvWifiName.setText(data.getNetworkName());
        binding.tvNetworkMac.setText(data.getNetworkMac());
        binding.tvNearbyLocks.setText(String.format(Locale.getDefault(), "%d", data.getLockNum()));
        binding.tvBelongingParty.setText(hidePhoneByRegular(data.getPhone()));
    }

    @Override
    public void gatewayDetailFinish() {
        binding.refresh.finishRefresh();
    }

    @Override
    public void gatewayRenameSuccess(String gatewayName) {
        // The bean is updated before the views so the title and name row read the new value, and
        // this same bean is then posted on the default EventBus.
        electric.setElectricName(gatewayName);
        binding.title.toolbarTitle.setText(electric.getElectricName());
        binding.tvName.setText(electric.getElectricName());
        EventBus.getDefault().post(electric);
    }

    @Override
    public void gatewayDeleteSuccess() {
        DeleteTTLockGatewayEvent deleteTTLockGatewayEvent = new DeleteTTLockGatewayEvent();
        deleteTTLockGatewayEvent.setElectricBean(electric);
        // The event carries the ElectricBean this screen was opened with, and the screen closes
        // right after posting it.
        EventBus.getDefault().post(deleteTTLockGatewayEvent);
        finish();
    }

    /**
     * 用正则表达式隐藏手机
     */
    public String hidePhoneByRegular(String phone){
        // Null or blank input comes back unchanged, as does any string whose length is not exactly
        // 11.
        if (!StringUtils.isNotBlank(phone)){
            return phone;
        }
        if (phone.length() != 11) {
            return phone;
        } else {
            // Only an all-digit 11-character string matches: 12345678901 keeps its first 3 and
            // last 4 digits and becomes 123****8901; any other 11-character text has no match and
            // comes back as is.
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        }
    }
}
