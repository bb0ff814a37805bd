/*
 * Shows a read-only detail screen for one face credential of a lock. initData takes the family,
 * room, device, lock and face beans from the launching Intent. initToolBar sets up back navigation
 * and the title, and initView fills the text views from the face bean. The presenter is created,
 * but the listener and load steps do nothing, so everything shown comes from the Intent extras.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.details;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.bean.ttlock.TTLockFaceBean;
import com.calletor.solaiot.databinding.ActivityTtlockFaceDetailsBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TTLockFaceDetailsActivity extends BaseMvpActivity<TTLockFaceDetailsContract.View,
        TTLockFaceDetailsContract.Presenter> implements TTLockFaceDetailsContract.View {

    /**
     * Assigned in setLayoutView. The toolbar setup and showFaceDetails both dereference it, so
     * they depend on setLayoutView having run first.
     */
    public ActivityTtlockFaceDetailsBinding binding;

    /**
     * These beans are filled from the Intent in initData. Of the five, only ttlockFaceBean is read
     * on this screen; the other four are held exactly as passed.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;
    public TTLockFaceBean ttlockFaceBean;

    @Override
    public TTLockFaceDetailsContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockFaceDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockFaceDetailsContract.Presenter createPresenter() {
        return new TTLockFaceDetailsPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Each key must match the key the launching screen used with putExtra. A missing extra
        // comes back as null.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttlockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
        ttlockFaceBean = intent.getParcelableExtra("ttlock_face_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.face_details));
    }

    @Override
    public void initView() {
        showFaceDetails();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Builds a comma-separated list of day names from the cyclic config entries, in list order. A
     * weekDay of 1 through 7 maps to the Monday through Sunday strings, and any other value is
     * skipped. For example, entries with 1 and 3 give the Monday string, a comma, then the
     * Wednesday string. A null or empty list, or one with no matching days, yields "".
     */
    private String getWeekDaysText() {
        List<TTLockFaceBean.CyclicConfig> cyclicConfigList = ttlockFaceBean.getCyclicConfigList();
        StringBuilder sb = new StringBuilder();
        if (cyclicConfigList != null && !cyclicConfigList.isEmpty()) {
            for (TTLockFaceBean.CyclicConfig cyclicConfig : cyclicConfigList) {
                if (cyclicConfig.getWeekDay() == 1) {
                    sb.append(getString(R.string.monday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 2) {
                    sb.append(getString(R.string.tuesday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 3) {
                    sb.append(getString(R.string.wednesday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 4) {
                    sb.append(getString(R.string.thursday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 5) {
                    sb.append(getString(R.string.friday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 6) {
                    sb.append(getString(R.string.saturday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 7) {
                    sb.append(getString(R.string.sunday)).append(",");
                }
            }
        }
        // Without this guard, an empty builder would reach substring with an end index of -1 and
        // throw.
        if (sb.length() == 0) {
            return "";
        }
        // Drop the trailing separator
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Splits each entry's start and end value by 60 into two zero-padded fields. For example, a
     * start of 510 and an end of 1080 give "08:30-18:00". Each iteration overwrites timeRange, so
     * with several entries only the last entry's range is returned. A null or empty list yields
     * "".
     */
    private String getTimeRangeText() {
        List<TTLockFaceBean.CyclicConfig> cyclicConfigList = ttlockFaceBean.getCyclicConfigList();
        String timeRange = "";
        if (cyclicConfigList != null && !cyclicConfigList.isEmpty()) {
            for (TTLockFaceBean.CyclicConfig cyclicConfig : cyclicConfigList) {
                int minStart = cyclicConfig.getStartTime() / 60;
                int secondStart = cyclicConfig.getStartTime() % 60;
                int minEnd = cyclicConfig.getEndTime() / 60;
                int secondEnd = cyclicConfig.getEndTime() % 60;
                timeRange = String.format("%02d:%02d-%02d:%02d", minStart, secondStart, minEnd, secondEnd);
            }
        }
        return timeRange;
    }

    /**
     * Requires binding and ttlockFaceBean to be set. Face type 1 hides the loop layout and shows
     * validity as a date-time pair. Type 4 shows the loop layout with a date range, weekdays and a
     * time range. Any other type leaves those views as laid out and sets only number, name and
     * creation time.
     */
    private void showFaceDetails() {
        try {
            binding.tvFaceNumber.setText(ttlockFaceBean.getFaceNumber());
            binding.tvName.setText(ttlockFaceBean.getFaceName());
            if (ttlockFaceBean.getFaceType() == 1) {
                binding.layoutLoop.setVisibility(View.GONE);
                // When both dates are zero, the permanent string is shown instead of formatting
                // the epoch-zero instant.
                if (ttlockFaceBean.getStartDate() == 0 && ttlockFaceBean.getEndDate() == 0) {
                    binding.tvTermOfValidity.setText(getString(R.string.lock_password_permanent));
                } else {
                    // Dates are treated as epoch milliseconds and formatted in the device's
                    // default time zone. Start and end go on separate lines.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String start = sdf.format(new Date(ttlockFaceBean.getStartDate()));
                    String end = sdf.format(new Date(ttlockFaceBean.getEndDate()));
                    binding.tvTermOfValidity.setText(start + "\n" + end);
                }
            } else if (ttlockFaceBean.getFaceType() == 4) {
                binding.layoutLoop.setVisibility(View.VISIBLE);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String start = sdf.format(new Date(ttlockFaceBean.getStartDate()));
                String end = sdf.format(new Date(ttlockFaceBean.getEndDate()));
                // The "to" string sits directly between the two dates, with no spaces added here.
                binding.tvTermOfValidity.setText(start + getString(R.string.to) + end);
                binding.tvEffectiveDate.setText(getWeekDaysText());
                binding.tvEffectiveTime.setText(getTimeRangeText());
            }
            // The creation time uses dots between date parts, unlike the dashes in the validity
            // formats above.
            String creTime = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(ttlockFaceBean.getCreateDate()));
            binding.tvCreationTime.setText(creTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
