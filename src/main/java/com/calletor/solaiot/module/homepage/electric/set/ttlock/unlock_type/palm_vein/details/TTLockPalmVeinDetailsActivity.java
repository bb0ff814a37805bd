/*
 * Shows the details of one palm vein entry on a lock, using a bean passed in the launching Intent.
 * initData must run before initView, because showDetails reads palmVeinBean. showDetails fills the
 * number, name, validity period and creation time. For type 4 it also shows the loop section,
 * built from the cyclic config list by the two format helpers. The other Intent beans are read but
 * not used by the shown code.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.details;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.bean.ttlock.TTLockPalmVeinBean;
import com.calletor.solaiot.databinding.ActivityTtLockPalmVeinDetailsBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TTLockPalmVeinDetailsActivity extends BaseActivity {

    public ActivityTtLockPalmVeinDetailsBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttLockDetailBean;

    public TTLockPalmVeinBean palmVeinBean;

    @Override
    public void initData() {
        final Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttLockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");

        // Unlike the literal keys above, this key is the bean's simple class name, so the sender
        // must use the same key. If it does not, palmVeinBean stays null and showDetails fails on
        // its first line.
        palmVeinBean = intent.getParcelableExtra(TTLockPalmVeinBean.class.getSimpleName());
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtLockPalmVeinDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.palm_vein_details));
    }

    @Override
    public void initView() {
        showDetails();
    }

    @Override
    public void loadData() {

    }

    /**
     * 显示掌静脉详情
     */
    private void showDetails(){
        // Any exception, including a null palmVeinBean, is caught and printed. Views not yet set
        // at that point keep their layout defaults.
        try {
            binding.tvPalmVeinNumber.setText(palmVeinBean.getNumber());
            binding.tvName.setText(palmVeinBean.getName());
            // Only types 1 and 4 are handled here. For any other type the loop layout and validity
            // text are left as the layout defines them, but number, name and creation time are
            // still set.
            if (palmVeinBean.getType() == 1){
                binding.layoutLoop.setVisibility(View.GONE);
                // Both timestamps being 0 is shown as permanent validity. A single zero is still
                // formatted as a date.
                if (palmVeinBean.getStartDate() == 0 && palmVeinBean.getEndDate() == 0){
                    binding.tvTermOfValidity.setText(getString(R.string.lock_password_permanent));
                }else {
                    // Start and end are millisecond timestamps, formatted in the device's default
                    // time zone, and shown on two lines.
                    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    final String startDate = simpleDateFormat.format(new Date(palmVeinBean.getStartDate()));
                    final String endDate = simpleDateFormat.format(new Date(palmVeinBean.getEndDate()));
                    binding.tvTermOfValidity.setText(startDate + "\n" + endDate);
                }
            }else if (palmVeinBean.getType() == 4){
                binding.layoutLoop.setVisibility(View.VISIBLE);

                // Only the day is shown for the range here, because the time of day comes from the
                // cyclic config through formatCyclicTimeRange.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                final String startDate = simpleDateFormat.format(new Date(palmVeinBean.getStartDate()));
                final String endDate = simpleDateFormat.format(new Date(palmVeinBean.getEndDate()));
                binding.tvTermOfValidity.setText(startDate + getString(R.string.to) + endDate);

                binding.tvEffectiveDate.setText(formatCyclicWeekDays());
                binding.tvEffectiveTime.setText(formatCyclicTimeRange());
            }

            // The creation time is set for every type, including the unhandled ones, with dots as
            // date separators.
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            final String creationTime = simpleDateFormat.format(new Date(palmVeinBean.getCreateDate()));
            binding.tvCreationTime.setText(creationTime);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 格式化周
     * @return 周日期
     */
    private String formatCyclicWeekDays() {
        // Maps weekDay 1 to 7 onto Monday to Sunday, in list order, each followed by a comma.
        // Values outside 1 to 7 add nothing, and a repeated day is added twice. For example, days
        // 1, 3, 7 give Monday,Wednesday,Sunday in the device language.
        final StringBuilder stringBuilder = new StringBuilder();
        final List<TTLockPalmVeinBean.CyclicConfig> cyclicConfigList = palmVeinBean.getCyclicConfigList();
        if (null != cyclicConfigList && !cyclicConfigList.isEmpty()){
            for (TTLockPalmVeinBean.CyclicConfig cyclicConfig : cyclicConfigList) {
                if (cyclicConfig.getWeekDay() == 1){
                    stringBuilder.append(getString(R.string.monday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 2){
                    stringBuilder.append(getString(R.string.tuesday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 3){
                    stringBuilder.append(getString(R.string.wednesday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 4){
                    stringBuilder.append(getString(R.string.thursday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 5){
                    stringBuilder.append(getString(R.string.friday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 6){
                    stringBuilder.append(getString(R.string.saturday)).append(",");
                }
                if (cyclicConfig.getWeekDay() == 7){
                    stringBuilder.append(getString(R.string.sunday)).append(",");
                }
            }
        }
        // An empty builder (a null or empty list, or no valid days) returns an empty string.
        // Otherwise the trailing comma is cut off.
        if (stringBuilder.length() == 0){
            return "";
        }
        return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
    }


    /**
     * 格式化时间段
     * @return 时间段
     */
    private String formatCyclicTimeRange(){
        // Start and end times are minutes since midnight, so 510 gives 08:30 and 1050 gives 17:30.
        // Each entry overwrites timeRange, so only the last entry's range is returned. A null or
        // empty list returns an empty string.
        String timeRange = "";
        final List<TTLockPalmVeinBean.CyclicConfig> cyclicConfigList = palmVeinBean.getCyclicConfigList();
        if (null != cyclicConfigList && !cyclicConfigList.isEmpty()){
            for (TTLockPalmVeinBean.CyclicConfig cyclicConfig : cyclicConfigList) {
                final int startHour = cyclicConfig.getStartTime() / 60;
                final int startMinute = cyclicConfig.getStartTime() % 60;
                final int endHour = cyclicConfig.getEndTime() / 60;
                final int endMinute = cyclicConfig.getEndTime() % 60;
                timeRange = String.format("%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute);
            }
        }
        return timeRange;
    }
}
