/*
 * Adds a face credential to a TTLock lock through the lock SDK, then records it on the server.
 * initData reads the family, device, lock detail, add mode, face name and validity settings from
 * the launching Intent. Tapping the start button runs loadData, which picks one of three add paths
 * by addType. Each path builds a ValidityInfo, calls TTLockClient.addFace, and in onAddFinished
 * hands the lock's face number and the matching validity fields to the presenter. When the
 * presenter reports success, addFaceSuccess posts an event and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.step;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockAddFaceStepBinding;
import com.calletor.solaiot.event.ttlock.TTLockAddFaceEvent;
import com.calletor.solaiot.event.ttlock.TTLockUnlockValidityEvent;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddFaceCallback;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.entity.FaceCollectionStatus;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.ValidityInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class TTLockAddFaceStepActivity extends BaseMvpActivity<TTLockAddFaceStepContract.View, TTLockAddFaceStepContract
        .Presenter> implements TTLockAddFaceStepContract.View {

    /**
     * 绑定View
     */
    private ActivityTtlockAddFaceStepBinding binding;

    /**
     * 家庭
     */
    private AccountFamilyBean familyBean;

    /**
     * 房间
     */
    private RoomBean roomBean;

    /**
     * 设备
     */
    private ElectricBean electricBean;

    /**
     * Supplies the lock data string passed to every TTLockClient.addFace call.
     */
    private TTLockDetailBean detailBean;

    /**
     * Chosen add mode: 1 permanent, 2 single time range, 3 weekly cycle; it is -1 when the Intent
     * has no such extra.
     */
    private int addType;
    private String faceName;
    /**
     * Range bounds for mode 2 in "yyyy-MM-dd HH:mm" form; they are parsed for the lock and sent
     * unchanged to the server.
     */
    private String startTime;
    private String endTime;

    /**
     * 有效期数据实体
     */
    private TTLockUnlockValidityEvent validityEvent;

    @Override
    public void initData() {
        // The caller must set every extra the chosen mode needs, because the add paths read
        // detailBean, familyBean, electricBean and, for mode 3, validityEvent directly.
        Intent intent = getIntent();
        this.familyBean = intent.getParcelableExtra("account_family_bean");
        this.roomBean = intent.getParcelableExtra("room_bean");
        this.electricBean = intent.getParcelableExtra("electric_bean");
        this.detailBean = intent.getParcelableExtra("ttlock_detail_bean");
        this.addType = intent.getIntExtra("addType",-1);
        this.faceName = intent.getStringExtra("faceName");
        this.startTime = intent.getStringExtra("startTime");
        this.endTime = intent.getStringExtra("endTime");
        this.validityEvent = intent.getParcelableExtra("validityEvent");
    }

    @Override
    public void initListener() {
        // 开始添加
        RxView.clicks(binding.btnStartAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> loadData());
    }

    @Override
    public TTLockAddFaceStepContract.Presenter createPresenter() {
        return new TTLockAddFaceStepPresenter();
    }

    @Override
    public TTLockAddFaceStepContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        // The binding is created here, so the listener and toolbar setup that use it must run
        // after this method.
        binding = ActivityTtlockAddFaceStepBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> TTLockAddFaceStepActivity.this.finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_lock_face));
    }

    @Override
    public void loadData() {

        // The start button stays hidden while the lock works; each onFail shows it again so the
        // user can retry.
        binding.tvTip.setText(getString(R.string.add_card_tip_1));
        binding.btnStartAdd.setVisibility(View.GONE);
        showLoading(getString(R.string.connecting_devices));

        // Only values 1, 2 and 3 start an add; the connecting dialog stays up until the SDK enters
        // add mode or fails.
        switch (addType){
            case 1:
                addFacePermanent();
                break;
            case 2:
                addFaceByTimeRange();
                break;
            case 3:
                addFaceByValidity();
                break;
        }
    }

    /**
     * 添加人脸识别 - 永久
     */
    public final void addFacePermanent(){
        // Both dates are 0 in this mode, and the server call below sends empty begin and end times
        // with validity and cycle type both 1.
        ValidityInfo validityInfo = new ValidityInfo();
        validityInfo.setStartDate(0);
        validityInfo.setEndDate(0);

        TTLockClient.getDefault().addFace(this.detailBean.getLockData(), validityInfo, new AddFaceCallback() {
            @Override
            public void onEnterAddMode() {
                // The lock is now waiting for a face, so the connecting dialog closes and the tip
                // tells the user to present their face.
                hideLoading();
                binding.tvTip.setText(getString(R.string.add_face_tip_1));
            }

            @Override
            public void onAddFinished(long faceNumber) {
                // faceNumber is the id the lock assigned; it goes to the server as a string with
                // the name and mode codes, and the presenter calls addFaceSuccess once the server
                // accepts it.
                presenter.addFace(familyBean.getAppFamilyId(), electricBean.getElectricId(),"",1, faceName,String.valueOf(faceNumber),"","",1,1,null);
            }

            @Override
            public void onFail(LockError error) {
                hideLoading();
                // The SDK's integer error code is turned into readable text and appended after the
                // failure message.
                binding.tvTip.setText(String.format(getString(R.string.add_fail) + "，%s", TTLockErrorUtils.errorCodeToDesc(TTLockAddFaceStepActivity.this, error.getIntErrorCode())));
                binding.btnStartAdd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCollectionStatus(FaceCollectionStatus status) {
            }
        });
    }

    /**
     * 添加人脸识别 - 有效期
     */
    public final void addFaceByTimeRange(){

        try {
            // startTime and endTime must match this pattern; otherwise parse throws, the catch
            // below only prints it, and addFace is never called.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date startTime = df.parse(this.startTime);
            Date endTime = df.parse(this.endTime);
            ValidityInfo validityInfo = new ValidityInfo();
            // getTime gives epoch milliseconds, with the strings read in the device's default time
            // zone.
            validityInfo.setStartDate(startTime.getTime());
            validityInfo.setEndDate(endTime.getTime());

            TTLockClient.getDefault().addFace(this.detailBean.getLockData(), validityInfo, new AddFaceCallback() {
                @Override
                public void onEnterAddMode() {
                    hideLoading();
                    binding.tvTip.setText(getString(R.string.add_face_tip_1));
                }

                @Override
                public void onAddFinished(long faceNumber) {
                    // The fields are qualified with the activity because the local Date variables
                    // above shadow them; the server receives the original strings, with cycle type
                    // 2.
                    presenter.addFace(familyBean.getAppFamilyId(), electricBean.getElectricId(),"",1, faceName,String.valueOf(faceNumber),TTLockAddFaceStepActivity.this.startTime,TTLockAddFaceStepActivity.this.endTime,1,2,null);
                }

                @Override
                public void onCollectionStatus(FaceCollectionStatus status) {
                }

                @Override
                public void onFail(LockError error) {
                    hideLoading();
                    binding.tvTip.setText(String.format(getString(R.string.add_fail) + "，%s", TTLockErrorUtils.errorCodeToDesc(TTLockAddFaceStepActivity.this, error.getIntErrorCode())));
                    binding.btnStartAdd.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加人脸识别 - 循环有效期
     */
    public final void addFaceByValidity() {

        try {
            // The lock gets the weekly rules built by buildValidityInfo, while the server gets the
            // same rules as JSON from buildWeekTimeArray.
            TTLockClient.getDefault().addFace(this.detailBean.getLockData(), buildValidityInfo(), new AddFaceCallback() {
                @Override
                public void onEnterAddMode() {
                    hideLoading();
                    binding.tvTip.setText(getString(R.string.add_face_tip_1));
                }

                @Override
                public void onAddFinished(long faceNumber) {
                    // Begin and end strings are rebuilt by joining each date and time with a
                    // space, the same form buildValidityInfo parses.
                    presenter.addFace(familyBean.getAppFamilyId(), electricBean.getElectricId(),"",1, faceName,String.valueOf(faceNumber),validityEvent.getTakeEffectDate() + " " + validityEvent.getTakeEffectTime(),validityEvent.getInvalidDate() + " " + validityEvent.getInvalidTime(),4,3,buildWeekTimeArray());
                }

                @Override
                public void onCollectionStatus(FaceCollectionStatus status) {
                }

                @Override
                public void onFail(LockError error) {
                    hideLoading();
                    binding.tvTip.setText(String.format(getString(R.string.add_fail) + "，%s", TTLockErrorUtils.errorCodeToDesc(TTLockAddFaceStepActivity.this, error.getIntErrorCode())));
                    binding.btnStartAdd.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addFaceSuccess() {
        // Subscribers to TTLockAddFaceEvent learn that a face was added before this screen closes.
        EventBus.getDefault().post(new TTLockAddFaceEvent());

        finish();
    }

    /**
     * Builds the weekly ValidityInfo for mode 3: overall start and end from validityEvent's dates
     * and times, plus one CyclicConfig per entry in the effective-date map, keyed by that entry's
     * weekday number.
     */
    private ValidityInfo buildValidityInfo() {
        ValidityInfo info = new ValidityInfo();
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date startTime = df.parse(validityEvent.getTakeEffectDate() + " " + validityEvent.getTakeEffectTime());
            Date endTime = df.parse(validityEvent.getInvalidDate() + " " + validityEvent.getInvalidTime());
            info.setModeType(4);
            info.setStartDate(startTime.getTime());
            info.setEndDate(endTime.getTime());
            List<CyclicConfig> cyclicConfigList = new ArrayList<>();
            // Clock times become minutes after midnight, e.g. "08:30" gives 8*60+30 = 510; every
            // weekday shares the same start and end minutes.
            int takeEffectTime = Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[1]);
            int invalidTime = Integer.parseInt(validityEvent.getInvalidTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getInvalidTime().split(":")[1]);
            for (Map.Entry<Integer, String> entry : this.validityEvent.getEffectiveDate().entrySet()) {
                CyclicConfig config = new CyclicConfig();
                config.setWeekDay(entry.getKey());
                config.setStartTime(takeEffectTime);
                config.setEndTime(invalidTime);
                cyclicConfigList.add(config);
            }
            // Errors are caught and printed, so the method always returns an info object, with
            // only the fields set before the error.
            info.setCyclicConfigs(cyclicConfigList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    @NonNull
    private JSONArray buildWeekTimeArray() {
        JSONArray array = new JSONArray();

        try {
            int takeEffectTime = Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getTakeEffectTime().split(":")[1]);
            int invalidTime = Integer.parseInt(validityEvent.getInvalidTime().split(":")[0]) * 60 + Integer.parseInt(validityEvent.getInvalidTime().split(":")[1]);
            for (Map.Entry<Integer, String> entry : this.validityEvent.getEffectiveDate().entrySet()) {
                JSONObject type1Obj = new JSONObject();
                type1Obj.put("weekDay", entry.getKey());
                type1Obj.put("startTime", takeEffectTime);
                type1Obj.put("endTime", invalidTime);
                array.put(type1Obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On an error the array holds only the entries added so far, and it is empty if the times
        // failed to parse.
        return array;
    }
}
