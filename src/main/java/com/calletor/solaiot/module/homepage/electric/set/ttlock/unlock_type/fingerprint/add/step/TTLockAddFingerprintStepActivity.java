/*
 * Adds a fingerprint to a TTLock lock through the lock SDK and then registers it with the backend.
 * Launch extras supply the lock data, the fingerprint name and one of three add types: 1
 * permanent, 2 fixed date range, 3 weekly cycle. The start button opens a confirmation dialog, and
 * confirming dispatches on the add type to one of three SDK calls that share one callback flow.
 * The SDK reports entering add mode, each collection pass, and then completion or failure. On
 * completion the fingerprint number goes to the presenter, whose success callback posts an event
 * and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.step;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockAddFingerprintStepBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockAddFingerprintEvent;
import com.calletor.solaiot.event.ttlock.TTLockUnlockValidityEvent;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddFingerprintCallback;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.ValidityInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：添加指纹步骤界面
 */
public class TTLockAddFingerprintStepActivity extends BaseMvpActivity<TTLockAddFingerprintStepContract.View, TTLockAddFingerprintStepContract.Presenter> implements TTLockAddFingerprintStepContract.View {

    private ActivityTtlockAddFingerprintStepBinding binding;

    private AccountFamilyBean accountFamily;

    private RoomBean room;

    private ElectricBean electric;

    private TTLockDetailBean lockDetail;

    /**
     * Weekly-cycle settings, read only for add type 3. Its dates, its HH:mm times and the keys of
     * its effective-date map drive both the SDK validity and the uploaded cycle config.
     */
    private TTLockUnlockValidityEvent validityEvent;

    private String fingerprintName;

    /**
     * Date-range start as a "yyyy-MM-dd HH:mm" string. It is parsed to epoch millis for the SDK
     * and uploaded unparsed for add type 2; endTime works the same way.
     */
    private String startTime;

    private String endTime;

    /**
     * addType  1.永久、2.限时、3.周循环
     */
    private int addType;

    /**
     * Number of collection passes the lock reports on entering add mode. It stays 0 until
     * onEnterAddMode fires and is the denominator in every progress label.
     */
    private int totalCount;

    @Override
    public TTLockAddFingerprintStepContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockAddFingerprintStepBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockAddFingerprintStepContract.Presenter createPresenter() {
        return new TTLockAddFingerprintStepPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
        lockDetail = intent.getParcelableExtra("ttlock_detail_bean");
        // A missing extra yields -1, which matches no case in the confirm switch, so confirming
        // then starts nothing.
        addType = intent.getIntExtra("addType", -1);
        fingerprintName = intent.getStringExtra("fingerprintName");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        validityEvent = intent.getParcelableExtra("validityEvent");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        bindStartButton();
    }

    @SuppressLint("CheckResult")
    private void bindStartButton() {
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens a single confirmation dialog.
        RxView.clicks(binding.btnStartAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            showConfirmDialog();
        });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_fingerprint));
    }

    private void showConfirmDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_add_it));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Only the confirm button starts an add; an add type other than 1, 2 or 3 falls
                // through without any SDK call.
                switch (addType) {
                    case 1:
                        addFingerprintPermanent();
                        break;
                    case 2:
                        addFingerprintInRange();
                        break;
                    case 3:
                        addFingerprintWithValidity();
                        break;
                }
            }
        });
        new XPopup
                .Builder(this)
                .asCustom(dialog)
                .show();
    }

    private void addFingerprintInRange() {
        try {
            showLoading(getString(R.string.connecting_devices));
            // Both strings must match this pattern. A ParseException or a null string lands in the
            // catch below, which only prints it, so no SDK call is made.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date startDate = dateFormat.parse(startTime);
            Date endDate = dateFormat.parse(endTime);
            // Start and end reach the SDK as epoch milliseconds, parsed in the device's default
            // time zone, together with the lock data and MAC address.
            TTLockClient.getDefault().addFingerprint(startDate.getTime(), endDate.getTime(), lockDetail.getLockData(), lockDetail.getLockMac(), new AddFingerprintCallback() {
                @Override
                public void onEnterAddMode(int totalCount) {
                    showAddModeReady(totalCount);
                }

                @Override
                public void onCollectFingerprint(int currentCount) {
                    showCollectProgress(currentCount);
                }

                @Override
                public void onAddFingerpintFinished(long fingerprintNumber) {
                    uploadFingerprint(fingerprintNumber);
                }

                @Override
                public void onFail(LockError error) {
                    showAddFailure(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void addFingerprintWithValidity() {
        showLoading(getString(R.string.connecting_devices));
        // This overload takes the validity object and the lock data but no MAC address, unlike the
        // other two add paths.
        TTLockClient.getDefault().addFingerprint(buildValidityInfo(), lockDetail.getLockData(), new AddFingerprintCallback() {
            @Override
            public void onEnterAddMode(int totalCount) {
                showAddModeReady(totalCount);
            }

            @Override
            public void onCollectFingerprint(int currentCount) {
                showCollectProgress(currentCount);
            }

            @Override
            public void onAddFingerpintFinished(long fingerprintNumber) {
                uploadFingerprint(fingerprintNumber);
            }

            @Override
            public void onFail(LockError error) {
                showAddFailure(error);
            }
        });
    }

    private void addFingerprintPermanent() {
        showLoading(getString(R.string.connecting_devices));
        // A start and end of 0 are passed for the permanent type in place of a validity window.
        TTLockClient.getDefault().addFingerprint(0, 0, lockDetail.getLockData(), lockDetail.getLockMac(), new AddFingerprintCallback() {
            @Override
            public void onEnterAddMode(int totalCount) {
                showAddModeReady(totalCount);
            }

            @Override
            public void onCollectFingerprint(int currentCount) {
                showCollectProgress(currentCount);
            }

            @Override
            public void onAddFingerpintFinished(long fingerprintNumber) {
                uploadFingerprint(fingerprintNumber);
            }

            @Override
            public void onFail(LockError error) {
                showAddFailure(error);
            }
        });
    }

    private void showCollectProgress(int data) {
        // Only passes 1 to 3 have a numbered image, so any other count keeps the previous image
        // while the text still updates. For example, pass 2 of 4 shows "(2/4)".
        switch (data) {
            case 1:
                binding.imageFingerprintInputNumber.setImageResource(R.drawable.ic_lock_add_fingerprint_num_1);
                break;
            case 2:
                binding.imageFingerprintInputNumber.setImageResource(R.drawable.ic_lock_add_fingerprint_num_2);
                break;
            case 3:
                binding.imageFingerprintInputNumber.setImageResource(R.drawable.ic_lock_add_fingerprint_num_3);
                break;
        }
        binding.tvFingerprintInputNumber.setText(String.format(Locale.getDefault(), "(%d/%d)", data, totalCount));
    }

    private void showAddFailure(LockError error) {
        // Restores the start-tip layout and hides the progress layout, so the start button is
        // shown again.
        hideLoading();
        binding.layoutAddTip.setVisibility(View.VISIBLE);
        binding.layoutAddIng.setVisibility(View.GONE);
        showToastShort(getString(R.string.add_fail) + "，" + TTLockErrorUtils.errorCodeToDesc(this, error.getIntErrorCode()));
    }

    private void uploadFingerprint(long fingerprintNumber) {
        // Shows the full progress state before the backend call, for example "(4/4)" when the lock
        // reported 4 passes.
        binding.imageFingerprintInputNumber.setImageResource(R.drawable.ic_lock_add_fingerprint_num_4);
        binding.tvFingerprintInputNumber.setText(String.format(Locale.getDefault(), "(%d/%d)", totalCount, totalCount));
        // The fourth and fifth arguments differ by type. Permanent sends 1 and 1 with empty times
        // and no cycle config. Date range sends 1 and 2 with the raw start and end strings. Weekly
        // cycle sends 4 and 3 with date-plus-time strings and the JSON cycle list.
        switch (addType) {
            case 1:
                presenter.addFinger(
                        accountFamily.getAppFamilyId(),
                        electric.getElectricId(),
                        fingerprintName,
                        1,
                        1,
                        fingerprintNumber,
                        "",
                        "",
                        null
                );
                break;
            case 2:
                presenter.addFinger(
                        accountFamily.getAppFamilyId(),
                        electric.getElectricId(),
                        fingerprintName,
                        1,
                        2,
                        fingerprintNumber,
                        startTime,
                        endTime,
                        null
                );
                break;
            case 3:
                presenter.addFinger(
                        accountFamily.getAppFamilyId(),
                        electric.getElectricId(),
                        fingerprintName,
                        4,
                        3,
                        fingerprintNumber,
                        validityEvent.getTakeEffectDate() + " " + validityEvent.getTakeEffectTime(),
                        validityEvent.getInvalidDate() + " " + validityEvent.getInvalidTime(),
                        buildCyclicConfigArray()
                );
                break;
        }
    }

    /**
     * Runs when the lock enters add mode. It saves the pass count for later progress labels, hides
     * the connecting indicator and swaps the tip layout for the progress layout at "(0/total)".
     */
    private void showAddModeReady(int totalCount) {
        this.totalCount = totalCount;
        hideLoading();
        binding.layoutAddTip.setVisibility(View.GONE);
        binding.layoutAddIng.setVisibility(View.VISIBLE);
        binding.imageFingerprintInputNumber.setImageResource(R.drawable.ic_lock_add_fingerprint_num_0);
        binding.tvFingerprintInputNumber.setText(String.format(Locale.getDefault(), "(0/%d)", totalCount));
    }

    @NonNull
    private JSONArray buildCyclicConfigArray() {
        // 周循环
        JSONArray cyclicConfigList = new JSONArray();
        try {
            // Converts an "HH:mm" time to minutes after midnight; for example, "08:30" gives 8 *
            // 60 + 30 = 510. The same start and end minutes are used for every weekday.
            int startTime = Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[1]);
            int endTime = Integer.parseInt(validityEvent.getInvalidTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getInvalidTime().split(":")[1]);
            // Each key of the effective-date map becomes one weekday entry; the map's values are
            // not read.
            for (Map.Entry<Integer, String> entry : validityEvent.getEffectiveDate().entrySet()) {
                JSONObject cyclicConfigJson = new JSONObject();
                cyclicConfigJson.put("weekDay", entry.getKey());
                cyclicConfigJson.put("startTime", startTime);
                cyclicConfigJson.put("endTime", endTime);
                cyclicConfigList.put(cyclicConfigJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cyclicConfigList;
    }

    /**
     * Builds the SDK validity for add type 3: mode type 4, start and end as epoch millis parsed
     * from date plus time, and one cyclic config per effective weekday. The cyclic configs use the
     * same minutes-after-midnight values as buildCyclicConfigArray. If parsing fails, the object
     * is returned with only the fields set before the failure.
     */
    private ValidityInfo buildValidityInfo() {
        ValidityInfo fingerprintValidityInfo = new ValidityInfo();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date takeEffectDate = simpleDateFormat.parse(validityEvent.getTakeEffectDate() + " " + validityEvent.getTakeEffectTime());
            Date invalidDate = simpleDateFormat.parse(validityEvent.getInvalidDate() + " " + validityEvent.getInvalidTime());
            fingerprintValidityInfo.setModeType(4);
            fingerprintValidityInfo.setStartDate(takeEffectDate.getTime());
            fingerprintValidityInfo.setEndDate(invalidDate.getTime());
            // 设置周循环配置
            List<CyclicConfig> cyclicConfigList = new ArrayList<>();
            int startTime = Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[1]);
            int endTime = Integer.parseInt(validityEvent.getInvalidTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getInvalidTime().split(":")[1]);
            for (Map.Entry<Integer, String> entry : validityEvent.getEffectiveDate().entrySet()) {
                CyclicConfig cyclicConfig = new CyclicConfig();
                cyclicConfig.setWeekDay(entry.getKey());
                cyclicConfig.setStartTime(startTime);
                cyclicConfig.setEndTime(endTime);
                cyclicConfigList.add(cyclicConfig);
            }
            fingerprintValidityInfo.setCyclicConfigs(cyclicConfigList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fingerprintValidityInfo;
    }

    @Override
    public void addFingerSuccess() {
        // The presenter calls this only after the backend accepts the fingerprint. It announces
        // the addition on EventBus to any subscriber, then closes this screen.
        EventBus.getDefault().post(new TTLockAddFingerprintEvent());
        finish();
    }
}
