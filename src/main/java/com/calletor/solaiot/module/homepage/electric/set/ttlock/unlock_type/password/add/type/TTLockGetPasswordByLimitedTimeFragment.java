/*
 * Lets the user pick a start and an end time, each cut to the whole hour, and request a lock
 * password valid for that window. initView seeds both time fields with the current hour, and two
 * wheel pickers overwrite them. Get password parses both texts and refuses any window whose start
 * is not strictly before its end. Otherwise it opens a confirm dialog whose callback sends the
 * family id, the device id, the literal 3, the typed name and the two time strings to the
 * presenter. Copy, regenerate, the success callback, the event post and the argument bundle work
 * as on the no-window screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.FragmentTtlockGetPasswordByLimitedTimeBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockGetPasswordEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordContract;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordPresenter;
import com.calletor.solaiot.widget.datepicker.MyDatimePicker;
import com.calletor.solaiot.widget.datepicker.MyDatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取限时密码 Fragment
 */

public class TTLockGetPasswordByLimitedTimeFragment extends BaseMvpFragment<TTLockGetPasswordContract.View, TTLockGetPasswordContract.Presenter> implements TTLockGetPasswordContract.View {

    /**
     * Assigned in setLayoutView; the pickers, the validation and the success callback all read it,
     * so it must be inflated before initListener and initView run.
     */
    public FragmentTtlockGetPasswordByLimitedTimeBinding binding;

    /**
     * Read from the arguments in initData; the confirm callback needs accountFamilyBean and
     * electricBean to be present.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;

    /**
     * 绑定事件监听
     */
    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        // Five independent subscriptions, each on its own view, so their order is free.
        bindTakeEffectTimeClick();
        bindExpirationTimeClick();
        bindGetPasswordClick();
        bindCopyClick();
        bindRegenerateClick();
    }

    /**
     * 点击了重新生成
     */
    @SuppressLint("CheckResult")
    private void bindRegenerateClick() {
        // Brings the form back with both chosen times and the name kept, so a second password for
        // the same window needs only one more tap.
        RxView.clicks(binding.layoutOperationSuccess.btnGetPassword).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    binding.layoutOperation.setVisibility(View.VISIBLE);
                    binding.layoutOperationSuccess.layoutGetPasswordSuccess.setVisibility(View.GONE);
                });
    }

    /**
     * 点击了复制
     */
    @SuppressLint("CheckResult")
    private void bindCopyClick() {
        RxView.clicks(binding.layoutOperationSuccess.tvCopy).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Ignored silently while detached, since the clipboard service is obtained
                    // through the activity.
                    if (getActivity() != null) {
                        // 将文字复制到粘贴板
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("label", binding.layoutOperationSuccess.tvPassword.getText().toString());
                        clipboardManager.setPrimaryClip(clipData);
                        showToastShort(getString(R.string.copy_successful));
                    }
                });
    }

    /**
     * 点击了获取密码
     */
    @SuppressLint("CheckResult")
    private void bindGetPasswordClick() {
        // Throttled to one pass per second, so a quick double tap cannot open two confirm dialogs.
        RxView.clicks(binding.btnGetPassword).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The pattern reads minutes as digits, which matches the literal 00 written by
                    // the pickers and initDefaultTimes.
                    @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String takeEffectTime = binding.tvTakeEffectTime.getText().toString();
                    Date takeEffectDate = dateFormat.parse(takeEffectTime);
                    String expirationTime = binding.tvExpirationTime.getText().toString();
                    Date expirationDate = dateFormat.parse(expirationTime);
                    // Equal times are also rejected. Right after opening, both fields hold the
                    // same hour, for example both ending in 14:00, so an immediate tap only shows
                    // the toast until the end time is moved later.
                    if (takeEffectDate.getTime() >= expirationDate.getTime()) {
                        showToastShort(getString(R.string.invalid_later_than_effective));
                    } else {
                        // Passes the displayed strings rather than the parsed dates, so the
                        // presenter receives exactly the text the user saw.
                        showConfirmDialog(takeEffectTime, expirationTime);
                    }
                });
    }

    /**
     * 显示确认对话框
     */
    public final void showConfirmDialog(String takeEffectTime, String expirationTime) {
        if (getActivity() != null) {
            CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setTitle(getString(R.string.reminder));
            dialog.setContent(getString(R.string.confirm_to_obtain_a_timed_password));
            dialog.setConfirmListener(() -> {
                // Reads the name field when the user confirms, not when the dialog was built; the
                // times are the values captured when validation passed.
                presenter.getRandomPwd(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), 3, binding.editPleaseNameThePassword.getText().toString(), takeEffectTime, expirationTime);
            });
            new XPopup.Builder(getActivity())
                    .asCustom(dialog)
                    .show();
        }
    }

    /**
     * 点击失效时间
     */
    @SuppressLint("CheckResult")
    private void bindExpirationTimeClick() {
        RxView.clicks(binding.layoutExpirationTime).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // context is a field of the base fragment; when it is null, no picker is built
                    // and the tap is dropped.
                    if (context == null) {
                        return;
                    }
                    // The cast requires the context field to hold an Activity, since the picker is
                    // constructed from one.
                    MyDatimePicker picker = new MyDatimePicker((Activity) context);
                    picker.setTitle(getString(R.string.expiration_time));
                    picker.setOnDatimePickedListener(new OnDatimePickedListener() {
                        @Override
                        public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                            Calendar calendar = Calendar.getInstance();
                            // The picker's month is reduced by one because Calendar months count
                            // from 0; for example, a picked month 3 becomes index 2.
                            calendar.set(year, month - 1, day, hour, minute, second);
                            // The literal 00 replaces the minutes, so a pick of 14:37 shows 14:00
                            // and the seconds are discarded, keeping every window in whole hours.
                            @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:00");
                            binding.tvExpirationTime.setText(dateFormat.format(calendar.getTime()));
                        }
                    });
                    MyDatimeWheelLayout wheelLayout = picker.getWheelLayout();
                    wheelLayout.setDateMode(0);
                    wheelLayout.setTimeMode(0);
                    wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
                    wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                    // A new entity is passed on every open, so the wheels do not start from the
                    // time already shown in the field.
                    wheelLayout.setDefaultValue(new DatimeEntity());
                    picker.show();
                });
    }

    /**
     * 点击生效时间
     */
    @SuppressLint("CheckResult")
    private void bindTakeEffectTimeClick() {
        // Built the same way as the expiration picker; only the title and the target text view
        // differ.
        RxView.clicks(binding.layoutTakeEffectTime).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (context == null) {
                        return;
                    }
                    MyDatimePicker picker = new MyDatimePicker((Activity) context);
                    picker.setTitle(getString(R.string.take_effect_time));
                    picker.setOnDatimePickedListener(new OnDatimePickedListener() {
                        @Override
                        public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                            Calendar calendar = Calendar.getInstance();
                            // Same month shift as the expiration picker; both must stay in step or
                            // the two fields would disagree by a month.
                            calendar.set(year, month - 1, day, hour, minute, second);
                            // The same HH:00 truncation as the expiration field, so the two times
                            // compare hour to hour.
                            @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:00");
                            binding.tvTakeEffectTime.setText(dateFormat.format(calendar.getTime()));
                        }
                    });
                    MyDatimeWheelLayout wheelLayout = picker.getWheelLayout();
                    wheelLayout.setDateMode(0);
                    wheelLayout.setTimeMode(0);
                    wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
                    wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                    wheelLayout.setDefaultValue(new DatimeEntity());
                    picker.show();
                });
    }

    /**
     * 准备初始化数据
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            accountFamilyBean = bundle.getParcelable("account_family_bean");
            roomBean = bundle.getParcelable("room_bean");
            electricBean = bundle.getParcelable("electric_bean");
            ttlockDetailBean = bundle.getParcelable("ttlock_detail_bean");
        }
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        // Seeding happens here rather than in initData because it writes to views, which exist
        // only after setLayoutView.
        initDefaultTimes();
    }

    /**
     * 初始化默认的生效时间和失效时间
     */
    private void initDefaultTimes() {
        Calendar c = Calendar.getInstance();

        // format of the date
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:00");

        // set current date into textview
        binding.tvTakeEffectTime.setText(df.format(c.getTime()));
        // Both fields get the same formatted instant, so the window starts out empty and the
        // validation rejects it until one side changes.
        binding.tvExpirationTime.setText(df.format(c.getTime()));
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {

    }

    @Override
    public TTLockGetPasswordContract.View createView() {
        return this;
    }

    @Override
    public TTLockGetPasswordContract.Presenter createPresenter() {
        return new TTLockGetPasswordPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = FragmentTtlockGetPasswordByLimitedTimeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getRandomPwdSuccess(String randomPassword) {
        // Hides the form and reveals the result panel, the reverse of the regenerate handler.
        binding.layoutOperation.setVisibility(View.GONE);
        binding.layoutOperationSuccess.layoutGetPasswordSuccess.setVisibility(View.VISIBLE);
        binding.layoutOperationSuccess.tvPassword.setText(randomPassword);

        // 发送获取密码成功事件
        TTLockGetPasswordEvent ttLockGetPasswordEvent = new TTLockGetPasswordEvent();
        // Posted after the password is shown; the empty event only signals that a password was
        // obtained.
        EventBus.getDefault().post(ttLockGetPasswordEvent);
    }

    /**
     * 初始化
     *
     * @param accountFamilyBean 账号家庭实体类
     * @param roomBean          房间实体类
     * @param electricBean      智能设备实体类
     * @param ttlockDetailBean  智能门锁详情实体类
     * @return TTLockGetPasswordByLimitedTimeFragment实例
     */
    public static TTLockGetPasswordByLimitedTimeFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean ttlockDetailBean) {
        // Stores the beans under the keys initData reads; a mismatched key would leave that field
        // null.
        TTLockGetPasswordByLimitedTimeFragment ttLockGetPasswordByLimitedTimeFragment = new TTLockGetPasswordByLimitedTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean", accountFamilyBean);
        bundle.putParcelable("room_bean", roomBean);
        bundle.putParcelable("electric_bean", electricBean);
        bundle.putParcelable("ttlock_detail_bean", ttlockDetailBean);
        ttLockGetPasswordByLimitedTimeFragment.setArguments(bundle);
        return ttLockGetPasswordByLimitedTimeFragment;
    }
}
