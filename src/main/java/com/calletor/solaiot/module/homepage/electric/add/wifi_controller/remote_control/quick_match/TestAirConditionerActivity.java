/*
 * Lets the user try the infrared code indexes offered for an air conditioner behind a Wi-Fi
 * controller, one at a time, and save the index that works. initData reads the family, room,
 * device, category and brand beans and an optional index list from the Intent; loadData either
 * fetches the index list from the server behind the status view or uses the list it was given, and
 * showRemoteIndexState selects the first entry. Each power, temperature, wind or mode tap updates
 * the local state and the panel, then sends that one key and value for the current remoteIndex
 * through sendPairStage. Confirming looks up the brand when none was passed in, registers the
 * remote control, adds it as a sub-device, posts an AddRemoteControlEvent and opens the remote
 * screen. Every request adds its Disposable to one shared CompositeDisposable, and every response
 * is passed through AESUtils decrypt before being parsed as JSON with success, result, code and
 * msg fields.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.quick_match;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlIndexBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerBrandBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerCategoryBean;
import com.calletor.solaiot.databinding.ActivityTestAirConditionerBinding;
import com.calletor.solaiot.event.wifi_controller.AddRemoteControlEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.WifiControllerRemoteActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one test session: the selected index, its 1-based position and the simulated power, mode,
 * temperature and wind values, all reset whenever the index changes.
 */
public class TestAirConditionerActivity extends BaseActivity {

    public ActivityTestAirConditionerBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public WifiControllerCategoryBean categoryBean;
    public WifiControllerBrandBean brandBean;
    /**
     * Either supplied by the Intent or built by loadRemoteIndexList; null means it still has to be
     * loaded, and an empty or null list shows the no-remote layout.
     */
    public List<RemoteControlIndexBean> remoteIndexList;

    /**
     * The index under test; it is sent with every pair-stage command and used in the saved name,
     * and while it is empty the confirm button does nothing.
     */
    public String remoteIndex;
    /**
     * 1-based position of remoteIndex in remoteIndexList, so the entry is read with position - 1;
     * it stays 0 until showRemoteIndexState first selects an entry.
     */
    public int remoteIndexPosition = 0;
    //开关
    public int powerOn = 0;
    //模式
    public int modeIndex = 0;
    //温度
    public int temperature = 16;
    //风量
    public int windIndex = 0;

    /**
     * Created in initView and cleared in onDestroy; each request's startRequest adds its
     * Disposable here.
     */
    public CompositeDisposable disposables;

    /**
     * throttleFirst lets through the first tap in each one-second window and drops the rest, so a
     * double tap cannot start two add flows. The loading dialog opened here is hidden by the
     * failure branches of the calls it starts, or by addSubElectric's endRequest once the chain
     * gets that far.
     */
    private void bindCanUseClick() {
        RxView.clicks(binding.btnCanUse)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // remoteIndex is empty until an index has been selected, so an early tap
                        // or an empty server list leaves the button without effect.
                        if (TextUtils.isEmpty(remoteIndex)) {
                            return;
                        }
                        showLoading(getString(R.string.adding_in));
                        // A null brand means none came in the Intent; the brand is first looked up
                        // from the index, and that lookup calls addRemoteControl3 itself.
                        if (brandBean == null) {
                            loadBrandsFromRemoteIndex();
                        } else {
                            addRemoteControl3();
                        }
                    }
                });
    }

    /**
     * First step of saving: registers the remote control and gets back its id in result, then
     * hands off to addSubElectric while the loading dialog stays up. endRequest here is empty, so
     * each branch that stops the chain has to hide the loading itself.
     */
    private void addRemoteControl3() {
        WifiControllerModel model = new WifiControllerModel();
        // The display name is the air_conditioner string followed by the brand name and the index
        // inside full-width parentheses; addSubElectric builds the same text for remoteName so
        // both records match.
        model.addRemoteControl(electricBean.getElectricId(), categoryBean.getCategoryId(),
                brandBean.getBrandId(), brandBean.getBrandName(),
                getString(R.string.air_conditioner) + "（" + brandBean.getBrandName() + remoteIndex + "）",
                remoteIndex, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            AESUtils aes = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONObject jsonObject = new JSONObject(aes.decrypt(data));
                            // optBoolean gives false when the key is missing, so a response
                            // without success is handled as a failure and its msg is shown.
                            boolean isSuccess = jsonObject.optBoolean("success");
                            if (isSuccess) {
                                String remoteId = jsonObject.optString("result");
                                //添加子设备
                                addSubElectric(remoteId);
                            } else {
                                String code = jsonObject.optString("code");
                                String msg = jsonObject.optString("msg");
                                hideLoading();
                                showToastShort(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();
                            showFailedToast(getString(R.string.data_missing));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        hideLoading();
                        showFailedToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        showFailedToast(msg);
                    }

                    @Override
                    public void endRequest() {

                    }
                });
    }

    /**
     * Second step of saving: links the new remote id as a child of this device in the user's
     * family, floor and room, with electricType wifiAir. On success it posts an
     * AddRemoteControlEvent carrying the family, floor and room ids for subscribers, opens
     * WifiControllerRemoteActivity and finishes this screen; the loading dialog is hidden only in
     * endRequest.
     */
    private void addSubElectric(String remoteId) {
        try {
            JSONObject json = new JSONObject();
            json.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            json.put("appFloorId", accountFamilyBean.getAppFloorId());
            json.put("appRoomId", roomBean.getAppRoomId());
            // The parent is identified by the app-side appElectricId, while deviceId carries the
            // controller's electricId, the same id the other requests send.
            json.put("parentAppElectricId", electricBean.getAppElectricId());
            json.put("deviceId", electricBean.getElectricId());
            json.put("remoteId", remoteId);
            json.put("remoteName", getString(R.string.air_conditioner) + "（" + brandBean.getBrandName() + remoteIndex + "）");
            json.put("electricType", "wifiAir");
            WifiControllerModel model = new WifiControllerModel();
            model.doAddIrSubElectric(json.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(String data) {
                    showSuccessToast(getString(R.string.add_success));
                    AddRemoteControlEvent event = new AddRemoteControlEvent();
                    event.setAppFamilyId(accountFamilyBean.getAppFamilyId());
                    event.setAppFloorId(accountFamilyBean.getAppFloorId());
                    event.setAppRoomId(roomBean.getAppRoomId());
                    EventBus.getDefault().post(event);
                    startActivity(new Intent(TestAirConditionerActivity.this, WifiControllerRemoteActivity.class));
                    finish();
                }

                @Override
                public void onFailed(int code, String msg) {
                    showFailedToast(msg);
                }

                @Override
                public void onError(int code, String msg) {
                    showFailedToast(msg);
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the next index, wrapping to the first after the last. With three entries the
     * position goes 1 → 2 → 3, then because 3 < 3 is false it becomes 1 again and entry 0 is used;
     * the button reads, for example, "(3/3)". The simulated unit is reset to off, mode 0, 16
     * degrees and wind 0, and the panel to its closed look, without sending any command. A list of
     * one or fewer entries leaves everything as it is.
     */
    private void showNextRemoteIndex() {
        if (remoteIndexList != null && remoteIndexList.size() > 1) {
            if (remoteIndexPosition < remoteIndexList.size()) {
                remoteIndexPosition++;
            } else {
                remoteIndexPosition = 1;
            }
            remoteIndex = remoteIndexList.get(remoteIndexPosition - 1).getRemoteIndex();
            binding.tvRemoteIndex.setText(remoteIndex);
            binding.btnNext.setText(String.format(Locale.getDefault(), "%s(%d/%d)", getString(R.string.next_individual),
                    remoteIndexPosition, remoteIndexList.size()));
            powerOn = 0;
            modeIndex = 0;
            temperature = 16;
            windIndex = 0;
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_0_style);
            binding.imageAirConditionerWind.setEnabled(false);
            binding.tvAirConditionerWind.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_0_style);
            binding.imageAirConditionerMode.setEnabled(false);
            binding.tvAirConditionerMode.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));
            binding.imageAirConditionerStatus.setImageResource(R.drawable.ic_air_conditioner_close);
            binding.layoutAirConditionerTemperatureClose.setVisibility(View.VISIBLE);
            binding.layoutAirConditionerTemperatureOpen.setVisibility(View.GONE);
        }
    }

    /**
     * Flips powerOn between 0 and 1 and restyles the panel. Turning on enables the wind and mode
     * buttons, shows the current temperature and enables or disables the minus and plus buttons
     * against the 16 and 30 bounds, so the panel matches temperature even after a reset. Turning
     * off disables wind and mode again, so their click listeners do nothing while the unit is off.
     * The new power value is sent after the UI has changed.
     */
    private void togglePower() {
        if (powerOn == 0) {
            powerOn = 1;
            binding.imageAirConditionerWind.setEnabled(true);
            binding.tvAirConditionerWind.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
            binding.imageAirConditionerMode.setEnabled(true);
            binding.tvAirConditionerMode.setTextColor(ContextCompat.getColor(this, R.color.color_76829F));
            binding.imageAirConditionerStatus.setImageResource(R.drawable.ic_air_conditioner_open);
            binding.layoutAirConditionerTemperatureOpen.setVisibility(View.VISIBLE);
            binding.layoutAirConditionerTemperatureClose.setVisibility(View.GONE);
            binding.tvAirConditionerTemperature.setText(String.valueOf(temperature));
            // Same bound checks as in increaseTemperature and decreaseTemperature, repeated
            // because the temperature panel was hidden while off.
            if (temperature <= 16) {
                binding.imageAirConditionerReduce.setEnabled(false);
                binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce_no);
            } else {
                binding.imageAirConditionerReduce.setEnabled(true);
                binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce);
            }
            if (temperature >= 30) {
                binding.imageAirConditionerAdd.setEnabled(false);
                binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add_no);
            } else {
                binding.imageAirConditionerAdd.setEnabled(true);
                binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add);
            }
        } else {
            powerOn = 0;
            binding.imageAirConditionerWind.setEnabled(false);
            binding.tvAirConditionerWind.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));
            binding.imageAirConditionerMode.setEnabled(false);
            binding.tvAirConditionerMode.setTextColor(ContextCompat.getColor(this, R.color.color_D1D4DB));
            binding.imageAirConditionerStatus.setImageResource(R.drawable.ic_air_conditioner_close);
            binding.layoutAirConditionerTemperatureOpen.setVisibility(View.GONE);
            binding.layoutAirConditionerTemperatureClose.setVisibility(View.VISIBLE);
        }
        sendPairStage("power", powerOn);
    }

    /**
     * Raises the temperature by one up to 30 and sends it only when it changed. From 29 it becomes
     * 30, "temp" 30 is sent and plus is disabled; at 30 nothing is sent but the button states are
     * still refreshed.
     */
    private void increaseTemperature() {
        if (temperature < 30) {
            temperature += 1;
            binding.tvAirConditionerTemperature.setText(String.valueOf(temperature));
            sendPairStage("temp", temperature);
        }
        if (temperature <= 16) {
            binding.imageAirConditionerReduce.setEnabled(false);
            binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce_no);
        } else {
            binding.imageAirConditionerReduce.setEnabled(true);
            binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce);
        }
        if (temperature >= 30) {
            binding.imageAirConditionerAdd.setEnabled(false);
            binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add_no);
        } else {
            binding.imageAirConditionerAdd.setEnabled(true);
            binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add);
        }
    }

    /**
     * Lowers the temperature by one down to 16 and sends it only when it changed. From 17 it
     * becomes 16, "temp" 16 is sent and minus is disabled.
     */
    private void decreaseTemperature() {
        if (temperature > 16) {
            temperature -= 1;
            binding.tvAirConditionerTemperature.setText(String.valueOf(temperature));
            sendPairStage("temp", temperature);
        }
        if (temperature <= 16) {
            binding.imageAirConditionerReduce.setEnabled(false);
            binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce_no);
        } else {
            binding.imageAirConditionerReduce.setEnabled(true);
            binding.imageAirConditionerReduce.setImageResource(R.drawable.ic_air_conditioner_reduce);
        }
        if (temperature >= 30) {
            binding.imageAirConditionerAdd.setEnabled(false);
            binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add_no);
        } else {
            binding.imageAirConditionerAdd.setEnabled(true);
            binding.imageAirConditionerAdd.setImageResource(R.drawable.ic_air_conditioner_add);
        }
    }

    /**
     * Steps windIndex through 0 → 1 → 2 → 3 → 0, changes the icon, shows the matching speed hint
     * and sends the new value. The hint on return to 0 uses wind_automatic, which is the text
     * paired with index 0.
     */
    private void switchWind() {
        String hintText = "";
        if (windIndex == 0) {
            hintText = getString(R.string.wind_low_speed);
            windIndex = 1;
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_1_style);
        } else if (windIndex == 1) {
            hintText = getString(R.string.wind_medium_speed);
            windIndex = 2;
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_2_style);
        } else if (windIndex == 2) {
            hintText = getString(R.string.wind_high_speed);
            windIndex = 3;
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_3_style);
        } else if (windIndex == 3) {
            hintText = getString(R.string.wind_automatic);
            windIndex = 0;
            binding.imageAirConditionerWind.setBackgroundResource(R.drawable.ic_air_conditioner_wind_0_style);
        }
        showWindOrModeHint(hintText);
        sendPairStage("wind", windIndex);
    }

    /**
     * Steps modeIndex through 0 → 1 → 2 → 3 → 4 → 0, changes the icon, shows the matching mode
     * hint and sends the new value; returning to 0 shows mode_refrigeration, the text paired with
     * index 0.
     */
    private void switchMode() {
        String hintText = "";
        if (modeIndex == 0) {
            hintText = getString(R.string.mode_heating);
            modeIndex = 1;
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_1_style);
        } else if (modeIndex == 1) {
            hintText = getString(R.string.mode_automatic);
            modeIndex = 2;
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_2_style);
        } else if (modeIndex == 2) {
            hintText = getString(R.string.mode_air_supply);
            modeIndex = 3;
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_3_style);
        } else if (modeIndex == 3) {
            hintText = getString(R.string.mode_dehumidification);
            modeIndex = 4;
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_4_style);
        } else if (modeIndex == 4) {
            hintText = getString(R.string.mode_refrigeration);
            modeIndex = 0;
            binding.imageAirConditionerMode.setBackgroundResource(R.drawable.ic_air_conditioner_mode_0_style);
        }
        showWindOrModeHint(hintText);
        sendPairStage("mode", modeIndex);
    }

    /**
     * Finds the brand for the current index when none was passed in. Only the first element of
     * result is used: its brand_id and brand_name become brandBean, and addRemoteControl3 follows
     * at once with the loading dialog still showing. brandBean is kept, so a later confirm skips
     * this lookup.
     */
    private void loadBrandsFromRemoteIndex() {
        WifiControllerModel model = new WifiControllerModel();
        model.getBrandsFromRemoteIndex(electricBean.getElectricId(), categoryBean.getCategoryId(),
                remoteIndex, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            AESUtils aes = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONObject jsonObject = new JSONObject(aes.decrypt(data));
                            boolean isSuccess = jsonObject.optBoolean("success");
                            if (isSuccess) {
                                JSONArray jsonArray = jsonObject.optJSONArray("result");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    brandBean = new WifiControllerBrandBean();
                                    brandBean.setBrandId(jsonArray.optJSONObject(0).optString("brand_id"));
                                    brandBean.setBrandName(jsonArray.optJSONObject(0).optString("brand_name"));
                                    addRemoteControl3();
                                } else {
                                    hideLoading();
                                    showFailedToast(getString(R.string.data_missing));
                                }
                            } else {
                                String code = jsonObject.optString("code");
                                String msg = jsonObject.optString("msg");
                                hideLoading();
                                showToastShort(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();
                            showFailedToast(getString(R.string.data_missing));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        hideLoading();
                        showFailedToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        showFailedToast(msg);
                    }

                    @Override
                    public void endRequest() {

                    }
                });
    }

    /**
     * Loads the index list for the device, category and brand using the full-screen status view:
     * loading on start, content on success, the error view on a failed response or unparsable
     * data, and the no-network view on onError.
     */
    private void loadRemoteIndexList(String electricId, int categoryId, String brandId) {
        WifiControllerModel model = new WifiControllerModel();
        model.getRemoteIndex(electricId, categoryId, brandId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                showLoadingView();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    AESUtils aes = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject jsonObject = new JSONObject(aes.decrypt(data));
                    boolean isSuccess = jsonObject.optBoolean("success");
                    if (isSuccess) {
                        JSONObject resultObj = jsonObject.optJSONObject("result");
                        if (resultObj != null) {
                            JSONArray remoteIndexArray = resultObj.optJSONArray("remote_index_list");
                            // The list is only replaced when the array has entries; otherwise
                            // remoteIndexList keeps its old value, which is null on the first
                            // load.
                            if (remoteIndexArray != null && remoteIndexArray.length() > 0) {
                                remoteIndexList = new ArrayList<>();
                                for (int i = 0; i < remoteIndexArray.length(); i++) {
                                    // getJSONObject throws when an element is not an object, which
                                    // ends in the catch below and the error view.
                                    JSONObject remoteIndexObj = remoteIndexArray.getJSONObject(i);
                                    RemoteControlIndexBean bean = new RemoteControlIndexBean();
                                    bean.setRemoteIndex(remoteIndexObj.optString("remote_index"));
                                    remoteIndexList.add(bean);
                                }
                            }
                        }
                        // A success with no entries still shows the content view, and
                        // showRemoteIndexState then displays the no-remote layout in it.
                        showRemoteIndexState();
                        showContentView();
                    } else {
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        showErrorView(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorView(getString(R.string.data_missing));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showErrorView(msg);
            }

            @Override
            public void onError(int code, String msg) {
                showNoNetworkView(msg);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Selects the first index, position 1 and label "(1/n)", and shows the test layout, or shows
     * the no-remote layout when the list is null or empty. remoteIndex is left unchanged in the
     * empty case.
     */
    private void showRemoteIndexState() {
        if (remoteIndexList == null || remoteIndexList.size() <= 0) {
            binding.layoutHaveRemote.setVisibility(View.GONE);
            binding.layoutNoRemoteControl.setVisibility(View.VISIBLE);
        } else {
            remoteIndexPosition = 1;
            remoteIndex = remoteIndexList.get(remoteIndexPosition - 1).getRemoteIndex();
            binding.tvRemoteIndex.setText(remoteIndex);
            binding.btnNext.setText(String.format(Locale.getDefault(), "%s(%d/%d)", getString(R.string.next_individual),
                    remoteIndexPosition, remoteIndexList.size()));
            binding.layoutHaveRemote.setVisibility(View.VISIBLE);
            binding.layoutNoRemoteControl.setVisibility(View.GONE);
        }
    }

    /**
     * The retry button of the status view runs the same load again with the same device, category
     * and brand ids.
     */
    private void bindRetryListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRemoteIndexList(electricBean.getElectricId(), categoryBean.getCategoryId(), brandBean.getBrandId());
            }
        });
    }

    /**
     * Sends one control step, such as power 1 or temp 24, for the index under test so the real
     * unit can show whether the code matches. No loading is shown and the local UI has already
     * changed; a failure only produces a short toast and a parse error is only logged.
     */
    private void sendPairStage(String keyStr, int valueInt) {
        WifiControllerModel model = new WifiControllerModel();
        model.sendAirConditionerPairStage(electricBean.getElectricId(), categoryBean.getCategoryId(), remoteIndex,
                keyStr, valueInt, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            AESUtils aes = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONObject jsonObject = new JSONObject(aes.decrypt(data));
                            boolean isSuccess = jsonObject.optBoolean("success");
                            // On success nothing is done, because the panel state was set before
                            // the request.
                            if (!isSuccess) {
                                String code = jsonObject.optString("code");
                                String msg = jsonObject.optString("msg");
                                showToastShort(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showToastShort(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showToastShort(msg);
                    }

                    @Override
                    public void endRequest() {

                    }
                });
    }

    /**
     * Fades the hint from fully opaque to transparent over 3000 ms. It becomes visible when the
     * animation starts and INVISIBLE rather than GONE at the end, so the layout keeps its space;
     * startAnimation replaces any fade still running, so quick taps restart it.
     */
    public final void showWindOrModeHint(String hintStr) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(3000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            //加入动画执行的时候执行
            public void onAnimationStart(Animation animation) {
                binding.tvWindOrModeHint.setVisibility(View.VISIBLE);
            }

            @Override
            //加入动画执行完成的时候执行
            public void onAnimationEnd(Animation animation) {
                binding.tvWindOrModeHint.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.tvWindOrModeHint.setText(hintStr);
        binding.tvWindOrModeHint.startAnimation(animation);
    }

    /**
     * Reads the beans by their Intent keys; a missing extra gives null. A null brand is looked up
     * when the user confirms, and a null index list makes loadData fetch it.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        categoryBean = intent.getParcelableExtra("wifi_controller_category_bean");
        brandBean = intent.getParcelableExtra("wifi_controller_brand_bean");
        remoteIndexList = intent.getParcelableArrayListExtra("remote_control_index_bean_list");
    }

    /**
     * Each control button forwards to one handler; the wind and mode listeners fire only while
     * those views are enabled, which togglePower controls.
     */
    @Override
    public void initListener() {
        bindRetryListener();
        bindCanUseClick();
        binding.btnNext.setOnClickListener(v -> showNextRemoteIndex());
        binding.imageAirConditionerPower.setOnClickListener(v -> togglePower());
        binding.imageAirConditionerReduce.setOnClickListener(v -> decreaseTemperature());
        binding.imageAirConditionerAdd.setOnClickListener(v -> increaseTemperature());
        binding.imageAirConditionerWind.setOnClickListener(v -> switchWind());
        binding.imageAirConditionerMode.setOnClickListener(v -> switchMode());
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * The status view wraps layoutContent; bindRetryListener and loadRemoteIndexList use
     * multipleStatusView, so it must exist before they run.
     */
    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    /**
     * Inflates the view binding that every other init method and handler dereferences.
     */
    @Override
    public View setLayoutView() {
        binding = ActivityTestAirConditionerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.air_conditioner));
    }

    /**
     * The disposable container must exist before the first request, since each startRequest adds
     * to it.
     */
    @Override
    public void initView() {
        disposables = new CompositeDisposable();
    }

    /**
     * clear disposes every pending request, so their callbacks do not reach the views of a
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * A list passed in by the caller is shown without a network call; otherwise it is fetched
     * using the brand's id.
     */
    @Override
    public void loadData() {
        if (remoteIndexList == null) {
            loadRemoteIndexList(electricBean.getElectricId(), categoryBean.getCategoryId(), brandBean.getBrandId());
        } else {
            showRemoteIndexState();
        }
    }
}
