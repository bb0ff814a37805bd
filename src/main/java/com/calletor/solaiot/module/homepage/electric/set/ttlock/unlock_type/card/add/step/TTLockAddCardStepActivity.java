/*
 * Adds an IC card to a TTLock lock step by step, then registers the card with the server. initData
 * reads the family, room, device and lock beans, the card name, the add type and the validity
 * values from the Intent, and loadData relies on these fields. loadData resets the screen and
 * sends the flow to the permanent, period or cyclic method. Each method starts the add through the
 * TTLock SDK. The SDK callbacks change the tip text: when the lock enters add mode the loading
 * dialog is hidden, and on failure the error is shown with a retry button. On success the card
 * number goes to presenter.addCard, and the presenter calls addCardSuccess back when the server
 * accepts it.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.step;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockAddCardStepBinding;
import com.calletor.solaiot.event.ttlock.TTLockAddCardEvent;
import com.calletor.solaiot.event.ttlock.TTLockUnlockValidityEvent;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddICCardCallback;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.entity.LockError;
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

/**
 * 锁卡添加（按照步骤逐步显示）
 */
public class TTLockAddCardStepActivity extends BaseMvpActivity<TTLockAddCardStepContract.View, TTLockAddCardStepContract.Presenter> implements TTLockAddCardStepContract.View {

    /**
     * Filled from intent extras in initData. Only the family id, the electric id, and the lock's
     * lockData and MAC are read from these beans here.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttLockDetailBean;

    /**
     * Values chosen on the previous screen. startTime and endTime are "yyyy-MM-dd HH:mm" strings
     * used only in period mode, and validityEvent is used only in cyclic mode.
     */
    public String cardName;
    public String startTime;
    public String endTime;
    /**
     * 1 is permanent, 2 is period and 3 is cyclic. If the extra is missing it becomes -1; no
     * switch case matches that, so no add call is made.
     */
    public int addType;
    public TTLockUnlockValidityEvent validityEvent;

    /**
     * Created in setLayoutView. Every view access in this class goes through it.
     */
    public ActivityTtlockAddCardStepBinding binding;

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockAddCardStepBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockAddCardStepContract.Presenter createPresenter() {
        return new TTLockAddCardStepPresenter();
    }

    @Override
    public TTLockAddCardStepContract.View createView() {
        return this;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttLockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");

        addType = intent.getIntExtra("addType", -1);
        cardName = intent.getStringExtra("cardName");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        validityEvent = intent.getParcelableExtra("validityEvent");
    }

    @Override
    public void initListener() {
        // The retry button reruns the whole loadData flow. throttleFirst ignores further taps for
        // one second after an accepted tap, so a double tap does not start two SDK add calls.
        RxView.clicks(binding.btnAddAgain)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> loadData());
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_lock_card));
    }

    @Override
    public void loadData() {
        // Resets the tip and hides the retry button before each attempt, so a retry clears the
        // state that an earlier onFail left.
        binding.tvTip.setText(getString(R.string.add_card_tip_1));
        binding.btnAddAgain.setVisibility(View.GONE);
        showLoading(getString(R.string.connecting_devices));

        // Only one add method runs per attempt. Its callbacks then drive the rest of the screen.
        switch (addType) {
            case 1:
                // 永久
                addPermanentCard();
                break;
            case 2:
                // 限时
                addCardWithPeriod();
                break;
            case 3:
                // 循环
                addCardWithCyclic();
                break;
        }

    }

    /**
     * 锁卡添加（永久）
     */
    public final void addPermanentCard() {
        // Start and end are passed as 0 for the permanent card. The server call below then sends
        // addType 1 with empty start and end strings.
        TTLockClient.getDefault().addICCard(0, 0, ttLockDetailBean.getLockData(), ttLockDetailBean.getLockMac(), new AddICCardCallback() {
            @Override
            public void onAddICCardSuccess(long cardNum) {
                // detailTypeId is always 1 on this screen. The card number from the lock is sent
                // as its decimal string.
                presenter.addCard(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), cardName, 1, 1, String.valueOf(cardNum), "", "", null);
            }

            @Override
            public void onEnterAddMode() {
                // The lock is now waiting for a card, so the connecting dialog is removed and the
                // second tip replaces the first.
                hideLoading();
                binding.tvTip.setText(getString(R.string.add_card_tip_2));
            }

            @Override
            public void onFail(LockError error) {
                hideLoading();
                // The message is the add_fail string, a full-width comma, and then the SDK error
                // code turned into text by TTLockErrorUtils.
                binding.tvTip.setText(String.format(getString(R.string.add_fail) + "，%s", TTLockErrorUtils.errorCodeToDesc(TTLockAddCardStepActivity.this, error.getIntErrorCode())));
                binding.btnAddAgain.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 锁卡添加（限时）
     */
    public final void addCardWithPeriod() {
        try {
            // Parses with the device's default time zone. The lock gets epoch milliseconds, while
            // the server gets the original strings.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date dateStart = sdf.parse(startTime);
            Date dateEnd = sdf.parse(endTime);
            TTLockClient.getDefault().addICCard(dateStart.getTime(), dateEnd.getTime(), ttLockDetailBean.getLockData(), ttLockDetailBean.getLockMac(), new AddICCardCallback() {
                @Override
                public void onAddICCardSuccess(long cardNum) {
                    presenter.addCard(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), cardName, 1, 2, String.valueOf(cardNum), startTime, endTime, null);
                }

                @Override
                public void onEnterAddMode() {
                    hideLoading();
                    binding.tvTip.setText(getString(R.string.add_card_tip_2));
                }

                @Override
                public void onFail(LockError error) {
                    hideLoading();
                    binding.tvTip.setText(String.format(getString(R.string.add_fail) + "，%s", TTLockErrorUtils.errorCodeToDesc(TTLockAddCardStepActivity.this, error.getIntErrorCode())));
                    binding.btnAddAgain.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TTlock 门锁的锁卡添加（循环）
     */
    public final void addCardWithCyclic() {
        try {
            // The cyclic add uses the SDK overload that takes a ValidityInfo and lockData but no
            // MAC.
            TTLockClient.getDefault().addICCard(buildValidityInfo(), ttLockDetailBean.getLockData(), new AddICCardCallback() {
                @Override
                public void onAddICCardSuccess(long cardNum) {
                    // The start and end are rebuilt as "date time" from the event, which is the
                    // same text buildValidityInfo parses. The weekly schedule goes as JSON.
                    presenter.addCard(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), cardName, 1, 3, String.valueOf(cardNum),
                            validityEvent.getTakeEffectDate() + " " + validityEvent.getTakeEffectTime(),
                            validityEvent.getInvalidDate() + " " + validityEvent.getInvalidTime(), buildCyclicConfigJson());
                }

                @Override
                public void onEnterAddMode() {
                    hideLoading();
                    binding.tvTip.setText(getString(R.string.add_card_tip_2));
                }

                @Override
                public void onFail(LockError error) {
                    hideLoading();
                    binding.tvTip.setText(String.format(getString(R.string.add_fail) + "，%s", TTLockErrorUtils.errorCodeToDesc(TTLockAddCardStepActivity.this, error.getIntErrorCode())));
                    binding.btnAddAgain.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构造出循环的有效期
     */
    public final ValidityInfo buildValidityInfo() {
        // Created before the try block, so if a parse throws, the exception is printed and the
        // partly filled object is still returned.
        ValidityInfo validityInfo = new ValidityInfo();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date dateStart = sdf.parse(validityEvent.getTakeEffectDate() + " " + validityEvent.getTakeEffectTime());
            Date dateEnd = sdf.parse(validityEvent.getInvalidDate() + " " + validityEvent.getInvalidTime());

            // 循环模式
            validityInfo.setModeType(4);
            // The overall window joins the event's date and time of day. The same times of day are
            // used again below as the daily window.
            validityInfo.setStartDate(dateStart.getTime());
            validityInfo.setEndDate(dateEnd.getTime());

            List<CyclicConfig> cyclicConfigs = new ArrayList<>();
            // Minutes since midnight: "08:30" gives 8*60+30 = 510, and "18:00" gives 1080. The
            // text must contain a colon with numbers on both sides.
            int startTime = Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[1]);
            int endTime = Integer.parseInt(validityEvent.getInvalidTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getInvalidTime().split(":")[1]);

            // One CyclicConfig is made per map key, with the key used as the week day and the
            // value ignored. Every day shares the same 510 to 1080 window, and an empty map gives
            // an empty list.
            Map<Integer, String> treeMap = validityEvent.getEffectiveDate();
            for (Map.Entry<Integer, String> stringEntry : treeMap.entrySet()) {
                CyclicConfig cyclicConfig = new CyclicConfig();
                cyclicConfig.setWeekDay(stringEntry.getKey());
                cyclicConfig.setStartTime(startTime);
                cyclicConfig.setEndTime(endTime);
                cyclicConfigs.add(cyclicConfig);
            }
            validityInfo.setCyclicConfigs(cyclicConfigs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return validityInfo;
    }

    @NonNull
    public final JSONArray buildCyclicConfigJson() {
        JSONArray cyclicConfigs = new JSONArray();
        try {
            int startTime = Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[1]);
            int endTime = Integer.parseInt(validityEvent.getInvalidTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getInvalidTime().split(":")[1]);

            Map<Integer, String> treeMap = validityEvent.getEffectiveDate();
            for (Map.Entry<Integer, String> stringEntry : treeMap.entrySet()) {

                JSONObject cyclicConfig = new JSONObject();
                cyclicConfig.put("weekDay", stringEntry.getKey());
                cyclicConfig.put("startTime", startTime);
                cyclicConfig.put("endTime", endTime);
                cyclicConfigs.put(cyclicConfig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cyclicConfigs;
    }

    @Override
    public void addCardSuccess() {
        EventBus.getDefault().post(new TTLockAddCardEvent());
        finish();
    }
}
