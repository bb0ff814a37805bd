/*
 * Lets the user try candidate infrared remote codes for an air conditioner through a Wifi
 * controller, one code at a time, and then register the code that works. Device, category and
 * brand data arrive as intent extras, and loadData either shows a code list that was passed in or
 * fetches one. The power, temperature, wind and mode controls each send one command for the
 * current remoteIndex through sendPairStage. Pressing btnCanUse runs a chain: it resolves the
 * brand if none is known, registers the remote, creates the infrared sub-device, posts an event
 * and opens the remote screen. remoteIndex, brandBean and compositeDisposable are shared by every
 * request.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_companion.remote_control.quick_match;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlIndexBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerBrandBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerCategoryBean;
import com.calletor.solaiot.databinding.ActivityTestAirConditionCompanionBinding;
import com.calletor.solaiot.event.wifi_controller.AddRemoteControlEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.AirConditionCompanionRemoteActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测试空调伴侣界面
 */
public class TestAirConditionCompanionActivity extends BaseActivity {

    /**
     * Created in setLayoutView; every other method reads its views through it, so they can only
     * run after inflation.
     */
    private ActivityTestAirConditionCompanionBinding binding;

    /**
     * Each request hands its Disposable to this container in startRequest, and onDestroy disposes
     * them so pending responses no longer reach the views.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * 家庭、楼层、房间、Wifi控制器、品牌数据
     */
    private AccountFamilyBean accountFamilyBean;
    /**
     * Its app room id goes into both the sub-device body and the posted event.
     */
    private RoomBean roomBean;
    /**
     * Its electric id is the device id sent with every request, and its app electric id becomes
     * the parent of the new sub-device.
     */
    private ElectricBean electricBean;
    /**
     * Supplies the category id sent with every request.
     */
    private WifiControllerCategoryBean categoryBean;
    /**
     * May be absent from the intent; loadBrands then builds it from the server's first brand for
     * the chosen code before registration.
     */
    private WifiControllerBrandBean brandBean;

    /**
     * 遥控下标
     */
    private String remoteIndex;
    /**
     * Stays null when the intent carries no list, which makes loadData fetch one from the server.
     */
    private List<RemoteControlIndexBean> remoteIndexList;
    /**
     * A 1-based position into remoteIndexList, so the selected entry is get(position - 1); with 3
     * codes, positions 1, 2 and 3 map to slots 0, 1 and 2.
     */
    private int remoteIndexPosition = 0;
    private int powerState = 0;// 0:关机，1:开机
    private int modeIndex = 0;// 模式 0:制冷，1:制热，2:自动，3:送风，4:除湿
    /**
     * Kept between 16 and 30 by the plus and minus handlers, and reset to 16 whenever another code
     * is selected.
     */
    private int temperature = 16;// 空调温度
    /**
     * Cycles 0, 1, 2, 3 and back to 0 on each wind click.
     */
    private int windIndex = 0;// 风向 0:自动，1:低风，2:中风，3:高风

    /**
     * Reads the extras under fixed keys; any extra that is missing leaves its field null.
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

    @Override
    public View setLayoutView() {
        // Inflates the layout and keeps the binding for every later view access.
        binding = ActivityTestAirConditionCompanionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.air_conditioner));
    }

    @Override
    public void initStatusView() {
        // multipleStatusView is inherited from BaseActivity; it must be attached before
        // bindRetryClick sets its retry listener.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initView() {
        // Every startRequest adds to this container, so it has to exist before loadData or any
        // click can start a request.
        compositeDisposable = new CompositeDisposable();
        // The controls start disabled to match the initial power-off state; the first power click
        // turns them on.
        binding.layoutMode.setEnabled(false);
        binding.layoutWind.setEnabled(false);
        binding.imageAirReduce.setEnabled(false);
        binding.imageAirAdd.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        // The null check covers an activity destroyed before initView created the container.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
        // Depends on multipleStatusView already being attached.
        bindRetryClick();
        bindAddClick();
        // 测试下一个
        binding.btnNext.setOnClickListener(v -> switchToNextRemoteIndex());
        // 开关
        binding.imageAirPower.setOnClickListener(v -> {
            // Flips powerState and restyles the panel. Turning power on enables mode, wind and the
            // temperature buttons; turning it off greys and disables them all.
            if (powerState == 0) {
                // 开机
                powerState = 1;
                binding.tvAirTemperature.setTextColor(ContextCompat.getColor(this, R.color.color_4C5467));
                binding.tvAirTemperatureSign.setTextColor(ContextCompat.getColor(this, R.color.color_4C5467));
                binding.tvAirModeHint.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
                binding.tvAirWindHint.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
                // 模式
                binding.layoutMode.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
                binding.layoutMode.setEnabled(true);
                binding.tvMode.setTextColor(ContextCompat.getColor(this, R.color.color_4C5467));
                // 风向
                binding.layoutWind.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
                binding.layoutWind.setEnabled(true);
                binding.tvWind.setTextColor(ContextCompat.getColor(this, R.color.color_4C5467));
                // 减号
                binding.layoutTemp.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
                binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce);
                // 加号
                binding.tvTemp.setTextColor(ContextCompat.getColor(this, R.color.color_4C5467));
                binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add);
                // Shows the stored temperature, which is 16 the first time and after every code
                // switch.
                binding.tvAirTemperature.setText(String.valueOf(temperature));
                // Applies the same bounds rule as the plus and minus handlers. At 16 minus is
                // disabled, at 30 plus is disabled; at 30, for example, minus stays enabled and
                // plus turns grey.
                if (temperature <= 16) {
                    binding.imageAirReduce.setEnabled(false);
                    binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce_no);
                } else {
                    binding.imageAirReduce.setEnabled(true);
                    binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce);
                }
                if (temperature >= 30) {
                    binding.imageAirAdd.setEnabled(false);
                    binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add_no);
                } else {
                    binding.imageAirAdd.setEnabled(true);
                    binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add);
                }
            } else {
                // 关机
                powerState = 0;
                // Power off keeps the temperature digits but greys them; the values of
                // temperature, mode and wind stay as they are.
                binding.tvAirTemperature.setTextColor(ContextCompat.getColor(this, R.color.color_D8D8D8));
                binding.tvAirTemperatureSign.setTextColor(ContextCompat.getColor(this, R.color.color_D8D8D8));
                binding.tvAirModeHint.setTextColor(ContextCompat.getColor(this, R.color.color_CCDEFF));
                binding.tvAirWindHint.setTextColor(ContextCompat.getColor(this, R.color.color_CCDEFF));
                // 模式
                binding.layoutMode.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_FBFCFD));
                binding.layoutMode.setEnabled(false);
                binding.tvMode.setTextColor(ContextCompat.getColor(this, R.color.color_D8D8D8));
                // 风向
                binding.layoutWind.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_FBFCFD));
                binding.layoutWind.setEnabled(false);
                binding.tvWind.setTextColor(ContextCompat.getColor(this, R.color.color_D8D8D8));
                // 减号
                binding.layoutTemp.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_FBFCFD));
                binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce_no);
                binding.imageAirReduce.setEnabled(false);
                // 加号
                binding.tvTemp.setTextColor(ContextCompat.getColor(this, R.color.color_D8D8D8));
                binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add_no);
                binding.imageAirAdd.setEnabled(false);
            }
            // Sends the new state after the UI update, whichever way the toggle went: 1 for on, 0
            // for off.
            sendPairStage("power", powerState);
        });
        // 减号
        binding.imageAirReduce.setOnClickListener(v -> {
            // A command goes out only when the value actually changes, so a click at 16 sends
            // nothing.
            if (temperature > 16) {
                temperature -= 1;
                binding.tvAirTemperature.setText(String.valueOf(temperature));
                sendPairStage("temp", temperature);
            }
            // Both buttons are re-evaluated after the change; going from 17 to 16, for example,
            // disables minus and re-enables plus.
            if (temperature <= 16) {
                binding.imageAirReduce.setEnabled(false);
                binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce_no);
            } else {
                binding.imageAirReduce.setEnabled(true);
                binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce);
            }
            if (temperature >= 30) {
                binding.imageAirAdd.setEnabled(false);
                binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add_no);
            } else {
                binding.imageAirAdd.setEnabled(true);
                binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add);
            }
        });
        // 加号
        binding.imageAirAdd.setOnClickListener(v -> {
            // Going from 29 to 30, for example, sends temp 30 and then disables plus.
            if (temperature < 30) {
                temperature += 1;
                binding.tvAirTemperature.setText(String.valueOf(temperature));
                sendPairStage("temp", temperature);
            }
            if (temperature <= 16) {
                binding.imageAirReduce.setEnabled(false);
                binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce_no);
            } else {
                binding.imageAirReduce.setEnabled(true);
                binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce);
            }
            if (temperature >= 30) {
                binding.imageAirAdd.setEnabled(false);
                binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add_no);
            } else {
                binding.imageAirAdd.setEnabled(true);
                binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add);
            }
        });
        // 风向
        binding.layoutWind.setOnClickListener(v -> {
            String windHintString;
            // Each step moves to the next level and shows that level's label, so the value sent is
            // the new index: 0 goes to 1 with the low label, and 3 wraps to 0 with the automatic
            // label.
            if (windIndex == 0) {
                windHintString = getString(R.string.air_wind_low);
                windIndex = 1;
            } else if (windIndex == 1) {
                windHintString = getString(R.string.air_wind_mid);
                windIndex = 2;
            } else if (windIndex == 2) {
                windHintString = getString(R.string.air_wind_high);
                windIndex = 3;
            } else if (windIndex == 3) {
                windHintString = getString(R.string.air_wind_automatic);
                windIndex = 0;
            } else {
                // Any value outside 0 to 3 is left unchanged, the hint is cleared, and that value
                // is sent as is.
                windHintString = "";
            }
            binding.tvAirWindHint.setText(windHintString);
            sendPairStage("wind", windIndex);
        });
        // 模式
        binding.layoutMode.setOnClickListener(v -> {
            String modelHintString;
            // Modes advance 0 to 4 and wrap; clicking at 4, for example, sends mode 0 and shows
            // the cold label. Each hint names the mode just selected.
            if (modeIndex == 0) {
                modelHintString = getString(R.string.air_mode_heat);
                modeIndex = 1;
            } else if (modeIndex == 1) {
                modelHintString = getString(R.string.air_mode_automatic);
                modeIndex = 2;
            } else if (modeIndex == 2) {
                modelHintString = getString(R.string.air_mode_blow);
                modeIndex = 3;
            } else if (modeIndex == 3) {
                modelHintString = getString(R.string.air_mode_xeransis);
                modeIndex = 4;
            } else if (modeIndex == 4) {
                modelHintString = getString(R.string.air_mode_cold);
                modeIndex = 0;
            } else {
                modelHintString = "";
            }
            binding.tvAirModeHint.setText(modelHintString);
            sendPairStage("mode", modeIndex);
        });
    }

    @Override
    public void loadData() {
        // A list from the intent is shown directly, with no loading view; otherwise the codes are
        // fetched for the device, category and brand.
        if (remoteIndexList == null) {
            loadRemoteIndexes(electricBean.getElectricId(), categoryBean.getCategoryId(), brandBean.getBrandId());
        } else {
            initRemoteIndexView();
        }
    }

    /**
     * 根据遥控下标获取品牌，再增加遥控器
     */
    private void loadBrands() {
        // Asks the server which brands match the selected code. It runs only from the add click
        // when brandBean is null, after the loading dialog is already shown, and every failure
        // path here hides that dialog.
        new WifiControllerModel().getBrandsFromRemoteIndex(electricBean.getElectricId(), categoryBean.getCategoryId(), remoteIndex, new BaseObserver<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                showFailedToast(errorMessage);
            }

            @Override
            public void onFailed(int failedCode, String failedMessage) {
                hideLoading();
                showFailedToast(failedMessage);
            }

            @Override
            public void startRequest(Disposable disposable) {
                // Registers the request so onDestroy can cancel it.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    // Responses are AES-encrypted and decrypted with the CLOUD instance before
                    // parsing; a JSON parse error falls to the catch and shows data_missing.
                    JSONObject resultObject = new JSONObject(aesUtils.decrypt(result));
                    // optBoolean yields false when the flag is missing, so a response without it
                    // is handled as a failure.
                    boolean requestBoolean = resultObject.optBoolean("success");
                    if (requestBoolean) {
                        JSONArray resultArray = resultObject.optJSONArray("result");
                        // Only the first brand in the array is used; a missing or empty array is
                        // reported as missing data.
                        if (resultArray != null && resultArray.length() > 0) {
                            brandBean = new WifiControllerBrandBean();
                            brandBean.setBrandId(resultArray.optJSONObject(0).optString("brand_id"));
                            brandBean.setBrandName(resultArray.optJSONObject(0).optString("brand_name"));
                            // The loading dialog stays up, because the registration chain that
                            // follows is responsible for hiding it.
                            addRemoteControl2();
                        } else {
                            hideLoading();
                            showFailedToast(getString(R.string.data_missing));
                        }
                    } else {
                        String failCode = resultObject.optString("code");
                        String failMsg = resultObject.optString("msg");
                        hideLoading();
                        // Shows the server's message from the failure response.
                        showToastShort(failMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoading();
                    showFailedToast(getString(R.string.data_missing));
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 加载遥控下标
     */
    private void loadRemoteIndexes(String electricId, int categId, String brandId) {
        // Uses full-screen status views rather than a dialog: loading starts with the request, a
        // network error shows the no-network view, and a failed request shows the error view with
        // its retry button.
        new WifiControllerModel().getRemoteIndex(electricId, categId, brandId, new BaseObserver<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                showNoNetworkView(errorMessage);
            }

            @Override
            public void onFailed(int failedCode, String failedMessage) {
                showErrorView(failedMessage);
            }

            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
                showLoadingView();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    JSONObject resultObject = new JSONObject(aesUtils.decrypt(result));
                    boolean requestBoolean = resultObject.optBoolean("success");
                    if (requestBoolean) {
                        JSONObject dataObject = resultObject.optJSONObject("result");
                        // A success with no result object or an empty list still continues,
                        // leaving remoteIndexList unchanged, so on a first load it stays null and
                        // the no-remote layout appears.
                        if (dataObject != null) {
                            JSONArray dataArray = dataObject.optJSONArray("remote_index_list");
                            if (dataArray != null && dataArray.length() > 0) {
                                // A new list replaces any earlier one, so a retry does not append
                                // duplicates.
                                remoteIndexList = new ArrayList<>();
                                for (int i = 0; i < dataArray.length(); i++) {
                                    // getJSONObject throws when an entry is not an object; the
                                    // whole parse then fails and the error view is shown.
                                    JSONObject indexObject = dataArray.getJSONObject(i);
                                    RemoteControlIndexBean remoteControlIndexBean = new RemoteControlIndexBean();
                                    // optString gives an empty string when the field is missing,
                                    // and the entry is still added.
                                    remoteControlIndexBean.setRemoteIndex(indexObject.optString("remote_index"));
                                    remoteIndexList.add(remoteControlIndexBean);
                                }
                            }
                        }
                        // The views are filled first, and only then is the content view revealed.
                        initRemoteIndexView();
                        showContentView();
                    } else {
                        String failCode = resultObject.optString("code");
                        String failMsg = resultObject.optString("msg");
                        showErrorView(failMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorView(getString(R.string.data_missing));
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 初始化遥控下标界面
     */
    private void initRemoteIndexView() {
        // Selects the first code and labels the next button with the position and count; with 5
        // codes it reads "(1/5)". An empty or null list shows the no-remote layout and leaves
        // remoteIndex unset, so the add click then does nothing.
        if (remoteIndexList != null && remoteIndexList.size() > 0) {
            remoteIndexPosition = 1;
            remoteIndex = remoteIndexList.get(remoteIndexPosition - 1).getRemoteIndex();
            binding.tvRemoteIndex.setText(remoteIndex);
            binding.btnNext.setText(String.format(Locale.getDefault(), "%s(%d/%d)", getString(R.string.next_individual), remoteIndexPosition, remoteIndexList.size()));
            binding.layoutHaveRemoteControl.setVisibility(View.VISIBLE);
            binding.layoutNoRemoteControl.setVisibility(View.GONE);
        } else {
            binding.layoutHaveRemoteControl.setVisibility(View.GONE);
            binding.layoutNoRemoteControl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换到下一个遥控代号
     */
    private void switchToNextRemoteIndex() {
        // Needs at least two codes; with a single code the next button changes nothing.
        if (remoteIndexList != null && remoteIndexList.size() > 1) {
            // Advances the position and wraps at the end; with 3 codes, position 3 goes back to 1.
            if (remoteIndexPosition < remoteIndexList.size()) {
                remoteIndexPosition += 1;
            } else {
                remoteIndexPosition = 1;
            }
            // Later commands and the registration use this new code, because sendPairStage and
            // addRemoteControl2 read remoteIndex.
            remoteIndex = remoteIndexList.get(remoteIndexPosition - 1).getRemoteIndex();
            binding.tvRemoteIndex.setText(remoteIndex);
            binding.btnNext.setText(String.format(Locale.getDefault(), "%s(%d/%d)", getString(R.string.next_individual), remoteIndexPosition, remoteIndexList.size()));
            // 切换状态为关机
            powerState = 0;
            // 清空模式、风向、温度
            modeIndex = 0;
            // Resets to the off defaults so each code is tested from the same starting state. The
            // display shows "--" until power on reveals 16.
            temperature = 16;
            windIndex = 0;
            binding.tvAirTemperature.setTextColor(ContextCompat.getColor(this, R.color.color_D8D8D8));
            binding.tvAirTemperature.setText("--");
            binding.tvAirTemperatureSign.setTextColor(ContextCompat.getColor(this, R.color.color_D8D8D8));
            binding.tvAirModeHint.setTextColor(ContextCompat.getColor(this, R.color.color_CCDEFF));
            // The mode and wind hints are cleared; the next mode click shows heat and sends 1.
            binding.tvAirModeHint.setText("");
            binding.tvAirWindHint.setTextColor(ContextCompat.getColor(this, R.color.color_CCDEFF));
            binding.tvAirWindHint.setText("");
            // 模式
            binding.layoutMode.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_FBFCFD));
            binding.layoutMode.setEnabled(false);
            binding.tvMode.setTextColor(ContextCompat.getColor(this, R.color.color_D8D8D8));
            // 风向
            binding.layoutWind.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_FBFCFD));
            binding.layoutWind.setEnabled(false);
            binding.tvWind.setTextColor(ContextCompat.getColor(this, R.color.color_D8D8D8));
            // 减号
            binding.layoutTemp.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_FBFCFD));
            binding.imageAirReduce.setImageResource(R.drawable.ic_air_companion_reduce_no);
            binding.imageAirReduce.setEnabled(false);
            // 加号
            binding.tvTemp.setTextColor(ContextCompat.getColor(this, R.color.color_D8D8D8));
            binding.imageAirAdd.setImageResource(R.drawable.ic_air_companion_add_no);
            binding.imageAirAdd.setEnabled(false);
        }
    }

    /**
     * 发送配对阶段
     */
    private void sendPairStage(String controlType, int value) {
        // Sends one test command for the current code. There is no loading UI; only a failure
        // message is surfaced, and each click starts its own request.
        new WifiControllerModel().sendAirConditionerPairStage(electricBean.getElectricId(), categoryBean.getCategoryId(),
                remoteIndex, controlType, value, new BaseObserver<String>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        showToastShort(errorMessage);
                    }

                    @Override
                    public void onFailed(int failedCode, String failedMessage) {
                        showToastShort(failedMessage);
                    }

                    @Override
                    public void startRequest(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONObject resultObject = new JSONObject(aesUtils.decrypt(result));
                            boolean requestBoolean = resultObject.optBoolean("success");
                            // A successful reply needs no follow-up.
                            if (requestBoolean) {

                            } else {
                                String failCode = resultObject.optString("code");
                                String failMsg = resultObject.optString("msg");
                                showToastShort(failMsg);
                            }
                        } catch (JSONException e) {
                            // A parse error is only logged; the user sees nothing.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void endRequest() {

                    }
                });
    }

    /**
     * 绑定新增按钮事件
     */
    private void bindAddClick() {
        // throttleFirst drops any click within one second of an accepted one, so a double tap does
        // not start two registration chains.
        RxView.clicks(binding.btnCanUse)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // With no code selected, for example when the list was empty, the click is
                    // ignored before any dialog appears.
                    if (TextUtils.isEmpty(remoteIndex)) {
                        return;
                    }
                    showLoading(getString(R.string.adding_in));
                    // Without a brand, loadBrands first resolves one from the code and then
                    // continues into addRemoteControl2.
                    if (brandBean == null) {
                        loadBrands();
                    } else {
                        addRemoteControl2();
                    }
                });
    }

    /**
     * 绑定重试事件
     */
    private void bindRetryClick() {
        // A retry repeats the code-list fetch with the same device, category and brand ids.
        multipleStatusView.setOnRetryClickListener(v -> loadRemoteIndexes(electricBean.getElectricId(), categoryBean.getCategoryId(), brandBean.getBrandId()));
    }

    /**
     * 增加遥控器(增加并关联红外子设备接口)
     */
    private void addRemoteControl2() {
        // Registers the remote with its brand and a display name built as the air conditioner
        // label followed by the brand name and code in parentheses; brand X with code 123, for
        // example, gives label(X123). The server's result is the new remote id, which is passed on
        // to addIrSubElectric.
        new WifiControllerModel().addRemoteControl(electricBean.getElectricId(), categoryBean.getCategoryId(), brandBean.getBrandId(),
                brandBean.getBrandName(), getString(R.string.air_conditioner) + "(" + brandBean.getBrandName() + remoteIndex + ")",
                remoteIndex, new BaseObserver<String>() {

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        hideLoading();
                        showFailedToast(errorMessage);
                    }

                    @Override
                    public void onFailed(int failedCode, String failedMessage) {
                        hideLoading();
                        showFailedToast(failedMessage);
                    }

                    @Override
                    public void startRequest(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                            JSONObject resultObject = new JSONObject(aesUtils.decrypt(result));
                            boolean requestBoolean = resultObject.optBoolean("success");
                            if (requestBoolean) {
                                // optString yields an empty string when the result is missing, and
                                // that empty value is still passed on.
                                String remoteId = resultObject.optString("result");
                                addIrSubElectric(remoteId);
                            } else {
                                String failCode = resultObject.optString("code");
                                String failMsg = resultObject.optString("msg");
                                hideLoading();
                                showToastShort(failMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoading();
                            showFailedToast(getString(R.string.data_missing));
                        }
                    }

                    @Override
                    public void endRequest() {

                    }
                });
    }

    /**
     * 新增红外子设备
     */
    private void addIrSubElectric(String remoteId) {
        try {
            // Builds the body that links the new remote, as a sub-device of the Wifi controller,
            // into the family, floor and room received by intent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("appFloorId", accountFamilyBean.getAppFloorId());
            jsonObject.put("appRoomId", roomBean.getAppRoomId());
            jsonObject.put("parentAppElectricId", electricBean.getAppElectricId());
            jsonObject.put("deviceId", electricBean.getElectricId());
            jsonObject.put("remoteId", remoteId);
            // Uses the same name as addRemoteControl2, so both records carry identical names.
            jsonObject.put("remoteName", getString(R.string.air_conditioner) + "(" + brandBean.getBrandName() + remoteIndex + ")");
            // The sub-device type is fixed for this screen.
            jsonObject.put("electricType", "wifiAirComp");
            // None of the callbacks here hides the dialog except endRequest; errors only toast.
            new WifiControllerModel().doAddIrSubElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    showFailedToast(errorMessage);
                }

                @Override
                public void onFailed(int failedCode, String failedMessage) {
                    showFailedToast(failedMessage);
                }

                @Override
                public void startRequest(Disposable disposable) {
                    compositeDisposable.add(disposable);
                }

                @Override
                public void onSuccess(String result) {
                    // The body is not decrypted or checked; any onSuccess counts as added.
                    showSuccessToast(getString(R.string.add_success));
                    AddRemoteControlEvent addRemoteControlEvent = new AddRemoteControlEvent();
                    addRemoteControlEvent.setAppFamilyId(accountFamilyBean.getAppFamilyId());
                    addRemoteControlEvent.setAppFloorId(accountFamilyBean.getAppFloorId());
                    addRemoteControlEvent.setAppRoomId(roomBean.getAppRoomId());
                    // Posts the family, floor and room ids so listeners can refresh that room's
                    // devices.
                    EventBus.getDefault().post(addRemoteControlEvent);
                    // Opens the remote screen without extras and finishes, so going back does not
                    // return to this test page.
                    startActivity(new Intent(TestAirConditionCompanionActivity.this,
                            AirConditionCompanionRemoteActivity.class));
                    finish();
                }

                @Override
                public void endRequest() {
                    hideLoading();
                }
            });
        } catch (JSONException e) {
            // If building the body fails, the error is only logged and no request is sent.
            e.printStackTrace();
        }
    }
}
