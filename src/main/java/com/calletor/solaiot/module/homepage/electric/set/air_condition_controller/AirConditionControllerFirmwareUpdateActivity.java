/*
 * Shows an air-condition controller's current and latest firmware versions and runs an
 * over-the-air upgrade through the presenter. Loading calls airInfo with the family and electric
 * ids taken from the launching Intent. airInfoSuccess fills the version texts, enables the upgrade
 * button only when a new version exists, and caches updateState. Confirming the dialog sends
 * airOta with that cached state. After airOtaResult, a one-second timer fills the donut progress
 * up to MAX_PROGRESS and then calls airInfo again. The toolbar subtitle opens the log screen with
 * the same three beans.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerFirmwareUpdateBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AirConditionControllerFirmwareUpdateActivity extends BaseMvpActivity<AirConditionControllerFirmwareUpdateContract.View, AirConditionControllerFirmwareUpdateContract.Presenter> implements AirConditionControllerFirmwareUpdateContract.View {

    private ActivityAirConditionControllerFirmwareUpdateBinding binding;

    /**
     * 最大进度
     */
    public final static int MAX_PROGRESS = 120;

    /**
     * 家庭实体
     */
    private AccountFamilyBean accountFamilyBean;
    /**
     * 房间实体
     */
    private RoomBean roomBean;

    /**
     * 电器实体
     */
    private ElectricBean electricBean;

    /**
     * Holds the progress timer so onDestroy can cancel it. It is created in initView and stays
     * null before that.
     */
    private CompositeDisposable disposables;

    /**
     * 系统升级状态
     */
    private int updateState;

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerFirmwareUpdateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The log screen receives these beans under the same keys. loadData and the retry handler
        // dereference the family and electric beans without checks, so the Intent must carry them.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.system_upgrade));
        binding.title.toolbarSubtitle.setText(getString(R.string.upgrade_log));
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    presenter.airInfo(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
                }
            });
        }
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void initListener() {
        bindUpdateButton();
        bindLogButton();
    }

    @Override
    public void loadData() {
        showLoadingView();
        presenter.airInfo(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
    }

    @Override
    public AirConditionControllerFirmwareUpdateContract.Presenter createPresenter() {
        return new AirConditionControllerFirmwareUpdatePresenter();
    }

    @Override
    public AirConditionControllerFirmwareUpdateContract.View createView() {
        return this;
    }

    /**
     * 函数：升级按钮绑定事件
     */
    private void bindUpdateButton() {
        // throttleFirst keeps the first click and drops any other click within one second, so a
        // double tap opens only one confirm dialog.
        RxView.clicks(binding.btnCommonUpdateImmediately)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Consumer<Object>) o -> showConfirmDialog());
    }

    /**
     * 函数：日志按钮绑定事件
     */
    private void bindLogButton() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Consumer<Object>) o -> {
                    Intent intent = new Intent(AirConditionControllerFirmwareUpdateActivity.this, AirConditionControllerFirmwareUpdateLogActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    startActivity(intent);
                });
    }

    /**
     * 函数：显示确认弹窗
     */
    private void showConfirmDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.upgrade_firmware_version));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // The progress bar starts only from the airOtaResult callback, not here.
                presenter.airOta(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), updateState);
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * 函数：获取状态，当前版本和最新版本回调
     */
    @Override
    public void airInfoSuccess(String currentVersion, String latestVersion, int updateState, int updateStatus) {
        // The value is cached before the branch, so it is kept even when updateStatus matches
        // neither case.
        this.updateState = updateState;
        // An updateStatus of 0 shows the up-to-date message and disables the button. A value of 1
        // shows the new version and enables the button. Any other value leaves the texts and the
        // button unchanged.
        if (updateStatus == 0) {
            binding.tvLatestVersion.setText(getText(R.string.currently_latest_version));
            binding.tvCurrentVersion.setText(String.format("%s：%s", getString(R.string.current_version), currentVersion));
            binding.btnCommonUpdateImmediately.setEnabled(false);
        } else if (updateStatus == 1) {
            binding.tvLatestVersion.setText(String.format("%s%s", getString(R.string.discover_a_new_version_), latestVersion));
            binding.tvCurrentVersion.setText(String.format("%s%s", getString(R.string.current_version), currentVersion));
            binding.btnCommonUpdateImmediately.setEnabled(true);
        }
    }

    /**
     * 函数：发送升级指令成功回调
     */
    @Override
    public void airOtaResult() {
        startUpdateProgress();
    }

    /**
     * 函数：按秒推进升级进度，进度走满后提示成功并重新获取版本信息
     */
    private void startUpdateProgress() {
        // The button is disabled so no second upgrade can be requested while the timer runs. Only
        // a later airInfoSuccess with updateStatus 1 enables it again.
        binding.btnCommonUpdateImmediately.setEnabled(false);
        // interval(0, 1s) emits 0 at once and then 1, 2, and so on each second. take(MAX_PROGRESS
        // + 1) stops after 120, roughly two minutes in. Ticks are produced on io and observed on
        // the main thread, where the views must be updated.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(MAX_PROGRESS + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        binding.donutProgress.setProgress(aLong);
                        // At the last tick (aLong of 120) the success toast shows and airInfo
                        // refreshes the version texts and the button state.
                        if (aLong == MAX_PROGRESS) {
                            showToastShort(getString(R.string.firmware_upgrade_successful));
                            presenter.airInfo(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
                        }
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Clearing the disposables stops a running timer, so its callback cannot touch the views
        // or the presenter after the screen is gone.
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
    }
}
