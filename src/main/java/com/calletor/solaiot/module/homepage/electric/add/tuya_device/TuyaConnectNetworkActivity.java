/*
 * Runs Tuya EZ-mode Wi-Fi pairing for one device and then registers it with the app's backend. The
 * Wi-Fi credentials, token and family, room and home data arrive as intent extras. loadData starts
 * an on-screen countdown and the SDK activator together, and the activator's step callbacks update
 * the progress icons. On activation success the device id goes to WifiControllerModel; if the
 * backend accepts it, an AddWifiControllerEvent is posted, the Tuya user is logged out and
 * MainActivity opens. The connecting flag decides whether leaving asks for confirmation, and all
 * Rx subscriptions share one CompositeDisposable that is cleared on exit and in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.add.tuya_device;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityTuYaConnectNetworkBinding;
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

public class TuyaConnectNetworkActivity extends BaseActivity implements ITuyaSmartActivatorListener {

    /**
     * Serves as both the activator's timeout and the length of the countdown shown to the user.
     */
    public static final int TIMEOUT_SECONDS = 60;

    private ActivityTuYaConnectNetworkBinding binding;
    private Animation rotateAnimation;
    private String wifiName, wifiPassword;

    private CompositeDisposable disposables;
    private ITuyaActivator activator;
    private AccountFamilyBean accountFamily;
    private RoomBean room;
    private String electricName;
    private String electricType;
    private long tuyaHomeId;
    private String tuyaToken;

    /**
     * Set just before the activator starts and cleared when the backend request ends or the
     * activator reports an error. While it is true, the back key and toolbar navigation show a
     * confirmation dialog instead of finishing.
     */
    private boolean connecting = false;

    @Override
    public void initData() {
        // The extras are read without null checks, but accountFamily and room are dereferenced in
        // addWifiDevice, so the launching screen has to supply them. tuyaHomeId falls back to 0
        // when it is absent.
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electricName = intent.getStringExtra("electric_name");
        electricType = intent.getStringExtra("electric_type");
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        tuyaHomeId = intent.getLongExtra("tuyaHomeId", 0L);
        tuyaToken = intent.getStringExtra("tuyaToken");
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();

        // Rotates a full turn about the view's centre at a constant speed, taking 1.5 s per turn
        // and repeating forever. It runs on imageFindDevice from the start of pairing until the
        // "device_find" step clears it.
        rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void loadData() {
        startCountdown();
        startActivator();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initToolBar() {
        // Toolbar navigation goes through the same connecting check as the hardware back key in
        // onKeyDown.
        binding.title.toolbar.setNavigationOnClickListener(view -> {
            if (connecting) {
                showExitDialog();
            } else {
                finish();
            }
        });
        binding.title.toolbarTitle.setText(getString(R.string.connect_network));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTuYaConnectNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Called only from the exit dialog's confirm action. It drops the countdown and any pending
     * backend request and stops the SDK search before closing.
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

    private void startCountdown() {

        // interval with an initial delay of 0 emits 0, 1, 2 … once a second. take(TIMEOUT_SECONDS
        // + 1) keeps 61 values, so the label runs from 60s down to 0s and then completes.
        // observeOn moves delivery to the main thread because onNext writes to a view.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .take(TIMEOUT_SECONDS + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NotNull Long value) {

                        // For example, value 15 gives 60 - 15 = 45, shown as "45s".
                        long nowTime = TIMEOUT_SECONDS - value;
                        binding.tvCountdown.setText(String.format(Locale.getDefault(), "%ds", nowTime));
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void startActivator() {
        // Builds an EZ-mode request that carries the SSID, the password and the token obtained
        // earlier. This activity is the listener, so onStep, onActiveSuccess and onError are
        // delivered here.
        ActivatorBuilder builder = new ActivatorBuilder()
                .setSsid(wifiName)
                .setContext(this)
                .setPassword(wifiPassword)
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setTimeOut(TIMEOUT_SECONDS)
                .setToken(tuyaToken)
                .setListener(this);
        // Kept in a field so releaseAndFinish and onDestroy can stop it.
        activator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(builder);

        binding.imageFindDevice.startAnimation(rotateAnimation);

        binding.diffuseView.start();
        // Set right before start so that a back press during pairing asks for confirmation.
        connecting = true;
        activator.start();
    }

    @Override
    public void onActiveSuccess(DeviceBean devResp) {
        // Only the device id from the SDK result is passed on to the backend registration.
        addWifiDevice(devResp.getDevId());
    }

    private void addWifiDevice(String devId) {

        // Binds the device to the family, floor and room from the extras, together with the chosen
        // name, type and Tuya home id.
        new WifiControllerModel().doWifiSingleAdd(accountFamily.getAppFamilyId(),
                accountFamily.getAppFloorId(),
                room.getAppRoomId(),
                devId,
                electricName,
                electricType, tuyaHomeId,
                new BaseObserver<String>() {


                    @Override
                    public void startRequest(Disposable disposable) {
                        // Adding the request to the shared disposables lets leaving the screen
                        // cancel it.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.add_success));
                        binding.imageInitDevice.setImageResource(R.drawable.ic_wifi_controller_end);
                        AddWifiControllerEvent event = new AddWifiControllerEvent();
                        event.setAppFamilyId(accountFamily.getAppFamilyId());
                        event.setAppFloorId(accountFamily.getAppFloorId());
                        event.setAppRoomId(room.getAppRoomId());
                        // The event carries the family, floor and room ids where the device was
                        // added.
                        EventBus.getDefault().post(event);
                        TuyaHomeSdk.getUserInstance().logout(null);
                        startActivity(new Intent(TuyaConnectNetworkActivity.this, MainActivity.class));
                        finish();

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Both failure callbacks show the message and close the screen without
                        // retrying.
                        showFailedToast(errorMessage);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showFailedToast(msg);
                        finish();
                    }

                    @Override
                    public void endRequest() {
                        // Clears connecting once the request ends, whatever its outcome, so back
                        // no longer prompts.
                        connecting = false;
                    }
                });

    }


    @Override
    public void onStep(String step, Object data) {
        // Only these two step names change the UI; any other step is ignored. Each one marks a
        // stage done by swapping in the finished icon and colouring its connector view.
        if ("device_find".equals(step)) {
            binding.imageFindDevice.clearAnimation();

            binding.imageFindDevice.setImageResource(R.drawable.ic_wifi_controller_end);
            binding.viewFindDevice.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        } else if ("device_bind_success".equals(step)) {
            binding.imageCloud.setImageResource(R.drawable.ic_wifi_controller_end);
            binding.viewCloud.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // Clears connecting and stops the countdown. It then also finishes the reset-instructions
        // screen underneath, so the user returns to the screen before it.
        connecting = false;
        if (disposables != null) {
            disposables.clear();
        }
        showToastShort(errorMsg);
        ActivityUtils.finishActivity(TuyaDeviceResetActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is not called and false is returned. The default back handling
        // is bypassed here, and the screen closes only through finish or the exit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (connecting) {
                showExitDialog();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        CommonDialog exitDialog = new CommonDialog(this);
        exitDialog.setTitle(getString(R.string.finish_while_adding));
        // Confirming stops pairing and closes the screen; dismissing the dialog leaves pairing
        // running.
        exitDialog.setConfirmListener(() -> releaseAndFinish());
        new XPopup.Builder(this).asCustom(exitDialog).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop and then onDestroy release the SDK activator. Clearing the disposables keeps the
        // countdown from writing to views of a destroyed screen.
        if (activator != null) {
            activator.stop();
            activator.onDestroy();
        }
        if (disposables != null) {
            disposables.clear();
        }

    }
}
