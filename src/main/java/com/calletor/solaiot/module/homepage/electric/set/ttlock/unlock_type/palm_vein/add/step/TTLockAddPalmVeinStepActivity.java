/*
 * Enrolls one palm vein on the lock and then records it on the server. The Intent extras read in
 * initData pick one of three validity modes. A throttled button click runs loadData, which calls
 * one of three add methods, and each passes a ValidityInfo to the lock SDK. The SDK callback hides
 * the loading dialog when the lock is ready to scan and shows the button again on failure. On
 * success it passes the number the lock assigned to the presenter, whose addPalmVeinSuccess
 * callback posts an event and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add.step;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtLockAddPalmVeinStepBinding;
import com.calletor.solaiot.event.ttlock.TTLockAddPalmVeinEvent;
import com.calletor.solaiot.event.ttlock.TTLockUnlockValidityEvent;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddPalmVeinCallback;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.PalmVeinCollectionStatus;
import com.ttlock.bl.sdk.entity.ValidityInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class TTLockAddPalmVeinStepActivity extends BaseMvpActivity<TTLockAddPalmVeinStepContract.View, TTLockAddPalmVeinStepContract.Presenter> implements TTLockAddPalmVeinStepContract.View {

    /**
     * These fields are filled from Intent extras in initData. accountFamilyBean and electricBean
     * supply the ids sent to the server, and ttLockDetailBean supplies the lock data passed to the
     * SDK.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttLockDetailBean;

    /**
     * 1、永久 2、有效期 3、循环
     */
    public int addType;
    /**
     * palmVeinName is sent in every mode. startTime and endTime are only read by the date-range
     * mode and must be in "yyyy-MM-dd HH:mm" form.
     */
    public String palmVeinName;
    public String startTime;
    public String endTime;
    /**
     * Only the cyclic mode reads this. Its date and time strings give the overall window, and each
     * key of its effectiveDate map becomes one weekday entry.
     */
    public TTLockUnlockValidityEvent validityEvent;

    /**
     * Assigned in setLayoutView; every widget access in this class goes through it.
     */
    public ActivityTtLockAddPalmVeinStepBinding binding;

    @Override
    public TTLockAddPalmVeinStepContract.Presenter createPresenter() {
        return new TTLockAddPalmVeinStepPresenter();
    }

    @Override
    public TTLockAddPalmVeinStepContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The keys must match what the launching screen put in the Intent. The add methods and
        // callbacks call methods on these beans, so each extra has to be present.
        this.accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        this.roomBean = intent.getParcelableExtra("room_bean");
        this.electricBean = intent.getParcelableExtra("electric_bean");
        this.ttLockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");

        // The value is -1 when the extra is absent, which falls to the default branch in loadData.
        this.addType = intent.getIntExtra("addType", -1);
        this.palmVeinName = intent.getStringExtra("palmVeinName");
        this.startTime = intent.getStringExtra("startTime");
        this.endTime = intent.getStringExtra("endTime");

        this.validityEvent = intent.getParcelableExtra("validityEvent");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // throttleFirst drops further clicks for one second after the first, so a double tap does
        // not start two enrollments.
        RxView.clicks(binding.btnStartAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> loadData());
    }

    @Override
    public void loadData() {
        // Resetting the tip and hiding the button gives a retry after onFail the same starting
        // state. The loading dialog stays up until the lock reports add mode or a failure.
        binding.tvTip.setText(getString(R.string.add_card_tip_1));
        binding.btnStartAdd.setVisibility(View.GONE);
        showLoading(getString(R.string.connecting_devices));
        switch (addType) {
            case 1://永久
                addPalmVeinPermanent();
                break;
            case 2://有效期
                addPalmVeinByDateRange();
                break;
            case 3://循环
                addPalmVeinByCycle();
                break;
            default:
                break;
        }
    }

    /**
     * 永久有效
     */
    public final void addPalmVeinPermanent() {
        ValidityInfo validityInfo = new ValidityInfo();
        validityInfo.setStartDate(0);
        validityInfo.setEndDate(0);
        // onEnterAddMode means the lock is waiting for a palm. onCollectionStatus is ignored here,
        // and onAddFinished receives the number the lock assigned to the new palm vein.
        TTLockClient.getDefault().addPalmVein(ttLockDetailBean.getLockData(), validityInfo, new AddPalmVeinCallback() {
            @Override
            public void onEnterAddMode() {
                hideLoading();
                binding.tvTip.setText(getString(R.string.add_palm_vein_tip_1));
            }

            @Override
            public void onCollectionStatus(PalmVeinCollectionStatus status) {

            }

            // The server gets the lock-assigned number as text, empty start and end strings,
            // modeType 1, operationType 1 and no cyclic array.
            @Override
            public void onAddFinished(final long l) {
                //添加成功，将掌静脉添加到服务器
                presenter.addPalmVein(accountFamilyBean.getAppFamilyId(),
                        electricBean.getElectricId(),
                        palmVeinName,
                        String.valueOf(l),
                        "",
                        "",
                        1,
                        1,
                        null
                );
            }

            @Override
            public void onFail(final LockError error) {
                // A failure can arrive before onEnterAddMode, so the dialog is hidden here too.
                // The tip becomes the add_fail text plus a full-width comma and the description
                // for the SDK error code, and the button comes back for a retry.
                hideLoading();
                binding.tvTip.setText(String.format(getString(R.string.add_fail) + "，%s", TTLockErrorUtils.errorCodeToDesc(TTLockAddPalmVeinStepActivity.this,error.getIntErrorCode())));
                binding.btnStartAdd.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 根据有效期添加掌静脉
     */
    public final void addPalmVeinByDateRange() {
        try {
            // Both strings must match this pattern. If parsing throws, the catch below skips the
            // SDK call entirely.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            ValidityInfo validityInfo = new ValidityInfo();
            // SimpleDateFormat reads the text in the device's default time zone, so the
            // millisecond bounds sent to the lock depend on that zone.
            validityInfo.setStartDate(start.getTime());
            validityInfo.setEndDate(end.getTime());

            TTLockClient.getDefault().addPalmVein(ttLockDetailBean.getLockData(), validityInfo, new AddPalmVeinCallback() {
                @Override
                public void onEnterAddMode() {
                    hideLoading();
                    binding.tvTip.setText(getString(R.string.add_palm_vein_tip_1));
                }

                @Override
                public void onCollectionStatus(PalmVeinCollectionStatus status) {

                }

                // The server receives the original start and end strings unchanged, with modeType
                // 1 and operationType 2.
                @Override
                public void onAddFinished(final long l) {
                    //添加成功，将掌静脉添加到服务器
                    presenter.addPalmVein(accountFamilyBean.getAppFamilyId(),
                            electricBean.getElectricId(),
                            palmVeinName,
                            String.valueOf(l),
                            startTime,
                            endTime,
                            1,
                            2,
                            null
                    );
                }

                @Override
                public void onFail(final LockError error) {
                    hideLoading();
                    binding.tvTip.setText(String.format(getString(R.string.add_fail) + "，%s", TTLockErrorUtils.errorCodeToDesc(TTLockAddPalmVeinStepActivity.this,error.getIntErrorCode())));
                    binding.btnStartAdd.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 循环添加
     */
    public final void addPalmVeinByCycle() {
        try {
            // buildValidityInfo runs before the SDK call and catches its own parse errors, so this
            // call still goes ahead with whatever fields it managed to set.
            TTLockClient.getDefault().addPalmVein(ttLockDetailBean.getLockData(), buildValidityInfo(), new AddPalmVeinCallback() {
                @Override
                public void onEnterAddMode() {
                    hideLoading();
                    binding.tvTip.setText(getString(R.string.add_palm_vein_tip_1));
                }

                @Override
                public void onCollectionStatus(PalmVeinCollectionStatus status) {

                }

                // The start and end strings are rebuilt as "date time" from validityEvent, the
                // same text buildValidityInfo parsed. modeType 4 matches setModeType(4),
                // operationType is 3, and the weekly rules go along as JSON.
                @Override
                public void onAddFinished(final long l) {
                    //添加成功，将掌静脉添加到服务器
                    presenter.addPalmVein(accountFamilyBean.getAppFamilyId(),
                            electricBean.getElectricId(),
                            palmVeinName,
                            String.valueOf(l),
                            validityEvent.getTakeEffectDate() + " " + validityEvent.getTakeEffectTime(),
                            validityEvent.getInvalidDate() + " " + validityEvent.getInvalidTime(),
                            4,
                            3,
                            buildCyclicJsonArray()
                    );
                }

                @Override
                public void onFail(final LockError error) {
                    hideLoading();
                    binding.tvTip.setText(String.format(getString(R.string.add_fail) + "，%s", TTLockErrorUtils.errorCodeToDesc(TTLockAddPalmVeinStepActivity.this,error.getIntErrorCode())));
                    binding.btnStartAdd.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The overall window runs from the take-effect date and time to the invalid date and time. It
     * then adds one CyclicConfig per weekday key, each sharing the same daily start and end given
     * in minutes after midnight. On a parse error the partly filled info is returned rather than
     * null.
     */
    private ValidityInfo buildValidityInfo() {
        ValidityInfo validityInfo = new ValidityInfo();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date startDate = format.parse(validityEvent.getTakeEffectDate() + " " + validityEvent.getTakeEffectTime());
            Date endDate = format.parse(validityEvent.getInvalidDate() + " " + validityEvent.getInvalidTime());

            validityInfo.setModeType(4);
            validityInfo.setStartDate(startDate.getTime());
            validityInfo.setEndDate(endDate.getTime());

            List<CyclicConfig> configList = new ArrayList<>();
            // Each "HH:mm" time becomes minutes after midnight. For example "08:30" gives 8*60+30
            // = 510 and "18:00" gives 1080.
            int st = Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[1]);
            int et = Integer.parseInt(validityEvent.getInvalidTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getInvalidTime().split(":")[1]);
            // The map values are not read. Each key is passed unchanged as the SDK weekday, so N
            // keys give N configs with identical hours.
            for (Map.Entry<Integer, String> entry : validityEvent.getEffectiveDate().entrySet()) {
                CyclicConfig cyclicConfig = new CyclicConfig();
                cyclicConfig.setWeekDay(entry.getKey());
                cyclicConfig.setStartTime(st);
                cyclicConfig.setEndTime(et);
                configList.add(cyclicConfig);
            }
            validityInfo.setCyclicConfigs(configList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return validityInfo;
    }

    @NonNull
    private JSONArray buildCyclicJsonArray() {
        JSONArray cyclicArray = new JSONArray();
        try {
            int st = Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[1]);
            int et = Integer.parseInt(validityEvent.getInvalidTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getInvalidTime().split(":")[1]);
            for (Map.Entry<Integer, String> entry : validityEvent.getEffectiveDate().entrySet()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("weekDay", entry.getKey());
                jsonObject.put("startTime", st);
                jsonObject.put("endTime", et);
                cyclicArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cyclicArray;
    }

    @Override
    public void initToolBar() {
        // The back arrow just closes the screen. If enrollment is already in progress on the lock,
        // it is not cancelled from here.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_palm_vein));
    }

    @Override
    public View setLayoutView() {
        // Creates the view binding that all other hooks read, so those hooks rely on this running
        // before them.
        binding = ActivityTtLockAddPalmVeinStepBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void addPalmVeinSuccess() {
        // Called by the presenter after the server accepts the record. It posts
        // TTLockAddPalmVeinEvent on the default EventBus for any subscriber, then closes this
        // screen.
        EventBus.getDefault().post(new TTLockAddPalmVeinEvent());
        finish();
    }
}
