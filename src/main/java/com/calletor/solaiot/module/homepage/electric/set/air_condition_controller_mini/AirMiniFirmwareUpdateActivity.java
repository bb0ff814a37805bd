/*
 * Drives the firmware upgrade screen for this air conditioner controller. loadData asks the
 * presenter for version info, and airInfoSuccess fills the two version labels and turns the
 * upgrade button on or off. A tap on the button opens a confirm dialog, and confirming sends
 * airOta with the stored otaVersionId. When airOtaResult arrives, a fixed 120-second timer fills
 * the progress ring and then asks for version info again, which refreshes the labels. The toolbar
 * subtitle opens the upgrade log page with the same three beans.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirMiniFirmwareUpdateBinding;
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

/**
 * 标题：空调控制器升级页
 */
public class AirMiniFirmwareUpdateActivity extends BaseMvpActivity<AirMiniFirmwareUpdateContract.View, AirMiniFirmwareUpdateContract.Presenter> implements AirMiniFirmwareUpdateContract.View {
    /**
     * Set in setLayoutView; every view this class touches is read through it.
     */
    public ActivityAirMiniFirmwareUpdateBinding binding;
    /**
     * These beans come from the launching intent, and they are passed unchanged to the log page;
     * every presenter call reads its family and electric ids from them.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    /**
     * Version id kept from the last airInfoSuccess and sent back by airOta on confirm; it is 0
     * until the first info reply arrives.
     */
    public int otaVersionId;

    /**
     * Created in initView; it holds the countdown subscription so that onDestroy can stop its
     * ticks.
     */
    public CompositeDisposable disposables;

    //升级模拟进度条持续时长，单位为秒,120s
    public static final int UPGRADE_DURATION_SECONDS = 120;

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniFirmwareUpdateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirMiniFirmwareUpdateContract.Presenter createPresenter() {
        return new AirMiniFirmwareUpdatePresenter();
    }

    @Override
    public AirMiniFirmwareUpdateContract.View createView() {
        return this;
    }

    /**
     * The caller must supply account_family_bean and electric_bean, since loadData, retry and the
     * upgrade all dereference them.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void initListener() {
        initUpdateButton();
        initLogNavigation();
    }

    @Override
    public void initStatusView() {
        // The retry button on this overlay repeats the same request as loadData, showing the
        // loading view first.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (null != multipleStatusView) {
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
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.system_upgrade));
        binding.title.toolbarSubtitle.setText(getString(R.string.upgrade_log));
    }

    @Override
    public void loadData() {
        // The reply comes back through airInfoSuccess.
        showLoadingView();
        presenter.airInfo(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
    }

    /**
     * otaVersionNeedUp 0 shows the latest-version text and disables the button, and 1 shows the
     * new version and enables it. Any other value leaves the labels and button as they were,
     * though otaVersionId is still stored. Example: ("1.0", "1.2", 7, 1) shows the new-version
     * label with 1.2 and the current label with 1.0, enables the button and keeps 7 for airOta.
     */
    @Override
    public void airInfoSuccess(String versionCurrent, String versionNew, int otaVersionId, int otaVersionNeedUp) {
        this.otaVersionId = otaVersionId;

        if (otaVersionNeedUp == 0) {
            binding.tvLatestVersion.setText(getText(R.string.currently_latest_version));
            binding.tvCurrentVersion.setText(String.format("%s%s", getString(R.string.current_version), versionCurrent));
            binding.btnCommonUpdateImmediately.setEnabled(false);
        } else if (otaVersionNeedUp == 1) {
            binding.tvLatestVersion.setText(String.format("%s%s", getString(R.string.discover_a_new_version_), versionNew));
            binding.tvCurrentVersion.setText(String.format("%s%s", getString(R.string.current_version), versionCurrent));
            binding.btnCommonUpdateImmediately.setEnabled(true);
        }
    }

    /**
     * The progress that follows comes from a fixed timer, not from device reports.
     */
    @Override
    public void airOtaResult() {
        startProgressCountdown();
    }

    /**
     * 升级按钮点击事件
     */
    private void initUpdateButton() {
        // throttleFirst drops further taps within one second of the first, so a quick double tap
        // opens only one dialog.
        RxView.clicks(binding.btnCommonUpdateImmediately)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showConfirmDialog();
                    }
                });
    }

    /**
     * 升级进度条
     */
    private void startProgressCountdown() {
        // The button stays disabled through the countdown; only a later airInfoSuccess with
        // otaVersionNeedUp 1 enables it again.
        binding.btnCommonUpdateImmediately.setEnabled(false);
        // interval emits 0, 1, 2… starting at once, and take(UPGRADE_DURATION_SECONDS + 1) keeps
        // 121 values, 0 through 120, about 120 seconds in all. Only the last tick, 120, shows the
        // success toast and reloads version info. Ticks are produced on io and handled on the main
        // thread, so the views can be touched here.
        Disposable subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(UPGRADE_DURATION_SECONDS + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        binding.donutProgress.setProgress(aLong);
                        if (aLong == UPGRADE_DURATION_SECONDS) {
                            showToastShort(getString(R.string.firmware_upgrade_successful));
                            presenter.airInfo(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
                        }
                    }
                });
        disposables.add(subscribe);
    }

    /**
     * 升级确认框
     */
    private void showConfirmDialog() {
        // Nothing reaches the device unless the user confirms; confirming uses whatever
        // otaVersionId the last info reply stored.
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.upgrade_firmware_version));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                presenter.airOta(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), otaVersionId);
            }
        });
        new XPopup.Builder(this).asCustom(commonDialog).show();
    }

    private void initLogNavigation() {
        // Passes the beans under the same three keys that the log page's initData reads.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirMiniFirmwareUpdateActivity.this, AirMiniFirmwareUpdateLogActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the running countdown, so no tick touches binding or the presenter after
        // the page is gone.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
