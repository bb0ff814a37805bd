/*
 * Shows a read-only details screen for one lock fingerprint passed in through the launching
 * Intent. initData copies the Parcelable extras into fields, and setLayoutView inflates the view
 * binding. initView then fills the binding from fingerprintBean through showDetails, which uses
 * formatWeekDays and formatTimeRange for the repeating schedule. The presenter adds no behaviour,
 * and no data is loaded or listened for here.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.details;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.bean.ttlock.TTLockFingerprintBean;
import com.calletor.solaiot.databinding.ActivityTtlockFingerprintDetailsBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 文件说明：指纹详情
 **/
public class TTLockFingerprintDetailsActivity extends BaseMvpActivity<TTLockFingerprintDetailsContract.View, TTLockFingerprintDetailsContract.Presenter> implements TTLockFingerprintDetailsContract.View {

    /**
     * Filled from Intent extras in initData. Within this class only fingerprintBean is read; the
     * other beans are held as received.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttLockDetailBean;
    public TTLockFingerprintBean fingerprintBean;
    public ActivityTtlockFingerprintDetailsBinding binding;

    @Override
    public View setLayoutView() {
        // The binding is stored because initToolBar and showDetails dereference it, so this must
        // run before them.
        binding = ActivityTtlockFingerprintDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockFingerprintDetailsContract.Presenter createPresenter() {
        return new TTLockFingerprintDetailsPresenter();
    }

    @Override
    public TTLockFingerprintDetailsContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra leaves its field null. A null fingerprintBean makes showDetails throw,
        // its catch absorbs the exception, and the views stay unfilled.
        this.accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        this.roomBean = intent.getParcelableExtra("room_bean");
        this.electricBean = intent.getParcelableExtra("electric_bean");
        this.ttLockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
        this.fingerprintBean = intent.getParcelableExtra("ttlock_fingerprint_bean");
    }

    @Override
    public void initToolBar() {
        //设置toolBar返回按钮
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.fingerprint_details));
    }

    @Override
    public void initView() {
        //显示指纹详情
        showDetails();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    /**
     * 显示指纹详情
     **/
    private void showDetails() {
        // Any exception, such as one from a null bean, is printed and stops the filling, so the
        // remaining views keep their layout text.
        try {
            binding.tvFingerprintNumber.setText(fingerprintBean.getFingerprintNumber());
            binding.tvName.setText(fingerprintBean.getFingerprintName());
            // Only types 1 and 4 set the validity and loop rows. Any other type shows just the
            // number, name and creation time, and layoutLoop keeps its layout visibility.
            if (fingerprintBean.getFingerprintType() == 1) {
                binding.layoutLoop.setVisibility(View.GONE);
                // Both dates being zero marks the permanent case. Otherwise the dates are read as
                // epoch milliseconds and shown on two lines in the default time zone.
                if (fingerprintBean.getStartDate() == 0 && fingerprintBean.getEndDate() == 0) {
                    binding.tvTermOfValidity.setText(getString(R.string.lock_password_permanent));
                } else {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String startTime = dateFormat.format(new Date(fingerprintBean.getStartDate()));
                    String endTime = dateFormat.format(new Date(fingerprintBean.getEndDate()));
                    binding.tvTermOfValidity.setText(startTime + "\n" + endTime);
                }
            } else if (fingerprintBean.getFingerprintType() == 4) {
                binding.layoutLoop.setVisibility(View.VISIBLE);
                //显示有效期
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // The day range uses dates only, because the daily hours are shown separately in
                // tvEffectiveTime.
                String startTime = dateFormat.format(new Date(fingerprintBean.getStartDate()));
                String endTime = dateFormat.format(new Date(fingerprintBean.getEndDate()));
                binding.tvTermOfValidity.setText(startTime + getString(R.string.to) + endTime);
                //显示星期
                binding.tvEffectiveDate.setText(formatWeekDays());
                //显示时间
                binding.tvEffectiveTime.setText(formatTimeRange());
            }
            //显示创建时间
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            // Creation time is set for every fingerprint type and is also read as epoch
            // milliseconds.
            String createTime = dateFormat.format(new Date(fingerprintBean.getCreateDate()));
            binding.tvCreationTime.setText(createTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 格式化星期
     **/
    private String formatWeekDays() {
        // Builds a comma-separated list of day names from the cyclic configs. weekDay values
        // outside 1 to 7 are skipped, and duplicates are repeated. For example, days 1 and 3 give
        // the Monday and Wednesday strings joined by a comma.
        StringBuilder sb = new StringBuilder();
        List<TTLockFingerprintBean.CyclicConfig> weekDays = fingerprintBean.getCyclicConfigList();
        if (weekDays != null && !weekDays.isEmpty()) {
            for (TTLockFingerprintBean.CyclicConfig config : weekDays) {
                if (config.getWeekDay() == 1) {
                    sb.append(getString(R.string.monday)).append(",");
                }
                if (config.getWeekDay() == 2) {
                    sb.append(getString(R.string.tuesday)).append(",");
                }

                if (config.getWeekDay() == 3) {
                    sb.append(getString(R.string.wednesday)).append(",");
                }

                if (config.getWeekDay() == 4) {
                    sb.append(getString(R.string.thursday)).append(",");
                }

                if (config.getWeekDay() == 5) {
                    sb.append(getString(R.string.friday)).append(",");
                }

                if (config.getWeekDay() == 6) {
                    sb.append(getString(R.string.saturday)).append(",");
                }

                if (config.getWeekDay() == 7) {
                    sb.append(getString(R.string.sunday)).append(",");
                }
            }
        }
        // Guards the trailing-comma trim below, which would call substring(0, -1) and throw on an
        // empty builder.
        if (sb.length() == 0) {
            return "";
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * 格式化时间范围
     **/
    private String formatTimeRange() {
        // Start and end are minutes after midnight, so 510 and 1080 give 08:30-18:00. Each loop
        // pass overwrites timeRange, so only the last config is returned, and a null or empty list
        // gives an empty string.
        List<TTLockFingerprintBean.CyclicConfig> timeRanges = fingerprintBean.getCyclicConfigList();
        String timeRange = "";
        if (timeRanges != null && !timeRanges.isEmpty()) {
            for (TTLockFingerprintBean.CyclicConfig config : timeRanges) {
                int startHour = config.getStartTime() / 60;
                int startMinute = config.getStartTime() % 60;
                int endHour = config.getEndTime() / 60;
                int endMinute = config.getEndTime() % 60;
                timeRange = String.format("%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute);
            }
        }
        return timeRange;
    }
}
