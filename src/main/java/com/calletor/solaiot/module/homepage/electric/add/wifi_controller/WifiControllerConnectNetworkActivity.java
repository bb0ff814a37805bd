/*
 * Pairs a Wi-Fi controller through the Tuya SDK in EZ mode, then registers the bound device with
 * the app's backend under the family, floor and room passed in the intent. loadData starts a
 * 60-second on-screen countdown alongside the SDK activator, and this activity is the activator's
 * listener. onStep marks the progress icons, onError ends the flow, and onActiveSuccess hands the
 * device id to submitDevice. The activating flag decides whether back and toolbar navigation ask
 * for confirmation or just finish. The countdown and the backend request both register their
 * subscriptions in disposables so exit paths can stop them.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityWifiControllerConnectNetworkBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.wifi_controller.AddWifiControllerEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.lxj.xpopup.XPopup;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiControllerConnectNetworkActivity extends BaseActivity implements ITuyaSmartActivatorListener {

    public ActivityWifiControllerConnectNetworkBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean room;
    /**
     * Read from the intent in initData and passed unchanged into the ActivatorBuilder.
     */
    public String wifiName, wifiPassword, tuyaToken;
    public ITuyaActivator activator;
    public CompositeDisposable disposables;

    /**
     * Set true just before the activator starts; reset in onError and when the backend request
     * ends.
     */
    public boolean activating = false;

    /**
     * Used both as the SDK pairing timeout and as the countdown length, so the displayed seconds
     * match the timeout handed to the SDK.
     */
    public static final int TIMEOUT_SECONDS = 60;
    public Animation rotateAnimation;

    @Override
    public View setLayoutView() {
        binding = ActivityWifiControllerConnectNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These keys must match the extras that WifiControllerDeviceResetActivity copies from its
        // own intent when it opens this screen.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        tuyaToken = intent.getStringExtra("tuyaToken");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While pairing or registering, leaving needs confirmation through showExitDialog;
                // otherwise the screen closes at once.
                if (activating) {
                    WifiControllerConnectNetworkActivity.this.showExitDialog();
                } else {
                    finish();
                }

            }
        });
        binding.title.toolbarTitle.setText(getString(R.string.connect_network));
    }

    @Override
    public void initView() {
        // Both the countdown and the backend request add their subscriptions here, so one clear()
        // stops everything.
        disposables = new CompositeDisposable();
        // Turns once about the view's centre every 1.5 s, at constant speed and without end;
        // onStep clears it when the device is found.
        rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new LinearInterpolator());

    }

    @Override
    public void loadData() {
        // The countdown and pairing start together, so tick 0 lines up with activator.start().
        startCountdown();
        startPairing();

    }

    @Override
    public void initListener() {

    }

    private void startCountdown() {
        // With no initial delay the interval emits 0, 1, 2… each second, and take(61) stops after
        // 60. The label therefore runs from 60 - 0 = "60s" down to 60 - 60 = "0s" and then stays.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .take(TIMEOUT_SECONDS + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // Registering the subscription lets onError, releaseAndFinish and
                        // onDestroy stop the ticking.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NotNull Long times) {
                        binding.tvCountdown.setText(String.format(Locale.getDefault(), "%ds",
                                TIMEOUT_SECONDS - times));
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void startPairing() {
        // The SSID, password and token come from the intent, and this activity receives the
        // listener callbacks.
        ActivatorBuilder builder = new ActivatorBuilder()
                .setSsid(wifiName)
                .setContext(this)
                .setPassword(wifiPassword)
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setTimeOut(TIMEOUT_SECONDS)
                .setToken(tuyaToken)
                .setListener(this);
        activator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(builder);
        //应用启动配网动画
        binding.imageFindDevice.startAnimation(rotateAnimation);
        binding.diffuseView.start();
        // Set before start() so that any callback the SDK delivers sees the flag already raised.
        activating = true;
        activator.start();
    }

    @Override
    public void onActiveSuccess(DeviceBean devResp) {
        //发现设备并绑定云端完成后，会回传设备对象
        submitDevice(devResp.getDevId());
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // Pairing failed: the flag drops, the countdown stops and the SDK message is shown. This
        // screen and any open WifiControllerDeviceResetActivity are then both finished.
        activating = false;
        if (disposables != null) {
            disposables.clear();
        }
        showToastShort(errorMsg);
        com.blankj.utilcode.util.ActivityUtils.finishActivity(WifiControllerDeviceResetActivity.class);
        finish();
    }

    //"device_find"  发现设备
    //"device_bind_success"  绑定设备成功
    @Override
    public void onStep(String step, Object data) {
        // Only these two step names change the UI; any other step is ignored. Each step turns its
        // icon to the finished image and its connector to the accent colour.
        if ("device_find".equals(step)) {
            //发现设备
            binding.imageFindDevice.clearAnimation();
            binding.imageFindDevice.setImageResource(R.drawable.ic_wifi_controller_end);
            binding.viewFindDevice.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        } else if ("device_bind_success".equals(step)) {
            //绑定设备
            binding.imageCloud.setImageResource(R.drawable.ic_wifi_controller_end);
            binding.viewCloud.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        }
    }

    /**
     * Builds the registration body from the family and floor of accountFamilyBean, the room id,
     * the fixed type "wifiController", a localized device name and the SDK device id, then sends
     * it through WifiControllerModel.
     */
    private void submitDevice(String deviceId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("appFloorId", accountFamilyBean.getAppFloorId());
            jsonObject.put("appRoomId", room.getAppRoomId());
            jsonObject.put("electricType", "wifiController");
            jsonObject.put("deviceName", getString(R.string.wifi_infrared_controller));
            jsonObject.put("deviceId", deviceId);
            WifiControllerModel model = new WifiControllerModel();
            model.doAddIrElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable d) {
                    // The request subscription joins the countdown's so that leaving the screen
                    // clears both.
                    disposables.add(d);
                }

                @Override
                public void onSuccess(String data) {
                    // On success the last step is marked done and an AddWifiControllerEvent
                    // carrying the same family, floor and room ids is posted. The Tuya user is
                    // logged out, MainActivity is opened and this screen finishes.
                    showSuccessToast(getString(R.string.add_success));
                    binding.imageInitDevice.setImageResource(R.drawable.ic_wifi_controller_end);
                    AddWifiControllerEvent event = new AddWifiControllerEvent();
                    event.setAppFamilyId(accountFamilyBean.getAppFamilyId());
                    event.setAppFloorId(accountFamilyBean.getAppFloorId());
                    event.setAppRoomId(room.getAppRoomId());
                    EventBus.getDefault().post(event);
                    //返回首页
                    TuyaHomeSdk.getUserInstance().logout(null);
                    startActivity(new Intent(WifiControllerConnectNetworkActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    // A rejected or failed request shows its message and closes the screen; the
                    // device stays bound on the SDK side.
                    showFailedToast(errorMsg);
                    finish();
                }

                @Override
                public void onError(int code, String errorMsg) {
                    showFailedToast(errorMsg);
                    finish();
                }

                @Override
                public void endRequest() {
                    // Clearing the flag here lets back navigation finish directly once the request
                    // is over.
                    activating = false;
                }
            });


        } catch (JSONException e) {
            // If building the JSON fails, no request is sent and the screen stays open with
            // activating still true.
            e.printStackTrace();
        }
    }

    /**
     * Only confirming runs releaseAndFinish; dismissing the dialog leaves pairing and the
     * countdown running.
     */
    private void showExitDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.finish_while_adding));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                releaseAndFinish();
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * Stops the countdown, any pending request and the activator before finishing; onDestroy then
     * stops and destroys the activator as well.
     */
    private void releaseAndFinish() {
        if (disposables != null) {
            disposables.clear();
        }
        if (activator != null) {
            activator.stop();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activator is stopped and destroyed however the screen ends, including after success
        // or error.
        if (activator != null) {
            activator.stop();
            activator.onDestroy();
        }
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (activating) {
                showExitDialog();
            } else {
                finish();
            }

            // The back key never reaches super here; the dialog or finish() takes the place of the
            // default back handling.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
