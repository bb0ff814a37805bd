/*
 * Reads and changes a lock's sensitivity level, 0 to 3, through the TTLock SDK, using lock data
 * from the bean passed in the Intent. loadData and the status view's retry both show a loading
 * view and query the level. The result selects one of four check icons. Each of the four rows
 * sends its own level through applySensitivity, and the icons are updated only after the lock
 * confirms. Both SDK calls need initData to have set ttLockDetailBean first.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.sensitivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtLockSensitivitySetBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.GetSensitivityCallback;
import com.ttlock.bl.sdk.callback.SetSensitivityCallback;
import com.ttlock.bl.sdk.entity.LockError;

import java.util.concurrent.TimeUnit;

public class TTLockSensitivitySetActivity extends BaseActivity {

    public ActivityTtLockSensitivitySetBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Supplies getLockData for both SDK calls; when it is null neither call is made.
     */
    public TTLockDetailBean ttLockDetailBean;

    @Override
    public void initData() {
        final Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttLockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtLockSensitivitySetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        bindCloseClick();
        bindLowClick();
        bindMidClick();
        bindHighClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.sensitivity));
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        // The loading view is replaced only by the callbacks in loadSensitivity: content on
        // success, error on failure.
        showLoadingView();
        loadSensitivity();
    }

    @Override
    public void initStatusView() {
        // attach may return null, in which case no retry listener is set.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            // Retry repeats the same two steps as loadData.
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                loadSensitivity();
            });
        }
    }

    /**
     * 绑定关闭
     */
    @SuppressLint("CheckResult")
    private void bindCloseClick(){
        // throttleFirst lets the first click through and drops further clicks for one second, so
        // quick taps do not send repeated set requests to the lock.
        RxView.clicks(binding.layoutClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> applySensitivity(0));
    }

    /**
     * 绑定低
     */
    @SuppressLint("CheckResult")
    private void bindLowClick(){
        // Level 1 matches the icon tested with sensitivity == 1 in loadSensitivity.
        RxView.clicks(binding.layoutLow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> applySensitivity(1));
    }

    /**
     * 绑定中
     */
    @SuppressLint("CheckResult")
    private void bindMidClick(){
        // Level 2, shown by imageCheckMid.
        RxView.clicks(binding.layoutMid)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> applySensitivity(2));
    }

    /**
     * 绑定高
     */
    @SuppressLint("CheckResult")
    private void bindHighClick(){
        // Level 3, shown by imageCheckHigh.
        RxView.clicks(binding.layoutHigh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> applySensitivity(3));
    }


    /**
     * 加载灵敏度
     */
    public final void loadSensitivity(){
        // With a null bean no callback runs, so the view shown before this call stays in place.
        if (null != ttLockDetailBean){
            TTLockClient.getDefault().getSensitivity(ttLockDetailBean.getLockData(), new GetSensitivityCallback() {
                @Override
                public void onFail(LockError error) {
                    // The SDK error message is shown in the status view, where retry can query
                    // again.
                    showErrorView(error.getErrorMsg());
                }

                @Override
                public void onGetSuccess(int sensitivity) {
                    // Values 0 to 3 check exactly one icon; any other value leaves all four
                    // unchecked.
                    showContentView();
                    binding.imageCheckClose.setImageResource(sensitivity == 0 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
                    binding.imageCheckLow.setImageResource(sensitivity == 1 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
                    binding.imageCheckMid.setImageResource(sensitivity == 2 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
                    binding.imageCheckHigh.setImageResource(sensitivity == 3 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
                }
            });
        }
    }

    /**
     * 设置灵敏度度
     * @param sensitivity 灵敏度
     */
    public final void applySensitivity(int sensitivity){
        // hideLoading is reached only through the two SDK callbacks below.
        showLoading(getString(R.string.setting_up));
        if (null != ttLockDetailBean){
            TTLockClient.getDefault().setSensitivity(ttLockDetailBean.getLockData(), sensitivity, new SetSensitivityCallback() {
                @Override
                public void onFail(LockError error) {
                    // On failure the icons are not touched, so the previous level stays checked.
                    hideLoading();
                    showToastShort(error.getErrorMsg());
                }

                @Override
                public void onSetSuccess() {
                    hideLoading();
                    showToastShort(getString(R.string.setting_successful));
                    // Same mapping as in loadSensitivity. sensitivity is the captured method
                    // argument, for example 2, which checks only imageCheckMid.
                    binding.imageCheckClose.setImageResource(sensitivity == 0 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
                    binding.imageCheckLow.setImageResource(sensitivity == 1 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
                    binding.imageCheckMid.setImageResource(sensitivity == 2 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
                    binding.imageCheckHigh.setImageResource(sensitivity == 3 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
                }
            });
        }
    }
}
