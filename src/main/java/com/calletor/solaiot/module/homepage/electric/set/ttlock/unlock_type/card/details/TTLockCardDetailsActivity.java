/*
 * Shows the stored details of one lock card on a read-only screen. setLayoutView inflates the view
 * binding, initData pulls five parcelable beans out of the launching intent, and initView hands
 * off to showCardDetails, which fills the text fields from the card bean alone. Because
 * showCardDetails reads both binding and the card bean, setLayoutView and initData must have run
 * before initView. The presenter pair adds nothing beyond the base contract, so no further data is
 * loaded after the screen opens.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.details;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockCardBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockCardDetailsBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TTLockCardDetailsActivity extends BaseMvpActivity<TTLockCardDetailsContract.View, TTLockCardDetailsContract.Presenter> implements TTLockCardDetailsContract.View {

    /**
     * Set in setLayoutView and null until then, so the toolbar and detail setup depend on that
     * call having run first.
     */
    public ActivityTtlockCardDetailsBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;
    public TTLockCardBean ttlockCardBean;

    @Override
    public TTLockCardDetailsContract.View createView() {
        return this;
    }

    @Override
    public TTLockCardDetailsContract.Presenter createPresenter() {
        return new TTLockCardDetailsPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Keys must match the extras the launching screen supplies; a missing key leaves the field
        // null, and a null card bean makes showCardDetails fail inside its try block.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttlockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
        ttlockCardBean = intent.getParcelableExtra("ttlock_card_bean");
    }

    @Override
    public void initToolBar() {
        // Back navigation just closes the screen; no result is handed back to the caller.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.card_details));
    }

    @Override
    public void initView() {
        showCardDetails();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockCardDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Maps each cyclic entry's weekDay number to a day name, 1 being Monday through 7 Sunday, in
     * list order with duplicates kept; values outside 1 to 7 add nothing. Example: days 1, 3, 7
     * give the monday, wednesday and sunday strings joined by commas, with no comma at the end. A
     * null or empty list gives an empty string.
     */
    public final String getWeekDaysText() {
        StringBuilder weekDaysSb = new StringBuilder();
        List<TTLockCardBean.CyclicConfig> cfList = ttlockCardBean.getCyclicConfigList();
        if (null != cfList && !cfList.isEmpty()) {
            for (TTLockCardBean.CyclicConfig cyclicConfig : cfList) {
                if (cyclicConfig.getWeekDay() == 1) {
                    weekDaysSb.append(getString(R.string.monday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 2) {
                    weekDaysSb.append(getString(R.string.tuesday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 3) {
                    weekDaysSb.append(getString(R.string.wednesday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 4) {
                    weekDaysSb.append(getString(R.string.thursday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 5) {
                    weekDaysSb.append(getString(R.string.friday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 6) {
                    weekDaysSb.append(getString(R.string.saturday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 7) {
                    weekDaysSb.append(getString(R.string.sunday)).append(",");
                }
            }
        }
        // drop the trailing separator
        return weekDaysSb.length() == 0 ? "" : weekDaysSb.substring(0, weekDaysSb.length() - 1);
    }

    /**
     * Returns an empty string for a null or empty list. Example: start 510 and end 1080 become
     * 510/60=8, 510%60=30 and 1080/60=18, 1080%60=0, formatted as "08:30-18:00".
     */
    public final String getTimeRangeText() {
        String startTime = "";
        List<TTLockCardBean.CyclicConfig> cfList = ttlockCardBean.getCyclicConfigList();
        if (null != cfList && !cfList.isEmpty()) {
            // times are minutes of the day; the last entry's range is the one shown
            for (TTLockCardBean.CyclicConfig cyclicConfig : cfList) {
                int startHour = cyclicConfig.getStartTime() / 60;
                int startMinute = cyclicConfig.getStartTime() % 60;
                int endHour = cyclicConfig.getEndTime() / 60;
                int endMinute = cyclicConfig.getEndTime() % 60;
                startTime = String.format("%02d:%02d-%02d:%02d",
                        startHour, startMinute, endHour, endMinute);
            }
        }
        return startTime;
    }

    /**
     * Card type chooses the layout: type 1 hides the loop section and shows a validity period,
     * type 4 shows it with dates, weekdays and a time range, and any other type leaves those
     * fields untouched, setting only number, name and creation time. Any exception, such as from a
     * null card bean, is printed and stops the remaining fields from being filled.
     */
    public final void showCardDetails() {
        try {
            binding.tvCardNumber.setText(ttlockCardBean.getCardNumber());
            binding.tvName.setText(ttlockCardBean.getCardName());
            if (ttlockCardBean.getCardType() == 1) {
                binding.layoutLoop.setVisibility(View.GONE);
                // Both dates zero means no limit, shown with the permanent text instead of
                // formatting the epoch.
                if (ttlockCardBean.getStartDate() == 0 && ttlockCardBean.getEndDate() == 0) {
                    binding.tvTermOfValidity.setText(getString(R.string.lock_password_permanent));
                } else {
                    // Dates are epoch milliseconds formatted in the device's default time zone;
                    // start and end go on separate lines.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String startDate = simpleDateFormat.format(new Date(ttlockCardBean.getStartDate()));
                    String endDate = simpleDateFormat.format(new Date(ttlockCardBean.getEndDate()));
                    binding.tvTermOfValidity.setText(startDate + "\n" + endDate);
                }
            } else if (ttlockCardBean.getCardType() == 4) {
                binding.layoutLoop.setVisibility(View.VISIBLE);
                // Date-only format here, with start and end joined on one line by the to string.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String startDate = simpleDateFormat.format(new Date(ttlockCardBean.getStartDate()));
                String endDate = simpleDateFormat.format(new Date(ttlockCardBean.getEndDate()));
                binding.tvTermOfValidity.setText(startDate + getString(R.string.to) + endDate);
                String weekDaysText = getWeekDaysText();
                binding.tvEffectiveDate.setText(weekDaysText);
                String timeRange = getTimeRangeText();
                binding.tvEffectiveTime.setText(timeRange);
            }
            // Runs for every card type, with its own dotted format.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String createTime = sdf.format(new Date(ttlockCardBean.getCreateDate()));
            binding.tvCreationTime.setText(createTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
