/*
 * Shows electricity statistics and live readings for one device on a history screen. initData
 * reads the device ids from the launching Intent and fixes today's date as zero-padded strings.
 * initView creates the CompositeDisposable and the month list adapter. loadData then fires four
 * independent requests for today's usage, current readings, the total and this year's monthly
 * usage. Each response is decrypted with the cloud AES instance and parsed as JSON, and it updates
 * its own views only when its success flag is true; every Disposable goes into one composite that
 * onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.statistics;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_companion.AirCompanionEleStatisticsMonthsAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_companion.AirCompanionStatisticsMonthsBean;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionRemoteStatisticsBinding;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirConditionCompanionRemoteStatisticsActivity extends BaseActivity {

    public ActivityAirConditionCompanionRemoteStatisticsBinding binding;
    public AccountFamilyBean accountFamilyBean;
    /**
     * The integer ids fall back to -1 when the Intent lacks them. Of all the ids read, only
     * infraredId is sent by the requests below.
     */
    public int floorId, roomId, electricId;
    public String infraredId,remoteId, electricName, electricType;
    /**
     * Today's date is captured once in initData, with month and day padded to two digits. This
     * makes year+month+day a yyyyMMdd key and year+month a yyyyMM key for the requests and the
     * JSON lookups.
     */
    public String year, month, day;
    /**
     * Created in initView, and each request adds its Disposable here from startRequest, so
     * initView must have run before loadData.
     */
    public CompositeDisposable disposables;

    public AirCompanionEleStatisticsMonthsAdapter statisticsMonthsAdapter;

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionCompanionRemoteStatisticsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        floorId = intent.getIntExtra("appFloorId", -1);
        roomId = intent.getIntExtra("appRoomId", -1);
        infraredId = intent.getStringExtra("infraredId");
        remoteId = intent.getStringExtra("remoteId");
        electricId = intent.getIntExtra("appElectricId", -1);
        electricName = intent.getStringExtra("electricName");
        electricType = intent.getStringExtra("electricType");

        Calendar calendar = Calendar.getInstance();
        year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, hence the +1. Locale.US keeps the padded digits ASCII
        // whatever the device locale, so month index 2 becomes "03".
        month = String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1);
        day = String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_6cb5ff)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initToolBar() {
        // The navigation icon simply finishes the screen; the toolbar colour matches the status
        // bar colour set in initStatusBar.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_6cb5ff));
        binding.title.toolbarTitle.setText(getString(R.string.historical_electricity));
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();

        // The adapter starts empty and is filled only when the monthly request succeeds.
        statisticsMonthsAdapter = new AirCompanionEleStatisticsMonthsAdapter(R.layout.adapter_air_companion_ele_statistics_months);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirCompanionEleStatisticsMonths.setLayoutManager(layoutManager);
        binding.recyclerViewAirCompanionEleStatisticsMonths.setAdapter(statisticsMonthsAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // The daily range is today to today. The monthly range runs from January of the current
        // year up to the current month, e.g. year+"01" to year+"03" when month is "03". The four
        // calls do not depend on each other and may complete in any order.
        loadDailyStatistics(year + month + day, year + month + day);
        loadDeviceStatus();
        loadTotalStatistics();
        loadMonthlyStatistics(year + "01", year + month);
    }

    public final void loadMonthlyStatistics(String beginDate, String endDate) {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.getStatisticsMonths(infraredId, beginDate, endDate, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                // Only registers the request: this screen shows no loading state, and the empty
                // error and end callbacks leave the views as they were.
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess(String s) {

                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    // The raw response is decrypted before parsing. A body that does not parse as
                    // JSON lands in the catch below and changes nothing on screen.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(s));

                    if (jsonObject.optBoolean("success")) {

                        // The year label is set only after a successful response, so on failure it
                        // keeps its layout text.
                        binding.tvYear.setText(String.format("%s%s", year, getString(R.string.year)));
                        JSONObject jsonResult = jsonObject.optJSONObject("result");
                        JSONObject jsonObject1 = jsonResult.optJSONObject("months");
                        List<AirCompanionStatisticsMonthsBean> list = new ArrayList<>();
                        // Walks from the current month down to January, so the list comes out
                        // newest first. For month "03" it reads keys year+"03", year+"02" and
                        // year+"01".
                        for (int i = Integer.parseInt(month); i >= 1; i--) {
                            String value = jsonObject1.optString(year + String.format(Locale.US, "%02d", i));
                            // optString returns an empty string for a missing key, so months the
                            // server did not report are left out rather than shown blank.
                            if (!TextUtils.isEmpty(value)) {
                                AirCompanionStatisticsMonthsBean itemBean = new AirCompanionStatisticsMonthsBean();
                                // The display label is padded using the default locale and
                                // followed by a fixed suffix, while the lookup key above always
                                // uses Locale.US.
                                itemBean.setMonths(String.format(Locale.getDefault(), "%02d", i) + "月");
                                itemBean.setElectricityLevel(value);
                                list.add(itemBean);
                            }
                        }
                        // setList replaces the adapter's rows with this list, so a repeated load
                        // does not append duplicates.
                        statisticsMonthsAdapter.setList(list);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    public final void loadTotalStatistics() {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.getStatisticsTotal(infraredId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess(String s) {

                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(s));

                    if (jsonObject.optBoolean("success")) {

                        JSONObject jsonResult = jsonObject.optJSONObject("result");
                        // The total is shown exactly as the server sent it; a missing field
                        // becomes empty text.
                        String value = jsonResult.optString("total");
                        binding.tvTotalElectric.setText(String.format("%s", value));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    public final void loadDeviceStatus() {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.getDeviceStatus(infraredId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess(String s) {

                try {

                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(s));

                    if (jsonObject.optBoolean("success")) {

                        // The result is an array of entries that each hold a code and a numeric
                        // value. A missing or empty array leaves all three readings unchanged.
                        JSONArray jsonResult = jsonObject.optJSONArray("result");
                        if (jsonResult != null && jsonResult.length() != 0) {
                            for (int i = 0; i < jsonResult.length(); i++) {
                                JSONObject jsonObject1 = jsonResult.optJSONObject(i);
                                String code = jsonObject1.optString("code");
                                // optLong yields 0 when the value is missing or not numeric, so
                                // such an entry displays as zero.
                                long value = jsonObject1.optLong("value");
                                // Entries with other codes are ignored. If a code appears twice,
                                // the later entry's value is the one left on screen.
                                if ("cur_current".equals(code)) {
                                    // Current is shown as the raw whole number, with no scaling.
                                    binding.tvCurCurrent.setText(String.format(Locale.getDefault(), "%d", value));
                                }
                                if ("cur_power".equals(code)) {
                                    // Power and voltage are divided by 10.0 before display, so a
                                    // value of 2205 is shown as "220.5".
                                    binding.tvCurPower.setText(String.format("%s", value / 10.0));
                                }
                                if ("cur_voltage".equals(code)) {
                                    binding.tvCurVoltage.setText(String.format("%s", value / 10.0));
                                }
                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    public final void loadDailyStatistics(String beginDate, String endDate) {
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        wifiControllerModel.getStatisticsDays(infraredId, beginDate, endDate, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess(String s) {

                try {

                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(s));

                    if (jsonObject.optBoolean("success")) {

                        JSONObject jsonResult = jsonObject.optJSONObject("result");
                        JSONObject jsonObject1 = jsonResult.optJSONObject("days");
                        // Only today's entry is read from the days map, whatever range was
                        // requested, so any other days in the response are ignored. A missing
                        // entry sets the text to empty.
                        String value = jsonObject1.optString(year + month + day);
                        binding.tvTodayElectric.setText(value);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposables is created only in initView, so the null check covers a destroy that happens
        // before initView ran.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
