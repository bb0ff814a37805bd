/*
 * Lets the user request a recurring lock password. A day option from a fixed list, a start hour
 * and an end hour are collected through pickers. The start must be earlier than the end, and the
 * user confirms in a dialog before the presenter's getRandomPwd is called. Defaults come from the
 * current day and hour, and the chosen day lives in selectedDay, which both the day picker's
 * listener and the confirm step read. When the presenter reports success through
 * getRandomPwdSuccess, the form is swapped for a result panel with copy and retry actions, and an
 * event is posted on the default EventBus.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type;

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
import com.calletor.solaiot.bean.ttlock.TTLockDayBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.FragmentTtlockGetPasswordByLoopBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockGetPasswordEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordContract;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordPresenter;
import com.calletor.solaiot.utils.TimeUtil;
import com.calletor.solaiot.widget.datepicker.MyTimePicker;
import com.calletor.solaiot.widget.datepicker.MyTimeWheelLayout;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as both the MVP view and its own view factory, so the presenter it builds reports results
 * back to this instance; create it through getInstance so the beans used at confirm time arrive in
 * its arguments.
 */
public class TTLockGetPasswordByLoopFragment extends
        BaseMvpFragment<TTLockGetPasswordContract.View, TTLockGetPasswordContract.Presenter> implements TTLockGetPasswordContract.View {

    /**
     * Created in setLayoutView; every listener and the presenter callback write through it, so
     * none of them may run before the layout is inflated.
     */
    public FragmentTtlockGetPasswordByLoopBinding binding;
    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean detailBean;
    /**
     * Fixed choice list for the day picker; a picked position indexes this same list, so the
     * picker data and this list must stay in the same order.
     */
    public List<TTLockDayBean> dayList;
    /**
     * Day option sent with the request; set first from today's weekday, then replaced by the day
     * picker. If it is null the confirm dialog is not shown.
     */
    public TTLockDayBean selectedDay;

    @Override
    public void initData() {
        // The keys read here must match the ones written by getInstance; without arguments the
        // beans stay null while the confirm step still calls getters on familyBean and
        // electricBean.
        Bundle bundle = getArguments();
        if (bundle != null) {
            familyBean = bundle.getParcelable("account_family_bean");
            roomBean = bundle.getParcelable("room_bean");
            electricBean = bundle.getParcelable("electric_bean");
            detailBean = bundle.getParcelable("ttlock_detail_bean");
        }
        // Each entry pairs a string resource label with an integer code; the codes do not follow
        // list order, so a row's position says nothing about its code.
        dayList = new ArrayList<>();
        dayList.add(new TTLockDayBean(getString(R.string.lock_monday),8));
        dayList.add(new TTLockDayBean(getString(R.string.lock_tuesday),9));
        dayList.add(new TTLockDayBean(getString(R.string.lock_wednesday),10));
        dayList.add(new TTLockDayBean(getString(R.string.lock_thursday),11));
        dayList.add(new TTLockDayBean(getString(R.string.lock_friday),12));
        dayList.add(new TTLockDayBean(getString(R.string.lock_saturday),13));
        dayList.add(new TTLockDayBean(getString(R.string.lock_sunday),14));
        dayList.add(new TTLockDayBean(getString(R.string.lock_weekday),7));
        dayList.add(new TTLockDayBean(getString(R.string.lock_everyday),6));
        dayList.add(new TTLockDayBean(getString(R.string.lock_weekend),5));
    }

    @Override
    public void initView() {
        // Fills the form from the current clock, which needs binding to have been created by
        // setLayoutView.
        initDefaultValues();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        bindEffectiveDateClick();
        bindTakeEffectTimeClick();
        bindExpirationTimeClick();
        bindGetPasswordClick();
        bindCopyClick();
        bindSuccessGetAgainClick();
    }

    @Override
    public View setLayoutView() {
        binding = FragmentTtlockGetPasswordByLoopBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockGetPasswordContract.Presenter createPresenter() {
        return new TTLockGetPasswordPresenter();
    }

    @Override
    public TTLockGetPasswordContract.View createView() {
        return this;
    }

    public static TTLockGetPasswordByLoopFragment getInstance(AccountFamilyBean familyBean, RoomBean roomBean,
                                                              ElectricBean electricBean, TTLockDetailBean detailBean) {
        TTLockGetPasswordByLoopFragment fragment = new TTLockGetPasswordByLoopFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean", familyBean);
        bundle.putParcelable("room_bean", roomBean);
        bundle.putParcelable("electric_bean", electricBean);
        bundle.putParcelable("ttlock_detail_bean", detailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Presenter callback on success: swaps the form for the result panel, shows the returned
     * password and posts a TTLockGetPasswordEvent to the default EventBus's subscribers.
     */
    @Override
    public void getRandomPwdSuccess(String password) {
        binding.layoutOperation.setVisibility(View.GONE);
        binding.layoutOperationSuccess.layoutGetPasswordSuccess.setVisibility(View.VISIBLE);
        binding.layoutOperationSuccess.tvPassword.setText(password);
        TTLockGetPasswordEvent event = new TTLockGetPasswordEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * 生效日期
     */
    public final void bindEffectiveDateClick() {
        // throttleFirst lets the first click through and drops any more for one second, so a quick
        // double tap opens only one picker; every button in this class uses the same guard.
        RxView.clicks(binding.layoutEffectiveDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The picker is built on context cast to Activity, so the click is ignored when
            // context is null.
            if (context == null) return;
            MyOptionPicker picker = new MyOptionPicker((Activity) context);
            picker.setTitle(getString(R.string.effective_date));
            picker.setData(dayList);
            picker.setOnOptionPickedListener(new EffectiveDateListener(this));
            picker.show();
        });
    }

    /**
     * Static nested class with an explicit fragment reference; it writes the pick back into the
     * fragment's selectedDay and the date label.
     */
    private static class EffectiveDateListener implements OnOptionPickedListener {

        private final TTLockGetPasswordByLoopFragment fragment;

        public EffectiveDateListener(TTLockGetPasswordByLoopFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onOptionPicked(int position, Object item) {
            // position comes from the picker that was given dayList, so it indexes that list
            // directly; picking the third row, for example, stores dayList.get(2), the
            // lock_wednesday entry.
            fragment.selectedDay = fragment.dayList.get(position);
            fragment.binding.tvEffectiveDate.setText(fragment.selectedDay.getDay());
        }
    }

    /**
     * 生效时间
     */
    private void bindTakeEffectTimeClick() {
        RxView.clicks(binding.layoutTakeEffectTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (context == null) return;
            MyTimePicker picker = new MyTimePicker((Activity) context);
            picker.setTitle(getString(R.string.take_effect_time));
            picker.setOnTimePickedListener(new TakeEffectTimeListener(this));
            MyTimeWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setTimeMode(0);
            wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
            picker.show();
        });
    }

    private static class TakeEffectTimeListener implements OnTimePickedListener {

        private final TTLockGetPasswordByLoopFragment fragment;

        public TakeEffectTimeListener(TTLockGetPasswordByLoopFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onTimePicked(int hour, int minute, int second) {
            // Only the hour is kept and minutes are always shown as 00, e.g. a pick of 7:45
            // displays as "07:00"; the get-password check later parses this text.
            fragment.binding.tvTakeEffectTime.setText(String.format("%02d:00", hour));
        }
    }

    /**
     * 失效时间
     */
    private void bindExpirationTimeClick() {
        RxView.clicks(binding.layoutExpirationTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            MyTimePicker picker = new MyTimePicker(getActivity());
            picker.setTitle(getString(R.string.take_effect_time));
            picker.setOnTimePickedListener(new ExpirationTimeListener(this));
            MyTimeWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setTimeMode(0);
            wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
            picker.show();
        });
    }

    private static class ExpirationTimeListener implements OnTimePickedListener {

        private final TTLockGetPasswordByLoopFragment fragment;

        public ExpirationTimeListener(TTLockGetPasswordByLoopFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onTimePicked(int hour, int minute, int second) {
            // Same hour-only format as the start time, so both fields parse with the one HH:mm
            // pattern.
            fragment.binding.tvExpirationTime.setText(String.format("%02d:00", hour));
        }
    }

    /**
     * 获取密码
     */
    private void bindGetPasswordClick() {
        RxView.clicks(binding.btnGetPassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Both texts are parsed with the same pattern onto the same default day, so comparing
            // getTime() compares only the hour and minute.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String takeEffectTime = binding.tvTakeEffectTime.getText().toString();
            Date takeEffectDate = simpleDateFormat.parse(takeEffectTime);
            String expirationTime = binding.tvExpirationTime.getText().toString();
            Date expirationDate = simpleDateFormat.parse(expirationTime);
            // 生效时间早于失效时间才行
            if (takeEffectDate.getTime() >= expirationDate.getTime()) {
                // Example: start "09:00" and end "17:00" passes, while equal hours fail; so the
                // default form, which shows the current hour in both fields, is rejected until one
                // is changed, and a window that crosses midnight can never pass.
                showToastShort(getString(R.string.invalid_later_than_effective));
                return;
            }
            // The formatted texts rather than the parsed dates are passed on, because the confirm
            // step joins them to today's date.
            showConfirmDialog(takeEffectTime, expirationTime);
        });
    }

    /**
     * 复制
     */
    private void bindCopyClick() {
        RxView.clicks(binding.layoutOperationSuccess.tvCopy).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The Activity is needed to reach the clipboard service, so the click is ignored
            // without one; it copies whatever text the password field currently shows.
            if (getActivity() == null) return;
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("label", binding.layoutOperationSuccess.tvPassword.getText().toString());
            cm.setPrimaryClip(clipData);
            showToastShort(getString(R.string.copy_successful));
        });
    }

    /**
     * 再次获取
     */
    private void bindSuccessGetAgainClick() {
        RxView.clicks(binding.layoutOperationSuccess.btnGetPassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Only toggles visibility back; the day, times and name entered earlier stay in the
            // form.
            binding.layoutOperation.setVisibility(View.VISIBLE);
            binding.layoutOperationSuccess.layoutGetPasswordSuccess.setVisibility(View.GONE);
        });
    }

    /**
     * 确认获取密码
     * @param takeEffectTime 生效时间
     * @param expirationTime 失效时间
     */
    private void showConfirmDialog(String takeEffectTime, String expirationTime) {
        // Returns silently, with no message, when there is no Activity or no day is selected.
        if (getActivity() == null || selectedDay == null) {
            return;
        }
        CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.confirm_to_obtain_a_cyclic_password));
        commonDialog.setConfirmListener(() -> {
            // Today's date is taken when the user confirms, not when the dialog opened; each bound
            // becomes that date in yyyy-MM-dd form, a space, and the HH:mm text, so the window
            // always falls on the day of confirming.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateFormat = simpleDateFormat.format(Calendar.getInstance().getTime());
            // The request carries selectedDay's keyboard password type and the typed name, which
            // is sent even when empty.
            presenter.getRandomPwd(familyBean.getAppFamilyId(), electricBean.getElectricId(), selectedDay.getKeyboardPwdType(),
                    binding.editPleaseNameThePassword.getText().toString(), dateFormat + " " + takeEffectTime, dateFormat +" "+ expirationTime);
        });
        new XPopup.Builder(getActivity())
                .asCustom(commonDialog)
                .show();
    }

    /**
     * 设置默认显示内容
     */
    private void initDefaultValues() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday;
        // TimeUtil.numberToStringDate turns that number into the day option shown by default.
        selectedDay = TimeUtil.numberToStringDate(getContext(), calendar.get(Calendar.DAY_OF_WEEK));
        binding.tvEffectiveDate.setText(selectedDay.getDay());
        // Start and end both default to the current hour, e.g. at 14:37 both read "14:00".
        binding.tvTakeEffectTime.setText(String.format("%02d:00",calendar.get(Calendar.HOUR_OF_DAY)));
        binding.tvExpirationTime.setText(String.format("%02d:00",calendar.get(Calendar.HOUR_OF_DAY)));
    }
}
